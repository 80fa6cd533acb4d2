/*
 * Keeps one TextView tab per adapter page in a LinearLayout inside the scroller, built by
 * setViewPager. The pager's callbacks drive the state: onPageScrolled stores the current tab and
 * fraction and recenters the strip, while onPageSelected stores the selected tab and recolors the
 * titles. onDraw reads that state to paint the underline, the dividers and an indicator that
 * slides between tabs. Setters change a style field and then either restyle every tab or only
 * redraw.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Scrollable row of tabs for a ViewPager (titles from getPageTitle), with an indicator under the
 * selected tab that follows the page scroll.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    /**
     * currentPosition is the left tab of the pair being scrolled between, and currentOffset is the
     * 0-to-1 fraction toward the next; onDraw reads both.
     */
    private float currentOffset;
    /**
     * The tab shown in selectedTextColor; it can differ from currentPosition while a swipe is
     * under way.
     */
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    /**
     * indicatorHeight and tabPadding are in pixels, textSize in sp.
     */
    private int indicatorHeight = 8;
    private int textSize = 14;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int tabPadding = 24;
    private boolean allCaps = true;
    private boolean indicatorInFollower;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls so the current tab's centre, shifted by positionOffset of its width,
                // sits mid-strip: left 300, width 200, offset 0.5 and strip width 600 give scroll
                // x 300 + 100 - 300 + 100 = 200.
                scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 2 + tab.getWidth() / 2, 0);
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline and indicator would not
        // be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing first keeps a repeated call with the same pager from registering the listener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            // Weight 1 over wrap_content shares leftover width equally; setFillViewport makes the
            // row at least as wide as the strip, and wider rows scroll.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts in step with the pager's page and no offset, so the first draw puts the indicator
        // under it before any scroll callback.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setAllCaps(allCaps);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0) return;
        int height = getHeight();
        paint.setColor(underlineColor);
        // A 2-pixel line along the bottom of the whole tab row, including the part scrolled out of
        // view.
        canvas.drawRect(0, height - 2, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            // A 1-pixel divider at the right edge of each tab but the last, over the middle half
            // of the height.
            canvas.drawRect(tab.getRight() - 1, height / 4f, tab.getRight(), height * 3 / 4f, paint);
        }
        float left = indicatorLeft(currentPosition);
        float right = indicatorRight(currentPosition);
        if (currentOffset > 0 && currentPosition < count - 1) {
            // Each edge moves currentOffset of the way toward the next tab's edge: left 100, next
            // left 300 and offset 0.25 give 150; the last tab has no next and is not blended.
            left += currentOffset * (indicatorLeft(currentPosition + 1) - left);
            right += currentOffset * (indicatorRight(currentPosition + 1) - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    // With the follower mode on, the indicator spans the title text rather than the whole tab.
    private float indicatorLeft(int position) {
        View tab = tabsContainer.getChildAt(position);
        return indicatorInFollower ? tab.getLeft() + tab.getPaddingLeft() + textInset(tab) : tab.getLeft();
    }

    private float indicatorRight(int position) {
        View tab = tabsContainer.getChildAt(position);
        return indicatorInFollower ? tab.getRight() - tab.getPaddingRight() - textInset(tab) : tab.getRight();
    }

    private float textInset(View view) {
        TextView tab = (TextView) view;
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        // Half the free width beside the centred text: a 200-pixel tab with 24 pixels of padding
        // each side and 100-pixel text gives (200 - 48 - 100) / 2 = 26; wider text clamps to 0.
        return Math.max(0, (tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight() - textWidth) / 2);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
        // Text settings go through updateTabStyles, which reapplies every style to each tab;
        // calling them before setViewPager is fine, as tab creation ends with the same call.
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        updateTabStyles();
    }

    public void setIndicatorinFollower(boolean indicatorInFollower) {
        this.indicatorInFollower = indicatorInFollower;
        invalidate();
    }
}
