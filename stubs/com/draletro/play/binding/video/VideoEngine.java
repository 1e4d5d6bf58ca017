// Stand-in for the Yt SDK's video engine com.draletro.play.binding.video.VideoEngine (not in the tree): no decoder or renderer is
// rebuilt, so the engine has no decoder and starting it is only noted.
package com.draletro.play.binding.video;

import android.util.Log;

public final class VideoEngine {
    private static final VideoEngine INSTANCE = new VideoEngine();
    private boolean started;

    private VideoEngine() {
    }

    public static VideoEngine getInstance() {
        return INSTANCE;
    }

    /** The video decoder in use; none here. */
    public Object getDecoder() {
        return null;
    }

    public synchronized void start() {
        started = true;
        Log.i("VideoEngine", "start (no decoder in this build)");
    }
}
