/*
 * Caps the combined throughput of every caller at limitKb kilobytes per second by sleeping the
 * calling thread. throttle is synchronized, so concurrent downloads add to one shared window.
 */
package com.draletro.lpestimate.network.download;

public class RateLimiter {

    private long windowStart;
    private int windowBytes;
    /**
     * Zero or below turns throttling off.
     */
    private int limitKb;

    public synchronized void throttle(long now, int sz) {
        if (limitKb <= 0) return;
        // 限流
        if (windowStart == 0) {
            windowStart = now;
        }
        windowBytes += sz;
        // This is the time the window's bytes should take at the limit: with limitKb 100 and 51200
        // bytes, 1000/102400*51200 gives 500 ms, so if only 300 ms have passed the caller sleeps
        // 200 ms.
        float targetCostTime = ((float) 1000 / ((float)(limitKb * 1024))) * (float) windowBytes;
        long windowDiff = now -  windowStart;
        int _waitTime = 0;
        if ((float)windowDiff < targetCostTime) {
            _waitTime = (int) (targetCostTime - windowDiff);
        }
        // The window restarts after a second, but a wait computed from the old window still
        // applies.
        if (windowDiff >= 1000) {
            windowStart = now;
            windowBytes = 0;
        }

        if (_waitTime > 0) {
            try {
                Thread.sleep(_waitTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
