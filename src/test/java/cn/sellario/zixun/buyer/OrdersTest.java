/*
 * Covers the buyer's screens for activity sign-ups, orders, payment, an order's detail and the
 * registration themes. Before each test a new buyer is registered and kept. The buyer's data is
 * created through the app's own services, blocking on their first result, or by copying rows in
 * the backend's tables. Each screen is then opened from the mine tab, and the test checks visible
 * texts, the extras of started activities and list sizes. The paging tests use Robot's offline and
 * online helpers to check that each page is added once.
 */
package cn.sellario.zixun.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.PreRegisterBean;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.exhibition.activity.PreRegisterActivity;
import cn.sellario.zixun.ui.home.apiservice.MainService;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.mine.activity.OrderActivity;
import cn.sellario.zixun.ui.mine.activity.OrderDetailActivity;
import cn.sellario.zixun.ui.mine.activity.PayActivity;
import cn.sellario.zixun.ui.mine.activity.SignupActActivity;
import cn.sellario.zixun.ui.mine.apiservice.MineSeivice;
import cn.sellario.zixun.vo.ActivityResp;
import cn.sellario.zixun.vo.QuestionAnswerResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** M5 activity sign-ups, M7 orders and payment, M8 an order's ticket, and the registration themes. */
@RunWith(AppTestRunner.class)
public class OrdersTest {

    /**
     * The buyer registered for the current test; its phone, id and name go into requests and
     * expected texts.
     */
    private UserBean user;

    @Before
    public void start() {
        // A new buyer per test means its lists start empty, so the row counts below depend only on
        // what the test itself adds.
        user = Robot.newUser("1");
    }

    /** Registers the buyer for a theme through the app's service, as the pre-registration form does. */
    private String register(String theme) {
        // Blocks on the save and returns the registration id from its data; the payment screens
        // must receive this id as the registerId extra.
        return ServiceFactory.getInstance().createService(MineSeivice.class).saveAudienceRegist(new QuestionAnswerResp(
                new PreRegisterBean("e1", user.getPhone(), "", "华采家居", "赵观众", theme, "zhao@example.com",
                        "110101199003070011", "", "", ""), new ArrayList<>())).blockingFirst().Data.getAudienceRegistId();
    }

    private OrderActivity openOrders() {
        MainActivity main = Mine.open();
        // Waiting for the row label first makes the click land only once the mine tab shows it.
        Robot.sees(main, "订单中心");
        Robot.click(main, R.id.rl_order);
        return Robot.follow(OrderActivity.class);
    }

    private SignupActActivity openSignUps() {
        MainActivity main = Mine.open();
        Robot.sees(main, "活动报名");
        Robot.click(main, R.id.rl_activity);
        return Robot.follow(SignupActActivity.class);
    }

    @Test
    public void signUpsListTheActivitiesTheBuyerSignedUpFor() {
        // The activity with id n11 is signed up for through MainService; a Code of 0 means the
        // backend took it, so the list has a row.
        assertEquals(0, ServiceFactory.getInstance().createService(MainService.class)
                .saveActivityRegist(new ActivityResp("n11")).blockingFirst().Code);
        SignupActActivity signUps = openSignUps();
        Robot.sees(signUps, "活动报名", "设计师沙龙：未来居住空间", "观众：" + user.getUserName(),
                "地点：会展中心B馆二层", "时间：2024-06-01 14:00");
        View badge = signUps.findViewById(R.id.v_state);
        assertEquals(R.drawable.img_registered, shadowOf(badge.getBackground()).getCreatedFromResId());
        // The text column is the title's parent inside the badge's row; its right edge not passing
        // the badge's left edge means the texts never run under the badge.
        View texts = (View) ((View) badge.getParent()).findViewById(R.id.tv_title).getParent();
        assertTrue("the name column ends left of the badge", texts.getRight() <= badge.getLeft());
        assertEquals("no add button in the title bar", "", Robot.text(signUps, R.id.tv_right_bar));
    }

    @Test
    public void moreSignUpsThanTwoPagesLoadEachPageOnce() {
        assertEquals(0, ServiceFactory.getInstance().createService(MainService.class)
                .saveActivityRegist(new ActivityResp("n11")).blockingFirst().Code);
        // One sign-up plus 23 copies gives 24 rows: a first page of 10, then pages reaching 20 and
        // 24.
        Robot.copyRows("signUps", 23, "UserId", user.getUserId());
        SignupActActivity signUps = openSignUps();
        RecyclerView list = signUps.findViewById(R.id.recyclerView);
        Robot.firstPage(list);
        // A pull-to-refresh comes first, so paging must still work, with load-more registered
        // once, after the list reloads.
        Robot.refresh(Robot.root(signUps));
        // Each call brings exactly one more page: from 10 to 20, then the last 4 rows to 24.
        Robot.pagesOnceAfterOffline(signUps, list, 20);
        Robot.pagesOnceAfterOffline(signUps, list, 24);
    }

