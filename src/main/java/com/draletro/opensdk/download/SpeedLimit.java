/*
 * Throttles callers by sleeping, so the bytes reported in each one-second window stay under
 * mMaxLimit*1024/8 bytes per second. Every method is synchronized, so a sleeping caller also
 * blocks the other downloaders that share the instance.
 */
package com.draletro.opensdk.download;

public class SpeedLimit {
    private static final String TAG = "SpeedLimit";

    private int mMaxLimit;

    private long mStartMs;
    private int mTotalLen;

    public synchronized void adjustSpeed(int len) {
        if (mMaxLimit <= 0) {
            return;
        }

        long now = System.currentTimeMillis();

        if (mStartMs == 0) {
            mStartMs = now;
        }

        mTotalLen += len;
        // Example: a limit of 800 allows 102400 bytes/s; 51200 bytes after 200 ms gives a 500 ms
        // target, so the call sleeps 300 ms.
        float intervalTime = (float)1000 / ((float)mMaxLimit / 8 * 1024) * mTotalLen;
        int sleepMs = (now - mStartMs) < intervalTime ? (int)(intervalTime - (now - mStartMs)) : 0;

        if (now - mStartMs >= 1000) {
            mTotalLen = 0;
            mStartMs = now;
        }

        if (sleepMs > 0) {
            try {
                Thread.sleep(sleepMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void setMaxLimit(int maxLimit) {
        this.mMaxLimit = maxLimit;

        mTotalLen = 0;
        mStartMs = 0;
    }
}
