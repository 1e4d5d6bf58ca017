// Stand-in for the Yt SDK's com.draletro.core.inner.RemoteTaskHandle (not in the tree): the upload URL of the cloud session's current
// file task. No cloud session runs in this build, so there is none (null) and an upload stops with "mPutFileUrl is empty".
package com.draletro.core.inner;

public final class RemoteTaskHandle {
    private RemoteTaskHandle() {
    }

    public static String getPutUrl() {
        return null;
    }
}
