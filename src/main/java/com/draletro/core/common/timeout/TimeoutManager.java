/*
 * Runs named countdown timers from one shared background java.util.Timer that ticks every 100 ms.
 * Each tick measures the real wall-clock time since the previous tick and adds it to every entry
 * in a concurrent map. When an entry's elapsed time reaches its interval, the tick either removes
 * or restarts it according to its repeat count. The callback is then handed to the network IO
 * executor. Adding a timer lazily starts the tick thread; stop cancels it and drops all entries.
 */
package com.draletro.core.common.timeout;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.play.utils.AppExecutors;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TimeoutManager {
    private static volatile TimeoutManager instance = null;
    private volatile ConcurrentHashMap<String, TimerEntry> timers;
    private final long tickPeriodMs = 100L;
    /**
     * Wall-clock time of the previous tick, so each entry gains real elapsed time instead of an
     * assumed 100 ms per tick.
     */
    private long lastTickMs = 0L;
    private boolean running = false;
    private Timer timer;
    private TimerTask tickTask;

    public TimeoutManager() {
        this.timers = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking: the volatile field publishes the fully built instance to other
     * threads. The constructor is public, so separate instances can still be created.
     */
    public static TimeoutManager getInstance() {
        if (instance == null) {
            synchronized (TimeoutManager.class) {
                if (instance == null) {
                    instance = new TimeoutManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the Timer and task only when they are null. A cancelled Timer or TimerTask cannot be
     * scheduled again, which is why stop nulls both.
     */
    private void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
        }
        if (this.tickTask == null) {
            this.tickTask = new TimerTask() {
                @Override
                public void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    TimeoutManager.this.tick(currentTimeMillis - TimeoutManager.this.lastTickMs);
                    TimeoutManager.this.lastTickMs = currentTimeMillis;
                }
            };
        }
        if (this.timer != null && this.tickTask != null) {
            this.running = true;
            // Resetting the base time here means the first tick, which runs at delay 0, sees a
            // delta near zero instead of the time since the last stop.
            this.lastTickMs = System.currentTimeMillis();
            this.timer.schedule(this.tickTask, 0L, 100L);
        }
    }

    /**
     * Does nothing for a null, empty or unknown id. Thread safety comes from the concurrent map,
     * not from a lock.
     */
    public void removeTimer(String str) {
        if (this.timers == null || str == null || str.length() <= 0 || !this.timers.containsKey(str)) {
            return;
        }
        this.timers.remove(str);
    }

    /**
     * Removes every registered timer. The next add call starts a fresh Timer thread.
     */
    public synchronized void stop() {
        VIULogger.water(4, "TimeoutManager", "clean timers");
        TimerTask task = this.tickTask;
        if (task != null) {
            task.cancel();
            this.tickTask = null;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        if (this.timers != null) {
            this.timers.clear();
        }
        this.running = false;
    }

    /**
     * Does nothing for an unknown id.
     */
    public void pauseTimer(String timerId) {
        TimerEntry entry = this.timers != null ? this.timers.get(timerId) : null;
        if (entry != null) {
            entry.suspended = true;
        }
    }

    private void tick(long deltaMs) {
        if (this.timers == null) {
            return;
        }
        Iterator<TimerEntry> it = this.timers.values().iterator();
        while (it.hasNext()) {
            TimerEntry next = it.next();
            if (next != null) {
                // Elapsed time grows unless the entry is suspended and the connection is up, so a
                // suspended timer keeps counting while disconnected.
                if (!next.suspended || !DataCenter.getInstance().getConnection().isConnected()) {
                    next.elapsedMs += deltaMs;
                }
                // Overshoot is dropped on reset. With a 1000 ms interval and ticks of about 100
                // ms, an entry fires after about ten ticks and then restarts from zero.
                if (next.elapsedMs >= next.intervalMs) {
                    TimeoutCallback timeoutCallback = next.listener;
                    // With repeatCount 3 the entry fires three times: 3→2 and 2→1 reset it, and
                    // 1→0 removes it. A count of 0 is never decremented and is removed after the
                    // first firing. A negative count never reaches 0, so it repeats forever.
                    if (next.repeatCount > 0) {
                        next.repeatCount--;
                    }
                    if (next.repeatCount == 0) {
                        it.remove();
                    } else {
                        next.reset();
                    }
                    if (timeoutCallback != null) {
                        dispatchCallback(timeoutCallback, next.timerId, next.intervalMs);
                    }
                }
            }
        }
    }

    /**
     * Callbacks run on the network IO executor, so a slow callback never delays the tick thread.
     * Each callback receives the id and the interval in effect when it fired.
     */
    private void dispatchCallback(final TimeoutCallback timeoutCallback, final String str, final long j) {
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                TimeoutCallback timeoutCallback2 = timeoutCallback;
                if (timeoutCallback2 != null) {
                    timeoutCallback2.onTimeout(str, j);
                }
            }
        });
    }

    /**
     * Ignores an unknown id. Elapsed time is not reset, so shrinking the interval below the time
     * already elapsed fires the timer on the next tick.
     */
    public void setTimerInterval(String timerId,long timerInterval){
        TimerEntry entry = this.timers != null ? this.timers.get(timerId) : null;
        if (entry != null) {
            entry.setIntervalMs(timerInterval);
        }
    }

    /**
     * @param repeatCount 重复次数设置为大于0时会在指定次数后自动从定时器map中删除该定时器
     */
    public void addTimer(String timerId,long intervalMs,int repeatCount,TimeoutCallback listener){
        addTimerAndNotify(timerId, intervalMs, repeatCount, listener, false);
    }

    /**
     * Reusing an id replaces the old entry, which restarts it from zero and clears its paused
     * state. With executeImmediately, the callback fires once right away, outside the lock, in
     * addition to the scheduled firings.
     */
    public void addTimerAndNotify(final String timerId,final long intervalMs,final int repeatCount,final TimeoutCallback listener,final boolean executeImmediately){
        synchronized (this) {
            if (!this.running) {
                startTimer();
            }
            TimerEntry timerEntry = new TimerEntry(timerId, intervalMs, repeatCount, listener);
            this.timers.put(timerId, timerEntry);
        }

        if (executeImmediately) {
            dispatchCallback(listener, timerId, intervalMs);
        }
    }



    /**
     * repeatCount 0 makes this a one-shot timer (see tick).
     */
    public void addTimer(String timerId,long intervalMs,TimeoutCallback listener){
        addTimer(timerId, intervalMs, 0, listener);
    }

    public boolean hasTimer(String key){
        return this.timers != null && this.timers.containsKey(key);
    }

}
