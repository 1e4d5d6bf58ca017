// Stand-in for AndroidAutoSize (not served): only the members this app calls.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * Sets the density of these resources so that the design size in dp spans the screen:
     * density = screen width (or height) in px / design width (or height) in dp. For example a
     * 1080 px wide screen and a 375 dp design give 2.88. The user's font scale is kept. Does
     * nothing while no design size is known.
     */
    public static void autoConvertDensityOfCustomAdapt(Resources resources, CustomAdapt adapt) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        boolean byWidth = adapt.isBaseOnWidth();
        float sizeInDp = adapt.getSizeInDp() > 0 ? adapt.getSizeInDp()
                : byWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        if (sizeInDp <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screen = byWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screen <= 0) screen = byWidth ? metrics.widthPixels : metrics.heightPixels;
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = screen / sizeInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
