/*
 * Collects device facts for reporting: free internal storage, network kind, CPU ABI, Android ID,
 * screen size and network name. Calls given a Context query the system directly. Calls given a
 * null Context return values stored earlier by cacheDeviceInfo, so code without a Context, such as
 * report building, depends on that method having run first. Before then, those calls return empty
 * strings.
 */
package com.draletro.lite.play.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletro.lite.play.sdk.LiteJni;

import java.io.File;
import java.util.Random;

public class DeviceInfo {
    /**
     * Static cache filled by cacheDeviceInfo and read back only when a getter receives a null
     * Context.
     */
    private static String androidId = "";
    private static String resolution = "";
    private static String defaultResolution = "";
    private static String netType = "";


    /**
     * Multiplies available blocks by block size for the data partition; for example, 1,000 blocks
     * of 4096 bytes give 4,096,000 bytes.
     */
    public static long getAvailableStorageBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long memory = availableBlocks * blockSize;
        return memory;
    }

    /**
     * A connection counts only if it is active and connected; any other connected type, like a
     * null Context, maps to NETWORK_NONE.
     */
    public static NetworkType getNetworkType(Context ctx) {
        if (ctx == null) {
            return NetworkType.NETWORK_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NETWORK_WIFI;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.NETWORK_MOBILE;
            }
        }

        return NetworkType.NETWORK_NONE;
    }

    public static final String GEN = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Draws each of len characters uniformly from the 62-character GEN alphabet; a len of zero or
     * less yields an empty string.
     */
    public static String randomAlphanumeric(int len) {
        Random random = new Random();
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < len; i++) {
            str.append(GEN.charAt(random.nextInt(GEN.length())));
        }
        return str.toString();
    }

    public enum NetworkType {
        NETWORK_NONE,
        NETWORK_MOBILE,
        NETWORK_WIFI,
    }

    /**
     * Always returns one of four ABI names: any Throwable from the native query, or any unlisted
     * value it returns, becomes armeabi-v7a.
     */
    public static @NonNull String getCpuAbi() {
        String arch;
        try {
            arch = LiteJni.getCpuArch();
        } catch (Throwable t) {
            PluginLog.logInfo("SystemUtils", "get liteLib so failed, use armeabi-v7a default");
            arch = "armeabi-v7a";
        }
        // any other ABI falls back to armeabi-v7a
        if("arm64-v8a".equals(arch) || "x86".equals(arch) || "x86_64".equals(arch)){
            return arch;
        }
        return "armeabi-v7a";
    }

    public static String getAndroidId(@Nullable Context context) {
        if(context == null) {
            return androidId;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getScreenResolution(@Nullable Context context) {
        if(context == null) {
            return defaultResolution;
        }
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        // Height comes first, so a portrait screen 1080 wide and 2340 high yields "2340*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static String getNetworkName(@Nullable Context context) {
        if(context == null) {
            return netType;
        }
        // Every mobile network is reported as "4G" whatever its generation, and anything that is
        // neither Wi-Fi nor mobile becomes "other".
        NetworkType netType = DeviceInfo.getNetworkType(context);
        if (netType == NetworkType.NETWORK_WIFI) {
            return "wifi";
        } else if (netType == NetworkType.NETWORK_MOBILE) {
            return "4G";
        } else {
            return "other";
        }
    }

    /**
     * Must run with a real Context before the null-Context getters are used; with a null Context
     * each getter returns its current cache, so nothing changes.
     */
    public static void cacheDeviceInfo(Context context){
        androidId = DeviceInfo.getAndroidId(context);
        resolution = DeviceInfo.getScreenResolution(context);
        defaultResolution = DeviceInfo.getScreenResolution(context);
        netType = DeviceInfo.getNetworkName(context);
    }
}
