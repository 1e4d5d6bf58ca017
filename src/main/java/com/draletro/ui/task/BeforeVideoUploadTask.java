/*
 * Dispatches BEFORE_VIDEO_UPLOAD with the chosen path and, unless the listener consumes it, shows
 * the video task's upload dialog.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class BeforeVideoUploadTask implements Runnable {
    public final DownloadCloudTask task;
    public final String path;

    public BeforeVideoUploadTask(DownloadCloudTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        // Only the dialog depends on this result; DownloadCloudTask starts the upload itself right
        // after posting this task.
        boolean isUserConsumedAct = APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.BEFORE_VIDEO_UPLOAD, path);
        if (!isUserConsumedAct) {
            // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
            task.showDialog();
        }
    }
}
