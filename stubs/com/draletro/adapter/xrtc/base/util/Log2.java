// Stand-in for the Yt SDK's xrtc logger com.draletro.adapter.xrtc.base.util.Log2 (not in the tree): writes to android.util.Log.
package com.draletro.adapter.xrtc.base.util;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
