/*
 * Reports a file saved to the album by dispatching AFTER_FILE_SAVED_TO_ALBUM_SUCCESS with the
 * file's absolute path; the dispatch result is ignored.
 */
package com.draletro.ui.task;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;

import java.io.File;

public final class AlbumSavedTask implements Runnable {
    public final File file;

    public AlbumSavedTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        APPListenerHelper.getInstance().dispatchFileTransferAction(
                ActionType.AFTER_FILE_SAVED_TO_ALBUM_SUCCESS, file.getAbsolutePath());
    }
}
