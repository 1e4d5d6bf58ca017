// Stand-in for the Yt SDK's com.draletro.play.utils.PermissionUtils (not in the tree): runtime-permission helpers over the platform calls.
package com.draletro.play.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** True when every result is granted (and there is at least one). */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when the system would explain any of the permissions, i.e. the user may still be asked again. */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
