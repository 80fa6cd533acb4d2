/*
 * Shows a full-screen sheet where the saved tab list can be reordered by drag in a four-column
 * grid. Tabs load from the "classList_data" JSON preference into NewsClassAdapter. An
 * ItemTouchHelper moves items while dragging, and when the gesture ends the new order is
 * renumbered, saved back to the same preference, and announced on EventBus.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.NewsClassAdapter;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.widget.recycleview.ItemDragHelperCallback;
import cn.sellario.zixun.widget.recycleview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TabMoreDialog extends BaseDialog {
    @BindView(R.id.ry_more)
    RecyclerView ryMore;
    @BindView(R.id.ry_mine)
    MyRecyclerView ryMine;
    private NewsClassAdapter classAdapter;
    private ItemTouchHelper touchHelper;

    public TabMoreDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_tab_more, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        initRecyclerView();
    }

    private void initRecyclerView() {
        classAdapter = new NewsClassAdapter(getContext());
        // The touch helper is attached before the adapter is set; the callback receives the same
        // adapter so drag moves act on its data.
        ryMine.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ItemDragHelperCallback callback = new ItemDragHelperCallback(classAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(ryMine);
        ryMine.setAdapter(classAdapter);
        // The stored tabs load only once the adapter is attached to ryMine.
        getData();
        classAdapter.setOnClikListener(new NewsClassAdapter.OnItemOnclikListener() {
            @Override
            public void OnItemLongClik(RecyclerView.ViewHolder viewHolder, View v, int pos) {
                // A drag starts only when the long-pressed view is tv_class; long presses
                // elsewhere in the item are ignored.
                if (v.getId() == R.id.tv_class)
                    touchHelper.startDrag(viewHolder);
            }

            @Override
            public void OnItemClik(View v, int pos) {

            }

            @Override
            public void OnItemChangeOver() {

            }
        });
        // once a drag ends, store the new tab order and tell listeners
        ryMine.setOnEventUpLis(() -> {
            List<ClassBean> list = new ArrayList<>();
            for (int i = 0; i < classAdapter.getDatas().size(); i++) {
                ClassBean classBean = classAdapter.getDatas().get(i);
                // Sort is set to the current position, so after dragging C ahead of A and B the
                // sorts become C=0, A=1, B=2.
                classBean.setSort(i);
                list.add(classBean);
            }
            classAdapter.updateData(list);
            SPUtils.putString("classList_data", GsonUtil.GsonString(list));
            EventBus.getDefault().post(new MessageEvent("tab_sort_update"));
        });


    }

    private void getData() {
        // Reads the same preference key that the drag-end handler writes, so a reopened dialog
        // shows the last saved order.
        List<ClassBean> list = GsonUtil.jsonToList(SPUtils.getString("classList_data"), ClassBean.class);
        classAdapter.updateData(list);
    }


    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
