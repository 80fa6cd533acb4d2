/*
 * Drives MainActivity through its bottom tabs under AppTestRunner. Before each test,
 * Robot.backend() is called and the privacy flag is stored as true. The test checks that the home
 * and message tabs show their section titles. It checks that tapping mine while logged out starts
 * LoginChooseActivity and leaves the message tab chosen. Finally, after Robot.signInBuyer, the
 * mine tab must show the signed-in user's name.
 */
package cn.sellario.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;

import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** J2: the four tabs of MainActivity. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    private MainActivity main;
    private View root;

    @Before
    public void open() {
        Robot.backend();
        SPUtils.put("privacypolicy", true);
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.getWindow().getDecorView();
    }

    private void tap(int id) {
        ((RadioButton) main.findViewById(id)).performClick();
    }

    @Test
    public void eachTabShowsItsContentAndMineAsksToLogIn() {
        start();
        tap(R.id.rb_home);
        assertTrue(Robot.waitFor(() -> Robot.texts(root).containsAll(Arrays.asList("头条", "行业")), 15000));

        tap(R.id.rb_message);
        assertTrue(Robot.waitFor(() -> Robot.texts(root).containsAll(Arrays.asList("人气产品", "品牌加盟")), 15000));

        tap(R.id.rb_mine);
        Robot.run(200);
        // Reads the next activity start Robolectric recorded for the application.
        assertEquals(LoginChooseActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The tap on mine must not leave mine checked; the tab chosen before it stays chosen.
        assertTrue("the shop tab stays chosen", ((RadioButton) main.findViewById(R.id.rb_message)).isChecked());
    }

    @Test
    public void mineTabShowsTheLoggedInUser() {
        // The sign-in comes before start(), so the activity opens already logged in.
        Robot.signInBuyer();
        start();

        tap(R.id.rb_mine);
        assertTrue(Robot.waitFor(() -> Robot.texts(root).contains("王观众"), 15000));
    }
}
