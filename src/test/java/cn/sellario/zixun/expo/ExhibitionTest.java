/*
 * Covers the exhibition tab of MainActivity: its news feed with paging and refresh, its menu
 * entries and the screens they start, the "more" links, the intro and floor-plan web pages, and
 * the magazine with its PDF hand-off. Tests that check started intents first call
 * Expo.forgetStarted, so Expo.nextStarted returns only what the following tap started. webView
 * searches a view tree for the web view a page adds.
 */
package cn.sellario.zixun.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.exhibition.activity.ActNewsListActivity;
import cn.sellario.zixun.ui.exhibition.activity.ExWebActivity;
import cn.sellario.zixun.ui.exhibition.activity.IntroWebActivity;
import cn.sellario.zixun.ui.exhibition.activity.MagazineActivity;
import cn.sellario.zixun.ui.exhibition.activity.MagazineImageActivity;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.shop.activity.ProductListActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/** E1-E5: the exhibition tab's feed, its menu and the lists and pages it opens. */
@RunWith(AppTestRunner.class)
public class ExhibitionTest {

    @Test
    public void feedLoadsTheNextPageAtItsEndAndRefreshStartsAgain() {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        // The feed is the main screen's R.id.recyclerView; page 2 is recognised by the item
        // "参展企业巡礼（1）" and the list end by "没有更多了".
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        Robot.sees(root, "2024国际家居展6月开幕");

        Robot.scrollToEnd(feed);
        seeAtEnd(feed, root);

        ((SmartRefreshLayout) main.findViewById(R.id.ly_refresh)).autoRefresh();
        // A refresh must drop page 2 and its footer, leaving only page 1.
        assertTrue("the refresh puts page 1 back", Robot.waitFor(() -> !Robot.texts(root).contains("参展企业巡礼（1）")
                && !Robot.texts(root).contains("没有更多了"), 15000));

        Robot.scrollToEnd(feed);
        seeAtEnd(feed, root);
        // After refreshing and scrolling again page 2 must appear exactly once, not appended a
        // second time.
        assertEquals("page 2 once", 1, Collections.frequency(Robot.texts(root), "参展企业巡礼（1）"));
    }

    /** The last news and the end footer, shown at the end of the list once page 2 came. */
    private static void seeAtEnd(RecyclerView feed, View root) {
        assertTrue("page 2 and the end of the list are shown", Robot.waitFor(() -> {
            if (Robot.texts(root).containsAll(Arrays.asList("参展企业巡礼（1）", "没有更多了"))) return true;
            // A finger moves the resting list a little and on to its end, which lays out what came.
            if (feed.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                feed.scrollBy(0, -1);
                // The target is the last adapter position, so this assumes the adapter already has
                // items.
                feed.smoothScrollToPosition(feed.getAdapter().getItemCount() - 1);
            }
            return false;
        }, 15000));
    }

    @Test
    public void menuOpensEachEntryByItsCategoryAndRegistrationAsksToLogIn() {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "展会主页", "观众登记", "展位申请", "人气产品", "热门活动", "电子会刊", "展位导览", "图片展报");
        // Drains activities started while the main screen came up, so each nextStarted below
        // matches one tap.
        Expo.forgetStarted();

        Robot.tap(root, "观众登记");
        // While nobody is signed in, the registration entry and the booth entry both start
        // LoginChooseActivity.
        assertEquals(LoginChooseActivity.class.getName(), Expo.nextStarted().getComponent().getClassName());
        Robot.tap(root, "展位申请");
        assertEquals(LoginChooseActivity.class.getName(), Expo.nextStarted().getComponent().getClassName());

        Robot.tap(root, "图片展报");
        Intent page = Expo.nextStarted();
        assertEquals(IntroWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.exhibition-server.example:8087/exh_tpzb.html", page.getStringExtra("url"));
        Robot.tap(root, "人气产品");
        Intent products = Expo.nextStarted();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // The product list gets the menu label as its "title" extra; the activity list gets the
        // type "hot_activity".
        assertEquals("人气产品", products.getStringExtra("title"));
        Robot.tap(root, "热门活动");
        Intent acts = Expo.nextStarted();
        assertEquals(ActNewsListActivity.class.getName(), acts.getComponent().getClassName());
        assertEquals("hot_activity", acts.getStringExtra("type"));
        Robot.tap(root, "电子会刊");
        assertEquals(MagazineActivity.class.getName(), Expo.nextStarted().getComponent().getClassName());

        // After a buyer signs in, the same booth entry starts ExListActivity with type "ex_app"
        // instead of the login choice.
        Robot.signInBuyer();
        Robot.tap(root, "展位申请");
        Intent booth = Expo.nextStarted();
        assertEquals(ExListActivity.class.getName(), booth.getComponent().getClassName());
        assertEquals("ex_app", booth.getStringExtra("type"));
    }

