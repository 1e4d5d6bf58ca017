// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.helper.ReportScheduler (not in the tree): calls a callback once
// per period on its own named thread, can pause and resume, and says when it stops.
package com.draletro.core.datareport.qualityReport.helper;

import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ReportScheduler {
    private final long period;
    private final TimeUnit unit;
    private final boolean daemon;
    private final String name;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> ticks;
    private ScheduleCallback callback;
    private long startMs;

    public ReportScheduler(long period, TimeUnit unit, boolean daemon, String name) {
        this.period = period;
        this.unit = unit;
        this.daemon = daemon;
        this.name = name;
    }

    public synchronized boolean isRunning() {
        return ticks != null;
    }

    public synchronized void start(ScheduleCallback callback) {
        this.callback = callback;
        startMs = SystemClock.elapsedRealtime();
        resume();
    }

    /** Stops the ticks until resume. */
    public synchronized void pause() {
        if (ticks != null) {
            ticks.cancel(false);
            ticks = null;
        }
    }

    public synchronized void resume() {
        if (ticks != null || callback == null) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, name);
                thread.setDaemon(daemon);
                return thread;
            });
        }
        final ScheduleCallback tickTo = callback;
        ticks = executor.scheduleAtFixedRate(() -> tickTo.onTick(elapsed()), period, period, unit);
    }

    public void stop() {
        ScheduleCallback finished;
        synchronized (this) {
            pause();
            finished = callback;
            callback = null;
        }
        if (finished != null) {
            finished.onFinish(elapsed());
        }
    }

    private long elapsed() {
        return SystemClock.elapsedRealtime() - startMs;
    }
}
