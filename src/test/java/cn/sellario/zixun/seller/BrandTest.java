/*
 * Tests a seller's brand pages: the brand list in the business shop, opening and deleting a brand,
 * adding one through the form with pickers, logo and shop pictures, and editing one. Brands are
 * prepared and checked through the app's own MineSeivice calls, each blocking on its first answer.
 * stored() uploads three red pictures into one group and adds a brand with that group; listed()
 * and detail() read saved values back. The UI steps go through Robot and the Seller helpers, and
 * shop holds the screen the current test opened.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.mine.activity.AddBrandActivity;
import cn.sellario.zixun.ui.mine.activity.BusinessShopActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.ui.mine.fragment.BrandFragment;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.vo.AddBrandResp;
import cn.sellario.zixun.vo.BrandDetailResp;
import cn.sellario.zixun.vo.BrandEntityBean;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.MyBrandListResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** S4 my brands: list, open, delete; S5 add and edit a brand. */
@RunWith(AppTestRunner.class)
public class BrandTest {

    /**
     * Set by shop() or by the test that builds the activity itself; used by the row lookups.
     */
    private BusinessShopActivity shop;

    @Before
    public void start() {
        Robot.backend();
        // Every test runs as the signed-in seller on a freshly prepared backend.
        Robot.signInSeller();
    }

    private static MineSeivice service() {
        return ServiceFactory.getInstance().createService(MineSeivice.class);
    }

    private static BrandBean listed(String name) {
        // Only page 1 of my brands is searched, so a brand beyond it returns null just like a
        // missing one.
        for (BrandBean b : service().getMyBrandList(new MyBrandListResp(new PagerBean(1))).blockingFirst().Data) {
            if (name.equals(b.getBrandName())) return b;
        }
        return null;
    }

    private static BrandDetailBean detail(String id) {
        return service().getBrandDetail2(new BrandDetailResp(id)).blockingFirst().Data;
    }

    private static String upload(String group) throws Exception {
        // The red PNG is sent as Base64 in the given group, and the server's Data is returned as a
        // string.
        return (String) service().uploadImage(new ImageResp("", group, ImageUtil.imageToBase64(Seller.png(Color.RED)))).blockingFirst().Data;
    }

    /** A brand of the seller with three shop pictures, saved through the app's service. */
    private static String stored(String name) throws Exception {
        // The value returned for an empty group is passed as the group of the next two uploads,
        // putting the three pictures together.
        String group = upload("");
        upload(group);
        upload(group);
        // The edit test expects these values back in the form, such as 8万元 in et_alliance_fund,
        // and three pictures.
        service().addBrand(new AddBrandResp(new BrandEntityBean(group, name, "1", "1", "80㎡", "12", "1", "华东",
                "2年", "8万元", "3万元", "老品牌", "orange", "4"))).blockingFirst();
        // The id is found by name, so the name must be unique on page 1; tests add a number suffix
        // for that reason.
        return listed(name).getBrandId();
    }

    private BusinessShopActivity shop(String shows) {
        // Opens 企业商铺 from the mine screen and waits until the given text shows.
        shop = Seller.open(Seller.mine(), "企业商铺", BusinessShopActivity.class);
        Robot.sees(shop, shows);
        return shop;
    }

    @Test
    public void moreBrandsThanAPageLoadTheNextPageOnce() throws Exception {
        Robot.newUser("2");
        // Robot.copyRows is given 11 copies keyed by the stored brand's id, and the paging check
        // below expects 12 items in all.
        Robot.copyRows("brands", 11, "BrandId", stored("连锁品牌"));
        shop("连锁品牌");
        RecyclerView list = null;
        // list stays null if no BrandFragment is among the shop's fragments.
        for (Fragment f : shop.getSupportFragmentManager().getFragments())
            if (f instanceof BrandFragment) list = f.getView().findViewById(R.id.recyclerView);
        Robot.firstPage(list);
        Robot.pagesOnceAfterOffline(shop, list, 12);
    }

