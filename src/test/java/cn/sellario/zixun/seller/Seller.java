package cn.sellario.zixun.seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.Robot;
import cn.sellario.zixun.ui.MainActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** What a seller does in these tests: opens the mine tab, taps, types, picks pictures. */
final class Seller {

    /**
     * Gives each PNG a new file name in the cache dir, so a later pick in the same run does not
     * overwrite an earlier file.
     */
    private static int seq;

    private Seller() {
    }

    /** MainActivity on the mine tab of the signed-in seller, once the seller's menu shows. */
    static MainActivity mine() {
        MainActivity main = Robot.main();
        Robot.click(main, R.id.rb_mine);
        // The seller's menu loads after the tab shows. "企业商铺" is waited for as the sign that it
        // has arrived.
        assertTrue(Robot.waitFor(() -> Robot.findText(Robot.root(main), "企业商铺") != null, 15000));
        return main;
    }

    /** Taps a menu entry of the mine tab and opens the screen it starts. */
    static <T extends Activity> T open(MainActivity main, String entry, Class<T> screen) {
        Robot.tap(main, entry);
        return Robot.follow(screen);
    }

    /** Clicks a view of the dialog on top. */
    static void inDialog(int id) {
        // Waits up to 15 s until the top dialog is showing and contains the view.
        assertTrue(Robot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 15000));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Lets the main looper run what the click started.
        Robot.run(100);
    }

    /** The dialog of this type on top, once it shows. */
    static <D extends Dialog> D dialog(Class<D> type) {
        assertTrue(Robot.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 15000));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Clicks an entry of the list dialog on top (photo source: 0 camera, 1 gallery). */
    static void chooseItem(int which) {
        ListView list = dialog(androidx.appcompat.app.AlertDialog.class).getListView();
        // performItemClick needs a row view. One is built from the adapter, with the position also
        // used as the id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        Robot.run(100);
    }

    /** Turns the wheel of the options picker on top to an index and confirms; returns its title. */
    static String chooseOption(int index) {
        android.app.AlertDialog d = dialog(android.app.AlertDialog.class);
        // The picker's own layout is the first child of android.R.id.custom.
        View content = ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        NumberPicker wheel = find(content, NumberPicker.class);
        wheel.setValue(index);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robot.run(100);
        // The first text in the picker's layout is its title.
        return Robot.texts(content).get(0);
    }

    /**
     * Searches depth first in child order and returns the first match, or null when there is none.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View v = Robot.findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Robot.texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static int count(Activity a, int recyclerId) {
        // Counts adapter items, including an add cell and rows not laid out on screen.
        return ((RecyclerView) a.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Clicks a view of the grid cell or list row at this position. */
    static void tapIn(Activity a, int recyclerId, int position, int id) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Lets layout bind the holders first. findViewHolderForAdapterPosition gives null for a
        // position that is not bound.
        Robot.run(100);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Robot.run(100);
    }

    /** A small real PNG file of one colour, as a camera or gallery would leave it. */
    static String png(int color) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + (seq++) + ".png");
        // An 8 x 6 bitmap keeps the file small but real, so it decodes and uploads like a photo.
        Bitmap b = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Closes the picture selector the screen opened last without a pick, as the back key does. */
    static void cancel(Activity a) throws InterruptedException {
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // Taking the started intent consumes it. A negative request code means it was not started
        // for a result.
        if (asked == null || asked.requestCode < 0) throw new AssertionError("no picture selector was opened");
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        Robot.run(100);
        Thread.sleep(850); // the selector ignores a second opening within 800 ms
    }

    /** Answers the picture selector the screen opened last with these (cropped) files. */
    static void pick(Activity a, String... paths) {
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        if (asked == null || asked.requestCode < 0) throw new AssertionError("no picture selector was opened");
        List<LocalMedia> media = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            // The same file is set as the cropped and compressed path, so whichever path the
            // screen reads finds it.
            m.setCut(true);
            m.setCutPath(p);
            m.setCompressed(true);
            m.setCompressPath(p);
            m.setMimeType("image/png");
            media.add(m);
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        Robot.run(100);
        try {
            Thread.sleep(850); // the selector ignores a second opening within 800 ms
        } catch (InterruptedException e) {
            // pick() declares no exception, so the interrupt flag is set again instead.
            Thread.currentThread().interrupt();
        }
    }
}
