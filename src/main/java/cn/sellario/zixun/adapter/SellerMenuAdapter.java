/*
 * Renders menu entries as an icon and a title and passes clicks to a listener by position. An
 * entry whose id equals R.id.rl_notice acts as a switch: its checked flag picks the push or the
 * no-push drawable. Every other entry shows its own icon resource.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.MenuBean;

public class SellerMenuAdapter extends BaseRecyclerViewAdapter<MenuBean, BaseRecyclerViewHolder> {

    public SellerMenuAdapter(Context context) {
        super(context);
    }

    private int type = 0;

    /**
     * The shared listener takes the position from the clicked row's tag and passes it to
     * onItemClickListener.
     */
    private View.OnClickListener onClickListener = v -> this.onItemClickListener.itemClick((Integer) v.getTag());

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final MenuBean item) {
        // Entries are matched by comparing the bean's id with a view resource id, so only the
        // entry carrying R.id.rl_notice gets the switch icon.
        if (R.id.rl_notice == item.getId()) {
            viewHolder.setText(R.id.tv_menu, item.getTitle());
            viewHolder.setImageResource(R.id.iv_icon, item.isChecked() ? R.drawable.ic_push : R.drawable.ic_push_no);
        } else {
            viewHolder.setText(R.id.tv_menu, item.getTitle());
            viewHolder.setImageResource(R.id.iv_icon, item.getResId());
        }
        // The position tag is reset on each bind so that recycled rows report the right index.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_mine_menu));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}
