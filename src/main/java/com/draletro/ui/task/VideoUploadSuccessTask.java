/*
 * Reports a finished video upload by dispatching VIDEO_UPLOAD_SUCCESS with the uploaded name.
 * Unless the listener consumes it, the DownloadCloudTask's upload dialog is dismissed.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class VideoUploadSuccessTask implements Runnable{
    public final DownloadCloudTask task;
    public final String path;

    public VideoUploadSuccessTask(DownloadCloudTask task, String path) {
        this.task = task;
        this.path = path;
    }

    @Override
    public void run() {
        // The path here is the encoded file name built in uploadVideo, not the local file path.
        boolean isUserConsumedAct = APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.VIDEO_UPLOAD_SUCCESS, path);
        // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
        if (!isUserConsumedAct) {
            task.dismissDialog();
        }
    }
}