    @Test
    public void moreLinksListActivitiesAndExpoNews() {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "设计师沙龙：未来居住空间");
        Expo.forgetStarted();
        Robot.tap(root, "更多");
        ActNewsListActivity acts = Robot.follow(ActNewsListActivity.class);
        View list = acts.getWindow().getDecorView();
        Robot.sees(list, "活动介绍", "设计师沙龙：未来居住空间", "新品发布会暨采购对接");
        // At least one row ends with "次浏览", the visit count.
        assertTrue("rows count their visits", Robot.texts(list).stream().anyMatch(t -> t.endsWith("次浏览")));
        Robot.tap(list, "新品发布会暨采购对接");
        assertEquals("n12", Robot.follow(NewsDetailActivity.class).getIntent().getStringExtra("id"));

        Robot.click(main.findViewById(R.id.tv_news_more));
        View news = Robot.follow(ActNewsListActivity.class).getWindow().getDecorView();
        Robot.sees(news, "展会资讯", "2024国际家居展6月开幕", "展会交通与参观指南");
        // The news list must not contain the activity item, so the two links open the same
        // activity class with different contents.
        assertTrue(!Robot.texts(news).contains("设计师沙龙：未来居住空间"));
        RecyclerView rows = news.findViewById(R.id.recyclerView);
        // Exactly one scroll listener is expected before and after a refresh, so reaching the end
        // triggers a single load.
        assertEquals("load-more is registered once", 1, Robot.scrollListeners(rows));
        Robot.refresh(news);
        assertEquals("and once after a refresh", 1, Robot.scrollListeners(rows));
    }

    @Test
    public void introPageLoadsItsAddressInTheWebView() {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "展会主页");
        Expo.forgetStarted();
        Robot.tap(root, "展会主页");
        IntroWebActivity intro = Robot.follow(IntroWebActivity.class);
        Robot.sees(intro.getWindow().getDecorView(), "展会主页");
        // The web view may be added only after the page comes up, so the test waits for it before
        // reading its last loaded address.
        assertTrue(Robot.waitFor(() -> webView(intro.findViewById(R.id.rl_root)) != null, 5000));
        assertEquals("http://www.exhibition-server.example:8087/exh_page.html",
                shadowOf(webView(intro.findViewById(R.id.rl_root))).getLastLoadedUrl());
    }

    @Test
    public void magazineShowsItsPagesAndHandsThePdfToABrowser() {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "电子会刊");
        Expo.forgetStarted();
        Robot.tap(root, "电子会刊");
        View shelf = Robot.follow(MagazineActivity.class).getWindow().getDecorView();
        Robot.sees(shelf, "电子会刊", "展会会刊", "2024国际家居展会刊");
        Robot.tap(shelf, "2024国际家居展会刊");

        MagazineImageActivity pages = Robot.follow(MagazineImageActivity.class);
        View view = pages.getWindow().getDecorView();
        Robot.sees(view, "2024国际家居展会刊", "PDF 下载");
        RecyclerView list = pages.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue("the first page shows", Robot.waitFor(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_image)).getDrawable() != null, 15000));

        Robot.tap(view, "PDF 下载");
        // With no app able to view the PDF, tapping download toasts "没有匹配的程序".
        assertEquals("没有匹配的程序", Robot.toast());

        String pdf = "http://www.app-server.example:8087/DownLoad/magazine.pdf";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // Registering a browser for this exact view intent, action and PDF address, makes the
        // intent resolvable.
        shadowOf(pages.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(pdf)), browser);
        Robot.tap(view, "PDF 下载");
        Intent chooser = Expo.nextStarted();
        // The second tap must start a chooser whose EXTRA_INTENT carries the PDF address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(pdf, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    /** E8: nothing opens ExWebActivity, so the test starts it as its opener would. */
    @Test
    public void floorPlanShowsTheExhibitorsPlanAndRefusesAVisitor() {
        Robot.backend();
        Robot.signInSeller();
        // Built without an intent, as nothing in the app starts this screen.
        ExWebActivity plan = Robolectric.buildActivity(ExWebActivity.class).setup().get();
        Robot.sees(plan.getWindow().getDecorView(), "展会地址");
        assertTrue(Robot.waitFor(() -> webView(plan.findViewById(R.id.rl_root)) != null, 15000));
        assertEquals("http://api.example:8087/Account/GetFileImage?fileId=green",
                shadowOf(webView(plan.findViewById(R.id.rl_root))).getLastLoadedUrl());

        Robot.signInBuyer();
        ExWebActivity refused = Robolectric.buildActivity(ExWebActivity.class).setup().get();
        // A signed-in buyer is refused with the "该账户不是展商" toast; the test waits for it within a
        // 15000 limit.
        assertTrue(Robot.waitFor(() -> "该账户不是展商".equals(Robot.toast()), 15000));
        Robot.run(500);
        // Checked after a pause so that a web view added late would still be found.
        assertNull(webView(refused.findViewById(R.id.rl_root)));
    }

    /**
     * Depth first in child order; returns the first WebView found, or null when the tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
