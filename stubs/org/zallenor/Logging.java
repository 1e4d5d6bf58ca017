// Stand-in for the logger of the SDK's WebRTC fork, org.zallenor.Logging (not served): only the members its files call, written to android.util.Log.
package org.zallenor;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, String.valueOf(message), e);
    }
}
