package cn.sellario.zixun.expo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.factory.ServiceFactory;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.apiservice.LoginService;
import cn.sellario.zixun.utils.ListUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.vo.ExMenuResp;

import org.robolectric.RuntimeEnvironment;


/** Steps the exhibition and shop tests share. */
final class Expo {

    private Expo() {
    }

    /** MainActivity on the exhibition tab, after a start that kept the menu. */
    static MainActivity main() {
        Robot.backend();
        SPUtils.putString("menu", GsonUtil.GsonString(ListUtil.getMenuItemSortByOrder(
                ServiceFactory.getInstance().createService(LoginService.class).getExMenu(new ExMenuResp()).blockingFirst().Data)));
        return Robot.main();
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
}
