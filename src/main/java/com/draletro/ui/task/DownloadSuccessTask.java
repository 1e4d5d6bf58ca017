/*
 * Hands a downloaded stream to the app listener through FILE_DOWNLOAD_SUCCESS. The
 * ReadyCloudTask's onDownloaded receives the stream and file name only when the listener does not
 * consume the action.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

import java.io.InputStream;

public final class DownloadSuccessTask implements Runnable {
    public final ReadyCloudTask task;
    public final InputStream stream;
    public final String fileName;

    public DownloadSuccessTask(ReadyCloudTask task, InputStream stream, String fileName) {
        this.task = task;
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // The listener receives the same stream object; when it consumes the action, this task
        // never passes the stream on.
        boolean isUserConsumedAct = APPListenerHelper.getInstance()
                .dispatchFileTransferAction(ActionType.FILE_DOWNLOAD_SUCCESS, stream);
        if (!isUserConsumedAct) {
            task.onDownloaded(stream, fileName);
        }
    }
}
