package cn.sellario.zixun.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.ui.shop.activity.BrandListActivity;
import cn.sellario.zixun.ui.shop.activity.BrandSearchActivity;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.ui.shop.activity.ProductListActivity;
import cn.sellario.zixun.ui.shop.activity.ProductSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J21-J27: the shop tab, its brand and product lists, searches and details. */
@RunWith(AppTestRunner.class)
public class ShopTest {

    private static View shop() {
        MainActivity main = Expo.main();
        Expo.click(main.findViewById(R.id.rb_message));
        View root = main.getWindow().getDecorView();
        Expo.see(root, "人气产品", "品牌加盟");
        Expo.forgetStarted();
        return root;
    }

    private static BrandListActivity brands() {
        Expo.tap(shop(), "品牌加盟");
        BrandListActivity list = Robot.follow(BrandListActivity.class);
        Expo.see(list.getWindow().getDecorView(), "品牌列表", "华采实木", "优家瓷砖", "优家卫浴");
        return list;
    }

    private static ProductListActivity products() {
        Expo.tap(shop(), "人气产品");
        ProductListActivity list = Robot.follow(ProductListActivity.class);
        Expo.see(list.getWindow().getDecorView(), "北欧实木沙发", "橡木餐桌", "智能感应灯");
        return list;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Picks the given choices in the list's filter dialog and confirms. */
    private static void filter(Activity list, String... choices) {
        Expo.tap(root(list), "筛选");
        View dialog = Expo.dialog();
        Expo.see(dialog, "全部");
        for (String c : choices) {
            Expo.tap(dialog, c);
        }
        Expo.tap(dialog, "确定");
    }

    private static void search(Activity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void gone(View root, String... texts) {
        assertTrue(Robot.waitFor(() -> {
            for (String t : texts) {
                if (Robot.texts(root).contains(t)) return false;
            }
            return true;
        }, 15000));
    }

    private static void post(Activity detail, String text) {
        Expo.tap(root(detail), "说点什么吧…");
        View dialog = Expo.dialog();
        ((EditText) dialog.findViewById(R.id.et_discuss_content)).setText(text);
        Expo.click(dialog.findViewById(R.id.tv_discuss_send));
        // the user scrolls down to the comments, below a card that may be taller than the screen
        LinearLayoutManager rows = (LinearLayoutManager) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getLayoutManager();
        Robot.waitFor(() -> {
            rows.scrollToPositionWithOffset(1, 0);
            return Robot.texts(root(detail)).contains(text);
        }, 15000);
        Expo.see(root(detail), text);
    }

    private static <T extends Activity> T open(Class<T> detail, String id) {
        return Robolectric.buildActivity(detail, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void shopListsItsCategoriesAndTheProductEntryKeepsItsTitle() {
        ProductListActivity list = products();
        Expo.see(root(list), "人气产品");
        assertTrue("under review", !Robot.texts(root(list)).contains("布艺单人椅"));
        list.finish();

        Expo.tap(shop(), "品牌加盟");
        Robot.follow(BrandListActivity.class);
    }

    @Test
    public void brandFilterNarrowsTheList() {
        BrandListActivity list = brands();
        Expo.see(root(list), "投资金额：10-50万", "标准店面：120㎡", "门店数量：86");
        filter(list, "建材展");
        gone(root(list), "华采实木");
        Expo.see(root(list), "优家瓷砖", "优家卫浴");
        filter(list, "10万以下");
        gone(root(list), "优家瓷砖");
        Expo.see(root(list), "优家卫浴");
        Expo.tap(root(list), "优家卫浴");
        assertEquals("b3", Robot.follow(BrandDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void brandFilterResetsAndShowsWhenNothingMatches() {
        BrandListActivity list = brands();
        filter(list, "家居展", "建材");
        Expo.see(root(list), "暂无数据");
        gone(root(list), "华采实木", "优家瓷砖", "优家卫浴");

        Expo.tap(root(list), "筛选");
        Expo.tap(Expo.dialog(), "重置");
        Expo.tap(Expo.dialog(), "确定");
        Expo.see(root(list), "华采实木", "优家瓷砖", "优家卫浴");
        gone(root(list), "暂无数据");
    }

    @Test
    public void brandSearchFindsByName() {
        BrandListActivity list = brands();
        Expo.tap(root(list), "搜索");
        BrandSearchActivity search = Robot.follow(BrandSearchActivity.class);
        search(search, "优家");
        Expo.see(root(search), "优家瓷砖", "优家卫浴");
        Expo.tap(root(search), "优家瓷砖");
        assertEquals("b2", Robot.follow(BrandDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void searchesIgnoreABlankWordAndShowWhenNothingIsFound() {
        BrandListActivity list = brands();
        Expo.tap(root(list), "搜索");
        BrandSearchActivity brand = Robot.follow(BrandSearchActivity.class);
        search(brand, "  ");
        Robot.run(1000);
        assertTrue(!Robot.texts(root(brand)).contains("暂无数据"));
        search(brand, "华采");
        Expo.see(root(brand), "华采实木");
        search(brand, "没有这个品牌");
        Expo.see(root(brand), "暂无数据");
        gone(root(brand), "华采实木");

        ProductListActivity products = products();
        Expo.tap(root(products), "搜索");
        ProductSearchActivity product = Robot.follow(ProductSearchActivity.class);
        search(product, "布艺");
        Expo.see(root(product), "暂无数据");
    }

    @Test
    public void brandDetailShowsTheBrandTakesACommentAndIsCollected() {
        Expo.newBuyer();
        BrandListActivity list = brands();
        Expo.tap(root(list), "华采实木");
        BrandDetailActivity detail = Robot.follow(BrandDetailActivity.class);
        Expo.see(root(detail), "品牌详情", "华采实木", "华采家居有限公司", "所属行业： 家具", "投资金额： 10-50万",
                "加盟模式： 单店加盟", "专注北欧实木家具二十年。", "收藏");

        Expo.tap(root(detail), "说点什么吧…");
        Expo.click(Expo.dialog().findViewById(R.id.tv_discuss_send));
        assertEquals("请输入内容", Robot.toast());
        String text = "加盟政策很清楚 " + System.nanoTime();
        post(detail, text);

        Expo.tap(root(detail), "收藏");
        Expo.see(root(detail), "已收藏");
        BrandDetailActivity again = open(BrandDetailActivity.class, "b1");
        Expo.see(root(again), "华采实木", "已收藏");
        Expo.tap(root(again), "已收藏");
        Expo.see(root(again), "收藏");
        BrandDetailActivity third = open(BrandDetailActivity.class, "b1");
        Expo.see(root(third), "华采实木", "收藏");
        assertTrue(!Robot.texts(root(third)).contains("已收藏"));
    }

    @Test
    public void productFilterNarrowsTheListAndShowsWhenNothingMatches() {
        ProductListActivity list = products();
        filter(list, "家居展", "餐桌");
        gone(root(list), "北欧实木沙发", "智能感应灯");
        Expo.see(root(list), "橡木餐桌");
        Expo.tap(root(list), "橡木餐桌");
        assertEquals("p2", Robot.follow(ProductDetailActivity.class).getIntent().getStringExtra("id"));

        filter(list, "建材展", "沙发");
        Expo.see(root(list), "暂无数据");
    }

    @Test
    public void productSearchFindsByNameOrLabel() {
        ProductListActivity list = products();
        Expo.tap(root(list), "搜索");
        ProductSearchActivity search = Robot.follow(ProductSearchActivity.class);
        search(search, "实木");
        Expo.see(root(search), "北欧实木沙发", "橡木餐桌");
        assertTrue(!Robot.texts(root(search)).contains("智能感应灯"));
        Expo.tap(root(search), "橡木餐桌");
        assertEquals("p2", Robot.follow(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void productDetailShowsTheProductAndIsCollected() {
        Expo.newBuyer();
        ProductListActivity list = products();
        Expo.tap(root(list), "北欧实木沙发");
        ProductDetailActivity detail = Robot.follow(ProductDetailActivity.class);
        Expo.see(root(detail), "产品详情", "北欧实木沙发", "华采家居有限公司", "白橡木框架，可拆洗布套。", "收藏");
        Expo.tap(root(detail), "收藏");
        Expo.see(root(detail), "已收藏");
        Expo.see(root(open(ProductDetailActivity.class, "p1")), "北欧实木沙发", "已收藏");
    }

    @Test
    public void newCommentsStackOnTopInOrderOnBrandsAndProducts() {
        Expo.newBuyer();
        String[][] items = {{"b3", "优家卫浴"}, {"p3", "智能感应灯"}};
        for (String[] item : items) {
            Class<? extends Activity> screen = item[0].startsWith("b") ? BrandDetailActivity.class : ProductDetailActivity.class;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent().putExtra("id", item[0])).setup();
            Activity detail = controller.get();
            long n = System.nanoTime();
            Expo.see(root(detail), item[1]);
            post(detail, "一 " + n);
            post(detail, "二 " + n);
            post(detail, "三 " + n);
            List<String> texts = Robot.texts(root(detail));
            int c = texts.indexOf("三 " + n), b = texts.indexOf("二 " + n), a = texts.indexOf("一 " + n);
            assertTrue(texts.toString(), c >= 0 && c < b && (a < 0 || b < a));
            controller.pause().stop().destroy();
        }
    }
}
