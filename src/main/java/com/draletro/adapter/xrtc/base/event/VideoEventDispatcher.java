/*
 * Process-wide holder of three video listener slots. Player views set and clear these slots.
 * dispatchFrameEvent maps event codes 1, 2 and 3 to the received, rendered and stopped first-frame
 * callbacks. It ignores all other codes and returns early when no first-frame listener is set.
 */
package com.draletro.adapter.xrtc.base.event;

import com.draletro.play.binding.video.FirstFrameListener;
import com.draletro.play.binding.video.RenderListener;
import com.draletro.play.binding.video.VideoListener;

public class VideoEventDispatcher {
    /**
     * Uses volatile with double-checked locking so that every caller shares one fully built
     * dispatcher.
     */
    private static volatile VideoEventDispatcher instance;
    private VideoListener videoListener;
    private FirstFrameListener firstFrameListener;
    private RenderListener renderListener;

    private VideoEventDispatcher() {

    }

    public static VideoEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (VideoEventDispatcher.class) {
                if (instance == null) {
                    instance = new VideoEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * target and status are not read. For example, event 2 with a listener set delivers
     * FIRST_VIDEO_FRAME_RENDERED, while event 4 does nothing.
     */
    public void dispatchFrameEvent(int event, Object target, Object status) {
        switch (event) {
            case 1: {
                if (firstFrameListener == null) {
                    return;
                }
                firstFrameListener.onFrameEvent(FirstFrameListener.FrameEvent.FIRST_VIDEO_FRAME_RECEIVED);
                break;
            }
            case 2: {
                if (firstFrameListener == null) {
                    return;
                }
                firstFrameListener.onFrameEvent(FirstFrameListener.FrameEvent.FIRST_VIDEO_FRAME_RENDERED);
                break;
            }

            case 3: {
                if (firstFrameListener == null) {
                    return;
                }
                firstFrameListener.onFrameEvent(FirstFrameListener.FrameEvent.FIRST_VIDEO_FRAME_STOPPED);
                break;
            }
        }
    }

    /**
     * Nulls the slot unconditionally: the argument is not compared with the stored listener. The
     * two clear methods below behave the same way.
     */
    public void clearVideoListener(VideoListener listener) {
        videoListener = null;
    }

    public void clearFirstFrameListener(FirstFrameListener listener) {
        firstFrameListener = null;
    }

    public void clearRenderListener(RenderListener listener) {
        renderListener = null;
    }

    /**
     * Each setter replaces the current slot, so only the most recently configured listener
     * receives callbacks.
     */
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setFirstFrameListener(FirstFrameListener firstFrameListener) {
        this.firstFrameListener = firstFrameListener;
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }
}
