package org.zallenor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

/**
 * Helper class for capturing snapshot bitmap from Android VideoRenderer's SurfaceView or TextureView.
 *
 * Supported view types:
 * - TextureView: captured on the main thread via TextureView.getBitmap
 * - SurfaceView: captured via PixelCopy on a dedicated handler thread
 */
public class RenderViewSnapshotHelper {
    private static final String TAG = "RenderViewSnapshotHelper";

    /**
     * Created on first use and shared by every SurfaceView capture; the thread is never quit, so
     * later calls reuse it.
     */
    private static Handler snapshotHandler;
    private static final Object handlerLock = new Object();

    /**
     * Callback interface for snapshot capture.
     */
    public interface SnapshotCallback {
        /**
         * Called when snapshot capture completes.
         *
         * @param bitmap The captured bitmap, or null if failed
         * @param errorCode Error code if failed (0 = success)
         *   0: Success
         *   1: Unsupported
         *   2: Invalid argument (null/invalid surface/view)
         *   3: Capture succeeded but returned empty bitmap
         *   4: OOM occurred during capture
         *   5: Other exception
         */
        void onSnapshot(Bitmap bitmap, int errorCode);
    }

    public static final int ERROR_NONE = 0;            // Success
    public static final int ERROR_UNSUPPORTED = 1;     // Unsupported
    public static final int ERROR_INVALID_SURFACE = 2; // View not available, invalid surface or invalid dimensions
    public static final int ERROR_NO_DATA = 3;         // Capture succeeded but returned empty bitmap
    public static final int ERROR_OOM = 4;             // OOM occurred during capture
    public static final int ERROR_UNKNOWN = 5;         // Other exception

    /**
     * Capture a scaled-down snapshot of the SurfaceView, the scale is used to reduce memory usage.
     *
     * @param surfaceView The SurfaceView to capture
     * @param scale The scale factor (0.0 to 1.0), e.g., 0.2 for 5x smaller
     * @param callback The callback to receive the captured bitmap
     */
    public static void snapshotSurfaceView(SurfaceView surfaceView, float scale, SnapshotCallback callback) {
        // Checked before allocating, so no bitmap is created for a view that cannot be copied.
        if (!canSnapshotSurfaceView(surfaceView)) {
            Logging.w(TAG, "snapshotSurfaceView: no valid surface");
            callback.onSnapshot(null, ERROR_INVALID_SURFACE);
            return;
        }

        int width = surfaceView.getWidth();
        int height = surfaceView.getHeight();

        // On failure createTargetBitmap has already reported ERROR_OOM, so the caller only
        // returns.
        final Bitmap bitmap = createTargetBitmap(width, height, scale, callback);
        if (bitmap == null) {
            return;
        }

        try {
            // The listener runs on the snapshot handler thread, not the caller's. On success the
            // bitmap passes to the callback; on failure it is recycled before reporting.
            PixelCopy.request(surfaceView, bitmap, result -> {
                if (result == PixelCopy.SUCCESS) {
                    callback.onSnapshot(bitmap, ERROR_NONE);
                } else {
                    bitmap.recycle();
                    Logging.w(TAG, "snapshotSurfaceView: PixelCopy failed, result=" + result);
                    // Only ERROR_SOURCE_NO_DATA maps to ERROR_NO_DATA; every other PixelCopy
                    // result becomes ERROR_UNKNOWN.
                    int errorCode = (result == PixelCopy.ERROR_SOURCE_NO_DATA) ? ERROR_NO_DATA : ERROR_UNKNOWN;
                    callback.onSnapshot(null, errorCode);
                }
            }, getSnapshotHandler());
        } catch (Exception e) {
            // PixelCopy.request can throw synchronously, for example when the surface is no longer
            // valid, and then no listener runs, so the bitmap is freed and the error is reported
            // here.
            bitmap.recycle();
            Logging.e(TAG, "snapshotSurfaceView: PixelCopy request failed", e);
            callback.onSnapshot(null, ERROR_INVALID_SURFACE);
        }
    }

    /**
     * Capture a scaled-down snapshot of the TextureView, the scale is used to reduce memory usage.
     *
     * @param textureView The TextureView to capture
     * @param scale The scale factor (0.0 to 1.0), e.g., 0.2 for 5x smaller
     * @param callback The callback to receive the captured bitmap
     */
    public static void snapshotTextureView(TextureView textureView, float scale, SnapshotCallback callback) {
        // Checked before the thread hop because post() needs a view.
        if (textureView == null) {
            callback.onSnapshot(null, ERROR_INVALID_SURFACE);
            return;
        }

        // Ensure execution on main thread
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // post() returns false when the runnable cannot be queued. Report at once so the
            // callback still fires exactly once; the re-run repeats every check on the main
            // thread.
            if (!textureView.post(() -> snapshotTextureView(textureView, scale, callback))) {
                callback.onSnapshot(null, ERROR_INVALID_SURFACE);
            }
            return;
        }

