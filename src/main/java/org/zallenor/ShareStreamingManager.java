package org.zallenor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manager class for share streaming functionality.
 * Provides keyframe request callback mechanism for screen sharing encoding.
 *
 * State machine:
 * - IDLE: Not active, can be set active by start()
 * - ACTIVE: Active, can set/clear callbacks, can be stopped by stop()
 *
 * Usage:
 * 1. Call start() to activate (only works in IDLE state)
 * 2. Call setKeyFrameRequestCallBack() to enable keyframe requests (only works in ACTIVE state)
 * 3. Call clearKeyFrameRequestCallBack() to disable keyframe requests (only works in ACTIVE state)
 * 4. Call stop() to deactivate (only works in ACTIVE state, stops callback but keeps singleton)
 */
public class ShareStreamingManager {
    private static final String TAG = "ShareStreamingManager";
    /**
     * Must be volatile for double-checked locking, so other threads never see a partly constructed
     * instance.
     */
    private static volatile ShareStreamingManager mInstance;
    private static final Object sInstanceLock = new Object();
    /**
     * A single thread runs nativeStart and nativeStop one at a time, in the order they were
     * called. It is never shut down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Volatile because onKeyFrameRequested reads it without the lock from a native thread.
     */
    private volatile KeyFrameRequestCallBack mKeyFrameRequestCallBack;
    /**
     * 0 means no native callback is registered.
     */
    private volatile long nativeKeyFrameRequestCallBack;
    /**
     * Changed synchronously by start() and stop() before their native work runs, so it reflects
     * the last request, not native completion.
     */
    private volatile boolean isActive;
    private final Object stateLock = new Object();

    // Callback interface
    public interface KeyFrameRequestCallBack {
        /**
         * Called when a keyframe is requested from the native layer.
         */
        void onKeyFrameRequested();
    }

    // Native methods
    private static native void nativeSetKeyFrameRequestCallBack(long callBackPointer);
    /**
     * Returns 0 when creation fails.
     */
    private static native long nativeCreateKeyFrameRequestCallBack(ShareStreamingManager jOb);
    private static native void nativeClearKeyFrameRequestCallBack();
    private static native void nativeStart();
    private static native void nativeStop();

    private ShareStreamingManager() {
    }

