/*
 * Lists class descriptions, one per row, with a divider shown on every row but the first. Tapping
 * a row sends its position to the host's OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ClassBean;

public class ItemAdapter extends BaseRecyclerViewAdapter<ClassBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = v -> {
        // Untagged views are ignored. A tagged one needs a registered listener, or the call throws
        // a NullPointerException.
        if (v.getTag() == null) return;
        onItemClickListener.itemClick((int) v.getTag());
    };

    public ItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ClassBean bean) {
        // Position 0 hides v_line, and position 1 and every later one shows it.
        holder.setVisible(R.id.v_line,position!=0);
        holder.setText(R.id.tv_item, bean.getDescription());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_item_type));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
