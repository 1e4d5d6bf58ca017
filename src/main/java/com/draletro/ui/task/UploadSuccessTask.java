/*
 * Dispatches FILE_UPLOAD_SUCCESS with the uploaded path to the app listener. The ActivityCloudTask
 * runs its own onUploadSuccess handling only when the listener does not consume the action.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class UploadSuccessTask implements Runnable {
    public final ActivityCloudTask task;
    public final String path;

    public UploadSuccessTask(ActivityCloudTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        // 执行消息分发
        boolean isUserConsumedAct = APPListenerHelper.getInstance()
                .dispatchFileTransferAction(ActionType.FILE_UPLOAD_SUCCESS, path);
        // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
        if (!isUserConsumedAct) {
            task.onUploadSuccess();
        }
    }
}
