/*
 * Lets the app listener intercept an upload by dispatching BEFORE_UPLOAD with the file path. The
 * ActivityCloudTask starts its own upload only when the listener does not consume the action.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class BeforeUploadTask implements Runnable {
    public final ActivityCloudTask task;
    public final String path;

    public BeforeUploadTask(ActivityCloudTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        boolean isUserConsumedAct = APPListenerHelper.getInstance()
                .dispatchFileTransferAction(ActionType.BEFORE_UPLOAD, path);
        // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
        if (!isUserConsumedAct) {
            task.startUpload();
        }
    }
}
