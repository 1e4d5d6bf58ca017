/*
 * Routes incoming cloud task codes to handler objects registered for the activity. The constructor
 * fills a map from integer code to ICloudTask. onTaskReceive logs the code and stops unless
 * PermissionUtils.check passes for the activity. It then looks up the handler, binds it to the
 * activity with with(), and hands it the bundle through onWork().
 */
package com.draletro.ui.cloud;

import android.app.Activity;
import android.os.Bundle;

import com.draletro.core.common.log.VIULogger;
import com.draletro.play.api.OnCloudTaskListener;
import com.draletro.ui.util.PermissionUtils;
import com.draletro.ui.interfaces.ICloudTask;
import com.draletro.ui.task.ActivityCloudTask;
import com.draletro.ui.task.DefaultCloudTask;
import com.draletro.ui.task.DownloadCloudTask;
import com.draletro.ui.task.ExitCloudTask;
import com.draletro.ui.task.ReadyCloudTask;

import java.util.HashMap;

public final class CloudTaskDispatcher implements OnCloudTaskListener {
    public static final String TAG = "a";
    public final Activity activity;
    /**
     * Keyed by task code; a code without an entry, such as 4, gets null from the map and nothing
     * runs.
     */
    public final HashMap<Integer, ICloudTask> tasks = new HashMap<>();

    public CloudTaskDispatcher(Activity activity) {
        this.activity = activity;

        tasks.put(2, new DefaultCloudTask());
        tasks.put(3, new ActivityCloudTask(activity));
        tasks.put(5, new ExitCloudTask());
        tasks.put(6, new ReadyCloudTask());
        tasks.put(11, new DownloadCloudTask(activity));
    }

    @Override
    public void onTaskReceive(int task, Bundle bundle) {
        VIULogger.water(3, TAG, "onTaskReceive: " + task);
        if (!PermissionUtils.check(activity)) {
            return;
        }
        ICloudTask cloudTask = tasks.get(task);
        if (cloudTask != null) {
            cloudTask.with(activity);
            cloudTask.onWork(bundle);
        }
    }
}
