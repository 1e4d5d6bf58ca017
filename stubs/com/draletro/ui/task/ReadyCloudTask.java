// Stand-in for the Yt SDK's com.draletro.ui.task.ReadyCloudTask (not in the tree): cloud task 6, download the task's "fileUrl" as
// "fileName" into the public Pictures folder; each step is offered to the host first (DownloadStartTask, DownloadSuccessTask), then
// StreamDownloadTask fetches and FileSaveTask writes, and the outcome goes to the host (AlbumSavedTask, DownloadFailTask).
package com.draletro.ui.task;

import android.os.Bundle;
import android.os.Environment;

import com.draletro.core.helper.APPListenerHelper;
import com.draletro.play.api.ActionType;
import com.draletro.play.utils.AppExecutors;
import com.draletro.ui.interfaces.adapter.CloudTaskAdapter;

import java.io.File;
import java.io.InputStream;

public final class ReadyCloudTask extends CloudTaskAdapter {
    @Override
    public void onWork(Bundle bundle) {
        AppExecutors.mainThread().execute(new DownloadStartTask(this, bundle.getString("fileUrl"), bundle.getString("fileName")));
    }

    public void startDownload(String url, String fileName) {
        AppExecutors.networkIO().execute(new StreamDownloadTask(this, url, fileName));
    }

    public void saveStream(InputStream stream, String fileName) {
        AppExecutors.mainThread().execute(new DownloadSuccessTask(this, stream, fileName));
    }

    public void onDownloaded(InputStream stream, String fileName) {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        AppExecutors.diskIO().execute(new FileSaveTask(this, dir, fileName, stream));
    }

    public void onFileReady(File file) {
        AppExecutors.mainThread().execute(new AlbumSavedTask(file));
    }

    /** The download failed. */
    public void onFailure(String message) {
        AppExecutors.mainThread().execute(new DownloadFailTask(message));
    }

    /** The file could not be written. */
    public void onError(final String message) {
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                APPListenerHelper.getInstance().dispatchFileTransferAction(ActionType.AFTER_FILE_SAVED_TO_ALBUM_FAIL, message);
            }
        });
    }
}
