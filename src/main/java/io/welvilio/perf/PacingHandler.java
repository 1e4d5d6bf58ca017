/*
 * Releases decoded output buffers one at a time on a dedicated handler thread, each at its
 * expected System.nanoTime moment. onReleaseOutput and onTextureUpdate may be called from any
 * thread; they only post messages, so pendingQueue and runningMeta are touched solely on the
 * pacing thread and need no lock. A queued frame is scheduled only when no frame is running. After
 * its timer fires the frame is rendered or dropped, and the next frame is scheduled only once
 * onTextureUpdate arrives. start must be called before any other method, since runningHandler is
 * null until then.
 */
package io.welvilio.perf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import io.welvilio.MediaCodecWrapper;

import java.util.LinkedList;

public class PacingHandler {
    private static final int MSG_NEW_PENDING_FRAME = 1;
    private static final int MSG_TEXTURE_UPDATE = 2;
    private static final int MSG_EXPECT_TIME_COME = 3;

    private static boolean LOG_ENABLE = false;

    /**
     * expectNs is in the System.nanoTime timebase, since delays are computed against it;
     * codecIndex is the output buffer handed to releaseOutputBuffer.
     */
    public static class PendingFrame {
        long ptsUs;
        long decodeFinishNs;
        long expectNs;
        boolean x2;
        boolean is120HighRate;
        int codecIndex;

        PendingFrame(long ptsUs, long decodeFinishNs, long expectNs, boolean x2, boolean is120HighRate, int codecIndex) {
            this.ptsUs = ptsUs;
            this.decodeFinishNs = decodeFinishNs;
            this.expectNs = expectNs;
            this.x2 = x2;
            this.is120HighRate = is120HighRate;
            this.codecIndex = codecIndex;
        }
    }

    private final LinkedList<PendingFrame> pendingQueue;
    private MediaCodecWrapper codec;

    FrameTracker frameTracker;

    public PacingHandler(MediaCodecWrapper codec) {
        this.codec = codec;
        pendingQueue = new LinkedList<>();
        if(FrameTracker.ENABLE) {
            frameTracker = FrameTracker.getInstance();
        }
    }

    private static void logD(String msg) {
        if(LOG_ENABLE) {
            Log.d("PacingHandler", msg);
        }
    }

    private static void logE(String msg) {
        if(LOG_ENABLE) {
            Log.e("PacingHandler", msg);
        }
    }


    public enum RunningState {
        Init, Post, ExpectTimeCome, ReleaseOut, TextureUpdate, Drop
    }

    /**
     * Identifies the one scheduled frame; the timer message carries it so a message that fires
     * after its frame was replaced can be recognised.
     */
    public static class RunningFrameMeta {
        PendingFrame pendingFrame;
        public RunningState state;

        RunningFrameMeta(PendingFrame pendingFrame) {
            this.pendingFrame = pendingFrame;
        }
    }

