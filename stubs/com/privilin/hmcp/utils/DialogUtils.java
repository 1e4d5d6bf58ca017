// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.utils.DialogUtils (not served): only the members its SDK files call.
package com.privilin.hmcp.utils;

import android.app.Activity;
import android.content.Context;

import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;

public final class DialogUtils {
    private DialogUtils() {
    }

    /** A dialog can show on this context: it belongs to an activity that is neither finishing nor destroyed. */
    public static boolean isContextValid(Context context) {
        Activity activity = HmVirtualDeviceUtils.getActivityFromContext(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
