package cn.sellario.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class ToolUtil {

    /**
     * The installed version code of this app; 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0: the basic package info is enough to read versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
