package com.privilin.hmcp.virtual.dialogs;

import android.view.WindowManager;

/**
 * Sets the display cutout mode on window layout params.
 */
public final class DisplayCutoutHelper {

    /**
     * layoutInDisplayCutoutMode exists only from API 28, so callers must check the SDK level
     * first.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
