// Stand-in for the Yt gamepad SDK's com.controller.utils.QuickClickCheckUtils (not served): tells a double tap on a view from two taps.
package com.controller.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class QuickClickCheckUtils {
    private static long lastDownTime;
    private static View lastView;

    private QuickClickCheckUtils() {
    }

    /** True for a touch-down on the same view within the double-tap timeout of the previous one. */
    public static boolean checkQuickClick(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        boolean quick = view == lastView && event.getEventTime() - lastDownTime <= ViewConfiguration.getDoubleTapTimeout();
        lastView = view;
        lastDownTime = event.getEventTime();
        return quick;
    }
}