    @Test
    public void myBrandsAreListedOpenedAndDeleted() throws Exception {
        // nanoTime modulo 100000 gives a suffix of up to five digits, so a brand left from another
        // run is unlikely to share the name.
        String name = "待删品牌" + System.nanoTime() % 100000;
        stored(name);
        // Opened, then turned as by a rotation: the pager shows the restored pages.
        shop = Robolectric.buildActivity(BusinessShopActivity.class).setup().recreate().get();
        Robot.sees(shop, name);
        Robot.sees(shop, "投资金额：10万以下");
        Robot.tap(shop, name);
        Robot.sees(Robot.follow(BrandDetailActivity.class), name);

        // Seller.row finds the list row holding the name. Cancelling the dialog must leave the
        // brand in place.
        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_del).performClick();
        Seller.inDialog(R.id.tv_delete_cancel);
        Robot.run(500);
        assertNotNull(Robot.findText(Robot.root(shop), name));

        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_del).performClick();
        Seller.inDialog(R.id.tv_delete_confirm);
        // After confirming, the row must vanish within 15 seconds and listed() must no longer find
        // the brand on the server.
        assertTrue(Robot.waitFor(() -> Robot.findText(Robot.root(shop), name) == null, 15000));
        assertNull(listed(name));
    }

    @Test
    public void brandIsAddedWithPickersLogoAndShopPictures() throws Exception {
        String name = "新品牌" + System.nanoTime() % 100000;
        shop("我的品牌");
        Robot.click(shop, R.id.tv_right_bar);
        AddBrandActivity add = Robot.follow(AddBrandActivity.class);
        // Submitting the empty form is refused.
        Robot.click(add, R.id.tv_submit);
        Robot.toast("请完善信息");

        Robot.click(add, R.id.tv_industry);
        // chooseOption returns the picker's title. The option index fills the field, for example
        // option 1 of 行业 gives 建材.
        assertEquals("行业", Seller.chooseOption(1));
        Robot.click(add, R.id.tv_amount);
        assertEquals("请选择投资金额", Seller.chooseOption(2));
        Robot.click(add, R.id.tv_mode);
        assertEquals("加盟方式", Seller.chooseOption(1));
        assertEquals("建材", Robot.text(add, R.id.tv_industry));
        assertEquals("50万以上", Robot.text(add, R.id.tv_amount));
        assertEquals("区域代理", Robot.text(add, R.id.tv_mode));
        Robot.type(add, R.id.et_title, name);
        Robot.type(add, R.id.et_area, "150㎡");
        Robot.type(add, R.id.et_shop_amount, "30");
        Robot.type(add, R.id.et_joining_area, "全国");
        Robot.type(add, R.id.et_alliance_fund, "6万元");
        Robot.type(add, R.id.et_bond, "2万元");
        Robot.type(add, R.id.et_contract_period, "3年");
        // Every text field is filled but no logo is set yet, so it is still refused.
        Robot.click(add, R.id.tv_submit);
        Robot.toast("请完善信息");

        Robot.click(add, R.id.iv_thumb);
        // Item 1 of the choice dialog followed by picking a blue image sets the logo.
        Seller.chooseItem(1);
        Seller.pick(add, Seller.png(Color.BLUE));
        // Tapping cell 0, the add cell while empty, picks nine shop pictures at once.
        Seller.tapIn(add, R.id.recyclerView, 0, R.id.iv_thumb);
        String[] nine = new String[9];
        for (int i = 0; i < 9; i++) nine[i] = Seller.png(Color.rgb(20 * i, 100, 50));
        Seller.pick(add, nine);
        // At nine pictures the add cell is gone, so there are nine cells.
        assertEquals("nine pictures, no add cell", 9, Seller.count(add, R.id.recyclerView));
        Seller.tapIn(add, R.id.recyclerView, 8, R.id.btn_del);
        // Deleting the ninth picture leaves eight pictures plus the returning add cell, again nine
        // cells.
        assertEquals("the add cell is back", 9, Seller.count(add, R.id.recyclerView));
        Seller.tapIn(add, R.id.recyclerView, 8, R.id.iv_thumb);
        // Position 8 is now the add cell, and tapping it starts an activity for a result.
        assertNotNull("the add cell opens the gallery", org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult());

        Robot.click(add, R.id.tv_submit);
        Robot.toast("操作成功");
        assertTrue(add.isFinishing());
        BrandBean brand = listed(name);
        // A newly added brand is expected to have status 1.
        assertEquals(1, brand.getStatus());
        BrandDetailBean saved = detail(brand.getBrandId());
        // Chosen indexes are saved as codes: industry option 1 as 2, amount option 2 as 3, mode
        // option 1 as 2.
        assertEquals("2", saved.getIndustryType());
        assertEquals("3", saved.getInvestAmount());
        assertEquals("2", saved.getFranchiseModel());
        assertEquals("6万元", saved.getFranchiseGold());
        // The eight pictures left after the deletion are saved.
        assertEquals(8, saved.getShopPic().size());
        assertFalse(saved.getFileId().isEmpty());
    }

    @Test
    public void storedBrandIsEditedWithItsValuesAndPictures() throws Exception {
        String name = "老品牌" + System.nanoTime() % 100000;
        String id = stored(name);
        shop(name);
        Seller.row(Robot.root(shop), name).findViewById(R.id.btn_edit).performClick();
        AddBrandActivity edit = Robot.follow(AddBrandActivity.class);
        Robot.sees(edit, name);
        assertEquals("8万元", Robot.text(edit, R.id.et_alliance_fund));
        assertEquals("10万以下", Robot.text(edit, R.id.tv_amount));
        assertEquals("单店加盟", Robot.text(edit, R.id.tv_mode));
        // Three stored pictures plus the add cell.
        assertEquals("3 pictures and the add cell", 4, Seller.count(edit, R.id.recyclerView));

        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.iv_thumb);
        // Tapping a picture opens something that Seller.cancel dismisses, leaving the pictures as
        // they were.
        Seller.cancel(edit);
        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.btn_del);
        // The second deletion at position 0 removes the picture that moved up, so the kept third
        // picture is at 0 and the add cell at 1.
        Seller.tapIn(edit, R.id.recyclerView, 0, R.id.btn_del);
        Seller.tapIn(edit, R.id.recyclerView, 1, R.id.iv_thumb);
        // Tapping the add cell at 1 picks one green image.
        Seller.pick(edit, Seller.png(Color.GREEN));
        assertEquals("the kept picture, the new one and the add cell", 3, Seller.count(edit, R.id.recyclerView));
        Robot.type(edit, R.id.et_bond, "4万元");
        Robot.click(edit, R.id.tv_submit);
        Robot.toast("操作成功");
        assertTrue(edit.isFinishing());
        // Two seconds of looper time pass before the saved brand is read back.
        Robot.run(2000);

        BrandDetailBean saved = detail(id);
        assertEquals("4万元", saved.getBond());
        // Only the bond changed, and the franchise fee keeps its stored 8万元.
        assertEquals("8万元", saved.getFranchiseGold());
        assertEquals("one kept, one new", 2, saved.getShopPic().size());
    }
}
