/*
 * Shows each item of an untyped list as an item_design row with a single image. The bind step
 * reads neither the item nor the position, so every row loads the same fixed image into iv_thumb.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;

public class DesignAdapter extends BaseRecyclerViewAdapter<Object, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public DesignAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, Object item) {
        // No width or height is passed here, unlike the sized display calls in the other adapters.
        holder.display(R.id.iv_thumb, mContext, "http://pic26.photophoto.cn/20130303/0042040413299948_b.jpg");
    }

    private View.OnClickListener onClickListener = view -> {

    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_design));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A single position-based callback, stored through setOnItemClickListener.
     */
    public interface OnItemClickListener {

        void itemClick(int position);
    }
}
