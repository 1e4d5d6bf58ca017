/*
 * Routes plugin log calls to android.util.Log with a "lite." tag prefix, dropping every call while
 * the static enabled flag is false, which is its starting value.
 */
package com.draletro.lite.play.util;

import android.util.Log;

import com.draletro.core.common.log.logger.LogUtils2;

/**
 * Log wrapper scoped to plugin module.
 */
public class PluginLog {

    private static boolean enabled = false;

    public static void setEnabled(boolean isOpen){
        enabled = isOpen;
    }

    public static void logInfo(String tag, String message) {
        if (!enabled){
            return;
        }
        String tagImpl = buildTag(tag);
        Log.i(tagImpl, message);
    }

    public static void logDebug(String tag, String message) {
        if (!enabled){
            return;
        }

        String tagImpl = buildTag(tag);
        Log.d(tagImpl, message);
    }

    /**
     * For example, "Report" becomes "lite.Report".
     */
    public static String buildTag(String tag) {
        return "lite." + tag;
    }

    /**
     * Appends the stack trace to the message, uses the trace alone when the message is null, and
     * substitutes a placeholder when both give nothing.
     */
    public static void logException(String tag, String message, Throwable e) {
        if (!enabled){
            return;
        }
        if(e != null && message != null) {
            message = message + " : " + LogUtils2.getStackTraceString(e);
        }
        if(e != null && message == null) {
            message = LogUtils2.getStackTraceString(e);
        }

        if(LogUtils2.isEmpty(message)) {
            message = "Empty/NULL log message";
        }

        String tagImpl = buildTag(tag);
        Log.e(tagImpl, message);
    }

    public static void logError(String tag, String message) {
        if (!enabled){
            return;
        }

        String tagImpl = buildTag(tag);
        Log.e(tagImpl, message);
    }
}
