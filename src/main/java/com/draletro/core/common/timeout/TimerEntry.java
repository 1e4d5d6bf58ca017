/*
 * Mutable per-timer state that the tick loop reads and updates: accumulated time, interval,
 * remaining repeats, paused flag, id and callback.
 */
package com.draletro.core.common.timeout;

public class TimerEntry {
    public long elapsedMs;
    public int repeatCount;
    public boolean suspended;
    public TimeoutCallback listener;
    public String timerId;
    public long intervalMs;

    public TimerEntry(String timerId, long intervalMs, int repeatCount, TimeoutCallback listener) {
        this.suspended = false;
        this.timerId = timerId;
        this.listener = listener;
        this.intervalMs = intervalMs;
        this.repeatCount = repeatCount;
        this.elapsedMs = 0L;
    }

    /**
     * Any time beyond the interval is discarded.
     */
    public void reset() {
        this.elapsedMs = 0L;
    }

    /**
     * Zero or negative values are ignored, and the previous interval is kept.
     */
    public void setIntervalMs(long intervalMs){
        if(intervalMs > 0)
            this.intervalMs = intervalMs;
    }
}
