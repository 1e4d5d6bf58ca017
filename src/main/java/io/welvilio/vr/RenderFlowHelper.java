/*
 * Queues decoded MediaCodec output buffers until the renderer has consumed them, then releases
 * each with releaseOutputBuffer(index, true). decodeFinished appends each buffer and, once more
 * than two are pending, releases the oldest at once on the caller's thread. updateTexImageFinished
 * takes the oldest pending buffer and releases it on the background "mediacodec_release" thread.
 * All queue access is synchronized on frameInfoQueue.
 */
package io.welvilio.vr;

import android.os.Handler;
import android.os.HandlerThread;

import io.welvilio.MediaCodecWrapper;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Tracks decoded output buffers and releases them to the surface for rendering.
 */
public class RenderFlowHelper {
    private static RenderFlowHelper sInstance = new RenderFlowHelper();
    private final LinkedList<DecodedFrameInfo> frameInfoQueue = new LinkedList<DecodedFrameInfo>();
    private Handler workHandler;
    /**
     * The release thread is started once, when the eager singleton is built at class load.
     */
    private RenderFlowHelper()  {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("mediacodec_release");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
    }

    public static RenderFlowHelper getInstance() {
        return sInstance;
    }

    class DecodedFrameInfo {
        boolean releaseOutput;
        long pts, decodeFinishMs, renderFinishMs;
        int mediaCodecIndex;
        MediaCodecWrapper mediaCodec;

        DecodedFrameInfo(long pts, long decodeFinishMs, int mediaCodecIndex,
                         MediaCodecWrapper mediaCodec) {
            this.pts = pts;
            this.decodeFinishMs = decodeFinishMs;
            this.mediaCodecIndex = mediaCodecIndex;
            this.mediaCodec = mediaCodec;
        }
    }
    public void decodeFinished(long pts, long decodeFinishMs,
                               int mediaCodecIndex, MediaCodecWrapper mediaCodec) {
        synchronized (frameInfoQueue) {
            frameInfoQueue.addLast(new DecodedFrameInfo(pts, decodeFinishMs, mediaCodecIndex, mediaCodec));
            // Keep at most two pending frames; release the oldest one beyond that
            if (frameInfoQueue.size() > 2) {
                DecodedFrameInfo frameInfo = frameInfoQueue.pollFirst();
                frameInfo.mediaCodec.releaseOutputBuffer(frameInfo.mediaCodecIndex, true);
            }
        }
    }

    /**
     * Only stamps the render time on entries whose pts matches; nothing is removed, so release
     * order stays queue order.
     */
    public void renderFinished(long pts, long renderFinishMs) {
        synchronized (frameInfoQueue) {
            Iterator<DecodedFrameInfo> it = frameInfoQueue.iterator();
            while (it.hasNext()) {
                DecodedFrameInfo frameInfo = it.next();
                if (frameInfo.pts == pts) {
                    frameInfo.renderFinishMs = renderFinishMs;
                }
            }
        }
    }

    public void updateTexImageFinished(long pts, long updateTimeMs) {
        synchronized (frameInfoQueue) {
            // Pops by position rather than by the pts argument, so buffers are released in decode
            // order whichever pts is passed.
            DecodedFrameInfo frameInfo = frameInfoQueue.pollFirst();
            if (frameInfo != null) {
                // The codec release runs on the work thread, after this method has dropped the
                // queue lock.
                workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        frameInfo.mediaCodec.releaseOutputBuffer(frameInfo.mediaCodecIndex, true);
                    }
                });
            }


        }
    }

}
