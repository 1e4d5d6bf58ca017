/*
 * Reports whether the running process, identified by its own pid and uid, holds the given
 * permission, returning true only for PERMISSION_GRANTED.
 */
package com.draletro.ui.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class PermissionChecker {
    public static boolean hasPermission(Activity activity, String permission) {
        int result = activity.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
