/*
 * Binds NewsBean items into item_ex_activity rows showing title, date and a wide thumbnail. A tap
 * on a row is reported to OnItemClickListener with the position tagged at bind time. The listener
 * must be set before a tagged row is clicked, since the handler calls it without a check.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.NewsBean;

public class ExActAdapter extends BaseRecyclerViewAdapter<NewsBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ExActAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NewsBean item) {
        // v_line shows only on the last row: in a list of 5 that is position 4, and every earlier
        // row hides it.
        holder.setVisible(R.id.v_line, position == getDatas().size() - 1);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date, item.getNewsTime());
        // The thumbnail is requested at 664 by 326, keyed by the item's thumb id.
        holder.display(R.id.iv_thumb, mContext, "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + item.getThumb(), 664, 326);
        // The tag is rewritten on every bind because a recycled holder would otherwise report its
        // previous position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = view -> {
        // Views without a position tag are ignored rather than reported.
        if (view.getTag() == null) return;
        onItemClickListener.itemClick((int) view.getTag());
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ex_activity));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);
    }
}
