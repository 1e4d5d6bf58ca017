/*
 * Gives the app listener first refusal on a download by dispatching BEFORE_FILE_DOWNLOAD with the
 * URL. The ReadyCloudTask starts downloading that URL under the given file name only if the action
 * is not consumed.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class DownloadStartTask implements Runnable {
    public final ReadyCloudTask task;
    public final String url;
    public final String fileName;

    public DownloadStartTask(ReadyCloudTask task, String url, String fileName) {
        this.task = task;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        boolean isUserConsumedAct = APPListenerHelper.getInstance()
                .dispatchFileTransferAction(ActionType.BEFORE_FILE_DOWNLOAD, url);
        if (!isUserConsumedAct) {
            task.startDownload(url, fileName);
        }
    }
}
