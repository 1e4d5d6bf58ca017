/*
 * Routes debug messages one of two ways. While the static debugEnabled flag is set, each message
 * gets a pid and caller-tag prefix and goes to VIULogger.water at DEBUG level under one fixed tag.
 * Otherwise it goes to VIULogger.d under the caller's own tag, unprefixed.
 */
package com.zennorio.lpmessage.util;

import android.util.Log;

import com.draletro.core.common.log.VIULogger;

public class LpMessageLogger {
    /**
     * Public and read on every call, so setting it switches the routing from the next message on.
     */
    public static boolean debugEnabled;

    public static class DebugSwitch {
        public static final boolean isDebugEnabled() {
            return debugEnabled;
        }
    }


    // 通过pid和tag分割日志, 获取特定pid的日志
    private static String getTag() {
        return "lpMessage";
    }
    private static String formatMessage(String tag, String message) {
        return "[Pid:" + android.os.Process.myPid() + "][" + tag + "] " + message;
    }

    public static void logDebug(String tag, String message) {
        if (DebugSwitch.isDebugEnabled()) {
            String formattedMessage = formatMessage(tag, message);
            VIULogger.water(Log.DEBUG, getTag(), formattedMessage);
        } else {
            VIULogger.d(tag, message);
        }
    }
}
