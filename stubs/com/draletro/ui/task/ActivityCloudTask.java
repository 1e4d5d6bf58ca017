// Stand-in for the Yt SDK's com.draletro.ui.task.ActivityCloudTask (not in the tree): cloud task 3, pick an image from the album and
// upload it to the task's "fileUrl"; each step is offered to the host first through AlbumOpenTask, BeforeUploadTask and UploadSuccessTask.
package com.draletro.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.play.utils.AppExecutors;
import com.draletro.ui.file.UriPathUtils;
import com.draletro.ui.http.HttpUtils;
import com.draletro.ui.interfaces.adapter.CloudTaskAdapter;

import java.io.File;

public final class ActivityCloudTask extends CloudTaskAdapter {
    private static final String TAG = "ActivityCloudTask";
    private static final int REQUEST_ALBUM = 1801;
    private String putUrl;
    private String path;

    public ActivityCloudTask(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onWork(Bundle bundle) {
        putUrl = bundle.getString("fileUrl");
        AppExecutors.mainThread().execute(new AlbumOpenTask(this));
    }

    public void openAlbum() {
        mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_ALBUM) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            path = UriPathUtils.getPath(mActivity, data.getData());
            AppExecutors.mainThread().execute(new BeforeUploadTask(this, path));
        }
        return true;
    }

    public void startUpload() {
        final String url = putUrl;
        final String file = path;
        if (url == null || file == null) {
            VIULogger.water(Log.DEBUG, TAG, "startUpload: no url or file");
            return;
        }
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpUtils.uploadFile(mActivity, url, file, new File(file).getName());
                    AppExecutors.mainThread().execute(new UploadSuccessTask(ActivityCloudTask.this, file));
                } catch (Exception e) {
                    VIULogger.water(Log.DEBUG, TAG, "upload failed: " + e);
                }
            }
        });
    }

    public void onUploadSuccess() {
        VIULogger.water(Log.DEBUG, TAG, "upload success: " + path);
    }
}
