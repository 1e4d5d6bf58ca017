// Stand-in for the Yt gamepad SDK's com.controller.utils.WorkHandlerGamePadUtils (not served): the gamepad layer's background looper thread.
package com.controller.utils;

import android.os.HandlerThread;

public final class WorkHandlerGamePadUtils {
    private static final LooperThread LOOPER_THREAD = new LooperThread();

    private WorkHandlerGamePadUtils() {
    }

    public static LooperThread looperThread() {
        return LOOPER_THREAD;
    }

    public static final class LooperThread {
        private HandlerThread thread;

        /** Starts the thread unless it runs already. */
        public synchronized void start() {
            if (thread == null) {
                thread = new HandlerThread("gamepad-work");
                thread.start();
            }
        }

        public synchronized void stop() {
            if (thread != null) {
                thread.quitSafely();
                thread = null;
            }
        }
    }
}
