/*
 * Runs the BEFORE_VIDEO_OPEN dispatch with no payload. If the listener does not consume it, the
 * DownloadCloudTask opens its own video picker.
 */
package com.draletro.ui.task;

import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class VideoPickTask implements Runnable{

    public final DownloadCloudTask task;

    public VideoPickTask(DownloadCloudTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean isUserConsumedAct = APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.BEFORE_VIDEO_OPEN, null);
        // When the listener consumes the action, DownloadCloudTask.sendFileData accepts a path
        // under this same action type and uploads it.
        if (isUserConsumedAct) {
            // 表示SDK层此处不做消费，忽略消息
            VIULogger.water(Log.DEBUG, "UploadVideoTask", "UploadVideoTask SDK No Consumption UPLOAD_IMAGE_GET_FILE");
        } else {
            // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
            VIULogger.water(Log.DEBUG, "UploadVideoTask", "UploadVideoTask SDK Consumption UPLOAD_IMAGE_GET_FILE");
            task.openVideoPicker();
        }
    }
}
