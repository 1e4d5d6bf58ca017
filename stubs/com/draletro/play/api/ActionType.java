// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.ActionType (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public enum ActionType {
    BEFORE_ALBUM_OPEN,
    BEFORE_UPLOAD,
    FILE_UPLOAD_SUCCESS,
    BEFORE_VIDEO_OPEN,
    BEFORE_VIDEO_UPLOAD,
    VIDEO_UPLOAD_SUCCESS,
    VIDEO_UPLOAD_FAIL,
    BEFORE_FILE_DOWNLOAD,
    FILE_DOWNLOAD_SUCCESS,
    FILE_DOWNLOAD_FAIL,
    AFTER_FILE_SAVED_TO_ALBUM_SUCCESS,
    AFTER_FILE_SAVED_TO_ALBUM_FAIL,
    PERMISSION_DENY_NOASK_WRITE_EXTERNAL_STORAGE
}
