// Stand-in for the Yt SDK's com.draletro.play.binding.video.FirstFrameListener (not in the tree): first-frame events of the video.
package com.draletro.play.binding.video;

public interface FirstFrameListener {
    enum FrameEvent {
        FIRST_VIDEO_FRAME_RECEIVED, FIRST_VIDEO_FRAME_RENDERED, FIRST_VIDEO_FRAME_STOPPED
    }

    void onFrameEvent(FrameEvent event);
}
