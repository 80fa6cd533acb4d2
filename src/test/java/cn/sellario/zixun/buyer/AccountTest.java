/*
 * Exercises the buyer's account area under Robolectric. Each test signs a user in through the
 * app's login service, which puts the user into UserCache. It then opens MainActivity on the mine
 * tab with Mine.open and drives screens with Robot: clicking views, following started activities
 * and waiting for texts, toasts and dialogs. The cached user is the state the test and the app
 * share, and it is also what the tests check. Changes that must reach the backend are confirmed by
 * signing in again, which reads the account afresh.
 */
package cn.sellario.zixun.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;
import cn.sellario.zixun.ui.mine.activity.VipInfoActivity;
import cn.sellario.zixun.ui.mine.fragment.MineFragment;
import cn.sellario.zixun.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** M1 the mine tab's header, M6 push on and off, M9 settings. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    @Before
    public void start() {
        // Makes sure the backend runs before any sign-in or screen in a test calls it.
        Robot.backend();
    }

    @Test
    public void headerShowsTheBuyerAndTheLevelOpensItsDescription() {
        // The fixed buyer is cached before MainActivity opens, so the mine tab shows the header
        // instead of starting the login screen as it does in the log-out test.
        Robot.signInBuyer();
        MainActivity main = Mine.open();
        Robot.sees(main, "王观众", "买家", "LV1");
        ImageView head = main.findViewById(R.id.iv_head);
        // The avatar arrives after the screen shows, so the drawable is polled for up to 15
        // seconds rather than checked once.
        assertTrue("the avatar loads", Robot.waitFor(() -> head.getDrawable() != null, 15000));

        Robot.click(main, R.id.tv_vip_level);
        VipInfoActivity vip = Robot.follow(VipInfoActivity.class);
        // Comparing the whole list of visible texts checks their order and that the description
        // screen shows nothing else.
        assertEquals(Arrays.asList("会员中心", "注册即为普通会员，可浏览资讯、收藏品牌与产品、在线登记参观。"),
                Robot.texts(Robot.root(vip)));

        // Marked visible before its view exists, the tab fills the header once it shows.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        // The fragment is added while the host is only created, so setUserVisibleHint comes before
        // start and resume, and Robot.sees then waits on the fragment's own view.
        MineFragment early = new MineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        early.setUserVisibleHint(true);
        host.start().resume();
        Robot.sees(early.getView(), "王观众", "买家");
    }

    @Test
    public void pushTurnsOffOnlyAfterTheDialogIsConfirmed() {
        // A newly registered buyer takes the push change, so the backend status of the fixed
        // accounts that other tests sign in with stays as it was.
        String phone = Robot.newUser("1").getPhone();
        MainActivity main = Mine.open();
        Robot.sees(main, "消息推送");
        assertEquals(R.drawable.ic_push, pushIcon(main));

        Robot.click(main, R.id.rl_notice);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Robot.clickText(dialog.getWindow().getDecorView(), "取消");
        // Running 500 ms of app time gives a request that cancel might have sent the chance to
        // arrive before the cached status, 1 for on, is checked.
        Robot.run(500);
        assertEquals("cancel keeps push on", 1, UserCache.getUser().getMessageStatus());

        Robot.click(main, R.id.rl_notice);
        Robot.clickText(Robot.dialogView(), "确定");
        // After confirming, the cached status is polled until it reaches 0, and only then is the
        // icon checked.
        assertTrue(Robot.waitFor(() -> UserCache.getUser().getMessageStatus() == 0, 15000));
        assertEquals(R.drawable.ic_push_no, pushIcon(main));
        // Signing in again reads the status from the backend and replaces the cached user, proving
        // the change was saved there and not only in the cache.
        assertEquals(0, Robot.signIn(phone, "pw123456", "1").getMessageStatus());

        // The latest dialog is kept before the tap; if it is still the same object afterwards,
        // turning push back on showed no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Robot.click(main, R.id.rl_notice);
        assertTrue(Robot.waitFor(() -> UserCache.getUser().getMessageStatus() == 1, 15000));
        assertEquals("turning on asks nothing", before, ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.ic_push, pushIcon(main));
        assertEquals(1, Robot.signIn(phone, "pw123456", "1").getMessageStatus());
    }

    private static int pushIcon(MainActivity main) {
        // The shadow tells which resource the push icon's drawable came from, which separates the
        // on icon from the off icon.
        return shadowOf(((ImageView) main.findViewById(R.id.iv_push)).getDrawable()).getCreatedFromResId();
    }

    private SettingActivity openSettings(MainActivity main) {
        // The row label must show before the click, so the tap lands on a filled mine tab.
        Robot.sees(main, "设置");
        Robot.click(main, R.id.rl_setting);
        return Robot.follow(SettingActivity.class);
    }

    @Test
    public void languageSwitchRecreatesMainInEnglish() {
        Robot.signInBuyer();
        MainActivity main = Mine.open();
        Robot.sees(main, "设置");
        // switchLanguage returns the MainActivity that ActivityManager holds after the settings'
        // result, and the old instance must be destroyed by then.
        MainActivity english = Mine.switchLanguage(main, true);
        assertEquals("en", SPUtils.getString("language"));
        assertTrue(main.isDestroyed());
        Robot.sees(english, "Buyer", "My history", "Settings");
        Robot.click(english, R.id.rl_setting);
        Robot.sees(Robot.follow(SettingActivity.class), "Settings", "Language", "English", "Log out");
    }

    @Test
    public void settingsClearTheCacheShowAboutUsAndDialTheServicePhone() throws Exception {
        // A 4096-byte file in the cache directory makes the cache size read in KB before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp"))) {
            out.write(new byte[4096]);
        }
        Robot.signInBuyer();
        SettingActivity setting = openSettings(Mine.open());
        Robot.sees(setting, "400-800-8087");
        TextView cache = setting.findViewById(R.id.tv_cache);
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("KB"));

        Robot.click(setting, R.id.rl_cache);
        // click already idled the main looper, so the toast and the label reading 0K are checked
        // at once.
        assertEquals("缓存已清除", Robot.toast());
        assertEquals("0K", cache.getText().toString());

        Robot.click(setting, R.id.rl_about);
        // The about dialog may appear only after further looper work, so the test waits until the
        // latest dialog is an AlertDialog.
        assertTrue(Robot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 15000));
        assertTrue(Robot.texts(Robot.dialogView()).containsAll(Arrays.asList("展会服务中心",
                "本应用为展会主办方提供资讯、展会、商城与会员服务，观众可在线登记参观，展商可管理品牌、产品与展位事务。\n\nCopyright © 2024 展会服务中心")));

        Robot.click(setting, R.id.rl_call);
        // The call row starts a dial intent, which the test reads as the next started activity and
        // checks for action and tel: data.
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8087", dial.getDataString());
    }

    @Test
    public void logOutGoesHomeAndTheMineTabAsksToLogInAgain() {
        Robot.signInBuyer();
        MainActivity main = Mine.open();
        SettingActivity setting = openSettings(main);
        // Logging out must finish the settings, clear the cached user and put MainActivity back on
        // the home tab.
        Robot.clickText(Robot.root(setting), "退出登录");
        assertTrue(setting.isFinishing());
        assertNull(UserCache.getUser());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        Robot.sees(main, "头条");

        Robot.click(main, R.id.rb_mine);
        Robot.run(200);
        // With no user cached, tapping the mine tab starts LoginChooseActivity and leaves its
        // radio button unchecked, so the tab does not switch.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginChooseActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_mine)).isChecked());
    }
}
