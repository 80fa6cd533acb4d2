/*
 * Pre-registers a buyer for exhibition themes through the form reached from the exhibition menu,
 * and checks the payment screen that paid themes lead to. form walks from the menu to the theme
 * list and opens one theme's form, fill sets its text fields, and orders reads the user's orders
 * back from the server. The tests cover a paid theme leading to payment, the form's field checks
 * with a free theme and a repeated registration, and payment with both methods leaving the order
 * status at "0".
 */
package cn.sellario.zixun.expo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.OrderBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.PreRegisterBean;
import cn.sellario.zixun.bean.SaveRegisterBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.exhibition.activity.PreRegisterActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.mine.activity.PayActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.vo.QuestionAnswerResp;
import cn.sellario.zixun.vo.SellerCommonResp;
import cn.sellario.zixun.widget.dialog.WaitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** E6-E7: pre-registering as a visitor from the exhibition menu, and paying for it. */
@RunWith(AppTestRunner.class)
public class RegisterTest {

    /**
     * Used for valid submissions; the rejected number further down differs only in its last
     * character.
     */
    private static final String ID_CARD = "11010519491231002X";

    /** Opens the registration form of theme row 0 (paid: 2024国际家居展) or 1 (free) from the exhibition menu. */
    private static PreRegisterActivity form(int row) {
        MainActivity main = Expo.main();
        View root = main.getWindow().getDecorView();
        Robot.sees(root, "观众登记");
        Expo.forgetStarted();
        Robot.tap(root, "观众登记");
        ExListActivity list = Robot.follow(ExListActivity.class);
        View themes = list.getWindow().getDecorView();
        Robot.sees(themes, "参观预登记", "2024国际家居展", "2024建材博览会");
        // getChildAt counts laid-out children, so row matches the theme position only while the
        // list is unscrolled, as it is right after opening.
        Robot.click(((RecyclerView) list.findViewById(R.id.recyclerView))
                .getChildAt(row).findViewById(R.id.tv_application));
        return Robot.follow(PreRegisterActivity.class);
    }

