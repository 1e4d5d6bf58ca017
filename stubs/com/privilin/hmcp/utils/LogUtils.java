// Stand-in for the Hm SDK's logger com.privilin.hmcp.utils.LogUtils (not in the tree): called members only, written to android.util.Log.
package com.privilin.hmcp.utils;

import android.util.Log;

import com.privilin.hmcp.Constants;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        if (Constants.IS_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (Constants.IS_INFO) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (Constants.IS_INFO) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Constants.IS_ERROR) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
