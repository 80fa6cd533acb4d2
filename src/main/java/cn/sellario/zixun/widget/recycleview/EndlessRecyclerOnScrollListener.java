/*
 * Calls onLoadNextPage once scrolling stops with the list unable to move further down.
 */
package cn.sellario.zixun.widget.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadNextPage when the list comes to rest scrolled to its end.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // An empty list has no children and never triggers. A list that already fits on screen
        // triggers on any scroll that comes to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0
                && !recyclerView.canScrollVertically(1)) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Does nothing here; subclasses override it to load more rows.
     */
    public void onLoadNextPage(View view) {
    }
}
