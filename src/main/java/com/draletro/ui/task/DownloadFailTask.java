/*
 * Reports a download failure by dispatching FILE_DOWNLOAD_FAIL with the message; nothing else
 * happens, whatever the listener returns.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

public final class DownloadFailTask implements Runnable {

    public final String message;

    public DownloadFailTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // 执行分发逻辑
        APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.FILE_DOWNLOAD_FAIL, message);
    }
}