    /**
     * Get the singleton instance of ShareStreamingManager.
     * @return The singleton instance
     */
    public static ShareStreamingManager getInstance() {
        if (mInstance == null) {
            synchronized (sInstanceLock) {
                if (mInstance == null) {
                    mInstance = new ShareStreamingManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set the keyframe request callback.
     * The callback should handle the actual keyframe generation logic.
     * Can only be called when in ACTIVE state (after start() and before stop()).
     *
     * @param callBack The callback to handle keyframe requests, must not be null
     */
    public void setKeyFrameRequestCallBack(KeyFrameRequestCallBack callBack) {
        if (callBack == null) {
            Logging.e(TAG, "setKeyFrameRequestCallBack failed, callback is null");
            return;
        }

        long oldNativeCallBack;
        synchronized (stateLock) {
            if (!isActive) {
                Logging.e(TAG, "setKeyFrameRequestCallBack failed, ShareStreamingManager is not active. Please call start() first.");
                return;
            }

            // The handle is copied under the lock, and the JNI calls below run without holding it.
            oldNativeCallBack = nativeKeyFrameRequestCallBack;
        }

        // Clear old callback if exists (outside lock to avoid blocking)
        if (oldNativeCallBack != 0) {
            Logging.w(TAG, "Replacing existing callback, clearing old one first");
            // Clears whatever native callback is installed; the old handle is not passed.
            nativeClearKeyFrameRequestCallBack();
        }

        // Create native callback
        long newNativeCallBack = nativeCreateKeyFrameRequestCallBack(this);
        // On 0 the old callback has already been cleared, so none remains installed.
        if (newNativeCallBack != 0) {
            nativeSetKeyFrameRequestCallBack(newNativeCallBack);

            boolean stoppedMeanwhile = false;
            // Update state (re-check active state to prevent state change during native call)
            synchronized (stateLock) {
                // Fields are stored only if still active, so a stop() that ran during the native
                // calls is not undone here.
                if (isActive) {
                    mKeyFrameRequestCallBack = callBack;
                    nativeKeyFrameRequestCallBack = newNativeCallBack;
                } else {
                    Logging.e(TAG, "setKeyFrameRequestCallBack failed, ShareStreamingManager is not active");
                    stoppedMeanwhile = true;
                }
            }
            // The callback just installed was never recorded, so stop() cannot remove it.
            if (stoppedMeanwhile) {
                nativeClearKeyFrameRequestCallBack();
            }
        } else {
            Logging.e(TAG, "setKeyFrameRequestCallBack failed, failed to create native callback");
        }
    }

    /**
     * Clear the keyframe request callback.
     * After calling this, onKeyFrameRequested() will no longer be called when keyframes are requested.
     * Can only be called when in ACTIVE state (after start() and before stop()).
     */
    public void clearKeyFrameRequestCallBack() {
        long oldNativeCallBack;
        synchronized (stateLock) {
            if (!isActive) {
                Logging.e(TAG, "clearKeyFrameRequestCallBack failed, ShareStreamingManager is not active");
                return;
            }

            // Java fields are cleared first, so onKeyFrameRequested stops forwarding before the
            // native side is cleared.
            oldNativeCallBack = nativeKeyFrameRequestCallBack;
            mKeyFrameRequestCallBack = null;
            nativeKeyFrameRequestCallBack = 0;
        }

        // Clear native callback (outside lock)
        if (oldNativeCallBack != 0) {
            nativeClearKeyFrameRequestCallBack();
        }
    }

    /**
     * Called from the native layer when a keyframe is requested.
     */
    @CalledByNative
    public void onKeyFrameRequested() {
        // Get callback reference (volatile read)
        KeyFrameRequestCallBack callback = mKeyFrameRequestCallBack;

        // The field is read once into a local, so a concurrent clear cannot null it between the
        // check and the call. A callback cleared just before may still run once.
        if (callback != null) {
            // Runs on the calling native thread. Only Exception is caught; Errors propagate.
            try {
                // Run callback directly
                callback.onKeyFrameRequested();
            } catch (Exception e) {
                // Catch any exceptions from callback to prevent crashing the native thread
                Logging.e(TAG, "Error in onKeyFrameRequested: " + e.getMessage());
            }
        } else {
            Logging.w(TAG, "onKeyFrameRequested called but no callback is set");
        }
    }

    /**
     * Start share streaming.
     * This method is non-blocking, the native call is dispatched to a background thread.
     * After calling this, setKeyFrameRequestCallBack() can be called to enable keyframe requests.
     */
    public void start() {
        synchronized (stateLock) {
            if (isActive) {
                Logging.d(TAG, "Share streaming is already active, skipping start");
                return;
            }
            // Becomes active immediately, before nativeStart has run on the executor, so callbacks
            // may be set meanwhile.
            isActive = true;
        }

        executor.execute(() -> {
            try {
                Logging.d(TAG, "Starting share streaming");
                nativeStart();
                Logging.d(TAG, "Share streaming started successfully");
            } catch (Exception e) {
                Logging.e(TAG, "Error starting share streaming: " + e.getMessage());
                // Reset state on error
                synchronized (stateLock) {
                    // Returns to idle so a later start() can try again.
                    isActive = false;
                }
            }
        });
    }

    /**
     * Stop share streaming.
     * Also clears the keyframe request callback if it exists.
     * This method is non-blocking, the native call is dispatched to a background thread.
     * After calling this, the manager remains in stopped state (callback cleared) and can be started again.
     */
    public void stop() {
        synchronized (stateLock) {
            if (!isActive) {
                Logging.d(TAG, "Share streaming is not active, skipping stop");
                return;
            }
            // New set and clear calls are rejected at once; the callback itself is removed later
            // on the executor.
            isActive = false;
        }

        executor.execute(() -> {
            try {
                Logging.d(TAG, "Stopping share streaming");

                // Clear callback first
                long oldNativeCallBack;
                // Tasks run in order, so a start() issued after this stop() queues its nativeStart
                // after nativeStop.
                synchronized (stateLock) {
                    oldNativeCallBack = nativeKeyFrameRequestCallBack;
                    mKeyFrameRequestCallBack = null;
                    nativeKeyFrameRequestCallBack = 0;
                }

                // Clear native callback if exists (outside lock)
                if (oldNativeCallBack != 0) {
                    nativeClearKeyFrameRequestCallBack();
                }

                // The callback is always removed before nativeStop runs.
                nativeStop();
                Logging.d(TAG, "Share streaming stopped successfully");
            } catch (Exception e) {
                Logging.e(TAG, "Error stopping share streaming: " + e.getMessage());
                // Note: isActive is already false, so no further operations are allowed
            }
        });
    }
}
