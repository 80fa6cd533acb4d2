/*
 * Wraps another adapter and appends footer views after its rows. Positions below the inner count
 * go to the inner adapter and later ones go to the footers. The inner adapter's change notices are
 * forwarded with unchanged positions, which stay correct because footers always come after the
 * rows. Only footers are supported.
 */
package cn.sellario.zixun.widget.recycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter and shows footer views after its rows; changes of the inner adapter are
 * passed on.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer view types count up from here, one per footer index, so they stay apart from the
     * inner adapter's types. For example, with 5 rows, position 6 has type MIN_VALUE + 1.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<View> footerViews = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not mapped one by one; the whole list is rebound instead.
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // The new footer is last, so its position is the new count minus one. For example, 10 rows
        // plus the first footer gives a count of 11, and position 10 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        return position < innerCount ? innerAdapter.getItemViewType(position) : TYPE_FOOTER + position - innerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types inside the current footer range are treated as footers; every other type is
        // built by the inner adapter.
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            View footer = footerViews.get(viewType - TYPE_FOOTER);
            // Footers span the full list width and take their own height.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the footer view.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers are not bound here; their content is set on the view itself.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
