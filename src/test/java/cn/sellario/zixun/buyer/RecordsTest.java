/*
 * Checks the browsing-history and favourites screens, each a pager of news, brand and product
 * tabs. Most tests first create marks by opening detail screens directly with an "id" extra, and
 * for favourites by pressing the collect button. copyMarks then pads some tabs past one page, and
 * the screen is opened from the mine tab. The tests check rows, tab switching, the intent a tapped
 * row starts, and paging. The last test records visits through MainService.saveView instead, and
 * the empty-screen test records nothing.
 */
package cn.sellario.zixun.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.mine.activity.CollectionActivity;
import cn.sellario.zixun.ui.mine.activity.MyHistoryActivity;
import cn.sellario.zixun.ui.mine.fragment.BrandCollectionFragment;
import cn.sellario.zixun.ui.mine.fragment.BrandRecordFragment;
import cn.sellario.zixun.ui.mine.fragment.NewsCollectionFragment;
import cn.sellario.zixun.ui.mine.fragment.NewsRecordFragment;
import cn.sellario.zixun.ui.mine.fragment.ProductRecordFragment;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.vo.ViewResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** M3 browsing history and M4 favourites, each in three tabs. */
@RunWith(AppTestRunner.class)
public class RecordsTest {

    /**
     * Replaced before every test; copyMarks copies this user's rows by its id.
     */
    private UserBean user;

    @Before
    public void start() {
        user = Robot.newUser("1");
    }

    /** Adds copies of the user's mark of this type, so that its tab runs past a page. */
    private void copyMarks(String table, String type, int n) {
        // Copies the rows of table that match this user and type n times; with the one real mark
        // plus 11 copies a tab holds 12 rows, which is 10 on the first page and 2 on the second.
        Robot.copyRows(table, n, "UserId", user.getUserId(), "type", type);
    }

    /** The list of the tab that this fragment class shows. */
    private static RecyclerView tabList(FragmentActivity screen, Class<? extends Fragment> tab) {
        // Only fragments already added to the activity are searched, and f.getView() must be
        // non-null, so the tab must have created its view.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        // Reached when no fragment of that class is present; the class name becomes the failure
        // message.
        throw new AssertionError(tab.getName());
    }

    /** Opens a detail screen as its list row does, and waits for it to show the item. */
    private static Activity openDetail(Class<? extends Activity> screen, String id, String title) {
        // Only the "id" extra is set, as a list row would set it; opening the detail screen is
        // what records the visit that the history test later finds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
        Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
        Robot.sees(detail, title);
        return detail;
    }

    private static void collect(Activity detail, int button) {
        View v = detail.findViewById(button);
        // Waits until the button's tag is set, meaning its current state has loaded, so the click
        // below changes a known state.
        assertTrue(Robot.waitFor(() -> v.getTag() != null, 15000));
        Robot.click(v);
        // Integer.valueOf(1).equals(...) stays false for a null tag instead of throwing; tag 1 is
        // the state the test counts as collected.
        assertTrue(Robot.waitFor(() -> Integer.valueOf(1).equals(v.getTag()), 15000));
    }

