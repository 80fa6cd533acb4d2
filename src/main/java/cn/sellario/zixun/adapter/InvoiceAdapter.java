/*
 * Builds rows for invoice entries from item_invoice without writing any bean field into them.
 * Binding only tags each row with its position and attaches the shared click listener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.InvoiceBean;

public class InvoiceAdapter extends BaseRecyclerViewAdapter<InvoiceBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = v -> {
    };

    public InvoiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, InvoiceBean bean) {
        // The position tag lets a listener map the tapped row back to an index in the bound list.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_invoice));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for tapping, editing and deleting a row, each given that row's position.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void editClick(int position);

        void delClick(int position);
    }
}
