/*
 * These tests drive the seller's "mine" page: they toggle message push, open the settings, sign-up
 * and favourites pages, check the exhibition records list, check the empty states a new company
 * sees, and check that the invoice form is validated, saved and loaded again. Each test either
 * signs in the seller or creates a new user, then opens pages from the "mine" page through
 * Seller.open. Results that arrive asynchronously are polled with Robot.waitFor and a 15000 ms
 * limit, and the test asserts the boolean it returns. A few steps have nothing to poll, so they
 * use a fixed Robot.run pause instead.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.mine.activity.AddInvoiceActivity;
import cn.sellario.zixun.ui.mine.activity.BusinessShopActivity;
import cn.sellario.zixun.ui.mine.activity.CollectionActivity;
import cn.sellario.zixun.ui.mine.activity.ExContributeActivity;
import cn.sellario.zixun.ui.mine.activity.ExRecordActivity;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;
import cn.sellario.zixun.ui.mine.activity.SignupActActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** S10 the seller's menu, S2 exhibition records, S3 the company invoice. */
@RunWith(AppTestRunner.class)
public class SellerMenuTest {

    @Before
    public void start() {
        // Runs before every test, so each test starts with the backend set up before it signs in
        // or creates a user.
        Robot.backend();
    }

    @Test
    public void pushIsTurnedOffAfterAskingAndOnAtOnce() {
        Robot.signInSeller();
        MainActivity main = Seller.mine();
        // The starting point is push on (MessageStatus 1); the first tap is then expected to ask
        // before turning it off.
        assertEquals(1, UserCache.getUser().getMessageStatus());

        Robot.tap(main, "消息推送");
        Seller.inDialog(R.id.tv_push_cancel);
        // A cancelled dialog gives no change to wait for, so a fixed 500 ms pause lets any pending
        // work finish before checking that the status stayed 1.
        Robot.run(500);
        // Signing in again checks the status a fresh sign-in returns, not only the value held in
        // UserCache.
        assertEquals("cancelled: still on", 1, Robot.signInSeller().getMessageStatus());

        Robot.tap(main, "消息推送");
        Seller.inDialog(R.id.tv_push_confirm);
        // waitFor polls the cached status for up to 15000 ms; a false result means the switch
        // never happened and fails the test.
        assertTrue(Robot.waitFor(() -> UserCache.getUser().getMessageStatus() == 0, 15000));
        assertEquals(0, Robot.signInSeller().getMessageStatus());

        // No inDialog call follows this tap, because turning push back on takes effect without
        // asking.
        Robot.tap(main, "消息推送");
        assertTrue(Robot.waitFor(() -> UserCache.getUser().getMessageStatus() == 1, 15000));
        assertEquals(1, Robot.signInSeller().getMessageStatus());
    }

    @Test
    public void menuOpensSettingsSignUpsAndFavourites() {
        Robot.signInSeller();
        MainActivity main = Seller.mine();
        SettingActivity setting = Seller.open(main, "设置", SettingActivity.class);
        // The settings page must show this service phone number.
        Robot.sees(setting, "400-800-8087");
        Robot.sees(Seller.open(main, "活动报名", SignupActActivity.class), "活动报名");
        Robot.sees(Seller.open(main, "我的收藏", CollectionActivity.class), "我的收藏");
    }

    @Test
    public void exhibitionRecordsListTheBooths() {
        Robot.signInSeller();
        ExRecordActivity records = Seller.open(Seller.mine(), "参展记录", ExRecordActivity.class);
        assertEquals("参展记录", Robot.text(records, R.id.tv_title));
        Robot.sees(records, "华采家居特装展位");
        Robot.sees(records, "地点：会展中心A馆");
        Robot.sees(records, "登记日期：2024-03-15");
    }

    @Test
    public void newCompanyHasNoBoothServicesNorRecords() {
        // A fresh user of type "2" with no booths, brands, products or news of its own.
        Robot.newUser("2");
        MainActivity main = Seller.mine();
        // A null search result means the "展商服务" entry is not shown at all for this account.
        assertNull(Robot.findText(Robot.root(main), "展商服务"));
        ExRecordActivity records = Seller.open(main, "参展记录", ExRecordActivity.class);
        assertTrue(Robot.waitFor(() -> records.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 15000));
        BusinessShopActivity shop = Seller.open(main, "企业商铺", BusinessShopActivity.class);
        // The shop page holds two lists (brands and products), each with its own tv_empty view, so
        // the wait ends only when both have shown it.
        assertTrue("no brands, no products", Robot.waitFor(() -> empties(Robot.root(shop)) == 2, 15000));
        ExContributeActivity news = Seller.open(main, "展会投稿", ExContributeActivity.class);
        assertTrue(Robot.waitFor(() -> news.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 15000));
    }

    /**
     * Counts the visible views with id tv_empty in the tree under v, depth first; a view that is
     * not a ViewGroup adds only its own 0 or 1. Example: a root with an empty brand list and an
     * empty product list gives 1 + 1 = 2. Only each view's own visibility is checked, so a visible
     * tv_empty inside a hidden parent still counts.
     */
    private static int empties(View v) {
        int n = v.getId() == R.id.tv_empty && v.getVisibility() == View.VISIBLE ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += empties(((ViewGroup) v).getChildAt(i));
        return n;
    }

    @Test
    public void invoiceIsCheckedSavedAndLoadedAgain() {
        Robot.newUser("2");
        MainActivity main = Seller.mine();
        AddInvoiceActivity invoice = Seller.open(main, "发票信息", AddInvoiceActivity.class);
        // There is no view to wait for when nothing is saved, so a fixed 1000 ms pause lets the
        // load finish before checking the empty company name.
        Robot.run(1000);
        assertEquals("no invoice yet", "", Robot.text(invoice, R.id.et_company_name));

        ((RadioButton) invoice.findViewById(R.id.rb_special)).setChecked(true);
        Robot.type(invoice, R.id.et_company_name, "新展商有限公司");
        Robot.type(invoice, R.id.et_contrats, "赵经理");
        Robot.type(invoice, R.id.et_paragraph, "91440000TEST0001");
        Robot.type(invoice, R.id.et_address, "广州市天河区1号");
        Robot.type(invoice, R.id.et_account_name, "新展商有限公司");
        Robot.type(invoice, R.id.et_opening_bank, "样例银行天河支行");
        Robot.type(invoice, R.id.et_bank_account, "6217000000000009");
        // A single space as legal person must count as missing: submit shows "请完善信息" and the page
        // stays open.
        Robot.type(invoice, R.id.et_legal_person, " ");
        Robot.click(invoice, R.id.tv_submit);
        Robot.toast("请完善信息");
        assertFalse(invoice.isFinishing());

        // With the last field filled, submit succeeds and the page finishes.
        Robot.type(invoice, R.id.et_legal_person, "赵法人");
        Robot.click(invoice, R.id.tv_submit);
        Robot.toast("操作成功");
        assertTrue(invoice.isFinishing());

        AddInvoiceActivity again = Seller.open(main, "发票信息", AddInvoiceActivity.class);
        // The reopened form loads asynchronously, so the test waits for the saved tax number and
        // then reads the other fields from the same load.
        assertTrue(Robot.waitFor(() -> "91440000TEST0001".equals(Robot.text(again, R.id.et_paragraph)), 15000));
        assertEquals("赵法人", Robot.text(again, R.id.et_legal_person));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_special)).isChecked());
    }
}
