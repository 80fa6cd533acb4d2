/*
 * Checks the exhibitor-service screens a seller with a booth reaches from the mine tab:
 * invitation, booth plan, contract, design drawing, handbook and staff cards. Each test begins on
 * the service menu that start opens and follows the screens it launches, asserting on titles,
 * intent extras and toasts. Where a screen shows a page or file, the test fetches the same URL
 * over HTTP with get and compares its text or bytes with what is expected. shown waits for a
 * screen's web view to appear and returns the address it loaded, which links the UI to those
 * fetches.
 */
package cn.sellario.zixun.seller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.exhibition.activity.WebActivity;
import cn.sellario.zixun.ui.mine.activity.AddDesignActivity;
import cn.sellario.zixun.ui.mine.activity.AddExHibitorActivity;
import cn.sellario.zixun.ui.mine.activity.DesignPictureActivity;
import cn.sellario.zixun.ui.mine.activity.ExServiceActivity;
import cn.sellario.zixun.ui.mine.activity.ExhibitorsActivity;
import cn.sellario.zixun.ui.mine.activity.HandBookActivity;
import cn.sellario.zixun.ui.mine.activity.ImageHandBookActivity;
import cn.sellario.zixun.ui.mine.activity.InviteActivity;
import cn.sellario.zixun.widget.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** S8 exhibitor services of a seller with an open booth. */
@RunWith(AppTestRunner.class)
public class ExServiceTest {

    /**
     * Assigned in start, so every test begins on the service menu.
     */
    private ExServiceActivity service;

    @Before
    public void start() {
        Robot.backend();
        Robot.signInSeller();
        service = Seller.open(Seller.mine(), "展商服务", ExServiceActivity.class);
    }

    /**
     * Reads the whole response body into memory; try-with-resources closes the stream even if
     * reading fails, and any I/O error fails the test through throws Exception.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The address the screen's web view shows, once it has loaded one. */
    private static String shown(Activity a) {
        // The web view appears in rl_root some time after the screen starts, so this polls for up
        // to 15000 ms until rl_root's first child is an X5WebView; only that first child is looked
        // at.
        assertTrue(Robot.waitFor(() -> a.findViewById(R.id.rl_root) != null
                && ((ViewGroup) a.findViewById(R.id.rl_root)).getChildCount() > 0
                && ((ViewGroup) a.findViewById(R.id.rl_root)).getChildAt(0) instanceof X5WebView, 15000));
        return ((X5WebView) ((ViewGroup) a.findViewById(R.id.rl_root)).getChildAt(0)).getWebView().getUrl();
    }

