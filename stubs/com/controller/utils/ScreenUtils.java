// Stand-in for the Yt gamepad SDK's com.controller.utils.ScreenUtils (not served): dp to pixels.
package com.controller.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
