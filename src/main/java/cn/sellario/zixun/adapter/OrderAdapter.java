/*
 * Binds OrderBean entries into order rows showing the subject, place, time range, attendee name,
 * registration date and payment state. The row position goes into the item view's tag, and a
 * shared click listener passes it to the OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.OrderBean;

public class OrderAdapter extends BaseRecyclerViewAdapter<OrderBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    /**
     * Reads back the position tagged during binding. It calls the listener without a null check,
     * so one must be set before rows are tapped.
     */
    private View.OnClickListener onClickListener = v -> onItemClickListener.itemClick((int) v.getTag());

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, OrderBean item) {
        holder.setText(R.id.tv_title, item.getSubjectName());
        holder.setText(R.id.tv_address, "地点：" + item.getAddr());
        // The range shows the begin and end values joined with a tilde, exactly as the bean
        // returns them.
        holder.setText(R.id.tv_date, "时间：" + item.getBeginDate() + "~" + item.getEndDate());
        holder.setText(R.id.tv_name, "观众：" + item.getLinkName());
        holder.setText(R.id.tv_create_date, "登记日期：" + item.getRegistTime());
        // Only a status string equal to "1" counts as paid; null or any other value takes the
        // unpaid branch with its own text and text colour.
        if ("1".equals(item.getStatus())) {
            holder.setTextColor(R.id.tv_pay_state, Color.parseColor("#FF2FCF08"));
            holder.setText(R.id.tv_pay_state, "已支付");
        } else {
            holder.setTextColor(R.id.tv_pay_state, Color.parseColor("#FFEA0404"));
            holder.setText(R.id.tv_pay_state, "未支付");
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_order));
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
