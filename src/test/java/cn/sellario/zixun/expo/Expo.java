package cn.sellario.zixun.expo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.utils.ListUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.vo.ExMenuResp;
import cn.sellario.zixun.vo.RegisterResp;
import cn.sellario.zixun.vo.VCodeResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Steps the exhibition and shop tests share. */
final class Expo {

    private Expo() {
    }

    /** MainActivity on the exhibition tab, after a start that kept the menu and accepted the policy. */
    static MainActivity main() {
        Robot.backend();
        SPUtils.put("privacypolicy", true);
        SPUtils.putString("menu", GsonUtil.GsonString(ListUtil.getMenuItemSortByOrder(
                ServiceFactory.getInstance().createService(LoginService.class).getExMenu(new ExMenuResp()).blockingFirst().Data)));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A new buyer registered and logged in through the app's services, so its data is its own. */
    static UserBean newBuyer() {
        Robot.backend();
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        LoginService service = ServiceFactory.getInstance().createService(LoginService.class);
        service.getCode(new VCodeResp(phone, "0", "1")).blockingFirst();
        service.register(new RegisterResp(phone, "pw123456", Robot.backend().lastCode(phone), "1")).blockingFirst();
        return Robot.signIn(phone, "pw123456", "1");
    }

    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Waits until the app starts an activity of the class, then opens it as the system would. */
    static <T extends Activity> T follow(Class<T> expected) {
        Robot.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        return Robot.follow(expected);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the texts under root show all the given texts. */
    static void see(View root, String... texts) {
        boolean shown = Robot.waitFor(() -> {
            for (String t : texts) {
                if (!Robot.texts(root).contains(t)) return false;
            }
            return true;
        }, 15000);
        assertTrue("expected " + String.join(", ", texts) + " in " + Robot.texts(root), shown);
    }

    /** Taps the shown text as a finger would: the nearest view that takes the click gets it. */
    static void tap(View root, String text) {
        View v = Robot.findText(root, text);
        assertTrue("no \"" + text + "\" in " + Robot.texts(root), v != null);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Scrolls the list down from its top to its end, lets it rest there and shows the end once more rows came. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        Robot.run(200);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        Robot.run(1500);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Robot.run(500);
    }
}
