// Stand-in for the Yt SDK's com.draletro.ui.util.PermissionUtils (not in the tree): whether an activity can still run a cloud task and
// ask for permissions (it exists and is not closing); the tasks ask for the permissions they need themselves.
package com.draletro.ui.util;

import android.app.Activity;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean check(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
