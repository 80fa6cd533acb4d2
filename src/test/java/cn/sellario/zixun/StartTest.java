package cn.sellario.zixun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the backend stand-in runs, the launcher activity from the manifest starts with the
 * permissions a user allowed, and the welcome flow reaches MainActivity on the exhibition tab.
 * Run alone (README) it prints the texts on the screen and saves target/start.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherReachesTheExhibitionFeed() throws Exception {
        Robot.backend();
        Application app = RuntimeEnvironment.getApplication();
        Robot.grantStartPermissions();
        // The privacy policy was accepted on an earlier start, so the feed is not covered.
        SPUtils.put("privacypolicy", true);

        // The launcher comes from the manifest, so the test starts whatever activity the manifest
        // names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();

        // The welcome flow starts MainActivity on its own; 20 s of real time is allowed for it.
        assertTrue("the welcome flow opens MainActivity",
                Robot.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 20000));
        // The menu is stored before MainActivity opens; it must hold the exhibition category.
        assertTrue("the exhibition menu is kept", SPUtils.getString("menu").contains("CategoryNo"));
        MainActivity main = Robot.follow(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The result is kept and asserted last, so the texts are printed and the picture saved
        // even when the feed is missing.
        boolean shown = Robot.waitFor(() -> Robot.texts(root).containsAll(
                Arrays.asList("设计师沙龙：未来居住空间", "2024国际家居展6月开幕")), 20000);

        List<String> texts = Robot.texts(root);
        System.out.println("Texts on the screen: " + texts);
        File png = Robot.savePng(main, "start");
        System.out.println("Screen saved to " + png.getAbsolutePath());
        assertTrue("the exhibition tab shows the stand-in's news", shown);
    }
}
