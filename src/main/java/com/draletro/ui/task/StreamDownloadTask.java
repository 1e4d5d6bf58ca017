/*
 * Downloads a URL over HTTP and, on a successful response with a body, passes the body's byte
 * stream to the ReadyCloudTask to save under fileName. An empty URL or a failed request goes to
 * onFailure instead.
 */
package com.draletro.ui.task;

import android.text.TextUtils;

import com.draletro.ui.http.HttpUtils;

import java.io.InputStream;

import okhttp3.Response;

public final class StreamDownloadTask implements Runnable{
    public final ReadyCloudTask task;
    public final String url;
    public final String fileName;

    public StreamDownloadTask(ReadyCloudTask task, String url, String fileName) {
        this.task = task;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        if(TextUtils.isEmpty(url)) {
            task.onFailure("fileUrl is empty");
            return;
        }
        Response response = HttpUtils.fetch(url);
        // A null response counts as a failure, just like a non-success status or a missing body.
        if (response != null && response.isSuccessful() && response.body() != null) {
            InputStream inputStream = response.body().byteStream();
            task.saveStream(inputStream, fileName);
        } else {
            if (response != null) {
                response.close();
            }
            task.onFailure("request error");
        }
    }
}
