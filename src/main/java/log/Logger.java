package log;

import android.content.Context;
import android.util.Log;

/**
 * 日志工具, over android.util.Log. Debug lines (log) are written only after init with debug on;
 * info, warning and error lines are always written.
 */
public class Logger {
    private static boolean sDebug = true;
    private static String sPackage = "";

    /**
     * Called once from the application: debug switches the debug lines on or off.
     */
    public static void init(Context context, boolean debug) {
        sDebug = debug;
        sPackage = context.getPackageName();
    }

    /**
     * Writes one info line saying the logger is set up.
     */
    public static void logStart() {
        Log.i("Logger", "logger started for " + sPackage + ", debug=" + sDebug);
    }

    public static void log(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
