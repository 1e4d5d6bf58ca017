/*
 * Static helpers that read device, display and network facts, mostly from Android system services
 * and the shared DataCenter configuration. The sizing methods chain together. getBestScreenSize
 * and getContainerSize weigh the window's real metrics against the physical mode of the first
 * display that is not off. getDesiredSize scales the configured desired height to that aspect
 * ratio, and getMaxQualityLevelByVcl and getMaxSafeResolution derive a quality cap from that
 * desired size and the decoder's upper range. These sizing paths need DataCenter's play config
 * context and video config to be set before they are called.
 */
package com.draletro.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.DeviceInfo;
import com.draletro.play.api.PlayQualityLevel;
import com.draletro.play.binding.video.VideoDecoderInfo;
import com.draletro.play.binding.video.VideoViewManager;
import com.draletro.play.deviceInfo.DeviceInfoEntity;
import com.draletro.play.deviceInfo.DeviceInfoManager;
import com.draletro.play.utils.AppExecutors;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtils {
    /**
     * 获取当前系统时间
     *
     * @return
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取屏幕像素密度
     *
     * @return
     */
    public static int getDensityDpi() {
        if (DataCenter.getInstance().getPlayConfig().context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        dm = DataCenter.getInstance().getPlayConfig().context.getApplicationContext().getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        return densityDpi;
    }

    /**
     * 获取比例后的像素点
     *
     * @return
     */
    public static int getScaledPixelSize() {
        DisplayMetrics dm = DataCenter.getInstance().getPlayConfig().context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int scale = DataCenter.getInstance().getVideoConfig().desiredHeight;
        float screenWidth;
        screenWidth = Math.min(width, height);
        float v = scale / screenWidth;
        return (int) (v * DataCenter.getInstance().getVideoConfig().horizontalInset);
    }

    /**
     * 获取DeviceType
     *
     * @param context
     * @return
     */
    public static String getDeviceType(Context context) {
        String deviceType = "android-phone";
        if (context == null) {
            return deviceType;
        }
        try {
            //判断是否平板设备
            if (isTablet(context)) {
                deviceType = "android-pad";
            } else {
                deviceType = "android-phone";
            }
        } catch (Exception e) {
            VIULogger.i("SystemUtils", e.toString());
        }
        return deviceType;
    }

    /**
     * 获取系统版本显示号
     *
     * @return
     */
    public static String getBuildDisplay() {
        String model = Build.DISPLAY;
        return model;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getSdkVersion() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion;
    }

    /**
     * 获取容器大小
     *
     * @param context
     * @return
     */
    public static int[] getContainerSize(Context context) {
        int w = 0;
        int h = 0;
        int[] container = new int[2];
        // A view with zero height is treated as unusable, so the display path is taken instead.
        if (VideoViewManager.getInstance().getVideoView() != null &&
                VideoViewManager.getInstance().getVideoView().getHeight() != 0) {
            w = VideoViewManager.getInstance().getVideoView().getWidth();
            h = VideoViewManager.getInstance().getVideoView().getHeight();
            container[0] = Math.max(w, h);
            container[1] = Math.min(w, h);
            VIULogger.water(9, "ScreenSize", "getContainerWH use LP w:" + container[0] + ", h: " + container[1]);
        } else {
            container = getWindowSize(context);
            int[] phy = getPhysicalDisplaySize(context);
            if (phy != null) {
                // Relative area gap. For example, a 2400x1080 window (2,592,000) against a
                // 3200x1440 physical mode (4,608,000) gives 2,016,000 / 2,592,000 ≈ 0.78. That is
                // above 0.3, so the physical size is returned.
                float e = Math.abs(phy[0] * phy[1] - container[0] * container[1]) / (float) (container[0] * container[1]);
                if (e > 0.3F) {
                    // phy size is better
                    VIULogger.water(9, "ScreenSize", "getContainerWH use PhysicalWH w:" + phy[0] + ", h: " + phy[1]);
                    return phy;
                }
            }
            VIULogger.water(9, "ScreenSize", "getContainerWH use DisplayWH w:" + container[0] + ", h: " + container[1]);
        }
        return container;
    }

    /**
     * 获取 容器的具体尺寸
     * 随着分辨率变化而变化
     *
     * @return
     */
    public static int[] getDesiredSize() {
        if (DataCenter.getInstance().getPlayConfig().getPlatformType() == 1 && !DataCenter.getInstance().getPlayConfig().isFullScreen()) {
            int[] res = new int[2];
            res[0] = DataCenter.getInstance().getVideoConfig().desiredWidth;
            res[1] = DataCenter.getInstance().getVideoConfig().desiredHeight;
            VIULogger.water(9, "ScreenSize", "getDesiredWH PC NOT FULL DesiredSize w:" + res[0] + ", h: " + res[1]);
            return res;
        }
        int[] res = new int[2];
        int[] k = getContainerSize(DeviceInfo.getAppContext());
        int h = DataCenter.getInstance().getVideoConfig().desiredHeight;
        // For example, a 2400x1080 container with desiredHeight 720 gives round(720 × 2.222) =
        // 1600. With a scaled inset of 60, the result is {1540, 720}.
        int w = Math.round(h * ((float) k[0] / (float) k[1]));
        VIULogger.water(9, "ScreenSize", "ScreenSize w:" + k[0] + ", h: " + k[1] + ", DesiredSize w:" + w + ", h: " + h);
        res[0] = ((int) w) - getScaledPixelSize();
        res[1] = (int) h;
        return res;
    }

    /**
     * //已单行方式显示 format
     *
     * @param s
     * @return
     */
    public static String toSingleLineSafe(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return toSingleLine(s);
    }

    /**
     * 获取Imei
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> t = tm.getClass();
            Method m = t.getMethod("getImei");
            imei = (String) m.invoke(tm);
        } catch (Exception e) {
            Log.w("getIMEI", "err msg: " + e.getMessage());
            imei = "";
        }
        if (TextUtils.isEmpty(imei) || "null".equalsIgnoreCase(imei)) {
            imei = "unknown";
        }
        return imei;
    }

    /**
     * Short side of getBestScreenSize, for example 1080 for a 2400x1080 screen.
     */
    public static int getMinScreenSize() {

        int[] size = getBestScreenSize(DeviceInfo.getAppContext());
        VIULogger.water(3, "ScreenSize", "getMaxLevelForDisplay ScreenSize w:" + size[0] + ", h: " + size[1]);

        return Math.min(size[0], size[1]);
    }

    /**
     * Takes the smallest of baseres, the quality height from getMaxQualityLevelByVcl and the
     * screen's short side. For example, 1080, 1440 and 1080 give 1080. Any exception in these
     * lookups yields 0.
     */
    public static int getMaxSafeResolution(int baseres) {
        try {
            return Math.min(Math.min(baseres, getMaxQualityHeight()), getMinScreenSize());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Height element of the chosen level's resolution. It stays 0 if the level is null or its
     * resolution is not a two-element array.
     */
    public static int getMaxQualityHeight() {

        PlayQualityLevel max = SystemUtils.getMaxQualityLevelByVcl();
        int height = 0;
        if (max != null) {
            int[] res = max.toResolution();
            if (res != null && res.length == 2) {
                height = res[1];
            }
        }
        return height;
    }

    /**
     * Thresholds on the short side: below 1080 gives P720, below 1440 gives P1080, below 2160
     * gives P1440, and anything else gives P4K. A short side of 0 or less fails the first test and
     * lands on P1080. For example, 1440x3200 gives P1440.
     */
    public static PlayQualityLevel getMaxQualityLevel() {

        int[] size = getBestScreenSize(DeviceInfo.getAppContext());
        VIULogger.water(3, "ScreenSize", "getMaxLevelForDisplay ScreenSize w:" + size[0] + ", h: " + size[1]);

        int h = Math.min(size[0], size[1]);

        if (h < 1080 && h > 0) {
            return PlayQualityLevel.P720;
        } else if (h < 1440) {
            return PlayQualityLevel.P1080;
        } else if (h < 2160) {
            return PlayQualityLevel.P1440;
        } else {
            return PlayQualityLevel.P4K;
        }
    }

    /**
     * Walks PlayQualityLevel.values() from the last constant down to index 2. It returns the first
     * level whose width, the desired aspect ratio times the level's height, is within the
     * decoder's upper range. The first two constants are never tested, and P720 is the fallback.
     */
    public static PlayQualityLevel getMaxQualityLevelByVcl() {

        int upperRange = VideoDecoderInfo.getUpperRange();
        VIULogger.water(3, "getMaxLevelForVCL", "upperRange: " + upperRange);
        PlayQualityLevel[] levels = PlayQualityLevel.values();
        int[] k = getDesiredSize();
        for (int i = levels.length - 1; i >= 2; i--) {
            // The cast truncates. For example, a 1280x720 desired size and a level 1080 high give
            // about 1920, which is accepted when upperRange is at least that.
            int resolution = (int) ((k[0] / (float) k[1]) * levels[i].toResolution()[1]);
            if (upperRange >= resolution) {
                return levels[i];
            }
        }

        return PlayQualityLevel.P720;
    }

    /**
     * 获取安卓版本号
     *
     * @return
     */
    public static String getAndroidVersionName() {

        switch (Build.VERSION.SDK_INT) {
            case 24:
                return "7.0";

            case 25:
                return "7.1";
            case 26:
                return "8.0";

            case 27:
                return "8.1";

            case 28:
                return "9";

            case 29:
                return "10";

            case 30:
                return "11";

            case 31:
                return "12";

            case 32:
                return "12L";

            case 33:
                return "13";

            default:
                return "SDK_INT-" + Build.VERSION.SDK_INT;
        }
    }

    /**
     * 屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 返回固定的占位 Mac 地址
     *
     * @param context
     * @return
     */
    public static String getWifiMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    /**
     * 获取较合适的屏幕尺寸：物理尺寸与窗口尺寸面积相差超过30%时取物理尺寸
     *
     * @param context
     * @return
     */
    public static int[] getBestScreenSize(Context context) {
        int[] size = getWindowSize(context);
        int[] phy = getPhysicalDisplaySize(context);
        if (phy != null && Math.abs(phy[0] * phy[1] - size[0] * size[1]) / (float) (size[0] * size[1]) > 0.3F) {
            return phy;
        }
        return size;
    }

    /**
     * 获取物理显示屏宽度(真是设备宽高度)
     *
     * @param context
     * @return
     */
    private static int[] getWindowSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] res = new int[2];
        DisplayMetrics defaultDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(defaultDisplayMetrics);
        int w = Math.max(defaultDisplayMetrics.widthPixels, defaultDisplayMetrics.heightPixels);
        int h = Math.min(defaultDisplayMetrics.widthPixels, defaultDisplayMetrics.heightPixels);
        res[0] = w;
        res[1] = h;
        return res;
    }

    /**
     * 获取物理显示屏宽度
     *
     * @param context
     * @return
     */
    private static int[] getPhysicalDisplaySize(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = displayManager.getDisplays();
        int w, h;
        for (Display display : displays) {
            if (display.getState() == Display.STATE_OFF) {
                continue;
            }
            int[] res = new int[2];
            w = display.getMode().getPhysicalWidth();
            h = display.getMode().getPhysicalHeight();
            res[0] = Math.max(w, h);
            res[1] = Math.min(w, h);
            return res;
        }
        return null;
    }

    /**
     * 是否为大屏布局
     *
     * @param context
     * @return
     */
    public static boolean isLargeScreenLayout(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否为大屏（平板）
     *
     * @param context
     * @return
     */
    public static boolean isTablet(Context context) {
        try {
            return isLargeScreenLayout(context) || isLargeDiagonalScreen(context) || isFoldableDisplay(context) || isSmallestWidthTablet(context);
        } catch (Exception e) {
            VIULogger.i("SystemUtils", e.toString());
        }
        return false;
    }

    /**
     * 最小宽度是否不小于600dp
     *
     * @param context
     * @return
     */
    private static boolean isSmallestWidthTablet(Context context) {
        // A null application context counts as not a tablet.
        Context appContext = context.getApplicationContext();
        return appContext != null && appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * 屏幕对角线是否不小于7英寸
     *
     * @param context
     * @return
     */
    public static boolean isLargeDiagonalScreen(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        double xi = displayMetrics.widthPixels / displayMetrics.xdpi;
        double yi = displayMetrics.heightPixels / displayMetrics.ydpi;
        double diagonal = Math.sqrt((xi * xi) + (yi * yi));
        return diagonal >= 7.0;
    }

    /**
     * 获取折叠屏
     *
     * @param context
     * @return
     */
    public static boolean isFoldableDisplay(Context context) {
        int ret = context.getResources().getIdentifier("config_lidControlsDisplayFold", "bool", "android");
        boolean ret_1 = false;
        if (ret > 0) {
            ret_1 = context.getResources().getBoolean(ret);
        }
        return ret_1;
    }

    /**
     * 获取屏幕分辨率（高*宽）
     *
     * @param context
     * @return
     */
    public static String getResolutionString(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.heightPixels;
        int height = displayMetrics.widthPixels;
        return String.valueOf(width + "*" + height);
    }

    /**
     * 获取手机型号
     *
     * @return
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 返回设备制造商
     *
     * @return
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }

    /**
     * 获取设备信息Json
     *
     * @param context
     * @return
     */
    public static String getDeviceInfoJson(Context context) {
        DeviceInfoEntity deviceInfo = DeviceInfoManager.getInstance().getDeviceInfo();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brand", deviceInfo.brand);
            jsonObject.put("board", deviceInfo.board);
            jsonObject.put("model", deviceInfo.model);
            jsonObject.put("hardware", deviceInfo.hardware);
            jsonObject.put("version", Build.VERSION.RELEASE);
            jsonObject.put("screensize", getScreenDiagonalInches(context));
            jsonObject.put("resolution", "" + getResolutionString(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * CRLF is replaced before a lone LF so no stray carriage return remains; each CRLF becomes two
     * spaces and each tab one. For example, "a\r\nb\tc" becomes "a  b c". A lone carriage return
     * is kept.
     */
    public static String toSingleLine(String s) {
        return s.replace("\r\n", "  ").replace("\n", " ").replace("\t", " ");
    }

    /**
     * System.nanoTime has an arbitrary origin, so only differences between two calls are
     * meaningful; the integer division drops sub-millisecond parts.
     */
    public static long getElapsedMillis() {
        long Milli = System.nanoTime();
        return Milli / 1000000;
    }

    /**
     * 获取屏幕尺寸英寸
     *
     * @param context
     * @return
     */
    public static String getScreenDiagonalInches(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float x = dm.xdpi;
        float y = dm.ydpi;
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;
        float len = (float) Math.sqrt(((w / x) * (w / x)) + ((h / y) * (h / y)));
        DecimalFormat format = new DecimalFormat("#.0");
        String tmp = format.format(len);
        return tmp;
    }

    /**
     * 获取真实的屏幕尺寸英寸
     *
     * @param context
     * @return
     */
    public static String getRealScreenDiagonalInches(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager windowManager = wm;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        float x = metrics.xdpi;
        float y = metrics.ydpi;
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        double len = Math.sqrt(Math.pow((w / x), 2) + Math.pow((h / y), 2));
        DecimalFormat format = new DecimalFormat("#.0");
        String tmp = format.format(len);
        return tmp;
    }

    /**
     * 当前屏幕分辨率
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager wm;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 返回应用程序的显示指标。
     *
     * @return
     */
    public static DisplayMetrics getAppDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) DataCenter.getInstance().getPlayConfig().context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * 获取10位随机字符串
     *
     * @return
     */
    public static String getRandomString() {
        return getRandomAlphanumeric(10);
    }

    /**
     * 获取随机字符串
     *
     * @param length
     * @return
     */
    public static String getRandomAlphanumeric(int length) {
        Random random = new Random();
        char[] CHARS_LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        char[] CHARS_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        char[] NUMBER = "0123456789".toCharArray();
        // Fills by index range: 0–25 lowercase, 26–51 uppercase, 52–61 digits.
        char[] ALL = new char[CHARS_LOWER.length + CHARS_UPPER.length + NUMBER.length];
        for (int i = 0; i < ALL.length; i++) {
            if (i < CHARS_LOWER.length) {
                ALL[i] = CHARS_LOWER[i];
            } else if (i < CHARS_LOWER.length + CHARS_UPPER.length) {
                ALL[i] = CHARS_UPPER[i - CHARS_LOWER.length];
            } else {
                ALL[i] = NUMBER[i - CHARS_LOWER.length - CHARS_UPPER.length];
            }
        }

        StringBuffer randomBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            randomBuffer.append(ALL[random.nextInt(ALL.length)]);
        }
        return randomBuffer.toString();
    }

    /**
     * 获取IPV4地址
     *
     * @param input
     * @return
     */
    public static String extractIpv4Address(String input) {
        if (input == null) {
            return "";
        }

        final Pattern ipv4 = Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+");
        Matcher matcher = ipv4.matcher(input);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /**
     * 获取对象的简单类名
     *
     * @param o
     * @return
     */
    public static String getSimpleClassName(Object o) {
        String simpleName = o.getClass().getSimpleName();
        if (TextUtils.isEmpty(simpleName)) {
            simpleName = o.getClass().getName();
            if (simpleName.lastIndexOf(".") > 0) {
                return simpleName.substring(simpleName.lastIndexOf(".") + 1);
            }
        }
        return simpleName;
    }

    /**
     * 是否接近屏幕高度或接近0
     *
     * @param desiredSize
     * @param context
     * @return
     */
    public static boolean isNearScreenHeight(int desiredSize, Context context) {
        return Math.abs(desiredSize - getScreenHeight(context)) < 5 || Math.abs(desiredSize) < 5;
    }

    /**
     * 是否接近屏幕宽度或接近0
     *
     * @param desiredSplitSize
     * @param context
     * @return
     */
    public static boolean isNearScreenWidth(int desiredSplitSize, Context context) {
        return Math.abs(desiredSplitSize - getScreenWidth(context)) < 5 || Math.abs(desiredSplitSize) < 5;
    }

    /**
     * 获取虚拟地址回环方式
     *
     * @return
     */
    public static String getLoopbackAddress() {
        return "127.0.0.1";
    }

    /**
     * Base64 编码后再 URL 编码
     *
     * @param str
     * @return
     */
    public static String encodeBase64Url(String str) {
        try {
            String enc = URLEncoder.encode(Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT));
            return enc;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 启用超时的HostAddress
     *
     * @param hostname
     * @param timeoutInMilliSeconds
     * @return
     */
    public static String[] resolveHostAddressesWithTimeout(String hostname, int timeoutInMilliSeconds) {
        final String host = hostname;
        Callable<String[]> lookupRunnable = new Callable<String[]>() {
            @Override
            public String[] call() {
                return resolveHostAddresses(host);
            }
        };

        String[] addresses = null;
        FutureTask<String[]> lookupTask = new FutureTask<String[]>(lookupRunnable);
        AppExecutors.networkIO().execute(lookupTask);
        try {
            addresses = lookupTask.get(timeoutInMilliSeconds, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException ex) {
            ex.printStackTrace();
            addresses = null;
        }

        return addresses;
    }

    /**
     * 资源解析地址
     *
     * @param hostname
     * @return
     */
    public static String[] resolveHostAddresses(String hostname) {
        try {
            InetAddress[] addrs = InetAddress.getAllByName(hostname);
            if (addrs != null && addrs.length > 0) {
                String[] addresses = new String[addrs.length];
                for (int i = 0; i < addrs.length; i++) {
                    addresses[i] = addrs[i].getHostAddress();
                }
                return addresses;
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断GPU 是不是 Mali
     *
     * @param renderer
     * @return
     */
    public static boolean isMaliGpu(String renderer) {
        if (TextUtils.isEmpty(renderer)) {
            return false;
        } else {
            String s = "Mali-T860,Mali-T720,Mali-G31,Mali-T760,Mali-T820,Mali-T830,Mali-T880,Mali-G51,Mali-G71,Mali-G52,Mali-G72,Mali-G76,Mali-G57,Mali-G77";
            return s.contains(renderer);
        }
    }
}
