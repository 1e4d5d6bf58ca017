// Stand-in for the Yt cloud-play SDK's com.draletro.core.common.log.logger.LogUtils2 (not served): only the members PluginLog calls.
package com.draletro.core.common.log.logger;

import android.text.TextUtils;
import android.util.Log;

public final class LogUtils2 {
    private LogUtils2() {
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
