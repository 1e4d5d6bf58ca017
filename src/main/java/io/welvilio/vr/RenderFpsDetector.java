/*
 * Keeps per-frame info keyed by timestamp in a LongSparseArray, with every map access synchronized
 * on that array. Separately, renderRelease decides whether a frame should be rendered, pacing
 * renders against a 42 ms per frame budget within windows of eight renders.
 */
package io.welvilio.vr;

import android.util.LongSparseArray;

public class RenderFpsDetector {
    private final LongSparseArray<Object> mFrameInfoQueue = new LongSparseArray<>();
    private long mRenderStartMs;
    private int mRealRenderCount;

    /**
     * Monotonic milliseconds from nanoTime, so wall-clock changes do not disturb the pacing.
     */
    private long getNowTimeMs() {
        return System.nanoTime() / 1000000;
    }

    public int cacheSize() {
        synchronized (mFrameInfoQueue) {
            return mFrameInfoQueue.size();
        }
    }

    public void clear() {
        synchronized (mFrameInfoQueue) {
            mFrameInfoQueue.clear();
        }
    }

    public Object getFrameInfo(long ts) {
        synchronized (mFrameInfoQueue) {
            return mFrameInfoQueue.get(ts);
        }
    }

    public boolean isInQueue(long ts) {
        synchronized (mFrameInfoQueue) {
            return mFrameInfoQueue.indexOfKey(ts) >= 0;
        }
    }

    public void queueInputBuffer(long ts, Object frameInfo) {
        synchronized (mFrameInfoQueue) {
            mFrameInfoQueue.put(ts, frameInfo);
        }
    }

    /**
     * Returns the info stored under ts, or null if absent; an absent ts gives a negative index, so
     * nothing is removed.
     */
    public Object removeFrameInfo(long ts) {
        Object frameInfo;
        synchronized (mFrameInfoQueue) {
            int idx = mFrameInfoQueue.indexOfKey(ts);
            frameInfo = mFrameInfoQueue.get(ts);
            for (int i = 0; i <= idx; i++) {
                mFrameInfoQueue.removeAt(i);
            }
        }
        return frameInfo;
    }

    /**
     * Renders whenever the last frame interval is under 140 ms; otherwise only once the time since
     * the window start exceeds 42 ms per render already made. After 3 renders, 130 ms elapsed
     * passes the 126 ms budget, but 120 ms with a 200 ms interval does not.
     */
    public boolean renderRelease(long mLastFrameIntervalMs) {
        boolean should = false;
        long nowTimeMs = getNowTimeMs();

        if (mRenderStartMs == 0) {
            mRenderStartMs = nowTimeMs;
        }

        if (mRealRenderCount >= 8) {
            mRenderStartMs = nowTimeMs;
            mRealRenderCount = 0;
        }

        long nowFpsTimeMs = nowTimeMs - mRenderStartMs;


        if (mLastFrameIntervalMs < 140 ||
            nowFpsTimeMs > mRealRenderCount * 42) {
            should = true;
        }

        if (should) {
            mRealRenderCount++;
        }

        return should;
    }
}
