/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), which no registry serves:
 * scales the units AutoSizeConfig supports so that the design width fills the screen width.
 */
package me.jessyan.autosize;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import cn.sellario.base.base.BaseApplication;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    private static final int DEFAULT_DESIGN_WIDTH_IN_DP = 360;
    private static int designWidthInDp;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        float designWidth = designWidthInDp();
        float width = metrics.widthPixels;
        if (units.isSupportDP()) {
            float fontScale = metrics.scaledDensity / metrics.density;
            metrics.density = width / designWidth;
            metrics.densityDpi = (int) (metrics.density * 160);
            if (units.isSupportSP()) {
                metrics.scaledDensity = metrics.density * fontScale;
            }
        }
        Subunits subunits = units.getSupportSubunits();
        if (subunits == Subunits.PT) {
            metrics.xdpi = width * 72f / designWidth;
        } else if (subunits == Subunits.IN) {
            metrics.xdpi = width / designWidth;
        } else if (subunits == Subunits.MM) {
            metrics.xdpi = width * 25.4f / designWidth;
        }
    }

    private static int designWidthInDp() {
        if (designWidthInDp == 0) {
            designWidthInDp = DEFAULT_DESIGN_WIDTH_IN_DP;
            try {
                ApplicationInfo info = BaseApplication.sContext.getPackageManager().getApplicationInfo(
                        BaseApplication.sContext.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidthInDp = info.metaData.getInt("design_width_in_dp", DEFAULT_DESIGN_WIDTH_IN_DP);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the default stands
            }
        }
        return designWidthInDp;
    }
}
