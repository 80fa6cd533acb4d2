/*
 * Draws a centred row of dots, one per real page. The current dot is opaque white and the rest are
 * half transparent. setCircleViewPager reads the real count from the pager's adapter and maps each
 * selected position back to a real page with a modulo.
 */
package cn.sellario.zixun.widget.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a CircleViewPager; the dot of the shown page is filled white.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleViewPager(CircleViewPager viewPager) {
        // The pager must already hold a SimpleCirclePageAdapter when this is called, or the cast
        // fails.
        count = ((SimpleCirclePageAdapter) viewPager.getAdapter()).getRealCount();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, with 3 real pages, position 1501 selects dot 1.
                setRealCurrentItem(position % count);
            }
        });
        invalidate();
    }

    public void setRealCurrentItem(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 4 dp, capped at half the view height so the dots fit.
        float radius = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
        float gap = radius * 4;
        // Centres the row. For example, width 200 and radius 8 give a gap of 32; three dots then
        // sit at 68, 100 and 132.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
