/*
 * Drives MainActivity's home screen under Robolectric through its news features: categories shown
 * as tabs, each category's paged list with its banner and pull-to-refresh, the dialog that
 * reorders the tabs, and search. Most tests begin with home(), which switches to the home tab and
 * waits until the tab strip lists three categories. page() then picks the page the view pager is
 * showing. main is set by home(), so page() relies on home() having run earlier in the same test.
 * Expected titles and counts are fixed strings that the backend prepared by Robot is expected to
 * serve.
 */
package cn.sellario.zixun.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.home.activity.NewsSearchActivity;
import cn.sellario.zixun.ui.home.fragment.HomeFragment;
import cn.sellario.zixun.ui.home.fragment.NewsFragment;
import cn.sellario.zixun.widget.dialog.TabMoreDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** J9 categories as tabs, J10 a category's list, J11 reordering the tabs, J12 search. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Set by home() and read by page() and the tests; it stays null until home() runs.
     */
    private MainActivity main;

    /**
     * Opens MainActivity through Robot, clicks the home radio button and returns the home
     * fragment's view. It waits up to 15 seconds, covering the category request, for the strip to
     * list three tabs, and fails the test if it never does.
     */
    private View home() {
        main = Robot.main();
        ((RadioButton) main.findViewById(R.id.rb_home)).performClick();
        // findFragmentByTag returns null if the tab click did not add the fragment, and getView()
        // then throws.
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        assertTrue(Robot.waitFor(() -> tabs(home).size() == 3, 15000));
        return home;
    }

    /**
     * An empty list stands in while the strip is not yet inflated, so the wait in home() can poll
     * before the view exists.
     */
    private static List<String> tabs(View home) {
        View tab = home.findViewById(R.id.tab);
        return tab == null ? Arrays.asList() : Robot.texts(tab);
    }

    /** The page the view pager shows now (its primary item). */
    private View page(View home) {
        // A child fragment qualifies only if its view hangs directly in the pager vp and its
        // user-visible hint is set. The hint is what sets the shown page apart from neighbouring
        // pages the pager keeps loaded.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("homeFragment").getChildFragmentManager().getFragments())
            if (f.getView() != null && f.getView().getParent() == home.findViewById(R.id.vp) && f.getUserVisibleHint())
                return f.getView();
        throw new AssertionError("no page shown");
    }

    @Test
    public void newsCategoriesBecomeTheHomeTabs() {
        View home = home();
        // Three names in the backend's category order, matching the count home() waited for.
        assertEquals(Arrays.asList("头条", "行业", "设计"), tabs(home));
        // The first page loads its list by its own request, so the title is polled for up to 10
        // seconds instead of being read at once.
        assertTrue(Robot.waitFor(() -> Robot.texts(page(home)).contains("2024年家居行业趋势发布"), 10000));

        HomeFragment fragment = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        // mLocationClient is read straight from the fragment and must already be running while the
        // home fragment is shown.
        assertTrue(fragment.mLocationClient.isStarted());
        // commitNow runs the removal and the fragment's teardown at once; the client then has 5
        // seconds to stop.
        main.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue("leaving the home screen stops locating", Robot.waitFor(() -> !fragment.mLocationClient.isStarted(), 5000));
    }

    @Test
    public void firstTabHasTheBannerAndPullingRefreshesTheList() {
        View home = home();
        View first = page(home);
        assertTrue(Robot.waitFor(() -> Robot.texts(first).contains("环保板材新国标解读"), 10000));
        // vp_banner is looked up anew on each poll because it may appear only after its own
        // request; an adapter count of 2 is the number of banners expected.
        assertTrue("the first tab shows the two banners (its own request)", Robot.waitFor(() -> {
            ViewPager banner = first.findViewById(R.id.vp_banner);
            return banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() == 2;
        }, 10000));

        // The count text is read before the visit, so any later difference shows the visit was
        // recorded.
        String before = visits(first, "环保板材新国标解读");
        Robot.tap(first, "环保板材新国标解读");
        // Robot.follow is given the activity class the tap is expected to start.
        NewsDetailActivity detail = Robot.follow(NewsDetailActivity.class);
        assertTrue(Robot.waitFor(() -> Robot.texts(detail.getWindow().getDecorView()).contains("环保板材新国标解读"), 10000));
        // Finishing the detail screen returns the flow to the first page for the refresh.
        detail.finish();

        // Ui.pull drags the refresh layout down by half its height. The rows are then rebuilt, so
        // visits() searches the row again rather than reusing a view.
        Ui.pull(first.findViewById(R.id.ly_refresh));
        assertTrue("the refreshed list counts the visit",
                Robot.waitFor(() -> !before.equals(visits(first, "环保板材新国标解读")), 10000));
        View list = first.findViewById(R.id.recyclerView);
        // The list must come back to a translationY of 0, not stay offset from the drag.
        assertTrue("the list springs back", Robot.waitFor(() -> list.getTranslationY() == 0, 5000));

        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(1);
        // 500 ms of looper time lets the switch to item 1 settle before page() looks for the shown
        // page.
        Robot.run(500);
        View second = page(home);
        assertTrue(Robot.waitFor(() -> Robot.texts(second).contains("建材市场一季度报告"), 10000));
        assertNull("only the first tab has a banner", second.findViewById(R.id.vp_banner));
    }

    /** The visit count shown in the row of this title. */
    private static String visits(View page, String title) {
        // Climbing parents from the title's view until the parent is a RecyclerView yields the
        // whole row, so the count comes from this item and not from a neighbour.
        View row = Robot.findText(page, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The first text of the row ending in 次浏览 is returned whole, so callers compare the
        // strings before and after.
        for (String t : Robot.texts(row)) if (t.endsWith("次浏览")) return t;
        // A row without such a text fails with the row's texts as the message.
        throw new AssertionError(Robot.texts(row).toString());
    }

    @Test
    public void categoryPagesByTenWithFooterStatesAndRetryWhenOffline() {
        View home = home();
        // 设计 is the third tab; the 500 ms run lets the pager switch before page() reads it.
        Robot.clickText(home.findViewById(R.id.tab), "设计");
        Robot.run(500);
        View design = page(home);
        RecyclerView list = design.findViewById(R.id.recyclerView);
        // Ten or more items mean page one arrived, and the end footer is absent because more pages
        // remain.
        assertTrue(Robot.waitFor(() -> list.getAdapter().getItemCount() >= 10, 10000));
        assertFalse(Robot.texts(design).contains(Ui.text(R.string.core_footer_end)));

        // Offline, the request for the next page fails, so the footer shows its error text.
        Robot.online(main, false);
        Robot.scrollToEnd(list);
        assertTrue(Robot.texts(design).toString(), Robot.texts(design).contains(Ui.text(R.string.core_footer_error)));
        Robot.scrollToEnd(list); // scrolling to the end again while offline stays on page two

        // Back online, tapping the error footer retries page two. Reaching exactly 12 means it
        // added two items to the ten, with nothing loaded twice.
        Robot.online(main, true);
        Robot.tap(design, Ui.text(R.string.core_footer_error));
        assertTrue("the retry brings page two", Robot.waitFor(() -> list.getAdapter().getItemCount() == 12, 10000));
        // After the last page, the end footer shows instead of another request, next to the last
        // item loft复式设计案例.
        Robot.scrollToEnd(list);
        assertTrue(Robot.texts(design).containsAll(Arrays.asList("loft复式设计案例", Ui.text(R.string.core_footer_end))));
    }

    @Test
    public void categoryWithoutNewsShowsTheEmptyText() {
        // Only the backend is prepared here; the fragment is hosted alone in a bare
        // FragmentActivity, without MainActivity.
        Robot.backend();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The category id no-such-category is expected to bring back an empty list.
        ClassBean none = new ClassBean(0);
        none.setNewsId("no-such-category");
        none.setSort(1);
        NewsFragment f = NewsFragment.newInstance(none);
        // commitNow attaches the fragment synchronously, so f.getView() is not null when the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(Robot.waitFor(() -> f.getView().findViewById(R.id.tv_empty).isShown(), 10000));
        assertTrue(Robot.texts(f.getView()).contains(Ui.text(R.string.no_data)));
    }

    @Test
    public void draggedTabOrderShowsOnTheHomeTab() {
        View home = home();
        // Ui.dialog returns the latest dialog Robolectric recorded, which the more-tabs button is
        // expected to have opened.
        home.findViewById(R.id.btn_more_tab).performClick();
        TabMoreDialog dialog = (TabMoreDialog) Ui.dialog();
        RecyclerView grid = dialog.findViewById(R.id.ry_mine);
        // The 300 ms run lets the grid lay out its cells, so drag() can find them by position.
        Robot.run(300);
        // Moving cell 0 onto cell 1 swaps the first two categories.
        drag(grid, 0, 1);
        Robot.clickText(Robot.dialogView(), Ui.text(R.string.close));
        assertFalse(dialog.isShowing());

        // 头条 and 行业 have changed places, and 设计 keeps third place.
        assertEquals(Arrays.asList("行业", "头条", "设计"), tabs(home));
        View first = page(home);
        assertTrue(Robot.waitFor(() -> Robot.texts(first).contains("建材市场一季度报告"), 10000));
        // The first page now holds the 行业 list, so the old first category's title is gone.
        assertFalse(Robot.texts(first).contains("2024年家居行业趋势发布"));
        // The banner follows whichever category is first, so the page that moved into first place
        // gains it.
        assertTrue("the banner goes with the first tab", Robot.waitFor(() -> first.findViewById(R.id.vp_banner) != null, 10000));
    }

    /** Long-presses the cell at from and drags it onto the cell at to, as a finger would. */
    private static void drag(RecyclerView grid, int from, int to) {
        // Both positions must be laid out, because findViewByPosition returns null for a position
        // that has no view.
        View a = grid.getLayoutManager().findViewByPosition(from), b = grid.getLayoutManager().findViewByPosition(to);
        // The gesture starts at the source cell's centre in the grid's coordinates, since getLeft
        // and getTop are measured from the parent.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // a little past the target cell, so that it is the one overlapped most
        float dx = b.getLeft() - a.getLeft() + a.getWidth() / 4f, dy = b.getTop() - a.getTop();
        // Every event shares down time t; the moves advance event time by 20 ms each.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click on the label starts the drag, and the DOWN event before it gives the grid
        // a touch stream to follow.
        a.findViewById(R.id.tv_class).performLongClick();
        // Each of the ten moves covers a tenth of the offset, so the fifth is at x + dx/2. 50 ms
        // of looper time between moves lets the grid react.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            Robot.run(50);
        }
        // UP lands at the full offset, 300 ms after DOWN, followed by a run so the drop settles.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        Robot.run(300);
    }

    @Test
    public void searchFindsNewsOpensItAndSaysWhenNothingIsFound() {
        View home = home();
        home.findViewById(R.id.tv_search).performClick();
        NewsSearchActivity search = Robot.follow(NewsSearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText key = search.findViewById(R.id.et_search);
        key.setText("翻新");
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Robot.waitFor(() -> Robot.texts(root).contains("旧房翻新需求快速增长"), 10000));
        // An unrelated title must be missing, so the results are filtered by the key.
        assertFalse(Robot.texts(root).contains("2024年家居行业趋势发布"));
        Robot.tap(root, "旧房翻新需求快速增长");
        // The tapped item's id is passed as the extra id; n5 is the id expected for this title.
        assertEquals("n5", Robot.follow(NewsDetailActivity.class).getIntent().getStringExtra("id"));

        // A new search in the same screen replaces the results. 设计 matches at least ten items,
        // enough to test paging.
        key.setText("设计");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(Robot.waitFor(() -> found.getAdapter().getItemCount() >= 10, 10000));
        // pagesOnceAfterOffline is given 12 as the expected total.
        Robot.pagesOnceAfterOffline(search, found, 12);

        key.setText("没有这样的资讯");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key that matches nothing must bring up tv_empty.
        assertTrue(Robot.waitFor(() -> search.findViewById(R.id.tv_empty).isShown(), 10000));
    }
}
