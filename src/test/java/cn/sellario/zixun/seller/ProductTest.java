/*
 * Tests the seller's product list in the business shop and the add and edit product screen against
 * the test backend. stored seeds a product with two pictures straight through MineSeivice, and
 * listed and detail read server state back after the UI has saved, so each assertion ties screen
 * actions to what the server holds. products opens the shop's product tab and sets the shop field
 * that row lookups and clicks depend on, so tests call it before those steps. The picture grid
 * holds the pictures plus one trailing add cell, so its count is one more than the pictures shown.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.mine.activity.AddProductActvity;
import cn.sellario.zixun.ui.mine.activity.BusinessShopActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.vo.AddProductResp;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.MyProductListResp;
import cn.sellario.zixun.vo.ProductDetailResp;
import cn.sellario.zixun.vo.ProductEntityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** S6 my products: list, open, delete; S7 add and edit a product. */
@RunWith(AppTestRunner.class)
public class ProductTest {

    /**
     * Assigned by products; every row lookup and toolbar click on the list uses it.
     */
    private BusinessShopActivity shop;

    @Before
    public void start() {
        Robot.backend();
        Robot.signInSeller();
    }

    private static MineSeivice service() {
        return ServiceFactory.getInstance().createService(MineSeivice.class);
    }

    /**
     * Returns the first item on the list fetched with PagerBean(1) whose name matches exactly, or
     * null when none does; the delete test relies on that null.
     */
    private static ProductBean listed(String name) {
        for (ProductBean p : service().getProductList(new MyProductListResp(new PagerBean(1))).blockingFirst().Data) {
            if (name.equals(p.getProductName())) return p;
        }
        return null;
    }

    private static ProductDetailBean detail(String id) {
        return service().getProductDetail2(new ProductDetailResp(id)).blockingFirst().Data;
    }

    /** A product of the seller with two pictures, saved through the app's service. */
    private static String stored(String name) throws Exception {
        // The first upload's Data is cast to String and passed both to the second upload and to
        // the product entity; the edit screen then shows two pictures plus the add cell, counted
        // as 3.
        String first = (String) service().uploadImage(new ImageResp("", "", ImageUtil.imageToBase64(Seller.png(Color.RED)))).blockingFirst().Data;
        service().uploadImage(new ImageResp("", first, ImageUtil.imageToBase64(Seller.png(Color.GRAY)))).blockingFirst();
        service().addProduct(new AddProductResp(new ProductEntityBean(first, name, "旧描述", "沙发,真皮,客厅", first, "4", "1"))).blockingFirst();
        // The new id is looked up by name, so a save that failed shows up here as a null
        // dereference.
        return listed(name).getProductId();
    }

    private void products(String shows) {
        shop = Seller.open(Seller.mine(), "企业商铺", BusinessShopActivity.class);
        Robot.tap(shop, "我的产品");
        // Waits for the given text on the product tab, either a seeded name or the tab's own
        // label.
        Robot.sees(shop, shows);
    }

