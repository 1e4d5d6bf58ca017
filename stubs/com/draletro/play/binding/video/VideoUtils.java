// Stand-in for the Yt SDK's com.draletro.play.binding.video.VideoUtils (not in the tree): the picture's scale for a decoder; with no
// decoder the stream is shown unscaled (1).
package com.draletro.play.binding.video;

public final class VideoUtils {
    private VideoUtils() {
    }

    public static float getScaleFactor(Object decoder) {
        return 1f;
    }
}
