/*
 * Static helpers for app storage paths, the device's ANDROID_ID, file names taken from paths, the
 * screen size and two dialogs. Each method stands alone and shares no state; the dialog helpers
 * build either a CustomAlertDialog or a platform AlertDialog and show it at once.
 */
package com.draletro.opensdk.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.draletro.opensdk.R;

import java.io.File;

public class Utils {
    /**
     * 返回app自己使用的缓存根目录
     */
    public static String getAppCacheDir(Context context) {
        // Returns the path of an "ls" folder under the cache directory, ending in a separator so
        // names can be appended; the folder itself is not created here.
        return context.getCacheDir().getAbsolutePath() + File.separator + "ls" + File.separator;
    }

    public static String getAppFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "ls" + File.separator;
    }

    /**
     * Returns the Settings.Secure ANDROID_ID, or null when the context is null.
     */
    public static String getDevIdSrc(Context context) {
        if (null == context) {
            return null;
        }

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取所给路径文件的名字
     *
     * @param filePath url的路径
     *
     * @return 文件的名字
     */
    public static String getName(String filePath) {
        // Forward slashes are tried before backslashes. For example, "a/b/c.txt" gives "c.txt",
        // "C:\dir\f.txt" gives "f.txt", "a/b\c" gives "b\c", and "a/b/" gives "" because nothing
        // follows the last slash.
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int slash;
        slash = filePath.lastIndexOf('/');
        if (slash != -1 && slash < filePath.length()) {
            return filePath.substring(slash + 1);
        }
        slash = filePath.lastIndexOf('\\');
        if (slash != -1 && slash < filePath.length()) {
            return filePath.substring(slash + 1);
        }
        return filePath;
    }

    /**
     * 获取屏幕的宽高
     */
    public static int[] getScreenWH(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Callers get {0, 0} rather than null when no WindowManager is available.
            return new int[]{0,0};
        }
        int[] wh = new int[2];
        Point point = new Point();
        // getRealSize reports the whole display, including areas that system bars cover, in
        // pixels; index 0 is the width and index 1 the height.
        windowManager.getDefaultDisplay().getRealSize(point);
        wh[0] = point.x;
        wh[1] = point.y;
        return wh;
    }

    public interface DialogSettingCLick {
        void onSettingClick();
    }

    /**
     * Only the right button gets a listener; the left button just dismisses. Both buttons close
     * the dialog.
     */
    public static void showCustomAlertDlg(Context activity, String message, View.OnClickListener rightClickListener) {
        CustomAlertDialog
                .createDlg(activity)
                .rightClickListener(rightClickListener)
                .content(message)
                .show();
    }
    public static void showDialog(Activity activity, String title, String message, DialogSettingCLick dialogSettingCLick) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.pass, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The callback is optional; with null, the settings button only closes the
                        // dialog.
                        if (dialogSettingCLick != null) {
                            dialogSettingCLick.onSettingClick();
                        }
                    }
                });
        alertDialog.show();
    }

}