    /**
     * Each call overwrites all four fields, so a later call replaces the values of an earlier one.
     */
    private static void fill(Activity form, String name, String company, String email, String idCard) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_company)).setText(company);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_idcard)).setText(idCard);
    }

    private static List<OrderBean> orders() {
        // Reads page 1 of the signed-in user's orders from the server.
        return ServiceFactory.getInstance().createService(MineSeivice.class)
                .getOrderPayPager(new SellerCommonResp(new PagerBean(1))).blockingFirst().Data;
    }

    @Test
    public void visitorAnswersTheFormAndGoesOnToPayForAPaidTheme() {
        UserBean buyer = Robot.newUser("1");
        PreRegisterActivity form = form(0);
        View view = form.getWindow().getDecorView();
        // Opening the form shows a dialog titled "参观指南…" before anything else.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("参观指南"));
        Robot.sees(view, "参观预登记", buyer.getPhone(), "您的身份", "设计师", "您关注的产品", "家具", "灯饰");
        // Questions are per theme: the budget question appears only in the free theme's form (row
        // 1).
        assertTrue("theme 2's question is not asked", !Robot.texts(view).contains("您的采购预算"));
        // The first time spinner offers three choices; the second is set to index 2, the last of
        // three if it has as many.
        assertEquals(3, ((Spinner) form.findViewById(R.id.sp_time_01)).getCount());
        ((Spinner) form.findViewById(R.id.sp_time_02)).setSelection(2);

        Robot.tap(view, "设计师");
        Robot.tap(view, "家具");
        Robot.tap(view, "灯饰");
        fill(form, "赵参观", "赵氏家居", "zhao@example.com", ID_CARD);
        Robot.tap(view, "提交");

        PayActivity pay = Robot.follow(PayActivity.class);
        // The paid theme leads to the pay screen showing "￥ 20.00", and its order is created with
        // status "0".
        Robot.sees(pay.getWindow().getDecorView(), "收银台", "￥ 20.00");
        OrderBean order = orders().get(0);
        assertEquals("赵参观", order.getLinkName());
        assertEquals("0", order.getStatus());
    }

    @Test
    public void formChecksItsFieldsInTurnAndAFreeThemeIsRegisteredOnce() {
        Robot.newUser("1");
        PreRegisterActivity form = form(1);
        View view = form.getWindow().getDecorView();
        Robot.sees(view, "您的采购预算", "10万以上");

        // The form checks its fields in order: empty fields ("请完善信息"), then the email
        // ("请输入正确的邮箱"), then the ID number ("身份证号码有误"), toasting only the first that fails.
        Robot.tap(view, "提交");
        assertEquals("请完善信息", Robot.toast());
        fill(form, "钱参观", "钱氏建材", "qian@example", ID_CARD);
        Robot.tap(view, "提交");
        assertEquals("请输入正确的邮箱", Robot.toast());
        fill(form, "钱参观", "钱氏建材", "qian@example.com", "110105194912310021");
        Robot.tap(view, "提交");
        assertEquals("身份证号码有误", Robot.toast());
        fill(form, "钱参观", "钱氏建材", "qian@example.com", ID_CARD);
        Robot.tap(view, "提交");
        assertTrue(Robot.waitFor(form::isFinishing, 15000));
        assertEquals("操作成功", Robot.toast());
        // A free theme finishes the form with "操作成功" but creates no order.
        assertTrue("a free theme makes no order", orders().isEmpty());

        PreRegisterActivity again = form(1);
        fill(again, "钱参观", "钱氏建材", "qian@example.com", ID_CARD);
        Robot.tap(again.getWindow().getDecorView(), "提交");
        // Submitting the same theme again is refused with "您已登记过该展会", and the form stays open.
        assertTrue(Robot.waitFor(() -> "您已登记过该展会".equals(Robot.toast()), 15000));
        assertTrue(!again.isFinishing());

        // Built without an intent, so no theme is chosen; submitting then toasts "数据错误".
        PreRegisterActivity noTheme = Robolectric.buildActivity(PreRegisterActivity.class).setup().get();
        fill(noTheme, "钱参观", "钱氏建材", "qian@example.com", ID_CARD);
        Robot.tap(noTheme.getWindow().getDecorView(), "提交");
        assertEquals("数据错误", Robot.toast());
    }

    @Test
    public void payingAsksForAMethodAndTheSdksLeaveTheOrderUnpaid() {
        UserBean buyer = Robot.newUser("1");
        // Saves a registration for theme "e1" directly through the service, skipping the form, to
        // get an unpaid registration id and amount.
        SaveRegisterBean saved = ServiceFactory.getInstance().createService(MineSeivice.class)
                .saveAudienceRegist(new QuestionAnswerResp(new PreRegisterBean("e1", buyer.getPhone(), "", "孙氏家居", "孙参观",
                        "1", "sun@example.com", ID_CARD, null, null, null), new ArrayList<>())).blockingFirst().Data;
        // The pay screen is started with the "registerId" and "amount" extras taken from that
        // saved registration.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("registerId", saved.getAudienceRegistId()).putExtra("amount", saved.getAmount());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        View view = pay.getWindow().getDecorView();
        Robot.sees(view, "￥ 20.00");

        Robot.tap(view, "立即支付");
        // Paying before choosing a method only toasts "请选择支付方式".
        assertEquals("请选择支付方式", Robot.toast());

        for (String method : new String[]{"支付宝", "微信支付"}) {
            Robot.tap(view, method);
            Robot.tap(view, "立即支付");
            // For each method the pay screen shows a WaitDialog while the order is requested; the
            // test waits for it to close, then lets 2000 more run.
            assertTrue("the order is asked for", ShadowDialog.getLatestDialog() instanceof WaitDialog);
            assertTrue(Robot.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000));
            Robot.run(2000);
        }
        // After both methods nothing new is started, no toast beyond the first was shown, and the
        // order stays at status "0".
        assertNull("no order detail opens", Expo.nextStarted());
        assertEquals("no other toast than the first", 1, ShadowToast.shownToastCount());
        assertEquals("0", orders().get(0).getStatus());
    }
}
