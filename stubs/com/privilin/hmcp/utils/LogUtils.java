// Stand-in for the Hm SDK's logger com.privilin.hmcp.utils.LogUtils (not in the tree): called members only, written to android.util.Log.
package com.privilin.hmcp.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
