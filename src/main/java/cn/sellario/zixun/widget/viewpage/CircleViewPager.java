package cn.sellario.zixun.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that loops through its pages and turns them by itself every few seconds.
 */
public class CircleViewPager extends ViewPager {

    private static final long INTERVAL = 3000;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 pages nothing turns, but the runnable still reschedules itself.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to 0 past the last page; with looping that is thousands of pages away.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public CircleViewPager(Context context) {
        super(context);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts in the middle of the repeated pages, on the first real page, so both ways can loop.
     */
    public void setAdapter(SimpleCirclePageAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter.isLooping()) {
            // Half the count, taken down to a multiple of the real count, so position % realCount
            // is 0. With 5 views, 5000 / 2 = 2500 and 2500 % 5 = 0.
            setCurrentItem(adapter.getCount() / 2 - adapter.getCount() / 2 % adapter.getRealCount(), false);
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps repeated calls from stacking timers.
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    // Paused while the user touches the banner.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            // Any touch drops the pending turn; only a lift or cancel starts a full new 3000 ms
            // wait.
            removeCallbacks(next);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(next, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoScroll is never cleared, so a banner that was started resumes after reattaching.
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves no turn pending while the view is off the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