    @Test
    public void invitationIsShownAndShared() throws Exception {
        Robot.tap(service, "邀请函");
        InviteActivity invite = Robot.follow(InviteActivity.class);
        assertEquals("邀请函", Robot.text(invite, R.id.tv_title));
        String url = shown(invite);
        // The page behind the shown address must contain the invitation text, decoded as UTF-8.
        assertTrue(new String(get(url), "UTF-8").contains("华采家居有限公司 诚邀您莅临"));

        // Clearing the log first makes entry 0 of the ShareSDK tag the one this tap writes, and
        // that entry must carry the same URL the web view shows.
        ShadowLog.clear();
        Robot.tap(invite, "分享");
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("url=" + url));
    }

    @Test
    public void boothPlanAndContractOpenTheirFiles() throws Exception {
        Robot.tap(service, "展位图");
        WebActivity plan = Robot.follow(WebActivity.class);
        assertEquals("展位图", Robot.text(plan, R.id.tv_title));
        assertTrue(plan.getIntent().getStringExtra("url").endsWith("fileId=green"));

        Robot.tap(service, "合同");
        WebActivity contract = Robot.follow(WebActivity.class);
        assertEquals("合同", Robot.text(contract, R.id.tv_title));
        // The contract is compared with the directly fetched file by length only, not byte by
        // byte.
        assertEquals(get("http://files.example:8087/Account/GetFileImage?fileId=gray").length,
                get(contract.getIntent().getStringExtra("url")).length);
    }

    @Test
    public void designDrawingIsAddedThenReplaced() throws Exception {
        Robot.tap(service, "设计图");
        DesignPictureActivity design = Robot.follow(DesignPictureActivity.class);
        Robot.sees(design, "添加");
        Robot.click(design, R.id.tv_submit);
        AddDesignActivity add = Robot.follow(AddDesignActivity.class);
        Robot.click(add, R.id.tv_submit);
        // 500 ms gives the screen time to finish if it were going to; with nothing picked it must
        // stay open.
        Robot.run(500);
        assertTrue("nothing picked: stays", !add.isFinishing());
        Robot.click(add, R.id.iv_thumb);
        Seller.chooseItem(1);
        String first = Seller.png(Color.RED);
        Seller.pick(add, first);
        Robot.click(add, R.id.tv_submit);
        Robot.toast("操作成功");
        // The design screen learns of the upload only through this result, after which its button
        // reads 修改 instead of 添加.
        Robot.result(design, add);
        Robot.sees(design, "修改");
        String url = shown(design);
        // The web view shows exactly the uploaded PNG, byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get(first)), get(url));

        Robot.click(design, R.id.tv_submit);
        AddDesignActivity replace = Robot.follow(AddDesignActivity.class);
        Robot.click(replace, R.id.iv_thumb);
        Seller.chooseItem(0);
        String second = Seller.png(Color.GREEN);
        // Seller.pick sleeps 850 ms after answering, so this second selector opening is not
        // ignored.
        Seller.pick(replace, second);
        Robot.click(replace, R.id.tv_submit);
        Robot.toast("操作成功");
        Robot.result(design, replace);
        Robot.run(1000);
        // After replacement the address stays the same while the bytes behind it become the second
        // PNG.
        assertEquals("the same drawing, replaced", url, shown(design));
        assertArrayEquals(Files.readAllBytes(Paths.get(second)), get(url));
    }

    @Test
    public void handbookPagesAreShown() {
        Robot.tap(service, "展商手册");
        HandBookActivity books = Robot.follow(HandBookActivity.class);
        Robot.sees(books, "参展手册");
        Robot.tap(books, "参展商手册");
        ImageHandBookActivity pages = Robot.follow(ImageHandBookActivity.class);
        assertEquals("参展商手册", Robot.text(pages, R.id.tv_title));
        // The three handbook pages load asynchronously, so the count is polled rather than read
        // once.
        assertTrue(Robot.waitFor(() -> Seller.count(pages, R.id.recyclerView) == 3, 15000));
        assertEquals("http://app-server.example:8087/DownLoad/handbook.pdf", pages.getIntent().getStringExtra("url"));
        // The expected toast here is the screen's no-matching-program message.
        Robot.click(pages, R.id.tv_right_bar);
        Robot.toast("没有匹配的程序");
    }

    @Test
    public void staffCardsAreListedAddedAndEdited() {
        String name = "员工" + System.nanoTime() % 100000;
        Robot.tap(service, "证件申请");
        ExhibitorsActivity cards = Robot.follow(ExhibitorsActivity.class);
        // The backend already holds this card, so the list shows it before anything is added.
        Robot.sees(cards, "姓名：张伟");
        Robot.sees(cards, "手机号：13700000003");

        Robot.click(cards, R.id.tv_right_bar);
        AddExHibitorActivity add = Robot.follow(AddExHibitorActivity.class);
        Robot.type(add, R.id.et_name, name);
        Robot.click(add, R.id.tv_submit);
        // A name without a phone is refused.
        Robot.toast("请完善信息");
        Robot.type(add, R.id.et_phone, "13711112222");
        Robot.click(add, R.id.tv_submit);
        Robot.toast("操作成功");
        // The list shows the new card only after the add screen's result is handed back.
        Robot.result(cards, add);
        Robot.sees(cards, "姓名：" + name);

        Robot.tap(cards, "姓名：" + name);
        AddExHibitorActivity edit = Robot.follow(AddExHibitorActivity.class);
        // Tapping a row opens the same add screen prefilled, here with the phone saved above.
        assertEquals("13711112222", Robot.text(edit, R.id.et_phone));
        Robot.type(edit, R.id.et_phone, "13733334444");
        Robot.click(edit, R.id.tv_submit);
        Robot.toast("操作成功");
        Robot.result(cards, edit);
        // The new phone is searched inside the row holding this name, so a match on another card
        // would not pass.
        assertTrue(Robot.waitFor(() -> Robot.findText(Seller.row(Robot.root(cards), "姓名：" + name), "手机号：13733334444") != null, 15000));
    }
}