    @Test
    public void myProductsAreListedOpenedAndDeleted() throws Exception {
        String name = "待删产品" + System.nanoTime() % 100000;
        String id = stored(name);
        products(name);
        Robot.tap(shop, name);
        // The detail screen receives the product id in the "id" extra.
        assertEquals(id, Robot.follow(ProductDetailActivity.class).getIntent().getStringExtra("id"));

        // Seller.row climbs to the list row holding this name, so this delete button is the one on
        // that product's row.
        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_del).performClick();
        Seller.inDialog(R.id.tv_delete_confirm);
        // Waits up to 15000 ms for the row to leave the list, then checks the server no longer
        // lists it.
        assertTrue(Robot.waitFor(() -> Robot.findText(Robot.root(shop), name) == null, 15000));
        assertNull(listed(name));
    }

    @Test
    public void productIsCheckedAndAddedWithPictures() throws Exception {
        String name = "新产品" + System.nanoTime() % 100000;
        products("我的产品");
        Robot.click(shop, R.id.tv_right_bar);
        AddProductActvity add = Robot.follow(AddProductActvity.class);
        Robot.type(add, R.id.et_title, name);
        Robot.type(add, R.id.et_detail, "胡桃木茶几");
        Robot.click(add, R.id.tv_submit);
        // Title and detail alone are refused.
        Robot.toast("请完善信息");

        Robot.type(add, R.id.et_label2, "胡桃木");
        Robot.type(add, R.id.et_label4, "茶几");
        Robot.click(add, R.id.tv_industry);
        // chooseOption turns the wheel to index 1 and returns the picker's title; that index shows
        // 餐桌 and is saved as product type 2, as checked at the end.
        assertEquals("行业", Seller.chooseOption(1));
        assertEquals("餐桌", Robot.text(add, R.id.tv_industry));
        Robot.click(add, R.id.tv_submit);
        // Labels and an industry without pictures are still refused.
        Robot.toast("请完善信息");

        // With no pictures yet, cell 0 is the add cell that opens the gallery.
        Seller.tapIn(add, R.id.recyclerView, 0, R.id.iv_thumb);
        Seller.pick(add, Seller.png(Color.YELLOW), Seller.png(Color.CYAN));
        // Two picked pictures plus the add cell make 3 cells.
        assertEquals(3, Seller.count(add, R.id.recyclerView));
        Robot.click(add, R.id.tv_submit);
        Robot.toast("操作成功");
        assertTrue(add.isFinishing());

        ProductBean product = listed(name);
        assertEquals(1, product.getStatus());
        ProductDetailBean saved = detail(product.getProductId());
        // Only the two label fields that were filled appear, joined by a comma.
        assertEquals("胡桃木,茶几", saved.getMainLable());
        assertEquals("2", saved.getProductType());
        assertEquals(2, saved.getProductPic().size());
        assertEquals(product.getProductId(), saved.getFileId());
    }

    @Test
    public void storedProductIsEditedWithItsValuesAndPictures() throws Exception {
        String name = "老产品" + System.nanoTime() % 100000;
        String id = stored(name);
        products(name);
        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_edit).performClick();
        AddProductActvity edit = Robot.follow(AddProductActvity.class);
        // The stored labels 沙发,真皮,客厅 are split back into the fields: 沙发 as industry, 客厅 in
        // et_label3, and 真皮 visible elsewhere on the screen.
        Robot.sees(edit, "真皮");
        assertEquals("沙发", Robot.text(edit, R.id.tv_industry));
        assertEquals("客厅", Robot.text(edit, R.id.et_label3));
        assertEquals(3, Seller.count(edit, R.id.recyclerView));

        // Each delete shifts the grid left, so deleting cell 0 twice removes both stored pictures.
        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.btn_del);
        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.btn_del);
        Robot.type(edit, R.id.et_detail, "新描述");
        Robot.click(edit, R.id.tv_submit);
        // With every picture removed, the save is refused.
        Robot.toast("请完善信息");
        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.iv_thumb);
        // After the two deletes cell 0 is the add cell again.
        assertNotNull("the add cell opens the gallery", shadowOf(edit).peekNextStartedActivityForResult());
        Seller.pick(edit, Seller.png(Color.MAGENTA));
        Robot.click(edit, R.id.tv_submit);
        Robot.toast("操作成功");
        // 2000 ms lets the save reach the server before the detail is read.
        Robot.run(2000);

        ProductDetailBean saved = detail(id);
        assertEquals("新描述", saved.getComment());
        assertEquals("only the new picture", 1, saved.getProductPic().size());
        assertEquals(saved.getProductPic().get(0).getFileId(), saved.getFileId());
    }

    @Test
    public void cancelledPickAndRefusedSaveKeepThePictureGrid() throws Exception {
        String name = "他处删除" + System.nanoTime() % 100000;
        String id = stored(name);
        products(name);
        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_edit).performClick();
        AddProductActvity edit = Robot.follow(AddProductActvity.class);
        Robot.sees(edit, "真皮");
        assertEquals(3, Seller.count(edit, R.id.recyclerView));

        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.iv_thumb);
        // Seller.cancel returns no pick and waits 850 ms, so the next tap can open the selector
        // again.
        Seller.cancel(edit);
        // Cell 2 is the add cell after the two stored pictures.
        Seller.tapIn(edit, R.id.recyclerView, 2, R.id.iv_thumb);
        Seller.pick(edit, Seller.png(Color.BLUE), Seller.png(Color.GREEN));
        assertEquals("two kept, two new and the add cell", 5, Seller.count(edit, R.id.recyclerView));

        // Deleted elsewhere in the meantime: the server refuses the save.
        service().addProduct(new AddProductResp(new ProductEntityBean(id, "8"))).blockingFirst();
        Robot.click(edit, R.id.tv_submit);
        // The refused save must not drop the trailing add cell from the grid.
        Robot.toast("数据不存在或无权操作");
        assertEquals("the add cell is still there", 5, Seller.count(edit, R.id.recyclerView));
        // Position 4 is the add cell behind the two stored and two new pictures, and it still
        // opens the gallery.
        Seller.tapIn(edit, R.id.recyclerView, 4, R.id.iv_thumb);
        assertNotNull("the add cell opens the gallery", shadowOf(edit).peekNextStartedActivityForResult());
    }
}
