// Stand-in for the Yt SDK's com.draletro.play.utils.AppExecutors (not in the tree): shared background executors and a main-thread poster, only the members the SDK files call.
package com.draletro.play.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    private AppExecutors() {
    }

    public static Executor networkIO() {
        return NETWORK_IO;
    }

    public static Executor diskIO() {
        return DISK_IO;
    }

    public static MainThreadExecutor mainThread() {
        return MAIN_THREAD;
    }

    public static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        public void execute(Runnable command, long delayMs) {
            handler.postDelayed(command, delayMs);
        }

        public void cancel(Runnable command) {
            handler.removeCallbacks(command);
        }
    }
}
