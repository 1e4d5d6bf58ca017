// Stand-in for the Yt gamepad SDK's com.controller.utils.SyUtils (not served): screen and text helpers of the gamepad layer.
package com.controller.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.draletro.play.api.PlayQualityLevel;

public final class SyUtils {
    private SyUtils() {
    }

    /** Width over height of the stream at that quality, e.g. 1280/720 for P720. */
    public static double getAspectRatio(PlayQualityLevel level) {
        int[] resolution = level.toResolution();
        return resolution[0] / (double) resolution[1];
    }

    public static int getResolutionWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static DisplayMetrics getSystemUi(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** The text without spaces, tabs and line breaks. */
    public static String replaceBlank(String text) {
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }
}
