/*
 * Shows shop categories as an image with the category name and passes row clicks to a listener as
 * the row's position.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.BannerBean;

public class ShopClassAdapter extends BaseRecyclerViewAdapter<BannerBean, BaseRecyclerViewHolder> {

    public ShopClassAdapter(Context context) {
        super(context);
    }

    /**
     * The shared listener reads the position stored on the clicked row and forwards it, so a
     * listener must be set before rows can be clicked.
     */
    private View.OnClickListener onClickListener = view -> this.onItemClickListener.itemClick((Integer) view.getTag());

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final BannerBean item) {
        // The image address is built by appending the bean's image value as the file id; unlike
        // ShopAdapter, no target size is passed.
        viewHolder.display(R.id.iv_thumb, mContext,
                "http://www.imagehost.example:8087/Account/GetFileImage?fileId=" + item.getImageUrl());
        viewHolder.setText(R.id.tv_title, item.getCategoryName());
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_shop_class));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}
