/*
 * Lists registration records with booth number and name, place, a begin-to-end time range and the
 * registration date, and passes row clicks to a listener as the row's position.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.RecordBean;

public class RecordAdapter extends BaseRecyclerViewAdapter<RecordBean, BaseRecyclerViewHolder> {

    public RecordAdapter(Context context) {
        super(context);
    }

    /**
     * One listener serves every row: it reads the position stored in the clicked view's tag and
     * hands it to onItemClickListener, so setOnItemClickListener must be called before any row is
     * clicked.
     */
    private View.OnClickListener onClickListener = v -> this.onItemClickListener.itemClick((Integer) v.getTag());

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final RecordBean item) {
        viewHolder.setText(R.id.tv_visitor, item.getBoothNo());
        viewHolder.setText(R.id.tv_title, item.getBoothName());
        viewHolder.setText(R.id.tv_adr, "地点：" + item.getAddr());
        // The begin and end dates are joined with a tilde, e.g. begin A and end B show as "A~B"
        // after the fixed label.
        viewHolder.setText(R.id.tv_time, "时间：" + item.getBeginDate() + "~" + item.getEndDate());
        viewHolder.setText(R.id.tv_date, "登记日期：" + item.getSaleTime());

        // The tag is rewritten on every bind, so a recycled view reports the position it currently
        // shows.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ex_record));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}
