/*
 * Converts between dp and px and reports the screen size in pixels, all from the display metrics
 * of BaseApplication.sContext, which must be set before any of these calls. It also applies a
 * brightness override to one activity's window.
 */
package cn.sellario.base.utils;

import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.base.base.BaseApplication;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtil {
    /**
     * dp转px
     */
    public static int toPx(float dp) {
        float density = BaseApplication.sContext.getResources()
                .getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 返回指定分辨率像素值对应的dp值
     */
    public static int toDp(float px) {
        float density = BaseApplication.sContext.getResources()
                .getDisplayMetrics().density;

        // Same rounding in reverse: 28px at density 2.75 gives about 10.18 + 0.5, truncated to 10.
        return (int) (px / density + 0.5f);
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getWith() {
        DisplayMetrics dm = BaseApplication.sContext.getResources()
                .getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static int getHeight() {
        DisplayMetrics dm = BaseApplication.sContext.getResources()
                .getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设置屏幕亮度
     */
    public static void setWindowBrightness(FragmentActivity activity, float brightness) {
        Window window = activity.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Values from 0 to 1 set this window's brightness, and -1 follows the system setting. The
        // change applies only once setAttributes runs.
        layoutParams.screenBrightness = brightness;
        window.setAttributes(layoutParams);
    }
}
