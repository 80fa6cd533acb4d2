/*
 * Shows QuestionChooseBean options as checkable SwitchTextView entries from the item_pro layout
 * and reports taps by position. Each text view is tagged with its position at bind time, and the
 * shared click listener passes that position to the OnItemClickListener. The checked look is taken
 * from each bean's choose flag.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.QuestionChooseBean;
import cn.sellario.zixun.widget.SwitchTextView;

public class ProductChooseAdapter extends BaseRecyclerViewAdapter<QuestionChooseBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Calls the listener with no null check, so setOnItemClickListener must come before any tap.
     */
    private View.OnClickListener onClickListener = v -> onItemClickListener.itemClick((int) v.getTag());

    private boolean isSingle;

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public ProductChooseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, QuestionChooseBean item) {
        SwitchTextView textView = holder.getView(R.id.tv_pro);
        textView.setText(item.getDicValue());
        // The checked state is reapplied from the bean on every bind, so recycled views do not
        // keep an old selection.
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
