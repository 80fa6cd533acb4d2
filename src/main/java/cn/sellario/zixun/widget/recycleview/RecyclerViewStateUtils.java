package cn.sellario.zixun.widget.recycleview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Reads and sets the LoadingFooter of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter
 * (directly, or inside a SwipeRecyclerView).
 */
public class RecyclerViewStateUtils {

    /**
     * SwipeRecyclerView wraps the adapter it is given, so the one set by the caller comes from
     * getOriginAdapter. Any other adapter type gives null, which the public methods treat as no
     * footer.
     */
    private static HeaderAndFooterRecyclerViewAdapter adapterOf(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView instanceof SwipeRecyclerView
                ? ((SwipeRecyclerView) recyclerView).getOriginAdapter() : recyclerView.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? (HeaderAndFooterRecyclerViewAdapter) adapter : null;
    }

    /**
     * Sets the footer state, adding the footer first if the list has at least pageSize rows; the
     * click listener is used in the network error state to retry.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize, LoadingFooter.State state, View.OnClickListener errorListener) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        // A finishing activity gets no new footer view.
        if (instance == null || instance.isFinishing() || adapter == null) return;
        // A single short page needs no footer.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) return;
        // Any footer found is cast to LoadingFooter, so only LoadingFooters may be added to this
        // adapter.
        LoadingFooter footer = (LoadingFooter) adapter.getFooterView();
        if (footer == null) {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        // The count comes from the list's own adapter, which may be the wrapping one, so the last
        // row is the footer.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
    }

    /**
     * Sets the state of an existing footer; without one nothing changes.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        // Unlike the other overload, this neither adds a footer nor checks pageSize or the
        // activity.
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        if (adapter != null && adapter.getFooterView() != null) {
            ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }

    /**
     * With no matching adapter or no footer, the state reads as Normal.
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        return adapter != null && adapter.getFooterView() != null
                ? ((LoadingFooter) adapter.getFooterView()).getState() : LoadingFooter.State.Normal;
    }
}
