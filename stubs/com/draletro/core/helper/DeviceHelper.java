// Stand-in for the Yt SDK's com.draletro.core.helper.DeviceHelper (not in the tree): whether the session runs on a TV (UI mode television).
package com.draletro.core.helper;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import com.draletro.core.datacenter.DataCenter;

public final class DeviceHelper {
    private static final DeviceHelper INSTANCE = new DeviceHelper();

    private DeviceHelper() {
    }

    public static DeviceHelper getInstance() {
        return INSTANCE;
    }

    public boolean isTv() {
        Context context = DataCenter.getInstance().getPlayConfig().context;
        if (context == null) {
            return false;
        }
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiMode != null && uiMode.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
