// Stand-in for the Yt SDK's com.draletro.core.common.upload.IUploadListener (not in the tree): the upload progress and result callbacks.
package com.draletro.core.common.upload;

public interface IUploadListener {
    void onProgress(String message, long deltaBytes, long uploadedBytes, double percent);

    void onUploadSuc();

    void onUploadFailed(String reason);
}
