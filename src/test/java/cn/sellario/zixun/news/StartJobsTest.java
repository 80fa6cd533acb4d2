/*
 * Checks the app's start-up jobs under Robolectric: the welcome screen's skip button, how it
 * handles denied storage permission and an image that fails to load, the privacy policy popup on
 * first start, the update dialog with its download and failure paths, and the push alias. Each
 * test prepares the backend through Robot, drives a real activity, then reads what Robolectric
 * recorded: started intents, the latest popup, dialog and toast. Tests that raise the server's
 * version restore the returned previous value in a finally block. offeredUpdate() and
 * failedUpdate() share the steps that bring up the update dialog and fail its download.
 */
package cn.sellario.zixun.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.FileIdBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.activity.LoginSellerActivity;
import cn.sellario.zixun.ui.login.activity.WelComeActivity;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.widget.PrivacyPolicyPopupWindow;
import cn.sellario.zixun.widget.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import cn.sellario.zixun.AppTestRunner;

/** J1 skip, J3 privacy policy, J4 update, J5 push alias. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {

    /**
     * Its shadow records started activities and popups; intents are taken from it one at a time
     * with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void skipOnTheWelcomeCountdownOpensMainAtOnce() {
        Robot.backend();
        // Permissions are granted here, unlike in the denial test, so the welcome screen can go on
        // to its image and countdown.
        Robot.grantStartPermissions();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        TextView skip = welcome.findViewById(R.id.tv_close);
        // The skip label must be shown and begin with 跳过 and a space. The 15-second wait covers
        // loading the image.
        assertTrue("the countdown shows on the welcome image",
                Robot.waitFor(() -> skip.isShown() && skip.getText().toString().startsWith("跳过 "), 15000));
        assertTrue(((ImageView) welcome.findViewById(R.id.iv_thumb)).getDrawable() != null);

        // Tapping skip must start MainActivity within the 700 ms of looper time that follow.
        skip.performClick();
        Robot.run(700);
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void deniedStoragePermissionClosesTheWelcomeScreen() {
        Robot.backend();
        // Denied for good, then denied once only (the system would ask again next time).
        for (boolean once : new boolean[]{false, true}) {
            WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            // The request the activity made while starting; every permission it asked for is
            // answered as denied.
            ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
            // A rationale flag of false stands for a permanent denial and true for a one-time one;
            // the loop checks that both end the same way.
            for (String name : asked.requestedPermissions)
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, once);
            int[] denied = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            // The result is handed straight to the activity with the request code it used.
            welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

            // Robot.toast is given the toast text expected after the denial.
            Robot.toast("应用读写权限被禁止");
            assertTrue(welcome.isFinishing());
            // Four seconds of looper time give any delayed start a chance to happen. Every intent
            // started is then drained, and none may name MainActivity.
            Robot.run(4000);
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                assertFalse("nothing opens MainActivity", String.valueOf(i.getComponent()).contains("MainActivity"));
        }
    }

    @Test
    public void welcomeImageThatFailsToLoadStillOpensMain() {
        Robot.backend();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        FileIdBean missing = new FileIdBean();
        missing.setFileId("no-such-file");
        // getPicSuccess is called with a file id the backend has no image for. MainActivity must
        // start anyway within 15 seconds.
        welcome.getPicSuccess(missing);
        assertTrue("MainActivity opens without the image", Robot.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && String.valueOf(next.getComponent()).contains(MainActivity.class.getName());
        }, 15000));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void privacyPolicyShowsEachChapterAndConfirmsOnlyWhenTicked() {
        Robot.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup is expected within 300 ms of creating MainActivity.
        Robot.run(300);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("the policy shows on first start", popup != null && popup.isShowing());
        RecyclerView recycler = popup.getContentView().findViewById(R.id.recycler);

        // Position i must show the string resource named policy_chap_ plus n[i] plus _content,
        // found by name through getIdentifier. For example, position 2 uses
        // policy_chap_three_content.
        String[] n = {"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"};
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < n.length; i++) {
            // Each row is scrolled into view first, because findViewByPosition only returns rows
            // that are laid out.
            recycler.scrollToPosition(i);
            Robot.run(100);
            View row = recycler.getLayoutManager().findViewByPosition(i);
            String content = ((TextView) row.findViewById(R.id.tv_privacy_content)).getText().toString().trim();
            int own = app.getResources().getIdentifier("policy_chap_" + n[i] + "_content", "string", app.getPackageName());
            assertEquals("chapter " + n[i], app.getString(own), content);
            shown.add(content);
        }
        // Ten distinct texts rule out the same chapter repeating in several rows.
        assertEquals("ten different chapters", 10, shown.size());

        // Position 10, after the ten chapters, is the tail row that holds the checkbox and the
        // confirm button.
        recycler.scrollToPosition(10);
        Robot.run(100);
        View tail = recycler.getLayoutManager().findViewByPosition(10);
        View confirm = tail.findViewById(R.id.tv_privacy_comfirm);
        assertFalse("confirm is off until ticked", confirm.isEnabled());
        tail.findViewById(R.id.cb_privacy_agreement).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertFalse(popup.isShowing());
        // Confirming stores true under privacypolicy; SPUtils.get reads it back with false as the
        // default.
        assertEquals(true, SPUtils.get("privacypolicy", false));

        // A one-element array lets the lambda record the tick, since a lambda cannot assign a
        // local variable.
        boolean[] ticked = {false};
        // A second popup built with the test's own listeners shows that the tail row's checkbox
        // calls the listener given to the constructor.
        PrivacyPolicyPopupWindow own = new PrivacyPolicyPopupWindow(main, (box, checked) -> ticked[0] = checked, v -> { });
        own.showAtLocation(main.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        RecyclerView ownList = own.getContentView().findViewById(R.id.recycler);
        ownList.scrollToPosition(10);
        Robot.run(100);
        ownList.getLayoutManager().findViewByPosition(10).findViewById(R.id.cb_privacy_agreement).performClick();
        assertTrue("the caller's checkbox listener hears the tick", ticked[0]);
        own.dismiss();
    }

    @Test
    public void higherVersionOffersTheUpdateAndDownloadsItEqualShowsNothing() throws Exception {
        // setVersionCode returns the previous value, kept in seeded so the finally block restores
        // it even when an assertion fails.
        int seeded = Robot.backend().setVersionCode(2);
        try {
            UpdateDialog update = offeredUpdate();
            // The text list doubles as the failure message if 发现新版本 2.0 is missing.
            assertTrue(Robot.texts(Robot.dialogView()).toString(), Robot.texts(Robot.dialogView()).contains("发现新版本 2.0"));

            // Back must only toast 正在下载请稍后 and leave the dialog open.
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("正在下载请稍后", Robot.toast());
            assertTrue("back does not close it", update.isShowing());

            // Success is an ACTION_VIEW intent for the installer. It is peeked rather than taken
            // so it stays queued for the checks below.
            Robot.clickText(Robot.dialogView(), app.getString(R.string.core_update_now));
            assertTrue("the download ends and the installer opens", Robot.waitFor(() -> {
                Intent next = shadowOf(app).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            }, 15000));
            // Once the download completes, the progress text reads 100% and the dialog is closed.
            assertEquals("100%", ((TextView) update.findViewById(R.id.tv_update_progress)).getText().toString());
            assertFalse(update.isShowing());
            // Taken from the queue now, the install intent must carry the APK MIME type.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file must be non-empty under the storage directory that offeredUpdate() set, at
            // sunrise/download/zixun.apk.
            File apk = new File(Environment.getExternalStorageDirectory(), "sunrise/download/zixun.apk");
            assertTrue(apk.length() > 0);
        } finally {
            Robot.backend().setVersionCode(seeded);
        }

        // Resetting forgets the update dialog, so the check below sees only dialogs from the new
        // start.
        ShadowDialog.reset();
        Robot.main();
        Robot.run(2000);
        // With the previous version restored, a new start followed by 2 seconds must show no
        // UpdateDialog.
        assertFalse("the same version shows no dialog", Ui.dialog() instanceof UpdateDialog);
    }

    @Test
    public void updateMissingOnTheServerSaysSoAndInstallsNothing() throws Exception {
        // The address is expected to point at a file the server does not have.
        failedUpdate("http://www.app-server.example:8087/DownLoad/missing.apk");
    }

    @Test
    public void updateSentWithoutItsLengthSaysSoAndInstallsNothing() throws Exception {
        // Binding to port 0 picks a free port. For this JDK server, a response length of 0 means a
        // chunked body of unknown length, which here is 4096 zero bytes on every path.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            try (OutputStream body = ex.getResponseBody()) {
                body.write(new byte[4096]);
            }
        });
        chunked.start();
        try {
            failedUpdate("http://127.0.0.1:" + chunked.getAddress().getPort() + "/zixun.apk");
        } finally {
            // stop(0) shuts the server at once; being in finally, it runs even when the check
            // fails.
            chunked.stop(0);
        }
    }

    /** Mounts the storage, starts MainActivity while the server offers a higher version, and returns its update dialog. */
    private static UpdateDialog offeredUpdate() throws Exception {
        // Mounted storage gives the download a place to write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MainActivity keeps the storage path of its first start in this JVM, as one process would.
        Field root = MainActivity.class.getDeclaredField("fileRootPath");
        // The private static field is opened by reflection. Its value becomes the shadow's storage
        // directory, so the download path and the path the tests read agree.
        root.setAccessible(true);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get((String) root.get(null)));
        Robot.main();
        // The latest dialog must be an UpdateDialog and be showing within 10 seconds.
        assertTrue(Robot.waitFor(() -> Ui.dialog() instanceof UpdateDialog && Ui.dialog().isShowing(), 10000));
        return (UpdateDialog) Ui.dialog();
    }

    /** Offers version 2, lets the download of this address fail, and checks that it is told and nothing is installed. */
    private void failedUpdate(String url) throws Exception {
        int seeded = Robot.backend().setVersionCode(2);
        try {
            UpdateDialog update = offeredUpdate();
            // setUrl replaces the dialog's download address before the download is started.
            update.setUrl(url);
            Robot.clickText(Robot.dialogView(), app.getString(R.string.core_update_now));
            // The download must end in the 下载失败 toast, with the dialog closed.
            Robot.toast("下载失败");
            assertFalse(update.isShowing());
            // 1.5 seconds let any late start happen. Every started intent is then drained, and
            // none may be an ACTION_VIEW.
            Robot.run(1500);
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                assertFalse("no installer opens", Intent.ACTION_VIEW.equals(i.getAction()));
        } finally {
            Robot.backend().setVersionCode(seeded);
        }
    }

    @Test
    public void pushAliasIsSetAtLogInAndAgainAtEachStart() {
        // The alias is cleared first, so the null check below cannot be satisfied or spoiled by an
        // earlier value.
        JPushInterface.deleteAlias(app, 0);
        // false chooses the seller login screen.
        LoginSellerActivity login = Ui.loginFromMineTab(false);
        assertNull("no alias while logged out", JPushInterface.getAlias(app, 0));

        Ui.logIn(login, "13900000002", "seller123");
        // The success toast confirms the log-in before the alias is read.
        Robot.toast(Ui.text(R.string.screens_login_success));
        assertEquals("the log-in sets it at once", "u2", JPushInterface.getAlias(app, 0));
        // The alias equals the id of the user cached after log-in, u2 for this account.
        assertEquals(UserCache.getUser().getUserId(), JPushInterface.getAlias(app, 0));

        // Cleared again, so only the new MainActivity start can set it from the user kept in
        // UserCache.
        JPushInterface.deleteAlias(app, 0);
        Robot.main();
        assertEquals("MainActivity sets it for the kept user", "u2", JPushInterface.getAlias(app, 0));
    }
}