    @Test
    public void moreOrdersThanAPageLoadTheNextPageOnce() {
        register("1");
        // One registration plus 11 copies gives 12 orders: a page of 10, then one of 2.
        Robot.copyRows("audienceRegists", 11, "UserId", user.getUserId());
        OrderActivity orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        Robot.firstPage(list);
        Robot.refresh(Robot.root(orders));
        Robot.pagesOnceAfterOffline(orders, list, 12);
    }

    @Test
    public void unpaidOrderOpensPaymentWithItsAmountAndId() {
        String id = register("1");
        OrderActivity orders = openOrders();
        Robot.sees(orders, "订单中心", "2024国际家居展", "地点：会展中心A馆", "时间：2024-06-01~2024-06-03",
                "观众：赵观众", "未支付");
        // tap climbs from the title text to the row view that has a click listener, so the whole
        // order row takes the click.
        Robot.tap(orders, "2024国际家居展");
        PayActivity pay = Robot.follow(PayActivity.class);
        assertEquals(id, pay.getIntent().getStringExtra("registerId"));
        Robot.sees(pay, "收银台", "￥ 20.00");
    }

    @Test
    public void paidOrderShowsItsDetailAndTicket() {
        String id = register("1");
        // Once the order is marked paid on the backend, the list shows it as paid and tapping it
        // opens the detail instead of payment.
        assertTrue(Robot.backend().markPaid(id));
        OrderActivity orders = openOrders();
        Robot.sees(orders, "2024国际家居展", "已支付");
        Robot.tap(orders, "2024国际家居展");
        OrderDetailActivity detail = Robot.follow(OrderDetailActivity.class);
        Robot.sees(detail, "订单详情", "支付金额：￥20.00", "登记成功，请凭二维码入场");
        // Both numbers are cut from labelled texts after a prefix of 4 and 5 characters. A missing
        // label leaves null, which fails at matches. A registration number R1001 must give order
        // number PR1001.
        String registNo = null, orderNo = null;
        for (String t : Robot.texts(Robot.root(detail))) {
            if (t.startsWith("登记号：")) registNo = t.substring(4);
            if (t.startsWith("订单编号：")) orderNo = t.substring(5);
        }
        assertTrue(registNo, registNo.matches("R\\d+"));
        assertEquals("P" + registNo, orderNo);
        ImageView qr = detail.findViewById(R.id.iv_ma);
        // The QR code draws after the screen shows, so its drawable is polled for.
        assertTrue("the ticket's QR code shows", Robot.waitFor(() -> qr.getDrawable() != null, 15000));

        // From a paid order's detail, the pay button still opens payment for the same registration
        // id.
        Robot.click(detail, R.id.tv_pay);
        PayActivity pay = Robot.follow(PayActivity.class);
        assertEquals(id, pay.getIntent().getStringExtra("registerId"));
        Robot.sees(pay, "收银台", "￥ 20.00");
    }

    private ExListActivity openRegistrations() {
        MainActivity main = Mine.open();
        Robot.sees(main, "参观预登记");
        Robot.click(main, R.id.rl_register);
        return Robot.follow(ExListActivity.class);
    }

    @Test
    public void registrationThemesOpenPreRegistration() {
        ExListActivity themes = openRegistrations();
        Robot.sees(themes, "参观预登记", "2024国际家居展", "2024-06-01", "2024建材博览会");
        // findText returns the first match in layout order, so the first theme's button is
        // clicked, and the form must carry that theme.
        Robot.clickText(Robot.root(themes), "参观登记");
        PreRegisterActivity form = Robot.follow(PreRegisterActivity.class);
        assertEquals("2024国际家居展", form.getIntent().<RegisterThemeBean>getParcelableExtra("themeBean").getSubjectName());
        // The form shows the signed-in buyer's phone already filled in.
        Robot.sees(form, "参观预登记", user.getPhone());
    }

    @Test
    public void moreThemesThanAPageAreListedOnce() {
        // Ten more themes, copied in for this test only, each under a number and name of its own.
        List<Object> added = Robot.copyRows("themes", 10, "SubjectNo", "1");
        // Each copy gets its own SubjectNo and SubjectName, so with the two themes already there
        // the list should hold 12 distinct rows.
        for (int i = 0; i < 10; i++) {
            ReflectionHelpers.callInstanceMethod(added.get(i), "addProperty", from(String.class, "SubjectNo"), from(String.class, "more" + i));
            ReflectionHelpers.callInstanceMethod(added.get(i), "addProperty", from(String.class, "SubjectName"), from(String.class, "主题" + i));
        }
        // The finally removes the copies even when an assertion fails, so later tests see the
        // themes table without them.
        try {
            ExListActivity themes = openRegistrations();
            RecyclerView list = themes.findViewById(R.id.recyclerView);
            assertTrue(Robot.waitFor(() -> Robot.rows(list).size() == 12, 15000));
            // Scrolling to the end and running one more second must leave 12 rows, so no page is
            // added a second time.
            Robot.scrollToEnd(list);
            Robot.run(1000);
            assertEquals(12, Robot.rows(list).size());
        } finally {
            Robot.dropRows("themes", added);
        }
    }
}
