/*
 * Builds a filter panel: each adapter item is a row title, and the row at position i draws
 * menuList's choice list i as ScreenTextView labels in a GridLayout. Choice lists must be added
 * through the setter methods before binding, one per row, and initData marks the first choice of
 * each list as chosen. Tapping a label makes it the only chosen entry in its list and rebinds
 * every row. getChosenCode1 to getChosenCode3 then read the dictionary code of the chosen entry in
 * each list.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.widget.ScreenTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选
 */
public class ClassAdapter extends BaseRecyclerViewAdapter<String, BaseRecyclerViewHolder> {


    private View.OnClickListener onClickListener = view -> {

    };

    public ClassAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Holds one choice list per filter row; its order is the order the setters are called, and
     * getChosenCode1, getChosenCode2 and getChosenCode3 read slots 0, 1 and 2.
     */
    private List<List<ClassTypeBean>> menuList = new ArrayList<>();
    private Context context;

    public void setClassTypeBeanList1(List<ClassTypeBean> classTypeBeanList1) {
        menuList.add(classTypeBeanList1);
    }

    public void setClassTypeBeanList2(List<ClassTypeBean> classTypeBeanList2) {
        menuList.add(classTypeBeanList2);
    }

    public void setClassTypeBeanList3(List<ClassTypeBean> classTypeBeanList3) {
        menuList.add(classTypeBeanList3);
    }

    /**
     * Resets every list so only index 0 is chosen; for example, a list of three becomes chosen,
     * not chosen, not chosen. An empty list is skipped, then all rows are redrawn.
     */
    public void initData() {
        List<ClassTypeBean> beanList;
        ClassTypeBean bean;
        for (int i = 0; i < menuList.size(); i++) {
            beanList = menuList.get(i);

            for (int j = 0; j < beanList.size(); j++) {
                bean = beanList.get(j);
                if (j == 0) {
                    bean.setChoose(true);
                } else {
                    bean.setChoose(false);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, final int position, String listBean) {
        holder.setText(R.id.tv_class, listBean);
        final GridLayout layout = holder.getView(R.id.gl_type);
        // Old labels are removed first because a recycled row view may still hold the labels of
        // another row.
        layout.removeAllViews();
        // The row titles and menuList are indexed together, so the adapter must not hold more
        // titles than choice lists were added.
        final List<ClassTypeBean> beanList = menuList.get(position);
        for (int i = 0; i < beanList.size(); i++) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_type_label, null);
            final ScreenTextView screenTextView = convertView.findViewById(R.id.v_screen);
            screenTextView.setText(beanList.get(i).getDicValue());
            // Each label is tagged with its dictionary id and checked from the bean's choose flag,
            // so the stored flags, not the view, decide what appears selected.
            screenTextView.setTag(beanList.get(i).getDicId());
            screenTextView.setChecked(beanList.get(i).isChoose());
            final int finalI = i;
            screenTextView.setOnClickListener(v -> {
                // Single choice: tapping label 2 of four leaves only index 2 chosen, and
                // notifyDataSetChanged redraws so the checked states follow the flags.
                for (int j = 0; j < beanList.size(); j++) {
                    if (j == finalI) {
                        beanList.get(j).setChoose(true);
                    } else {
                        beanList.get(j).setChoose(false);
                    }
                }
                menuList.set(position, beanList);
                notifyDataSetChanged();
            });
            layout.addView(convertView, i);

        }
    }

    /**
     * Returns the dic code of the last chosen bean in the first list, or an empty string when no
     * list was added or nothing is chosen.
     */
    public String getChosenCode1() {
        String code = "";
        if (menuList.size() < 1) {
            return code;
        }
        List<ClassTypeBean> beansList1 = menuList.get(0);
        for (ClassTypeBean bean : beansList1) {
            if (bean.isChoose()) {
                code = bean.getDicCode();
            }
        }
        return code;
    }

    public String getChosenCode2() {
        String code = "";
        if (menuList.size() < 2) {
            return code;
        }
        List<ClassTypeBean> beansList2 = menuList.get(1);
        for (ClassTypeBean bean : beansList2) {
            if (bean.isChoose()) {
                code = bean.getDicCode();
            }
        }
        return code;
    }

    public String getChosenCode3() {
        String code = "";
        if (menuList.size() < 3) {
            return code;
        }
        List<ClassTypeBean> beansList3 = menuList.get(2);
        for (ClassTypeBean bean : beansList3) {
            if (bean.isChoose()) {
                code = bean.getDicCode();
            }
        }
        return code;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_screen));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, Object otherDate);
    }

}
