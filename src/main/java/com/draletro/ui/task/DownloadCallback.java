/*
 * Adapts FileCallback events to a ReadyCloudTask: a finished file goes to onFileReady, while an
 * exception or a failed directory creation both end in onFailure with a text reason.
 */
package com.draletro.ui.task;

import com.draletro.ui.file.FileCallback;

import java.io.File;

public final class DownloadCallback implements FileCallback {
    public final ReadyCloudTask task;

    public DownloadCallback(ReadyCloudTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(File file) {
        task.onFileReady(file);
    }

    @Override
    public void onError(Exception e) {
        // 错误处理
        task.onFailure(e.getMessage());
    }

    @Override
    public void onCreateDirFailed() {
        // 目录创建失败处理
        task.onFailure("Failed to create directory");
    }
}
