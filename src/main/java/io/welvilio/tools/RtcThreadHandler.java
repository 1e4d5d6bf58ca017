/*
 * Provides one shared background HandlerThread and ways to post work or messages to it.
 * looperThread() lazily creates the shared HandlerThreadExecutor, but its worker thread exists
 * only after start() has run. Until then, and after stop(), create() and loopHandler() return null
 * and execute() drops runnables. Handlers built by create() and loopHandler() run their callback
 * on that worker looper. LooperHandler also refuses sends once the executor has been stopped.
 * WeakRefCallback lets a handler point to a callback without keeping it reachable.
 */
package io.welvilio.tools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class RtcThreadHandler {
    private final static String TAG = "RtcThreadHandler";

    /**
     * Shared by every handler this class builds. looperThread() sets it once and nothing resets
     * it, so stop() and a later start() act on this same instance.
     */
    private static HandlerThreadExecutor sHandlerThreadExecutor;

    public static Handler create(Handler.Callback callback) {
        Looper looper = looperThread().looper();
        if (looper == null) {
            return null;
        }

        return new Handler(looper, callback);
    }


    /**
     * Works like create(), but wraps the handler so each send can check whether the shared worker
     * thread has been stopped. Returns null when start() has not been called.
     */
    public static LooperHandler loopHandler(Handler.Callback callback) {
        Looper looper = looperThread().looper();
        if (looper == null) {
            return null;
        }

        Handler handler = new Handler(looper, callback);

        LooperHandler looperHandler = new LooperHandler(handler, looperThread());

        return looperHandler;
    }

    public static HandlerThreadExecutor looperThread() {
       if (sHandlerThreadExecutor == null) {
           sHandlerThreadExecutor = new HandlerThreadExecutor();
       }

       return sHandlerThreadExecutor;
    }

    public static class LooperHandler {
        private Handler mHandler;
        private HandlerThreadExecutor mHandlerThread;

        public LooperHandler(Handler handler, HandlerThreadExecutor handlerThread) {
            this.mHandler = handler;
            this.mHandlerThread = handlerThread;
        }

        /**
         * Unlike the send methods, this does not check whether the worker thread was stopped.
         */
        public final void removeMessages(int what) {
            mHandler.removeMessages(what);
        }

        public final boolean sendEmptyMessage(int what) {
            // mWorkThread is null before start() and after stop(). A send then logs an error and
            // returns false instead of queuing a message that no thread would process.
            if (mHandlerThread.mWorkThread == null) {
                Log.e(TAG, "The looper processing the message queue is exiting");
                return false;
            }

            return mHandler.sendEmptyMessageDelayed(what, 0);
        }

        public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
            if (this.mHandlerThread.mWorkThread == null) {
                Log.e(TAG, "The looper processing the message queue is exiting");
                return false;
            }

            return mHandler.sendEmptyMessageDelayed(what, delayMillis);
        }

        public final boolean sendMessage(Message msg) {
            if (this.mHandlerThread.mWorkThread == null) {
                Log.e(TAG, "The looper processing the message queue is exiting");
                return false;
            }

            return mHandler.sendMessage(msg);
        }
    }

    static public class HandlerThreadExecutor implements  Executor {
        private Handler mWorkHandler = null;
        private HandlerThread mWorkThread = null;

        /**
         * Runnables given before start() or after stop() are dropped without notice.
         */
        public void execute(Runnable runnable) {
            if (mWorkHandler != null) {
                mWorkHandler.post(runnable);
            }
        }

        public void execute(Runnable runnable, int delayMills) {
            if (mWorkHandler != null) {
                mWorkHandler.postDelayed(runnable, delayMills);
            }
        }

        /**
         * Null until start() runs, which is why create() and loopHandler() can return null.
         */
        private Looper looper() {
            if (mWorkHandler != null) {
                return mWorkHandler.getLooper();
            }

            return null;
        }

        /**
         * A second call while the worker is running keeps the existing thread. getLooper() blocks
         * until the new thread has prepared its looper, so mWorkHandler is bound to a live looper.
         */
        public void start() {
            if (mWorkHandler == null) {
                HandlerThread workThread = new HandlerThread("RtcThreadHandler",
                        Process.THREAD_PRIORITY_BACKGROUND);
                workThread.start();
                mWorkHandler = new Handler(workThread.getLooper());
                mWorkThread = workThread;
            }
        }

        public void stop() {
            if (mWorkHandler != null) {
                // quitSafely lets messages that are already due run and then stops the looper;
                // delayed messages not yet due are discarded. Clearing both fields turns later
                // execute() calls into no-ops and makes LooperHandler sends fail.
                mWorkThread.quitSafely();
                mWorkHandler = null;
                mWorkThread = null;
            }
        }

    }

    /**
     * Holds the real callback only weakly, so a handler on the long-lived worker looper does not
     * keep the callback's owner reachable. Once the callback has been collected, every message is
     * reported as not handled (false).
     */
    public static class WeakRefCallback implements Handler.Callback {
        public WeakReference<Handler.Callback> cbRef;

        public WeakRefCallback(Handler.Callback cb) {
            cbRef = new WeakReference<>(cb);
        }

        @Override
        public boolean handleMessage(Message msg) {
            Handler.Callback cb = cbRef.get();
            if (cb != null) {
                return cb.handleMessage(msg);
            }

            return false;
        }
    }
}
