/*
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), which no registry serves:
 * scales the units AutoSizeConfig supports so that the design width fills the screen width.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    /** The width the layouts are drawn for, as the manifest's meta-data "design_width_in_dp" gives it to the real library. */
    private static final int DESIGN_WIDTH_IN_DP = 360;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        // Always scales by width; AndroidAutoSize can scale by height, as AutoSizeConfig sets.
        float designWidth = DESIGN_WIDTH_IN_DP;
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
}
