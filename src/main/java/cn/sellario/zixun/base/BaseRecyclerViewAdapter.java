package cn.sellario.zixun.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: keeps the data list and binds each row through bindDataToItemView.
 * The list given to setData/updateData is kept itself, so callers may change it directly.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Never null: setData turns null into an empty list.
     */
    private List<T> mDatas = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    protected abstract void bindDataToItemView(VH holder, int position, T item);

    protected View inflateItemView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindDataToItemView(holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setData(List<T> datas) {
        // Does not redraw; updateData adds the notify.
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    /**
     * Replaces the rows and redraws; null empties the list.
     */
    public void updateData(List<T> datas) {
        setData(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends the rows and redraws.
     */
    public void update(List<T> datas) {
        if (datas != null) {
            // Adds into the list given to setData, when there was one, so that list must support
            // addAll.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
