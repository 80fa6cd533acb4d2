/*
 * Robolectric tests drive the shop tab from the main screen into brand and product lists, their
 * filter dialogs, keyword searches and detail screens, and assert on the texts shown, the id
 * passed to the next activity and what the backend services return. The private helpers build on
 * each other: shop() opens the tab, brands() and products() tap into a list and check its seeded
 * rows, and filter, search and post act on a screen that is already open. open() builds a detail
 * screen straight from an id, skipping the list. Tests that write comments or collections first
 * create a user with Robot.newUser. The paging test removes the rows it copied in a finally block.
 */
package cn.sellario.zixun.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.ui.shop.activity.BrandListActivity;
import cn.sellario.zixun.ui.shop.activity.BrandSearchActivity;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.ui.shop.activity.ProductListActivity;
import cn.sellario.zixun.ui.shop.activity.ProductSearchActivity;
import cn.sellario.zixun.ui.shop.apiservice.ShopService;
import cn.sellario.zixun.vo.AddCommentResp;
import cn.sellario.zixun.vo.ApplyCommentResp;
import cn.sellario.zixun.vo.DiscussListResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J21-J27: the shop tab, its brand and product lists, searches and details. */
@RunWith(AppTestRunner.class)
public class ShopTest {

    /**
     * Opens the tab by clicking rb_message on the main activity and returns the decor view only
     * after both entry labels, 人气产品 and 品牌加盟, are seen.
     */
    private static View shop() {
        MainActivity main = Expo.main();
        Robot.click(main.findViewById(R.id.rb_message));
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "人气产品", "品牌加盟");
        Expo.forgetStarted();
        return root;
    }

    /**
     * Taps 品牌加盟 and follows to BrandListActivity, checking the title and the three seeded brands;
     * later tests rely on all three being on the first page.
     */
    private static BrandListActivity brands() {
        Robot.tap(shop(), "品牌加盟");
        BrandListActivity list = Robot.follow(BrandListActivity.class);
        Robot.sees(list.getWindow().getDecorView(), "品牌列表", "华采实木", "优家瓷砖", "优家卫浴");
        return list;
    }

    /**
     * Taps 人气产品 and follows to ProductListActivity, checking that the three seeded products show
     * before the list is handed to a test.
     */
    private static ProductListActivity products() {
        Robot.tap(shop(), "人气产品");
        ProductListActivity list = Robot.follow(ProductListActivity.class);
        Robot.sees(list.getWindow().getDecorView(), "北欧实木沙发", "橡木餐桌", "智能感应灯");
        return list;
    }

    /** Picks the given choices in the list's filter dialog and confirms. */
    private static void filter(Activity list, String... choices) {
        Robot.tap(list, "筛选");
        View dialog = Robot.dialogView();
        // Waiting for 全部 confirms the dialog is up before any choice is tapped; choices are tapped
        // in the order given, so a label from each group can be combined.
        Robot.sees(dialog, "全部");
        for (String c : choices) {
            Robot.tap(dialog, c);
        }
        Robot.tap(dialog, "确定");
    }

    /**
     * Sets the keyword and fires IME_ACTION_SEARCH on et_search, as the keyboard's search key
     * would; no button is tapped, so the screen must react to the editor action itself.
     */
    private static void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Asserts that within the waitFor limit none of the texts is left among the root's texts; each
     * poll checks every text and fails that poll on the first one still found.
     */
    private static void gone(View root, String... texts) {
        assertTrue(Robot.waitFor(() -> {
            for (String t : texts) {
                if (Robot.texts(root).contains(t)) return false;
            }
            return true;
        }, 15000));
    }

    /**
     * Opens the comment dialog through its placeholder, types the text and sends it, then scrolls
     * until the new comment is seen.
     */
    private static void post(Activity detail, String text) {
        Robot.tap(detail, "说点什么吧…");
        View dialog = Robot.dialogView();
        ((EditText) dialog.findViewById(R.id.et_discuss_content)).setText(text);
        Robot.click(dialog.findViewById(R.id.tv_discuss_send));
        // the user scrolls down to the comments, below a card that may be taller than the screen
        LinearLayoutManager rows = (LinearLayoutManager) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getLayoutManager();
        // The scroll is repeated on every poll because rows can be rebound when the new comment
        // arrives; the result of this wait is ignored, and the sees call below is what fails the
        // test.
        Robot.waitFor(() -> {
            rows.scrollToPositionWithOffset(1, 0);
            return Robot.texts(Robot.root(detail)).contains(text);
        }, 15000);
        Robot.sees(Robot.root(detail), text);
    }

    /**
     * setup() takes the activity through create, start and resume, with the id passed as the "id"
     * extra just as a list tap would pass it.
     */
    private static <T extends Activity> T open(Class<T> detail, String id) {
        return Robolectric.buildActivity(detail, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void longListsAndCommentsLoadTheNextPageOnce() {
        Robot.newUser("1");
        // A comment on b2 with type "2" must be saved (Code 0) before the comment rows are copied
        // from it.
        assertEquals(0, ServiceFactory.getInstance().createService(MainService.class)
                .saveComment(new AddCommentResp("b2", "2", "第一条评论")).blockingFirst().Code);
        // Each copyRows call adds 11 rows keyed by the given column and id, and returns them so
        // that the finally block can drop them even if an assertion fails.
        List<Object> comments = Robot.copyRows("comments", 11, "dataId", "b2");
        List<Object> brandRows = Robot.copyRows("brands", 11, "BrandId", "b1");
        List<Object> productRows = Robot.copyRows("products", 11, "ProductId", "p1");
        try {
            BrandListActivity brands = brands();
            RecyclerView list = brands.findViewById(R.id.recyclerView);
            Robot.firstPage(list);
            // 14 is the 3 seeded brands plus the 11 copies, so the list must page past its first
            // page exactly once.
            Robot.pagesOnceAfterOffline(brands, list, 14);
            ProductListActivity products = products();
            RecyclerView items = products.findViewById(R.id.recyclerView);
            Robot.firstPage(items);
            // Same count for products: 3 seeded plus 11 copies gives 14.
            Robot.pagesOnceAfterOffline(products, items, 14);

            // b2 now has 1 saved comment plus 11 copies, which is enough for more than one page of
            // comments.
            BrandDetailActivity detail = open(BrandDetailActivity.class, "b2");
            // the list shows once the detail came and the skeleton made way for it
            assertTrue(Robot.waitFor(() -> detail.findViewById(R.id.recyclerView) != null
                    && Robot.rows(detail.findViewById(R.id.recyclerView)).size() >= 10, 15000));
            RecyclerView rows = detail.findViewById(R.id.recyclerView);
            // Expects two more rows than the first page showed once the next page loads.
            Robot.pagesOnceAfterOffline(detail, rows, Robot.rows(rows).size() + 2);
        } finally {
            Robot.dropRows("comments", comments);
            Robot.dropRows("brands", brandRows);
            Robot.dropRows("products", productRows);
        }
    }

    @Test
    public void shopListsItsCategoriesAndTheProductEntryKeepsItsTitle() {
        ProductListActivity list = products();
        Robot.sees(Robot.root(list), "人气产品");
        // The product named here must not appear in the list; the assertion message marks it as
        // under review.
        assertTrue("under review", !Robot.texts(Robot.root(list)).contains("布艺单人椅"));
        // Finishing the list first lets the tab tap below start and follow a fresh
        // BrandListActivity.
        list.finish();

        Robot.tap(shop(), "品牌加盟");
        Robot.follow(BrandListActivity.class);
    }

    @Test
    public void brandFilterNarrowsTheList() {
        BrandListActivity list = brands();
        // The card fields of the first brand are checked before any filter is applied.
        Robot.sees(Robot.root(list), "投资金额：10-50万", "标准店面：120㎡", "门店数量：86");
        // 建材展 drops 华采实木 and keeps the other two brands.
        filter(list, "建材展");
        gone(Robot.root(list), "华采实木");
        Robot.sees(Robot.root(list), "优家瓷砖", "优家卫浴");
        // Picking 10万以下 as well narrows the list to 优家卫浴 alone.
        filter(list, "10万以下");
        gone(Robot.root(list), "优家瓷砖");
        Robot.sees(Robot.root(list), "优家卫浴");
        Robot.tap(list, "优家卫浴");
        // The remaining brand must open its detail with id b3.
        assertEquals("b3", Robot.follow(BrandDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void brandFilterResetsAndShowsWhenNothingMatches() {
        BrandListActivity list = brands();
        // 家居展 together with 建材 matches no brand, so the empty placeholder 暂无数据 replaces all three
        // rows.
        filter(list, "家居展", "建材");
        Robot.sees(Robot.root(list), "暂无数据");
        gone(Robot.root(list), "华采实木", "优家瓷砖", "优家卫浴");

        Robot.tap(list, "筛选");
        // When the dialog is reopened, the label chosen earlier is still checked.
        assertTrue("the chosen label is checked", ((Checkable) Robot.findText(Robot.dialogView(), "家居展")).isChecked());
        // 重置 followed by 确定 must bring back all three brands and remove the placeholder.
        Robot.tap(Robot.dialogView(), "重置");
        Robot.tap(Robot.dialogView(), "确定");
        Robot.sees(Robot.root(list), "华采实木", "优家瓷砖", "优家卫浴");
        gone(Robot.root(list), "暂无数据");
    }

    @Test
    public void brandSearchFindsByName() {
        BrandListActivity list = brands();
        Robot.tap(list, "搜索");
        BrandSearchActivity search = Robot.follow(BrandSearchActivity.class);
        // 优家 matches two brand names; tapping 优家瓷砖 opens id b2.
        search(search, "优家");
        Robot.sees(Robot.root(search), "优家瓷砖", "优家卫浴");
        Robot.tap(search, "优家瓷砖");
        assertEquals("b2", Robot.follow(BrandDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void searchesIgnoreABlankWordAndShowWhenNothingIsFound() {
        BrandListActivity list = brands();
        Robot.tap(list, "搜索");
        BrandSearchActivity brand = Robot.follow(BrandSearchActivity.class);
        search(brand, "  ");
        // A keyword of spaces only must start no search, so after the run no 暂无数据 shows.
        Robot.run(1000);
        assertTrue(!Robot.texts(Robot.root(brand)).contains("暂无数据"));
        search(brand, "华采");
        Robot.sees(Robot.root(brand), "华采实木");
        // An unknown name shows the placeholder and removes the earlier 华采实木 result.
        search(brand, "没有这个品牌");
        Robot.sees(Robot.root(brand), "暂无数据");
        gone(Robot.root(brand), "华采实木");

        ProductListActivity products = products();
        Robot.tap(products, "搜索");
        ProductSearchActivity product = Robot.follow(ProductSearchActivity.class);
        // The product left out of the list is also left out of search, so 布艺 finds nothing.
        search(product, "布艺");
        Robot.sees(Robot.root(product), "暂无数据");
    }

    @Test
    public void brandDetailShowsTheBrandTakesACommentAndIsCollected() {
        Robot.newUser("1");
        BrandListActivity list = brands();
        Robot.tap(list, "华采实木");
        BrandDetailActivity detail = Robot.follow(BrandDetailActivity.class);
        Robot.sees(Robot.root(detail), "品牌详情", "华采实木", "华采家居有限公司", "所属行业： 家具", "投资金额： 10-50万",
                "加盟模式： 单店加盟", "专注北欧实木家具二十年。", "收藏");

        Robot.tap(detail, "说点什么吧…");
        // Sending with the field still empty is refused with the toast 请输入内容.
        Robot.click(Robot.dialogView().findViewById(R.id.tv_discuss_send));
        assertEquals("请输入内容", Robot.toast());
        // The nanoTime suffix keeps the text unique across runs, so the comment that is seen can
        // only be this one.
        String text = "加盟政策很清楚 " + System.nanoTime();
        post(detail, text);

        Robot.tap(detail, "收藏");
        Robot.sees(Robot.root(detail), "已收藏");
        // A new detail instance for b1 must read the collected state back from the backend.
        BrandDetailActivity again = open(BrandDetailActivity.class, "b1");
        Robot.sees(Robot.root(again), "华采实木", "已收藏");
        Robot.tap(again, "已收藏");
        Robot.sees(Robot.root(again), "收藏");
        // After un-collecting, a third instance shows 收藏 and never 已收藏.
        BrandDetailActivity third = open(BrandDetailActivity.class, "b1");
        Robot.sees(Robot.root(third), "华采实木", "收藏");
        assertTrue(!Robot.texts(Robot.root(third)).contains("已收藏"));
        // Asks ShopService directly, confirming the backend still returns b1's detail with the
        // expected name.
        assertEquals("华采实木", ServiceFactory.getInstance().createService(ShopService.class).getBrandDetail("b1").blockingFirst().Data.getBrandName());
    }

    @Test
    public void productFilterNarrowsTheListAndShowsWhenNothingMatches() {
        ProductListActivity list = products();
        // 家居展 and 餐桌 leave only 橡木餐桌, whose detail opens with id p2.
        filter(list, "家居展", "餐桌");
        gone(Robot.root(list), "北欧实木沙发", "智能感应灯");
        Robot.sees(Robot.root(list), "橡木餐桌");
        Robot.tap(list, "橡木餐桌");
        assertEquals("p2", Robot.follow(ProductDetailActivity.class).getIntent().getStringExtra("id"));

        // The list stays open under the detail, so it can be filtered again; 建材展 with 沙发 matches
        // nothing.
        filter(list, "建材展", "沙发");
        Robot.sees(Robot.root(list), "暂无数据");
    }

    @Test
    public void productSearchFindsByNameOrLabel() {
        ProductListActivity list = products();
        Robot.tap(list, "搜索");
        ProductSearchActivity search = Robot.follow(ProductSearchActivity.class);
        // 实木 finds 北欧实木沙发 by its name and 橡木餐桌 without it being in the name, which matches the
        // test's claim of a search by name or label; 智能感应灯 is left out.
        search(search, "实木");
        Robot.sees(Robot.root(search), "北欧实木沙发", "橡木餐桌");
        assertTrue(!Robot.texts(Robot.root(search)).contains("智能感应灯"));
        Robot.tap(search, "橡木餐桌");
        assertEquals("p2", Robot.follow(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void productDetailShowsTheProductAndIsCollected() {
        Robot.newUser("1");
        ProductListActivity list = products();
        Robot.tap(list, "北欧实木沙发");
        ProductDetailActivity detail = Robot.follow(ProductDetailActivity.class);
        Robot.sees(Robot.root(detail), "产品详情", "北欧实木沙发", "华采家居有限公司", "白橡木框架，可拆洗布套。", "收藏");
        Robot.tap(detail, "收藏");
        Robot.sees(Robot.root(detail), "已收藏");
        // A freshly built detail for p1 must show the collected state the backend kept.
        Robot.sees(Robot.root(open(ProductDetailActivity.class, "p1")), "北欧实木沙发", "已收藏");
        assertEquals("北欧实木沙发", ServiceFactory.getInstance().createService(ShopService.class).getProductDetail("p1").blockingFirst().Data.getProductName());
    }

    @Test
    public void newCommentsStackOnTopInOrderOnBrandsAndProducts() {
        UserBean me = Robot.newUser("1");
        String[][] items = {{"b3", "优家卫浴"}, {"p3", "智能感应灯"}};
        for (String[] item : items) {
            // Ids starting with "b" open the brand detail; any other id opens the product detail.
            Class<? extends Activity> screen = item[0].startsWith("b") ? BrandDetailActivity.class : ProductDetailActivity.class;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent().putExtra("id", item[0])).setup();
            Activity detail = controller.get();
            // One nanoTime value is shared by the three comments and three replies, so all six
            // texts are unique to this pass.
            long n = System.nanoTime();
            Robot.sees(Robot.root(detail), item[1]);
            post(detail, "一 " + n);
            post(detail, "二 " + n);
            post(detail, "三 " + n);
            List<String> texts = Robot.texts(Robot.root(detail));
            int c = texts.indexOf("三 " + n), b = texts.indexOf("二 " + n), a = texts.indexOf("一 " + n);
            // The newest comment 三 comes first and 二 after it; 一 may be scrolled out of view
            // (index -1), but if it shows it must come after 二.
            assertTrue(texts.toString(), c >= 0 && c < b && (a < 0 || b < a));
            // The screen is destroyed so that the one opened below reads the replies fresh from
            // the backend.
            controller.pause().stop().destroy();

            // three replies to the newest comment: two show until 查看全部回复 opens them all
            MainService service = ServiceFactory.getInstance().createService(MainService.class);
            // Type "2" marks a brand and "3" a product, matching the "2" used for b2 in the paging
            // test.
            String type = item[0].startsWith("b") ? "2" : "3";
            // The first item of page 1 is the newest comment, 三, so the replies go under it.
            String commentId = service.getDiscussList(new DiscussListResp(item[0], type, new PagerBean(1))).blockingFirst().Data.get(0).getCommentId();
            for (int i = 1; i <= 3; i++) {
                service.saveCommentRep(new ApplyCommentResp(item[0], type, commentId, "回复" + i + " " + n)).blockingFirst();
            }
            Activity again = open(screen, item[0]);
            assertTrue(Robot.waitFor(() -> again.findViewById(R.id.recyclerView) != null, 15000));
            LinearLayoutManager rows = (LinearLayoutManager) ((RecyclerView) again.findViewById(R.id.recyclerView)).getLayoutManager();
            assertTrue(Robot.waitFor(() -> {
                rows.scrollToPositionWithOffset(1, 0);
                return Robot.findText(Robot.root(again), "查看全部回复") != null;
            }, 15000));
            // With three replies only two show, so the third one stays hidden until the list is
            // expanded.
            assertTrue(!Robot.texts(Robot.root(again)).contains(me.getUserName() + "：回复3 " + n));
            Robot.tap(again, "查看全部回复");
            // Expanding shows 收起回复 along with the third reply.
            Robot.sees(Robot.root(again), "收起回复", me.getUserName() + "：回复3 " + n);
        }
    }
}
