package cn.sellario.zixun.buyer;

import android.app.Dialog;



import cn.sellario.base.manager.ActivityManager;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The buyer's way into the account area: MainActivity on the mine tab, the settings, the lists. */
final class Mine {

    private Mine() {
    }

    /** Starts MainActivity and opens the mine tab, as the user taps it. */
    static MainActivity open() {
        // Robot.main signs no one in; the user in UserCache from before stays signed in.
        MainActivity main = Robot.main();
        Robot.click(main, R.id.rb_mine);
        return main;
    }

    /**
     * Chooses a language in the settings as the user does; MainActivity gets the settings' result
     * and recreates itself. Returns the new MainActivity.
     */
    static MainActivity switchLanguage(MainActivity main, boolean english) {
        Robot.click(main, R.id.rl_setting);
        SettingActivity setting = Robot.follow(SettingActivity.class);
        Robot.click(setting, R.id.rl_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The language is only picked here; tv_yes confirms it, and the settings must finish then.
        Robot.click(dialog.findViewById(english ? R.id.rl_english : R.id.rl_chinese));
        Robot.click(dialog.findViewById(R.id.tv_yes));
        if (!setting.isFinishing()) throw new AssertionError("the settings stay open");
        // Hands the settings' result to main, which recreates itself.
        Robot.result(main, setting);
        // The new MainActivity is read from ActivityManager; the cast fails if it returns another
        // activity.
        return (MainActivity) ActivityManager.getInstance().get();
    }

}
