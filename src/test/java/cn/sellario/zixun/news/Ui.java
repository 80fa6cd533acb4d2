package cn.sellario.zixun.news;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeResp;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Small steps shared by the news-area tests. */
final class Ui {

    private Ui() {
    }

    static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** MainActivity as the welcome screen opens it, the privacy policy accepted before. */
    static MainActivity main() {
        Robot.backend();
        grantStartPermissions();
        SPUtils.put("privacypolicy", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        return "135" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** A new account of this type (1 buyer, 2 seller) on the stand-in, logged in and kept. */
    static UserBean newUser(String type) {
        String phone = newPhone();
        LoginService service = ServiceFactory.getInstance().createService(LoginService.class);
        service.getCode(new VCodeResp(phone, "0", type)).blockingFirst();
        service.register(new RegisterResp(phone, "pw", Robot.backend().lastCode(phone), type)).blockingFirst();
        return Robot.signIn(phone, "pw", type);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view; the toasts shown before are forgotten. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Pulls the view down by half its height, as a finger does to refresh a list. */
    static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30, android.view.MotionEvent.ACTION_MOVE, x, 20 + v.getHeight() * i / 20f, 0));
            Robot.run(30);
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 330, android.view.MotionEvent.ACTION_UP, x, 20 + v.getHeight() / 2f, 0));
    }

    /** Taps the text shown under root: the nearest clickable view around it takes the tap. */
    static void tap(View root, String text) {
        View v = Robot.findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Robot.texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    static void click(View v) {
        ShadowToast.reset();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast with this text; false if another or none came. */
    static boolean toast(String text) {
        return Robot.waitFor(() -> text.equals(Robot.toast()), 10000);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }
}
