/*
 * Shows a bottom-sheet filter dialog whose list of section titles grows as the caller feeds in up
 * to three category lists. Call setType first, then the list setters in order; each setter puts a
 * default "全部" entry with code "-1" at the head of its list and passes the list to the adapter.
 * The shared `list` of titles decides when the adapter is refreshed and whether clear and confirm
 * do anything. On confirm, the adapter's chosen codes are joined with commas and posted on
 * EventBus as a "Brand_Screen" MessageEvent.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ClassAdapter;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScreenDialog extends BaseDialog {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ClassAdapter classAdapter;
    private String type;
    private List<String> list = new ArrayList<>();

    public ScreenDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_scrren, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        // The placeholder stays visible until a setter hands the section titles to the adapter and
        // hides it.
        tvEmpty.setText("加载中...");
        tvEmpty.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        classAdapter = new ClassAdapter(getContext());
        recyclerView.addItemDecoration(new ListDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(classAdapter);
    }


    /**
     * Must be called before the list setters, because they read type to choose the section titles.
     */
    public void setType(String type) {
        this.type = type;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_clear, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_clear:
                // With no sections loaded there is nothing to reset, so clear does nothing.
                if (list.isEmpty()) {
                    return;
                }
                classAdapter.initData();
                break;
            case R.id.tv_confirm:
                dismiss();
                // The dialog closes first; an event is posted only if at least one setter has run.
                if (!list.isEmpty()) {
                    if ("Brand_Screen".equals(type)) {
                        MessageEvent messageEvent = new MessageEvent("Brand_Screen");
                        // Three codes are joined for the Brand_Screen type, for example chosen
                        // codes "-1", "7" and "-1" give "-1,7,-1"; the other branch sends only the
                        // first two, such as "-1,7".
                        messageEvent.setType(classAdapter.getChosenCode1() + "," + classAdapter.getChosenCode2() + "," + classAdapter.getChosenCode3());
                        EventBus.getDefault().post(messageEvent);
                    } else {
                        MessageEvent messageEvent = new MessageEvent("Brand_Screen");
                        messageEvent.setType(classAdapter.getChosenCode1() + "," + classAdapter.getChosenCode2());
                        EventBus.getDefault().post(messageEvent);
                    }
                }
                break;
        }
    }


    /**
     * The list passed in is modified: its default entry is inserted at index 0, so its first real
     * item moves to index 1. The title added here depends on type, so type must already be set.
     */
    public void setClassTypeBeanList1(List<ClassTypeBean> classTypeBeanList1) {
        ClassTypeBean classTypeBean = new ClassTypeBean();
        classTypeBean.setDicValue("全部");
        classTypeBean.setDicId("");
        classTypeBean.setDicCode("-1");
        classTypeBean.setChoose(true);
        classTypeBeanList1.add(0, classTypeBean);
        classAdapter.setClassTypeBeanList1(classTypeBeanList1);
        if (classTypeBeanList1 != null) {
            if ("Brand_Screen".equals(type)) {
                list.add("展会类型");
            } else {
                list.add("主题类型");
            }
        }
    }

    public void setClassTypeBeanList2(List<ClassTypeBean> classTypeBeanList2) {
        ClassTypeBean classTypeBean = new ClassTypeBean();
        classTypeBean.setDicValue("全部");
        classTypeBean.setDicId("");
        classTypeBean.setDicCode("-1");
        classTypeBean.setChoose(true);
        classTypeBeanList2.add(0, classTypeBean);
        classAdapter.setClassTypeBeanList2(classTypeBeanList2);
        // For Brand_Screen the adapter is not refreshed here and still waits for the third list;
        // for any other type the two titles are shown at once.
        if (classTypeBeanList2 != null) {
            if ("Brand_Screen".equals(type)) {
                list.add("行业分类");
            } else {
                list.add("产品分类");
                classAdapter.updateData(list);
                tvEmpty.setVisibility(View.GONE);
            }
        }
    }

    public void setClassTypeBeanList3(List<ClassTypeBean> classTypeBeanList3) {
        ClassTypeBean classTypeBean = new ClassTypeBean();
        classTypeBean.setDicValue("全部");
        classTypeBean.setDicId("");
        classTypeBean.setDicCode("-1");
        classTypeBean.setChoose(true);
        classTypeBeanList3.add(0, classTypeBean);
        classAdapter.setClassTypeBeanList3(classTypeBeanList3);
        if (classTypeBeanList3 != null) {
            list.add("投资金额");
        }
        // This refresh runs on every call, so for non-Brand types it shows the titles a second
        // time with "投资金额" appended.
        classAdapter.updateData(list);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Returns the live list instance, so changes made by the caller affect clear and confirm.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
