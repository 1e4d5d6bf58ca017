// Stand-in for AndroidAutoSize (not served): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /** Converts the activity's density for its design size (see AutoSizeCompat). */
    public static void autoConvertDensityOfCustomAdapt(Activity activity, CustomAdapt adapt) {
        AutoSizeConfig.getInstance().readDesignSize(activity);
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(activity.getResources(), adapt);
    }
}
