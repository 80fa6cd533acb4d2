package cn.sellario.zixun.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司工具类
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    /**
     * center puts the toast in the middle of the screen (used for success notices).
     */
    public static void showToast(Context context, String message, boolean center) {
        // Uses the application context so the toast holds no reference to the caller, such as an
        // Activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        if (center) {
            // Zero offsets keep the toast exactly centred.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
