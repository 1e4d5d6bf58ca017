/*
 * Permission request that forwards each outcome to the ICloudTask it was built with. Denied,
 * denied-without-asking and granted permission arrays go to the task's deny, denyNoAsk and grand
 * methods. A null task makes every callback do nothing.
 */
package com.draletro.ui.permission;

import com.draletro.play.api.PermissionRequest;
import com.draletro.ui.interfaces.ICloudTask;

public final class TaskPermissionRequest extends PermissionRequest {
    public final ICloudTask task;

    public TaskPermissionRequest(ICloudTask task, String[] permissions, int code) {
        super(permissions, code);
        this.task = task;
    }

    @Override
    public void deny(String[] denied) {
        if (task != null) {
            task.deny(denied);
        }
    }

    @Override
    public void denyNoAsk(String[] denied) {
        if (task != null) {
            task.denyNoAsk(denied);
        }
    }

    @Override
    public void grand(String[] granted) {
        if (task != null) {
            task.grand(granted);
        }
    }
}
