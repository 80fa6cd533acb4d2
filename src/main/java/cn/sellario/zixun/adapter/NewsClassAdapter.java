/*
 * Holds an ordered list of ClassBean categories for a RecyclerView that supports drag reordering
 * and swipe removal through ItemDragHelperCallback. The list comes in through updateData, which
 * stores the caller's list itself, so moves and removals here change that same list and getDatas
 * hands it back. Taps, long presses and finished moves are reported through one
 * OnItemOnclikListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.widget.recycleview.ItemDragHelperCallback;

import java.util.Collections;
import java.util.List;

public class NewsClassAdapter extends RecyclerView.Adapter<NewsClassAdapter.MyViewHolder> implements ItemDragHelperCallback.ItemTouchHelperAdapter {
    private List<ClassBean> mData;
    private LayoutInflater mInflater;
    private Context context;
    public OnItemOnclikListener mOnClikListener;

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A drop onto the last position is ignored, so dragging cannot displace the final entry.
        if (toPosition == mData.size() - 1) {
            return;
        }
        // Adjacent swaps shift the dragged item one step at a time. Moving from 1 to 3 swaps 1
        // with 2, then 2 with 3, so the item lands at 3 and the two it passed move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Called after every accepted move with no null check, so a listener must be set before
        // dragging.
        mOnClikListener.OnItemChangeOver();

    }

    @Override
    public void onItemDismiss(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void updateData(List<ClassBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list stored by updateData, so it needs that call first.
     */
    public void update(List<ClassBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 删除某条数据
     */
    public void deletesmData(int position) {
        // Changes the list only, unlike onItemDismiss, which also notifies the RecyclerView.
        mData.remove(position);
    }


    /**
     * 设置item 事件
     */

    public void setOnClikListener(OnItemOnclikListener mOnClikListener) {
        this.mOnClikListener = mOnClikListener;
    }

    /**
     * item 的点击接口
     */
    public interface OnItemOnclikListener {
        void OnItemClik(View v, int position);

        void OnItemLongClik(RecyclerView.ViewHolder viewHodler, View v, int position);

        void OnItemChangeOver();

    }


    public NewsClassAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_news_class, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listeners read the holder's current position, so a moved row reports where it is now.
        holder.tvClass.setText(mData.get(position).getDescription());
        // Listeners are attached only when a click listener was set before this row was bound.
        if (mOnClikListener != null) {
            holder.tvClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClikListener.OnItemClik(view, holder.getAdapterPosition());
                }
            });
            holder.tvClass.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnClikListener.OnItemLongClik(holder, view, holder.getAdapterPosition());
                    return true;
                }
            });
        }
    }

    public List<ClassBean> getDatas() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvClass = itemView.findViewById(R.id.tv_class);
        }
    }
}
