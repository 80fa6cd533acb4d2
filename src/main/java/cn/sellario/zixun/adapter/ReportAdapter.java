/*
 * Shows category entries as SwitchTextView toggles labelled with each entry's dictionary value,
 * and passes row clicks to a listener as positions. A click does not change the bean here; the
 * checked look only follows isChoose() the next time the row is bound.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.widget.SwitchTextView;

public class ReportAdapter extends BaseRecyclerViewAdapter<ClassTypeBean, BaseRecyclerViewHolder> {

    public ReportAdapter(Context context) {
        super(context);
    }

    /**
     * A single shared listener reads the row position from the clicked view's tag, which
     * bindDataToItemView sets on each bind.
     */
    private View.OnClickListener onClickListener = v -> this.onItemClickListener.itemClick((Integer) v.getTag());

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final ClassTypeBean item) {
        SwitchTextView tvReport = viewHolder.getView(R.id.tv_class);
        tvReport.setText(item.getDicValue());
        // Setting the checked state from the bean on every bind keeps a recycled view from showing
        // the state of the row it held before.
        tvReport.setChecked(item.isChoose());

        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_report));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}
