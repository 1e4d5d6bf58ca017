// Stand-in for the Yt SDK's com.draletro.core.datacenter.DeviceInfo (not in the tree): the application context of the SDK session
// (null before the SDK plugin is created); only the members the SDK files call.
package com.draletro.core.datacenter;

import android.content.Context;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static Context getAppContext() {
        return DataCenter.getInstance().getPlayConfig().context;
    }
}