    private static void assertOpened(Class<? extends Activity> screen, String id) {
        // Takes the oldest started activity not yet read; if nothing was started it is null and
        // the next line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    @Test
    public void historyShowsWhatTheUserOpenedInThreeTabs() {
        openDetail(NewsDetailActivity.class, "n7", "极简风客厅设计案例");
        openDetail(BrandDetailActivity.class, "b2", "优家瓷砖");
        openDetail(ProductDetailActivity.class, "p3", "智能感应灯");
        // In browses type "2" feeds the brand tab (1 + 11 = 12 rows) and type "3" the product tab
        // (1 + 23 = 24 rows).
        copyMarks("browses", "2", 11);
        copyMarks("browses", "3", 23);
        MainActivity main = Mine.open();
        Robot.sees(main, "我的足迹");
        Robot.click(main, R.id.rl_visited);
        MyHistoryActivity history = Robot.follow(MyHistoryActivity.class);
        Robot.sees(history, "我的足迹", "资讯", "品牌", "产品", "极简风客厅设计案例", "优家瓷砖", "智能感应灯");

        Robot.clickText(Robot.root(history), "品牌");
        // Pager positions are zero-based, so the brand tab, second of three, is item 1.
        assertEquals(1, ((ViewPager) history.findViewById(R.id.vp)).getCurrentItem());
        Robot.tap(history, "优家瓷砖");
        assertOpened(BrandDetailActivity.class, "b2");

        RecyclerView brands = tabList(history, BrandRecordFragment.class);
        Robot.firstPage(brands);
        Robot.pagesOnceAfterOffline(history, brands, 12);
        Robot.clickText(Robot.root(history), "产品");
        RecyclerView products = tabList(history, ProductRecordFragment.class);
        Robot.firstPage(products);
        // The product list is refreshed first, so its paging below must start again from page one
        // after a refresh.
        Robot.refresh((View) products.getParent());
        // With 24 rows and pages of 10 the product tab grows 10 to 20, then 20 to 24.
        Robot.pagesOnceAfterOffline(history, products, 20);
        Robot.pagesOnceAfterOffline(history, products, 24);
    }

    @Test
    public void favouritesShowWhatTheUserCollectedInThreeTabs() {
        collect(openDetail(NewsDetailActivity.class, "n9", "展会交通与参观指南"), R.id.btn_collection);
        collect(openDetail(BrandDetailActivity.class, "b3", "优家卫浴"), R.id.tv_collcetion);
        collect(openDetail(ProductDetailActivity.class, "p1", "北欧实木沙发"), R.id.tv_collcetion);
        // In collections type "1" pads the news tab and type "2" the brand tab, each to 12 rows.
        copyMarks("collections", "1", 11);
        copyMarks("collections", "2", 11);
        MainActivity main = Mine.open();
        Robot.sees(main, "我的收藏");
        Robot.click(main, R.id.rl_collection);
        CollectionActivity favourites = Robot.follow(CollectionActivity.class);
        Robot.sees(favourites, "我的收藏", "资讯", "品牌", "产品", "展会交通与参观指南", "优家卫浴", "北欧实木沙发");

        Robot.clickText(Robot.root(favourites), "产品");
        Robot.tap(favourites, "北欧实木沙发");
        assertOpened(ProductDetailActivity.class, "p1");

        RecyclerView news = tabList(favourites, NewsCollectionFragment.class);
        Robot.firstPage(news);
        Robot.pagesOnceAfterOffline(favourites, news, 12);
        RecyclerView brands = tabList(favourites, BrandCollectionFragment.class);
        Robot.firstPage(brands);
        Robot.pagesOnceAfterOffline(favourites, brands, 12);
    }

    @Test
    public void newBuyerSeesEmptyTabsInHistoryAndFavourites() {
        MainActivity main = Mine.open();
        Robot.sees(main, "我的足迹");
        Robot.click(main, R.id.rl_visited);
        Activity history = Robot.follow(MyHistoryActivity.class);
        // Exactly three "暂无数据" texts means each of the three tabs is laid out at the same time and
        // shows its empty state.
        assertTrue(Robot.waitFor(() -> Collections.frequency(Robot.texts(Robot.root(history)), "暂无数据") == 3, 15000));
        Robot.click(main, R.id.rl_collection);
        Activity favourites = Robot.follow(CollectionActivity.class);
        assertTrue(Robot.waitFor(() -> Collections.frequency(Robot.texts(Robot.root(favourites)), "暂无数据") == 3, 15000));
    }

    @Test
    public void longHistoryLoadsItsSecondPageOnceAtTheEnd() {
        MainService service = ServiceFactory.getInstance().createService(MainService.class);
        // blockingFirst makes each save complete before the next one; ids n1 to n12 with type "1"
        // all land in the news tab.
        for (int i = 1; i <= 12; i++) service.saveView(new ViewResp("n" + i, "1")).blockingFirst();
        MainActivity main = Mine.open();
        Robot.sees(main, "我的足迹");
        Robot.click(main, R.id.rl_visited);
        MyHistoryActivity history = Robot.follow(MyHistoryActivity.class);
        Robot.sees(history, "新品发布会暨采购对接");
        RecyclerView list = tabList(history, NewsRecordFragment.class);
        // Twelve visits but 10 rows, so the first page holds 10.
        assertEquals(10, Robot.rows(list).size());

        Robot.pagesOnceAfterOffline(history, list, 12);
        Robot.scrollToEnd(list);
        Set<String> titles = new HashSet<>();
        for (Object n : Robot.rows(list)) titles.add(((NewsBean) n).getTitle());
        // Twelve distinct titles means the two rows of the second page were added to the first
        // ten.
        assertEquals(12, titles.size());
        // After the last page the list shows the "没有更多了" footer.
        assertTrue(Robot.texts(list).contains("没有更多了"));
    }
}
