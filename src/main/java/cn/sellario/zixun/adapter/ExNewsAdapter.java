/*
 * Binds news items into a list whose first item, when it has banner data, shows a header view with
 * banners and activities instead of a news row. Every other item shows a title and a thumbnail
 * loaded by file id. Tapping one of those rows passes its position to the host's
 * OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.widget.ExHeaderView;

public class ExNewsAdapter extends BaseRecyclerViewAdapter<NewsBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    /**
     * Reads the position stored on the row, so a listener must be registered before any news row
     * is tapped.
     */
    private View.OnClickListener onClickListener = v -> {
        onItemClickListener.itemClick((int) v.getTag());
    };

    public ExNewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, NewsBean bean) {
        Log.e("-------------","--------------ExNewsAdapter----bindDataToItemView");
        ExHeaderView headerView = holder.getView(R.id.v_header);
        // the first item carries the banner header instead of a news row
        if (position == 0 && bean.getBannerBeans()!=null) {
            headerView.setBanner(bean.getBannerBeans());
            headerView.setActivity(bean.getNewsBeans());
            headerView.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.rl_news,false);
            // Clearing the handler stops a tap on the header from reaching itemClick when this
            // holder was earlier bound as a news row.
            holder.itemView.setOnClickListener(null);
        } else {
            // A recycled holder may have shown the header, so each branch sets both the header and
            // the row visibility.
            headerView.setVisibility(View.GONE);
            holder.setVisible(R.id.rl_news,true);
            holder.setText(R.id.tv_title, bean.getTitle());
            holder.display(R.id.iv_thumb, mContext, "http://files.example:8087/Account/GetFileImage?fileId=" + bean.getThumb(), 1023, 484);
            // The tag is the position the shared listener casts back to int.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(onClickListener);
        }

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ex_news));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