        // Rechecked on the main thread because the view may have changed state while the runnable
        // waited.
        if (!canSnapshotTextureView(textureView)) {
            Logging.w(TAG, "snapshotTextureView: view not available");
            callback.onSnapshot(null, ERROR_INVALID_SURFACE);
            return;
        }

        int width = textureView.getWidth();
        int height = textureView.getHeight();

        final Bitmap targetBitmap = createTargetBitmap(width, height, scale, callback);
        if (targetBitmap == null) {
            return;
        }

        Bitmap raw;
        try {
            // Draws the texture into targetBitmap, scaled to its size, and returns it. Any
            // throwable here, OOM included, is reported as ERROR_UNKNOWN.
            raw = textureView.getBitmap(targetBitmap);
        } catch (Throwable t) {
            // OutOfMemoryError or other throwable
            targetBitmap.recycle();
            Logging.e(TAG, "snapshotTextureView: getBitmap failed", t);
            callback.onSnapshot(null, ERROR_UNKNOWN);
            return;
        }

        if (raw == null) {
            targetBitmap.recycle();
            callback.onSnapshot(null, ERROR_NO_DATA);
            return;
        }

        // Apply rotation if view has rotation
        int rotate = Math.round(textureView.getRotation());
        // The float rotation is rounded first, so 89.6 becomes 90. Multiples of 360, including
        // -360, skip the copy.
        if (rotate % 360 != 0) {
            Bitmap rotated;
            try {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // For 90 or 270 degrees the sides swap, so 200x100 becomes 100x200. createBitmap
                // may return the source itself.
                rotated = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);

                // Recycle only a separate source, or the bitmap handed to the callback would
                // already be recycled.
                if (rotated != raw) {
                    raw.recycle();
                }
            } catch (Throwable t) {
                // OutOfMemoryError or other throwable during rotation
                raw.recycle();
                Logging.e(TAG, "snapshotTextureView: rotate failed", t);
                // Report Countly event
                HmAndroidCallbackDirectly.hmRecordCountlyEvent(13498, "view snapshot rotate failed");
                callback.onSnapshot(null, ERROR_OOM);
                return;
            }
            raw = rotated;
        }

        callback.onSnapshot(raw, ERROR_NONE);
    }

    // Private helper methods

    /**
     * Create a target bitmap with scaled dimensions, handling OOM and invalid sizes.
     *
     * @param width Original width
     * @param height Original height
     * @param scale Scale factor
     * @param callback Callback to report errors
     * @return Target bitmap, or null if failed
     */
    private static Bitmap createTargetBitmap(int width, int height, float scale, SnapshotCallback callback) {
        // For example, 1080x1920 at scale 0.2 gives 216x384 ARGB_8888, which is 331,776 bytes. The
        // floor of 1 keeps scale 0, or a result that rounds to 0, from producing an invalid size.
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        try {
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Throwable t) {
            // OutOfMemoryError or other throwable
            Logging.e(TAG, "createTargetBitmap failed: " + w + "x" + h, t);

            // Report Countly event
            HmAndroidCallbackDirectly.hmRecordCountlyEvent(13498, "view snapshot createBitmap failed");

            callback.onSnapshot(null, ERROR_OOM);
            return null;
        }
    }

    private static Handler getSnapshotHandler() {
        synchronized (handlerLock) {
            if (snapshotHandler == null) {
                HandlerThread handlerThread = new HandlerThread("RenderViewSnapshot");
                handlerThread.start();
                snapshotHandler = new Handler(handlerThread.getLooper());
            }
            return snapshotHandler;
        }
    }

    /**
     * Check if SurfaceView can be captured.
     */
    public static boolean canSnapshotSurfaceView(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return false;
        }

        // Zero-sized views are rejected here rather than producing a 1x1 bitmap.
        if (surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            return false;
        }

        // The surface is invalid before it is created and after it is destroyed.
        Surface surface = surfaceView.getHolder().getSurface();
        if (surface == null || !surface.isValid()) {
            return false;
        }

        return true;
    }

    /**
     * Check if TextureView can be captured.
     */
    public static boolean canSnapshotTextureView(TextureView textureView) {
        // isAvailable() is true only once the SurfaceTexture exists.
        return textureView != null
                && textureView.isAvailable()
                && textureView.getWidth() > 0
                && textureView.getHeight() > 0;
    }
}
