package cn.sellario.zixun.news;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.sellario.zixun.Robot;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Small steps shared by the news-area tests. */
final class Ui {

    private Ui() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view; the toasts shown before are forgotten. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Pulls the view down by half its height, as a finger does to refresh a list. */
    static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30, android.view.MotionEvent.ACTION_MOVE, x, 20 + v.getHeight() * i / 20f, 0));
            Robot.run(30);
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 330, android.view.MotionEvent.ACTION_UP, x, 20 + v.getHeight() / 2f, 0));
    }

    static void click(View v) {
        ShadowToast.reset();
        Robot.click(v);
    }

    /** Waits for the toast with this text; false if another or none came. */
    static boolean toast(String text) {
        return Robot.waitFor(() -> text.equals(Robot.toast()), 10000);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
