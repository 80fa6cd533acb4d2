/*
 * Shows each ClassTypeBean as a checkable SwitchTextView and reports taps by position. Here only
 * the text view, not the whole row, carries the position tag and the click handler.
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

public class ProAdapter extends BaseRecyclerViewAdapter<ClassTypeBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Casts the text view's tag back to the row position and calls the listener, which must be set
     * before the first tap since there is no null check.
     */
    private View.OnClickListener onClickListener = v -> onItemClickListener.itemClick((int) v.getTag());

    public ProAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ClassTypeBean item) {
        SwitchTextView textView = holder.getView(R.id.tv_pro);
        textView.setText(item.getDicValue());
        // The checked state comes from the bean on each bind, so a change in selection shows only
        // after the bean is updated and the row is rebound.
        textView.setChecked(item.isChoose());
        textView.setTag(position);
        textView.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_pro));
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
