// Stand-in for the Yt SDK's logger com.draletro.core.common.log.VIULogger (not in the tree): only the members the SDK files call, written to android.util.Log.
package com.draletro.core.common.log;

import android.util.Log;

public final class VIULogger {
    private VIULogger() {
    }

    /** Levels 2..7 are android.util.Log priorities; the SDK's higher levels are logged as INFO. */
    public static void water(int level, String tag, String msg) {
        Log.println(level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.INFO, tag, String.valueOf(msg));
    }

    public static void water(int level, String tag, int type, String msg) {
        water(level, tag, "[" + type + "] " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static String toPrintText(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
