/*
 * Shows NewsBean items in item_activity_info rows with the title, time, view count, newsman text
 * and a 550×312 thumbnail fetched by file id. A tap on a row is forwarded to the
 * OnItemClickListener as that row's adapter position.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.NewsBean;

public class ActivityInfoAdapter extends BaseRecyclerViewAdapter<NewsBean, BaseRecyclerViewHolder> {

    /**
     * Reads back the position stored on the row view in bindDataToItemView, so the tag must be an
     * Integer set before any click arrives.
     */
    private View.OnClickListener onClickListener = view -> this.onItemClickListener.itemClick((Integer) view.getTag());

    public ActivityInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, int position, final NewsBean listBean) {
        holder.setText(R.id.tv_title, listBean.getTitle());
        holder.setText(R.id.tv_date, listBean.getNewsTime());
        holder.setText(R.id.tv_visit_num, listBean.getViewNum() + "次浏览");
        holder.setText(R.id.tv_type, listBean.getNewsman());

        holder.display(R.id.iv_thumb, mContext,
                "http://app-server.example:8087/Account/GetFileImage?fileId=" + listBean.getThumb(), 550, 312);

        // The position is re-tagged on every bind, so a recycled row view reports the item it
        // currently shows rather than the one it first held.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_activity_info));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
