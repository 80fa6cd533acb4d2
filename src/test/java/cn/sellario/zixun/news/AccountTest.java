/*
 * Robolectric tests cover registration, the user agreement page, login by password and by code,
 * password reset, the expired-login path and how HttpResultSubscriber reports connection errors.
 * Outcomes are read from toasts, whether a screen is finishing, the next started activity and the
 * user that UserCache holds. Verification codes are never typed by hand: they are read back from
 * Robot.backend().lastCode for the phone. Tests that log in as a second user clear UserCache
 * first, so each login starts from no cached user.
 */
package cn.sellario.zixun.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.factory.HttpResultSubscriber;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.login.activity.LoginBuyerActivity;
import cn.sellario.zixun.ui.login.activity.LoginSellerActivity;
import cn.sellario.zixun.ui.login.activity.RegisterActivity;
import cn.sellario.zixun.ui.login.activity.UserAgreementActivity;
import cn.sellario.zixun.widget.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J6 register, J7 user agreement, J8 log in (password, code, reset, token expiry). */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Test
    public void registerWithTheSentCodeThenLogInWithTheNewAccount() {
        // A fresh phone from Robot.newPhone keeps this registration from hitting an already
        // registered number.
        LoginSellerActivity login = Ui.loginFromMineTab(true);
        Ui.click(login, R.id.tv_register);
        RegisterActivity register = Robot.follow(RegisterActivity.class);
        String phone = Robot.newPhone();
        Robot.type(register, R.id.et_phone, phone);
        Ui.click(register, R.id.tv_get_code);
        TextView getCode = register.findViewById(R.id.tv_get_code);
        // Right after the tap the label counts down and matches a digit pattern such as "59s", and
        // the button stops taking clicks.
        assertTrue("the code button counts down", Robot.waitFor(() -> getCode.getText().toString().matches("5\\ds"), 10000));
        assertFalse(getCode.isClickable());

        Robot.type(register, R.id.et_code, Robot.backend().lastCode(phone));
        Robot.type(register, R.id.et_pwd1, "pw-" + phone);
        Robot.type(register, R.id.et_pwd2, "pw-" + phone);
        // The agreement checkbox must be ticked or registration is refused; see the order of
        // checks in the next test.
        Ui.click(register, R.id.cb_rule);
        Ui.click(register, R.id.tv_register);
        Robot.toast(Ui.text(R.string.register_success));
        assertTrue(register.isFinishing());

        // The login screen stays under the register screen, so after register finishes the new
        // account logs in there.
        Ui.logIn(login, phone, "pw-" + phone);
        Robot.toast(Ui.text(R.string.screens_login_success));
        assertTrue(login.isFinishing());
        assertEquals(phone, UserCache.getUser().getPhone());
        // The account made from the screen opened with true is cached as user type "1".
        assertEquals("1", UserCache.getUser().getUserType());
    }

    @Test
    public void registerChecksEachFieldInTurn() {
        Robot.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("userType", "2");
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // A ten-digit number is refused at get-code with the same hint as an empty phone.
        Robot.type(r, R.id.et_phone, "2380000000");
        Ui.click(r, R.id.tv_get_code);
        assertEquals(Ui.text(R.string.hint_phone), Robot.toast());

        // The remaining checks run one field at a time, in this order: phone, code, password,
        // matching passwords, agreement.
        Robot.type(r, R.id.et_phone, "");
        Ui.click(r, R.id.tv_register);
        assertEquals(Ui.text(R.string.hint_phone), Robot.toast());
        Robot.type(r, R.id.et_phone, "13900000002");
        Ui.click(r, R.id.tv_register);
        assertEquals(Ui.text(R.string.hint_code), Robot.toast());
        Robot.type(r, R.id.et_code, "123456");
        Ui.click(r, R.id.tv_register);
        assertEquals(Ui.text(R.string.hint_password), Robot.toast());
        Robot.type(r, R.id.et_pwd1, "one");
        Robot.type(r, R.id.et_pwd2, "two");
        Ui.click(r, R.id.tv_register);
        assertEquals(Ui.text(R.string.hint_pwds), Robot.toast());
        Robot.type(r, R.id.et_pwd2, "one");
        Ui.click(r, R.id.tv_register);
        assertEquals(Ui.text(R.string.hint_rule_register), Robot.toast());

        Ui.click(r, R.id.cb_rule);
        Ui.click(r, R.id.tv_register);
        // 13900000002 is already registered, since the login test below logs in with it, so the
        // last step fails on the server and the screen stays open.
        Robot.toast("该手机号已注册");
        assertFalse(r.isFinishing());
    }

    @Test
    public void userAgreementOpensInTheX5WebView() {
        Robot.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("userType", "1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        Ui.click(register, R.id.tv_rule);
        UserAgreementActivity agreement = Robot.follow(UserAgreementActivity.class);
        // Lets the agreement screen finish loading its page before the title and URL are read.
        Robot.run(200);

        assertEquals(Ui.text(R.string.rule_name2), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup root = agreement.findViewById(R.id.rl_root);
        // The web view has no id here, so it is read as the first child of rl_root.
        X5WebView web = (X5WebView) root.getChildAt(0);
        assertEquals("http://app-server.example:8087/PrivacyPolicy.html", web.getWebView().getUrl());
    }

    @Test
    public void buyerByPasswordSellerByCodeWrongPasswordRefused() {
        LoginSellerActivity buyer = Ui.loginFromMineTab(true);
        Ui.logIn(buyer, "13800000001", "wrong");
        Robot.toast("账号或密码错误");
        // A refused login leaves no cached user.
        assertNull(UserCache.getUser());
        Ui.logIn(buyer, "13800000001", "buyer123");
        Robot.toast(Ui.text(R.string.screens_login_success));
        assertEquals("1", UserCache.getUser().getUserType());

        // Clearing the buyer makes the next screen start logged out.
        UserCache.clear(UserCache.USER_INFO);
        LoginSellerActivity seller = Ui.loginFromMineTab(false);
        // Switches the screen to code login by its visible label text.
        Robot.clickText(seller.getWindow().getDecorView(), Ui.text(R.string.screens_login_by_code));
        Robot.type(seller, R.id.et_phone, "13900000002");
        Ui.click(seller, R.id.tv_get_code);
        // The code is read only once the backend has recorded one for this phone.
        assertTrue(Robot.waitFor(() -> Robot.backend().lastCode("13900000002") != null, 10000));
        Robot.type(seller, R.id.et_code, Robot.backend().lastCode("13900000002"));
        Ui.click(seller, R.id.tv_login);
        Robot.toast(Ui.text(R.string.screens_login_success));
        assertTrue(seller.isFinishing());
        assertEquals("13900000002", UserCache.getUser().getPhone());
        assertEquals("2", UserCache.getUser().getUserType());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        Robot.backend();
        String phone = Robot.newUser("2").getPhone();
        // The user is only needed on the server, so the cached login is dropped before the reset.
        UserCache.clear(UserCache.USER_INFO);

        LoginSellerActivity login = Ui.loginFromMineTab(false);
        Ui.click(login, R.id.tv_forget);
        Robot.type(login, R.id.et_phone, phone);
        Ui.click(login, R.id.tv_get_code);
        assertTrue(Robot.waitFor(() -> Robot.backend().lastCode(phone) != null, 10000));
        Robot.type(login, R.id.et_code, Robot.backend().lastCode(phone));
        Robot.type(login, R.id.et_password, "new-pw");
        Ui.click(login, R.id.tv_login);
        Robot.toast(Ui.text(R.string.screens_reset_success));

        Ui.logIn(login, phone, "pw123456");
        // After the reset, the password pw123456 is refused and only new-pw logs in.
        Robot.toast("账号或密码错误");
        Ui.logIn(login, phone, "new-pw");
        Robot.toast(Ui.text(R.string.screens_login_success));
        assertEquals(phone, UserCache.getUser().getPhone());
    }

    @Test
    public void expiredLoginOpensTheLoginScreenOfTheCachedUsersType() {
        Robot.backend();
        // For each type a user id unknown to the backend is cached, so opening n3 gets an
        // expired-login answer.
        for (String type : new String[]{"2", "1"}) {
            UserBean gone = new UserBean();
            gone.setUserId("gone-" + type);
            gone.setUserType(type);
            UserCache.putUserInfo(gone);
            Intent read = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "n3");
            Robolectric.buildActivity(NewsDetailActivity.class, read).setup();

            Robot.toast("登录已失效，请重新登录");
            // Type "1" expects LoginBuyerActivity; any other type expects LoginSellerActivity.
            String screen = ("1".equals(type) ? LoginBuyerActivity.class : LoginSellerActivity.class).getName();
            // The screen's other requests answer -100 too; the login screen of the cached type opens.
            assertTrue(screen, Robot.waitFor(() -> {
                // getNextStartedActivity removes each intent it returns, so the polling walks past
                // other started screens until it reaches the expected login screen.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started != null && screen.equals(started.getComponent().getClassName());
            }, 10000));
        }
    }

    @Test
    public void connectionErrorIsToldAlsoToASubscriberWithoutAView() {
        // A one-slot array lets the anonymous subscriber record the error, because a captured
        // local variable can't be reassigned.
        Throwable[] failed = new Throwable[1];
        new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailer(Throwable e) {
                failed[0] = e;
            }
        }.onError(new java.net.ConnectException("Failed to connect to www.backend.example"));
        // The toast must show even though this subscriber has no view, and onFailer must still
        // receive the error.
        assertEquals(Ui.text(R.string.net_error), Robot.toast());
        assertTrue(failed[0] != null);
    }
}
