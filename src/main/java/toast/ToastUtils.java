/*
 * Every public method ends in the private toast method. showLong uses Toast.LENGTH_LONG and all
 * the others use Toast.LENGTH_SHORT, so the success, warning and error variants look the same.
 */
package toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示工具: shows a toast with the application context set by init. Calls from any thread are
 * shown on the main thread; an empty message, or a call before init, shows nothing.
 */
public class ToastUtils {
    private static Application sApp;
    /**
     * The handler is bound to the main looper when the class loads, so its posts run on the main
     * thread whichever thread calls.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        sApp = app;
    }

    private static void toast(final String msg, final int duration) {
        if (sApp == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // On the main thread the toast is shown before the call returns. From other threads it is
        // queued and shown later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApp, msg, duration).show();
        } else {
            // msg and duration are captured by the lambda, while sApp is read only when the lambda
            // runs on the main thread.
            sHandler.post(() -> Toast.makeText(sApp, msg, duration).show());
        }
    }

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showTip(String msg) {
        show(msg);
    }

    public static void showInfo(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        show(msg);
    }

    public static void showSuccessToast(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showError(String msg) {
        show(msg);
    }

    public static void showErrorToast(String msg) {
        show(msg);
    }
}
