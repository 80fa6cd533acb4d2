/*
 * Shows each ClassTypeBean as a checkable SwitchTextView row and reports taps by position. Binding
 * stores the row position as the item view's tag, and one shared click listener reads that tag
 * back and passes it to the OnItemClickListener set by the owner.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.widget.SwitchTextView;

public class MeasureAdapter extends BaseRecyclerViewAdapter<ClassTypeBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Shared by all rows, it casts the tag set during binding back to the position. A listener
     * must be set before any tap, because it is called without a null check.
     */
    private View.OnClickListener onClickListener = v -> onItemClickListener.itemClick((int) v.getTag());

    public MeasureAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ClassTypeBean item) {
        SwitchTextView textView = holder.getView(R.id.tv_measure);
        textView.setText(item.getDicValue());
        textView.setChecked(item.isChoose());
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_measure));
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
