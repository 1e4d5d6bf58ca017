/*
 * Writes a level-6 log entry when the view is null or has zero width or height; it returns nothing
 * and changes no state.
 */
package com.draletro.play.utils;

import android.view.MotionEvent;
import android.view.View;

import com.draletro.core.common.log.VIULogger;

public class QuickClickCheck {

    public static void checkView(View view, MotionEvent event) {
        if (view == null || view.getHeight() == 0 || view.getWidth() == 0) {
            VIULogger.water(6,
                    "QuickClickCheckUtils", "View null");
        }
    }
}
