/*
 * Lists ClassTypeBean entries as item_item_type rows showing each dic value, with a divider on
 * every row but the first. A tapped row's position is passed to OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ClassTypeBean;

public class ClassTypeAdapter extends BaseRecyclerViewAdapter<ClassTypeBean, BaseRecyclerViewHolder> {

    private View.OnClickListener onClickListener = view -> {
        // Clicks on a view without a position tag are dropped instead of reaching the listener.
        if (view.getTag() == null) return;
        this.onItemClickListener.itemClick((Integer) view.getTag());
    };

    public ClassTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, int position, final ClassTypeBean typeBean) {
        // The condition position != 0 hides v_line on row 0 only, so three rows show two dividers.
        holder.setVisible(R.id.v_line, position != 0);
        holder.setText(R.id.tv_item, typeBean.getDicValue());

        // The position is set on each bind, so recycled rows report their current item.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_item_type));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