    /**
     * Non-null while a frame is scheduled or waiting for its texture update; new frames then just
     * queue behind it.
     */
    private RunningFrameMeta runningMeta;
    private Handler.Callback runningCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_PENDING_FRAME: {
                    PendingFrame frame = (PendingFrame) msg.obj;
                    pendingQueue.addLast(frame);
                    logD("New Pending frame, pts=" + frame.ptsUs);
                    // Frames with expectNs of 0 or less are released unrendered until one with a
                    // target time is found and scheduled; if none is found, runningMeta stays
                    // null.
                    if (runningMeta == null) {
                        for (;;) {
                            PendingFrame pf = pendingQueue.pollFirst();
                            if (pf == null) {
                                break;
                            } else {
                                if (pf.expectNs > 0) {
                                    runningMeta = new RunningFrameMeta(pf);
                                    runningMeta.state = RunningState.Post;
                                    Message msg2 = Message.obtain();
                                    msg2.what = MSG_EXPECT_TIME_COME;
                                    msg2.obj = runningMeta;
                                    logD("Post Pending frame 1 pts=" + pf.ptsUs);
                                    // A past target gives a negative delay, which Handler treats
                                    // as zero; the division truncates, e.g. 16.9 ms ahead waits 16
                                    // ms.
                                    runningHandler.sendMessageDelayed(msg2,
                                            (pf.expectNs - System.nanoTime()) / 1000000L);
                                    break;
                                } else {
                                    codec.releaseOutputBuffer(pf.codecIndex, false);
                                }
                            }
                        }
                    }
                    break;
                }
                case MSG_EXPECT_TIME_COME: {
                    RunningFrameMeta meta = (RunningFrameMeta) msg.obj;
                    // A message whose meta is no longer the running one is only logged, and its
                    // buffer is left untouched.
                    if (meta == runningMeta) {
                        logD("releaseOutputBuffer, pts=" + meta.pendingFrame.ptsUs);
                        meta.state = RunningState.ExpectTimeCome;
                        if (meta.pendingFrame.x2) {
                            PendingFrame next = pendingQueue.peekFirst();
                            if (next != null) {
                                // If the next queued frame is more than 16 ms later, this frame is
                                // shifted 8 ms later and rescheduled once with x2 cleared, so it
                                // renders on the second fire, e.g. expects at 100 ms and 120 ms
                                // move this one to 108 ms.
                                if (next.expectNs - meta.pendingFrame.expectNs > 16000000) {
                                    // reposition
                                    meta.pendingFrame.expectNs += 8000000;
                                    meta.pendingFrame.x2 = false;
                                    meta.state = RunningState.Post;
                                    Message msg2 = Message.obtain();
                                    msg2.what = MSG_EXPECT_TIME_COME;
                                    msg2.obj = meta;
                                    logD("Re Post Pending frame pts=" + meta.pendingFrame.ptsUs);
                                    runningHandler.sendMessageDelayed(msg2, (meta.pendingFrame.expectNs -
                                                    System.nanoTime()) / 1000000L);
                                    break;
                                }
                            }
                            // With no next frame or a gap of 16 ms or less, a frame without
                            // is120HighRate is released unrendered; no texture will arrive for it,
                            // so onTextureUpdate is posted here to advance the queue.
                            if(!meta.pendingFrame.is120HighRate) {
                                // drop
                                codec.releaseOutputBuffer(meta.pendingFrame.codecIndex, false);
                                meta.state = RunningState.Drop;
                                onTextureUpdate(meta.pendingFrame.ptsUs);
                                break;
                            } else {
                                if(frameTracker != null) {
                                    frameTracker.onReleaseOutput(meta.pendingFrame.ptsUs, System.nanoTime()/1000);
                                }
                            }
                        }  else {
                            if(frameTracker != null) {
                                frameTracker.onReleaseOutput(meta.pendingFrame.ptsUs, System.nanoTime()/1000);
                            }
                        }

                        // Renders the buffer; the next frame waits until onTextureUpdate reports
                        // it.
                        codec.releaseOutputBuffer(meta.pendingFrame.codecIndex, true);
                        meta.state = RunningState.ReleaseOut;
                    } else {
                        logE("ExpectTimeCome, Error:meta err");
                    }
                    break;
                }
                case MSG_TEXTURE_UPDATE: {
                    // Clears the running frame before draining, so the next frame with a target
                    // time gets scheduled; the pts in the message is only logged.
                    runningMeta = null;
                    logD("onTextureUpdate, pts=" + msg.obj);
                    for (;;) {
                        PendingFrame pf = pendingQueue.pollFirst();
                        if (pf == null) {
                            break;
                        } else {
                            if (pf.expectNs > 0) {
                                runningMeta = new RunningFrameMeta(pf);
                                runningMeta.state = RunningState.Post;
                                Message msg2 = Message.obtain();
                                msg2.what = MSG_EXPECT_TIME_COME;
                                msg2.obj = runningMeta;
                                logD("Post Pending frame 2 pts=" + pf.ptsUs);
                                runningHandler.sendMessageDelayed(msg2,
                                        (pf.expectNs - System.nanoTime()) / 1000000L);
                                break;
                            } else {
                                codec.releaseOutputBuffer(pf.codecIndex, false);
                            }
                        }
                    }
                    break;
                }
            }
            return true;
        }
    };

    /**
     * Reports expectNs to FrameTracker in microseconds, then hands the frame to the pacing thread.
     */
    public void onReleaseOutput(long pts, long decodeFinishNs, long expectNs, boolean x2, boolean is120HighRate, int codecIndex) {
        PendingFrame frame = new PendingFrame(pts, decodeFinishNs, expectNs, x2, is120HighRate, codecIndex);

        if(frameTracker != null) {
            frameTracker.onPacingRelease(pts, expectNs /1000);
        }

        Message msg = Message.obtain();
        msg.what = MSG_NEW_PENDING_FRAME;
        msg.obj = frame;
        runningHandler.sendMessage(msg);
    }

    /**
     * Posts MSG_TEXTURE_UPDATE, which lets the next queued frame be scheduled; the pts is only
     * logged.
     */
    public void onTextureUpdate(long pts) {
        Message msg = Message.obtain();
        msg.what = MSG_TEXTURE_UPDATE;
        msg.obj = pts;
        runningHandler.sendMessage(msg);
    }

    /**
     * Looper.quit discards messages still queued, so pending frames are not released; join waits
     * for the thread to end, and an interrupt is rethrown unchecked.
     */
    public void release() {
        runningHandler.getLooper().quit();
        try {
            runningHandler.getLooper().getThread().join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    private Handler runningHandler;
    public void start() {
        Log.d("PacingHandler", "v2 start.");
        HandlerThread thread = new HandlerThread("pacing_thread");
        thread.start();
        runningHandler = new Handler(thread.getLooper(), runningCallback);
    }
}
