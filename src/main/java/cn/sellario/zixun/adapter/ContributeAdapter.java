/*
 * Binds a list of NewsBean submissions into item_contribute rows showing title, thumbnail, view
 * count, time and a review-state badge. Each bind stores the row position as a tag on the row and
 * on its edit and delete buttons. One shared click listener reads that tag back and routes it by
 * view id to the OnItemClickListener given through setOnItemClickListener. That listener must be
 * set before rows are clicked, since the handler calls it without a check.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.NewsBean;

public class ContributeAdapter extends BaseRecyclerViewAdapter<NewsBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ContributeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NewsBean item) {
        // The divider shows only on the first row, position 0.
        holder.setVisible(R.id.v_line, position == 0);
        holder.setText(R.id.tv_title, item.getTitle());
        // The thumbnail is requested at 450 by 318, keyed by the item's thumb id.
        holder.display(R.id.iv_thumb, mContext, "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + item.getThumb(), 450, 318);
        holder.setText(R.id.tv_visited_num, "浏览数" + item.getViewNum());
        holder.setText(R.id.tv_create_time, item.getNewsTime());
        // Tags are rewritten on every bind because a recycled holder still carries the position of
        // the row it showed before.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        holder.setTag(R.id.btn_edit, position);
        holder.setOnClickListener(R.id.btn_edit, onClickListener);
        holder.setTag(R.id.btn_del, position);
        holder.setOnClickListener(R.id.btn_del, onClickListener);
        // -1: rejected, 2: approved, anything else: under review
        if (item.getStatus() == -1) {
            // The edit button is hidden only for approved items; rejected and in-review items keep
            // it.
            holder.setVisible(R.id.btn_edit, true);
            holder.setBackgroundResource(R.id.v_state, R.drawable.img_not_pass);
        } else if (item.getStatus() == 2) {
            holder.setVisible(R.id.btn_edit, false);
            holder.setBackgroundResource(R.id.v_state, R.drawable.img_pass);
        } else {
            holder.setVisible(R.id.btn_edit, true);
            holder.setBackgroundResource(R.id.v_state, R.drawable.img_checking);
        }
    }

    /**
     * The view id picks the callback, so the row itself and any other view that is neither
     * btn_edit nor btn_del go to itemClick.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getTag() == null) return;
        if (R.id.btn_edit == view.getId()) {
            onItemClickListener.editClick((Integer) view.getTag());
        } else if (R.id.btn_del == view.getId()) {
            onItemClickListener.delClick((Integer) view.getTag());
        } else {
            onItemClickListener.itemClick((Integer) view.getTag());
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_contribute));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

        void editClick(int position);

        void delClick(int position);
    }
}
