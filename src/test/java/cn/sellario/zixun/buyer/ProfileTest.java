/*
 * Drives the profile editor opened from the mine tab and checks both the screen and what the
 * server keeps. The @Before step makes a fresh buyer, and each test opens the editor through
 * openProfile, changes fields through dialogs and text inputs, and saves with tv_right_bar. Each
 * test then passes the editor and the main screen to Robot.result and signs in again to read the
 * stored UserBean. pickAvatar feeds a picture result straight into the editor, and wheels finds
 * the number wheels of the city picker.
 */
package cn.sellario.zixun.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.sellario.zixun.AppTestRunner;
import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.ui.mine.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** M2: editing the profile from the mine tab. */
@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Replaced before every test; its phone number is looked for on screen and used again to sign
     * in and read back the saved profile.
     */
    private UserBean user;

    @Before
    public void start() {
        user = Robot.newUser("1");
    }

    /**
     * Waits until the main screen shows this user's phone before clicking rl_user_info, then
     * returns the UserInfoActivity that the click starts.
     */
    private UserInfoActivity openProfile(MainActivity main) {
        Robot.sees(main, user.getPhone());
        Robot.click(main, R.id.rl_user_info);
        return Robot.follow(UserInfoActivity.class);
    }

    /** Picks the picture through the chooser's item, delivered as PictureSelector's result. */
    private static void pickAvatar(UserInfoActivity info, int item) throws Exception {
        Robot.click(info, R.id.iv_head_port);
        // The chooser must be an androidx AlertDialog, or this cast throws; item is the list
        // position clicked, so the two callers pick different entries (0 or 1).
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, item, item);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The picker must be launched for result with request code 188, which is the code the
        // result below is delivered under.
        assertEquals(188, pick.requestCode);
        File png = new File(info.getCacheDir(), "head.png");
        // Files.copy without REPLACE_EXISTING throws if head.png already exists, so this helper
        // can copy into a given cache directory only once.
        Files.copy(Paths.get("stubs/backend/green.png"), png.toPath());
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        // The result claims a crop whose path is the original file, so the screen gets the same
        // picture whichever path it reads.
        media.setCut(true);
        media.setCutPath(png.getPath());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The latest dialog at this point is the one shown while the picture uploads; the helper
        // returns only once it has closed, within a 15000 limit.
        assertTrue("the upload ends", Robot.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000));
    }

    /**
     * Walks the view tree depth first and in child order, so the wheels come out in the order they
     * are laid out: index 0 then index 1 below.
     */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheMineTab() throws Exception {
        MainActivity main = Mine.open();
        UserInfoActivity info = openProfile(main);
        Robot.sees(info, "个人资料", "保存", user.getPhone());
        pickAvatar(info, 1);

        Robot.click(info, R.id.tv_birth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 selects March and the field reads "1992-03-15".
        date.updateDate(1992, 2, 15);
        Robot.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1992-03-15", Robot.text(info, R.id.tv_birth));

        Robot.click(info, R.id.tv_city);
        AlertDialog city = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(city.getWindow().getDecorView(), new ArrayList<>());
        // NumberPicker.setValue does not notify its listener, so the next line calls the listener
        // by hand; without it the second wheel would keep the cities of the old first value.
        wheels.get(0).setValue(2);
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 2);
        // Set only after the first wheel's listener has run, so index 1 is taken from the new city
        // list and the field reads "广东省-深圳市".
        wheels.get(1).setValue(1);
        Robot.click(city.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("广东省-深圳市", Robot.text(info, R.id.tv_city));

        // Takes the phone from index 7 on, which ties the nickname to this test's user.
        String name = "赵" + user.getPhone().substring(7);
        Robot.type(info, R.id.et_nickname, name);
        Robot.type(info, R.id.et_email, "zhao@example.com");
        Robot.click(info, R.id.tv_right_bar);
        // Saving finishes the editor, within a 15000 limit, before its result is handed back to
        // the main screen.
        assertTrue(Robot.waitFor(info::isFinishing, 15000));
        assertEquals("操作成功", Robot.toast());
        Robot.result(main, info);
        Robot.sees(main, name);
        ImageView head = main.findViewById(R.id.iv_head);
        assertTrue("the new avatar shows", Robot.waitFor(() -> head.getDrawable() != null, 15000));

        // A fresh sign-in reads the profile as the server stored it, not as the screen shows it.
        UserBean saved = Robot.signIn(user.getPhone(), "pw123456", "1");
        assertEquals(name, saved.getUserName());
        assertEquals("zhao@example.com", saved.getEmail());
        assertEquals("1992-03-15", saved.getBirthday());
        assertEquals("广东省", saved.getProvince());
        assertEquals("深圳市", saved.getCity());
        // A non-empty fileId shows the uploaded avatar was attached to the saved profile.
        assertFalse(saved.getFileId() == null || saved.getFileId().isEmpty());
    }

    @Test
    public void malformedEmailIsNeitherSentNorKept() {
        MainActivity main = Mine.open();
        UserInfoActivity info = openProfile(main);
        // The address has no "@", so saving must drop it while still finishing the editor.
        Robot.type(info, R.id.et_email, "zhao.example.com");
        Robot.click(info, R.id.tv_right_bar);
        assertTrue(Robot.waitFor(info::isFinishing, 15000));
        Robot.result(main, info);

        // Reopening the editor shows an empty email field, so the bad address was not kept on the
        // device either.
        assertEquals("", Robot.text(openProfile(main), R.id.et_email));
        UserBean saved = Robot.signIn(user.getPhone(), "pw123456", "1");
        assertTrue(saved.getEmail() == null || saved.getEmail().isEmpty());

        // Clearing the cached user info leaves the app signed out; the editor is then built
        // directly rather than through the mine tab.
        UserCache.clear(UserCache.USER_INFO);
        UserInfoActivity none = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The signed-out editor is expected to toast "请登录" once when it opens and again when save
        // is pressed.
        Robot.toast("请登录");
        Robot.click(none, R.id.tv_right_bar);
        Robot.toast("请登录");
        // A refused save must leave the editor open.
        assertFalse(none.isFinishing());
    }

    @Test
    public void profileSavedAfterALanguageChangeShowsOnTheRecreatedMineTab() throws Exception {
        // With the language switched by Mine.switchLanguage, the editor's labels are expected in
        // English ("Profile", "Save").
        MainActivity main = Mine.switchLanguage(Mine.open(), true);
        UserInfoActivity info = openProfile(main);
        Robot.sees(info, "Profile", "Save");
        // Chooser entry 0 here, entry 1 in the first test, so both entries lead through the same
        // upload path.
        pickAvatar(info, 0);
        String name = "Zhao " + user.getPhone().substring(7);
        Robot.type(info, R.id.et_nickname, name);
        Robot.click(info, R.id.tv_right_bar);
        assertTrue(Robot.waitFor(info::isFinishing, 15000));
        Robot.result(main, info);
        // The main screen after saving is expected to show the new nickname and the English
        // "Buyer" label.
        Robot.sees(main, name, "Buyer");
        assertEquals(name, Robot.signIn(user.getPhone(), "pw123456", "1").getUserName());
    }
}
