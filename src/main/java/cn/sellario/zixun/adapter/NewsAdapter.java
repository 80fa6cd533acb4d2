/*
 * Binds NewsBean entries into news rows showing the title, date, author field, view count and a
 * thumbnail loaded from a file service by the bean's thumb id. Each row's position is stored as
 * the item view's tag, so the shared click listener can report which row was tapped to the
 * OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.NewsBean;

public class NewsAdapter extends BaseRecyclerViewAdapter<NewsBean, BaseRecyclerViewHolder> {

    public NewsAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int type;
    private String newsType;

    /**
     * Returns quietly for views without a position tag; otherwise it forwards the tagged position,
     * so a listener must be set first.
     */
    private View.OnClickListener onClickListener = v -> {
        if (v.getTag() == null) {
            return;
        }
        onItemClickListener.itemClick((int) v.getTag());
    };

    /**
     * Uses the same tag check as the click listener; returning true marks the long press as
     * consumed.
     */
    private View.OnLongClickListener itemLongClickListener = v -> {
        if (v.getTag() == null) {
            return false;
        }
        onItemLongClickListener.itemLongClick((int) v.getTag());
        return true;
    };

    public interface OnItemLongClickListener {
        void itemLongClick(int position);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NewsBean bean) {

        holder.setText(R.id.tv_title, bean.getTitle());
        // Keeps only the first ten characters of the time string; a string shorter than ten
        // characters makes substring throw.
        holder.setText(R.id.tv_date, bean.getNewsTime().substring(0, 10));
        holder.setText(R.id.tv_type, bean.getNewsman());
        holder.setText(R.id.tv_visit_num, bean.getViewNum() + "次浏览");
        // Appends the thumb id to a fixed file-service address and asks the holder to load the
        // image at 550 by 310.
        holder.display(R.id.iv_thumb, mContext, "http://files.example:8087/Account/GetFileImage?fileId=" + bean.getThumb(), 550, 310);
        holder.setVisible(R.id.v_line,true);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);

    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_news_banner));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
