/*
 * Shared steps for the exhibition tests: start MainActivity with the exhibition menu already
 * stored, and read the queue of activities the app has started.
 */
package cn.sellario.zixun.expo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        // Fetches the menu from the server, sorts it with ListUtil, and stores it as JSON under
        // "menu" before the main screen is created, so the screen finds it stored.
        SPUtils.putString("menu", GsonUtil.GsonString(ListUtil.getMenuItemSortByOrder(
                ServiceFactory.getInstance().createService(LoginService.class).getExMenu(new ExMenuResp()).blockingFirst().Data)));
        return Robot.main();
    }

    static void forgetStarted() {
        // The empty body is intended; each call removes one queued intent until null shows the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    static Intent nextStarted() {
        // Returns the oldest unread started intent, or null when the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
