// Stand-in for the Yt SDK's com.draletro.core.datacenter.DeviceInfo (not in the tree): the application context of the SDK session
// (null before the SDK plugin is created) and the platform's name; only the members the SDK files call.
package com.draletro.core.datacenter;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static Context getAppContext() {
        return DataCenter.getInstance().getPlayConfig().context;
    }

    /** "Android" and the release, e.g. "Android 14". */
    public static String getPlatformName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** Release, API level and device, e.g. "Android 14 (API 34) Google Pixel 7". */
    public static String getSystemInfo() {
        return getPlatformName() + " (API " + Build.VERSION.SDK_INT + ") " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
