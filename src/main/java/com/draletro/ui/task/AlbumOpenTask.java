/*
 * Asks the app listener, through a BEFORE_ALBUM_OPEN action with no payload, whether it handles
 * opening the album. Only when the dispatch returns false does the ActivityCloudTask open the
 * album itself.
 */
package com.draletro.ui.task;

import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class AlbumOpenTask implements Runnable {
    public final ActivityCloudTask task;

    public AlbumOpenTask(ActivityCloudTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // 执行分发逻辑
        boolean isUserConsumedAct = APPListenerHelper.getInstance()
                .dispatchFileTransferAction(ActionType.BEFORE_ALBUM_OPEN, null);
        // A true result means the listener took over, so only a log line is written and the album
        // is not opened.
        if (isUserConsumedAct) {
            // 表示SDK层此处不做消费，忽略消息
            VIULogger.water(Log.DEBUG, "UploadImageTask", "UploadImageTask SDK No Consumption UPLOAD_IMAGE_GET_FILE");
        } else {
            // 表示SDK层此处自行消化消息，同时需要完成具体的逻辑实现
            VIULogger.water(Log.DEBUG, "UploadImageTask", "UploadImageTask SDK Consumption UPLOAD_IMAGE_GET_FILE");
            task.openAlbum();
        }
    }
}
