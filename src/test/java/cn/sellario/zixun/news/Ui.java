package cn.sellario.zixun.news;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.activity.LoginBuyerActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.login.activity.LoginSellerActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Small steps shared by the news-area tests. */
final class Ui {

    /**
     * Only static helpers, so it is never instantiated.
     */
    private Ui() {
    }

    /** The login screen of this type, opened from the mine tab as a logged-out user does. */
    static LoginSellerActivity loginFromMineTab(boolean buyer) {
        // Logged out, the mine tab leads to the screen for choosing the login type.
        MainActivity main = Robot.main();
        ((RadioButton) main.findViewById(R.id.rb_mine)).performClick();
        LoginChooseActivity choose = Robot.follow(LoginChooseActivity.class);
        click(choose, buyer ? R.id.tv_buyer : R.id.tv_seller);
        // LoginBuyerActivity extends LoginSellerActivity, so either screen fits the return type.
        Class<? extends LoginSellerActivity> screen = buyer ? LoginBuyerActivity.class : LoginSellerActivity.class;
        return Robot.follow(screen);
    }

    static void logIn(LoginSellerActivity login, String phone, String password) {
        Robot.type(login, R.id.et_phone, phone);
        Robot.type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    /** Taps the view; the toasts shown before are forgotten. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Pulls the view down by half its height, as a finger does to refresh a list. */
    static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Starts 20 px below the top so the touch lands inside the view.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move adds a twentieth of the height; for a height of 800 that is 40 px a step,
            // ending at 420.
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30, android.view.MotionEvent.ACTION_MOVE, x, 20 + v.getHeight() * i / 20f, 0));
            Robot.run(30);
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 330, android.view.MotionEvent.ACTION_UP, x, 20 + v.getHeight() / 2f, 0));
    }

    static void click(View v) {
        // Clearing toasts first means a toast check after the tap sees only what this tap caused.
        ShadowToast.reset();
        Robot.click(v);
    }

    /** The app's string of this id. */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
