// Stand-in for the Yt SDK's com.draletro.ui.task.DefaultCloudTask (not in the tree): cloud task 2, which only asks the host to take note; it is logged.
package com.draletro.ui.task;

import android.os.Bundle;
import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.ui.interfaces.adapter.CloudTaskAdapter;

public final class DefaultCloudTask extends CloudTaskAdapter {
    @Override
    public void onWork(Bundle bundle) {
        VIULogger.water(Log.DEBUG, "DefaultCloudTask", "onWork: " + bundle);
    }
}
