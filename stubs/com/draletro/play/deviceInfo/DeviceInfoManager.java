// Stand-in for the Yt SDK's com.draletro.play.deviceInfo.DeviceInfoManager (not in the tree): the device's build facts from android.os.Build.
package com.draletro.play.deviceInfo;

import android.os.Build;

public final class DeviceInfoManager {
    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    public DeviceInfoEntity getDeviceInfo() {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.brand = Build.BRAND;
        info.board = Build.BOARD;
        info.model = Build.MODEL;
        info.hardware = Build.HARDWARE;
        return info;
    }
}
