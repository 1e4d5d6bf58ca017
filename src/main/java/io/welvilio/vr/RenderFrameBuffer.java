/*
 * Holds at most two retained decoded frames between arrival and the display vsync. onFrame retains
 * each new frame and releases the oldest once more than two are buffered. onVsyncPulse hands out
 * the oldest frame not yet shown, and repeats the last frame when no newer one exists. init must
 * run before onFrame, onVsyncPulse or release, since it creates the list.
 */
package io.welvilio.vr;

import android.os.Handler;

import io.welvilio.VideoFrame;

import java.util.LinkedList;

public class RenderFrameBuffer {
    private LinkedList<WrapVideoFrame> videoFrameBuffer;

    private Handler renderHandler;
    private static final int SIZE_FRAME_BUFFER = 2;
    private final Object lock = new Object();

    public RenderFrameBuffer() {

    }

    public void init(Handler renderH) {
        videoFrameBuffer = new LinkedList<>();
        renderHandler = renderH;
    }

    public void onFrame(VideoFrame videoFrame) {
        WrapVideoFrame wrapFrame = new WrapVideoFrame(videoFrame);
        // The buffer takes its own reference here, which is later released on eviction below, in
        // onVsyncPulse or in release.
        videoFrame.retain();
        videoFrameBuffer.offer(wrapFrame);
        if (videoFrameBuffer.size() > SIZE_FRAME_BUFFER) {
            WrapVideoFrame wrap = videoFrameBuffer.poll();
            if (wrap != null) {
                wrap.videoFrame.release();
            }
        }

    }

    public static class WrapVideoFrame {
        private VideoFrame videoFrame;
        private boolean rendered = false;
        WrapVideoFrame(VideoFrame frame) {
            videoFrame = frame;
        }
    }

    /**
     * While more than one frame is buffered, already shown frames at the head are released and
     * dropped. The last frame is kept even once shown, so with one frame left it is returned
     * again; null comes back only when the buffer is empty.
     */
    public VideoFrame onVsyncPulse() {
        WrapVideoFrame wrap = null;
        while (true) {
            int bufferSize = videoFrameBuffer.size();
            if (bufferSize > 1) {
                WrapVideoFrame w = videoFrameBuffer.peek();
                if (w != null && !w.rendered) {
                    wrap = w;
                    break;
                }
                if (w != null) {
                    videoFrameBuffer.poll();
                    w.videoFrame.release();
                }
            } else if (bufferSize == 1) {
                WrapVideoFrame w = videoFrameBuffer.peek();
                if (w != null) {
                    wrap = w;
                }
                break;
            } else {
                break;
            }
        }
        if (wrap == null) {
            return null;
        } else {
            wrap.rendered = true;
            return wrap.videoFrame;
        }

    }

    public void release() {
        while (videoFrameBuffer.size() > 0) {
            WrapVideoFrame w = videoFrameBuffer.poll();
            if (w != null) {
                w.videoFrame.release();
            }
        }
    }
}
