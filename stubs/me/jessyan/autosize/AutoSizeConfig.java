// Stand-in for AndroidAutoSize (not served): only the members this app calls.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The screen size in pixels and the design size in dp. The design size comes from the manifest's
 * application meta-data design_width_in_dp / design_height_in_dp, read on the first conversion.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int screenWidth;
    private int screenHeight;
    private float designWidthInDp;
    private float designHeightInDp;
    private boolean designRead;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    float getDesignWidthInDp() {
        return designWidthInDp;
    }

    float getDesignHeightInDp() {
        return designHeightInDp;
    }

    void readDesignSize(Context context) {
        if (designRead) return;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                designWidthInDp = toFloat(meta.get("design_width_in_dp"));
                designHeightInDp = toFloat(meta.get("design_height_in_dp"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No package info: the design size stays 0 and nothing is converted.
        }
        designRead = true;
    }

    private static float toFloat(Object value) {
        return value == null ? 0f : Float.parseFloat(String.valueOf(value));
    }
}
