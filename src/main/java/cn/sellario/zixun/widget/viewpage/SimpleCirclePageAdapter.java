package cn.sellario.zixun.widget.viewpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of ready-made views; with three or more the pages repeat so the pager can loop.
 */
public class SimpleCirclePageAdapter extends PagerAdapter {

    /**
     * Each view repeats 1000 times: 3 views give 3000 positions.
     */
    private static final int LOOPS = 1000;
    private final List<View> views;

    public SimpleCirclePageAdapter(List<View> views) {
        this.views = views;
    }

    public int getRealCount() {
        return views.size();
    }

    // A view can only show once at a time, so fewer than three pages do not loop.
    boolean isLooping() {
        return views.size() >= 3;
    }

    @Override
    public int getCount() {
        return isLooping() ? views.size() * LOOPS : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // All copies share one View, so it is taken off its old parent first; addView refuses a
        // view that already has one.
        View view = views.get(position % views.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
