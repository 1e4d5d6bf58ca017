/*
 * Derives the plugin's on-disk locations, server URLs and stored debug switches. File paths are
 * built in an lp-sdk folder under the app's files directory, except the code-cache and public
 * Downloads paths. The config URL depends on the USE_DEBUG_PLUGIN preference written by
 * setUseDebugPlugin. isUseLocalPlugin reads the flag written by setUseLocalPlugin.
 */
package com.draletro.lite.play.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.draletro.core.helper.PreferenceStore;

import java.util.Map;

public class SdkPaths {

    public static @NonNull String getLibPath(@NonNull Context context) {
        // Appends the ABI from DeviceInfo.getCpuAbi, so the native library folder always matches
        // one of its four ABI names.
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lib/" + DeviceInfo.getCpuAbi();
    }

    public static @NonNull String getSdkDir(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/";
    }

    /**
     * Chooses between two report hosts by whether the app id contains a certain substring; a null
     * app id takes the default host.
     */
    public static String getReportUrl(String autoAppId) {
        if(autoAppId!=null && autoAppId.contains("migu")) {
            return "http://pl-report-zj.partner-one.example:18094/v1/client/report";
        }
        return  "http://pl-report.vendor-cloud.example:18094/v1/client/report";
    }

    public static void setUseLocalPlugin(@NonNull Context context, @NonNull String isUseLocal) {
        PreferenceStore.putString(context,"USE_LOCAL_PLUGIN", isUseLocal);
    }

    /**
     * Encodes values with Uri.encode but not keys, and always adds "?". For example, {a: "x y", b:
     * "1"} gives url?a=x%20y&b=1 in the map's iteration order, while an empty or null map gives
     * url?.
     */
    public static String buildUrl(String url, Map<String, String> queryParam) {
        StringBuilder queryParamStr = new StringBuilder();
        // 将查询参数拼接在URL末尾
        if (queryParam != null && !queryParam.isEmpty()) {
            for (Map.Entry<String, String> entry : queryParam.entrySet()) {
                // A separator goes before every entry except the first.
                if(!TextUtils.isEmpty(queryParamStr.toString())){
                    queryParamStr.append("&");
                }
                queryParamStr.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue()));
            }
        }
        return url + "?" + queryParamStr;
    }

    public static void setUseDebugPlugin(@NonNull Context context, @NonNull String isUseDebug) {
        PreferenceStore.putString(context,"USE_DEBUG_PLUGIN", isUseDebug);
    }

    public static @NonNull String getApkPath(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-sdk-release.apk";
    }

    public static @NonNull String getTmpApkPath(@NonNull Context context) {
        return context.getFilesDir().getAbsolutePath() + "/lp-sdk/lp-plugin-apk.tmp";
    }

    public static @NonNull String getDexPath(@NonNull Context context) {
        return getSdkDir(context) + "classes.dex";
    }

    public static @NonNull String getDownloadPluginPath(@NonNull Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/lite-plugin/lightplay-sdk-plugin-release.apk";
    }

    public static @NonNull String getCodeCachePath(@NonNull Context context) {
        return context.getCodeCacheDir().getAbsolutePath() + "/lp-sdk/";
    }

    public static String getUseDebugPlugin(@NonNull Context context) {
        return  PreferenceStore.getString(context, "USE_DEBUG_PLUGIN");
    }

    /**
     * A stored value of "1", "2" or "3" selects one of three alternative endpoints; any other
     * value, including none, yields the default endpoint.
     */
    public static @NonNull String getConfigUrl(@NonNull Context context) {
        String isUseDebugPlugin = getUseDebugPlugin(context);
        if(TextUtils.equals("1", isUseDebugPlugin)) {
            return "https://api-cfg.vendor-cloud.example:18116/v1/config/groove/34/litesdkloader-test";
        }
        else if(TextUtils.equals("2", isUseDebugPlugin)) {
            return "http://beta-08-api-cfg.vendor-cloud.example:38098/v1/config/limit/34/litesdkloader";
        }
        else if(TextUtils.equals("3", isUseDebugPlugin)) {
            return "http://cg-sit-api-cfg.vendor-cloud.example/v2/config/limit/34/litesdkloader";
        }
        return "https://api-cfg.vendor-cloud.example:18116/v1/config/groove/34/litesdkloader";
    }

    /**
     * True only for the exact string "1"; a missing preference counts as false.
     */
    public static boolean isUseLocalPlugin(@NonNull Context context) {
        String isUseLocalPlugin = PreferenceStore.getString(context, "USE_LOCAL_PLUGIN");
        return TextUtils.equals("1", isUseLocalPlugin);
    }
}
