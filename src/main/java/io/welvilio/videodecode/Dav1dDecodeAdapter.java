/*
 * Decodes frames with a native dav1d library loaded in the static block and renders them into the
 * surface that VRtcContext provides. Init, each frame with its RTP timestamp, surface lifecycle
 * changes and release are all forwarded to native methods. Native code calls back through
 * onNativeEvent and onNativeLog. Frame timing is stored in timingMap when a frame is submitted and
 * matched again on the decode-success event to build a VideoFrame for the callback.
 * makeSureSurface runs on every init and every frame and attaches the holder callbacks on the main
 * thread, so a changed target holder is picked up.
 */
package io.welvilio.videodecode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import io.welvilio.CalledByNative;
import io.welvilio.EncodedImage;
import io.welvilio.TimestampAligner;
import io.welvilio.VRtcContext;
import io.welvilio.VideoCodecInfo;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderSettings;
import io.welvilio.VideoFrame;
import io.welvilio.VideoFrameTiming;
import io.welvilio.utils.SoUtils;
import io.welvilio.vr.Utils;
import io.welvilio.vr.VideoDump;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class Dav1dDecodeAdapter implements DecodeAdapter {
    private static final String TAG = "Dav1dAdapter";
    private static final String SO_4K = "video_cav1";
    private static final String SO_16K = "video_cav1";

    // event codes delivered by the native decoder through onNativeEvent
    private static final int EVENTS_DAV1D_RECEIVE_FIRST_FRAME = 2;
    private static final int EVENTS_DAV1D_RENDER_D_FRAME = 3;
    private static final int EVENTS_DAV1D_RENDER_FIRST_FRAME = 4;
    private static final int EVENTS_DAV1D_DimensionChanged = 5;
    private static final int EVENTS_DAV1D_DECODE_SUCCESS = 6;

    /**
     * Reused for every frame's receive event instead of being allocated per frame; each put
     * overwrites the previous frame's values.
     */
    private JSONObject mJSONObject = new JSONObject();

    /**
     * Non-null only when dumping was enabled at init; in that case the bytes of every received
     * frame are written to it.
     */
    private VideoDump mVideoDump;
    private SurfaceHolder mSurfaceHolder;
    private boolean isReceivedFirstFrame = false;

    /**
     * Keyed by RTP timestamp so native decode-success events can be matched back to the frame's
     * timing. Entries are removed when matched and cleared on release.
     */
    Map<Long, VideoFrameTiming> timingMap = new ConcurrentHashMap<>();

    /**
     * The decoder callback from init. When it is null, no timing is recorded and decoded frames
     * are only reported as events.
     */
    private VideoDecoder.Callback callback;
    private final static Executor sMainExecutor;

    /**
     * Runs the task inline when the caller is already on the main looper and posts it otherwise.
     * The delayed variant always posts.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainThreadHandler.post(runnable);
            }
        }

        public void execute(Runnable runnable, int delayMills) {
            mainThreadHandler.postDelayed(runnable, delayMills);
        }
    };

    /**
     * Forwards the target holder's surface lifecycle to the native renderer. Only makeSureSurface
     * adds or removes it, and it does so on the main thread.
     */
    private SurfaceHolder.Callback mSurfaceCB = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            VRtcContext.logWrite(TAG, Log.DEBUG, "surfaceCreated.");
            nativeSurfaceCreated(holder.getSurface());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            VRtcContext.logWrite(TAG, Log.DEBUG, "surfaceChanged.");
            nativeSurfaceChanged(width, height);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            VRtcContext.logWrite(TAG, Log.DEBUG, "surfaceDestroyed.");
            nativeSurfaceDestroyed();
        }
    };

    /**
     * Compares the stored holder with the current target holder on the main thread. On a change it
     * moves mSurfaceCB from the old holder to the new one, so at most one holder is registered.
     * When the holder is unchanged, the posted task does nothing. Because the task may be posted,
     * registration can happen after this method returns.
     */
    private void makeSureSurface() {
        sMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SurfaceHolder newSurfaceHolder = VRtcContext.getTargetSurfaceHolder();
                if (mSurfaceHolder != newSurfaceHolder) {
                    if (mSurfaceHolder != null) {
                        mSurfaceHolder.removeCallback(mSurfaceCB);
                    }
                    mSurfaceHolder = newSurfaceHolder;
                    if (mSurfaceHolder != null) {
                        mSurfaceHolder.addCallback(mSurfaceCB);
                        VRtcContext.logWrite(TAG, Log.DEBUG, "mSurfaceHolder.addCallback.");
                    }
                }
            }
        });
    }

    static {
        // Runs before any native method of this class can be called. The loaded library backs the
        // native methods declared below.
        SoUtils.loadAppropriateLibrary(SO_4K, SO_16K);
        sMainExecutor = new MainThreadExecutor();
    }

    private native int nativeInit(int width, int height);
    private native int nativeVideoDecode(EncodedImage frame, long timestamp, int rotateDegree, int sharpRatio);
    private native int nativeRelease();
    private native int nativeSurfaceCreated(Surface targetSurface);
    private native int nativeSurfaceChanged(int width, int height);
    private native int nativeSurfaceDestroyed();

    /**
     * Bundle values arrive as strings and are parsed with Utils. Event codes not listed here are
     * ignored.
     */
    @CalledByNative
    private void onNativeEvent(int event, Bundle bundle) {
        switch (event) {
            case EVENTS_DAV1D_RECEIVE_FIRST_FRAME:
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RECEIVE_FIRST_FRAME, 0);
                break;
            case EVENTS_DAV1D_RENDER_FIRST_FRAME:
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RENDER_FIRST_FRAME, 0);
                break;
            case EVENTS_DAV1D_RENDER_D_FRAME: {
                int decodeTimeMs = Utils.parseInt(bundle.getString("decodeTimeMs"));
                Bundle renderBundle = new Bundle();
                renderBundle.putInt("frameIndex", Utils.parseInt(bundle.getString("frameIndex")));
                renderBundle.putLong("renderMs", Utils.parseLong(bundle.getString("renderMs")));
                renderBundle.putInt("decodeTimeMs", decodeTimeMs);
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RENDER_D_FRAME, renderBundle);
                break;
            }
            case EVENTS_DAV1D_DimensionChanged: {
                int frameWidth = Utils.parseInt(bundle.getString("frame_width"));
                int frameHeight = Utils.parseInt(bundle.getString("frame_height"));
                VRtcContext.logWrite(TAG, 8, "Dimension Changed:" + bundle);
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_DECODED_DIMENSION_CHANGED, new Integer[] { frameWidth, frameHeight });
                break;
            }
            case EVENTS_DAV1D_DECODE_SUCCESS: {
                int decodeTimeMs = Utils.parseInt(bundle.getString("decodeTimeMs"));
                long rtpTimestamp = Utils.parseLong(bundle.getString("rtpTimestamp"));
                int frameWidth = Utils.parseInt(bundle.getString("frame_width"));
                int frameHeight = Utils.parseInt(bundle.getString("frame_height"));
                // The isEmpty check skips the lookup when nothing was recorded, for example when
                // the callback was null at submit. remove() both matches and frees the entry, so
                // each timing is delivered at most once. A decode success for an unknown timestamp
                // produces no callback frame.
                if (callback != null && !timingMap.isEmpty()) {
                    VideoFrameTiming timing = timingMap.remove(rtpTimestamp);
                    if (timing != null) {
                        // Decode end is stored in milliseconds, as RTC nanoseconds divided by
                        // 1,000,000; for example, 5,250,000,000 ns becomes 5250 ms.
                        timing.setDecodeEndMs(TimestampAligner.getRtcTimeNanos() / 1000000);
                        VideoFrame frame = new VideoFrame(frameWidth, frameHeight, false, 0, timing.getCaptureTimeNs(), timing);
                        callback.onDecodedFrame(frame, decodeTimeMs, 0, false);
                    }
                }
                // Reported for every decode success, whether or not a callback frame was produced.
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_DECODED_FRAME, new Object[] { System.nanoTime(), decodeTimeMs });
                break;
            }
            default:
                break;
        }
    }

    @CalledByNative
    private void onNativeLog(String tag, int level, String info) {
        VRtcContext.logWrite(tag, level, info);
    }

    @Override
    public String getCodecName() {
        return "dav1d";
    }

    @Override
    public void onPaused() {
        VRtcContext.logWrite(TAG, Log.DEBUG, "onPaused.");
    }

    @Override
    public void onResumed() {
        VRtcContext.logWrite(TAG, Log.DEBUG, "onResumed.");
    }

    @Override
    public VideoCodecStatus onVideoDecodeFrame(String peerIdentity, EncodedImage frame) {
        // The payload is copied with a relative get, then the position is restored so the native
        // decoder still sees the whole frame. For example, position 0 with 1200 bytes remaining is
        // back at position 0 afterwards. Only the first min(20, size) bytes are logged.
        if (mVideoDump != null) {
            int pos = frame.buffer.position();
            int size = frame.buffer.remaining();
            byte[] bytes = new byte[size];
            frame.buffer.get(bytes);
            frame.buffer.position(pos);

            mVideoDump.write(bytes);

            byte[] frameData = new byte[Math.min(20, size)];
            System.arraycopy(bytes, 0, frameData, 0, frameData.length);
            VRtcContext.logWrite(TAG, Log.DEBUG, "onVideoDecodeFrame frameSize=" + size +", frameData=" + toHexStringForLog(frameData));
        }

        if (!isReceivedFirstFrame) {
            isReceivedFirstFrame = true;
        }

        try {
            mJSONObject.put("size", frame.buffer.remaining());
            mJSONObject.put("actualWidth", frame.encodedWidth);
            mJSONObject.put("actualHeight", frame.encodedHeight);
            mJSONObject.put("revNs", System.nanoTime());
            VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RECEIVE_FRAME, mJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Called for every frame so that a target holder switched after init is picked up.
        makeSureSurface();

        // Timestamp 0 is sent when there is no callback or no timing; such frames never produce a
        // callback frame.
        long timestamp = 0;
        if (callback != null) {
            VideoFrameTiming timing = frame.getTiming();
            if (timing != null) {
                timestamp = timing.getRtpTimestamp();
                timingMap.put(timestamp, timing);
            }
        }

        // The adapter reports OK regardless of the native return code.
        nativeVideoDecode(frame, timestamp, VRtcContext.getRotateDegree(), VRtcContext.getSharpRatio());

        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus onVideoDecodeInit(String peerIdentity, VideoDecoderSettings settings, VideoCodecInfo codecInfo, VideoDecoder.Callback callback) {
        VRtcContext.logWrite(TAG, Log.DEBUG,
                "onVideoDecodeInit:width=" + settings.width
                        + ", height=" + settings.height
                        + ", codecInfo=" + codecInfo.toString());

        this.callback = callback;

        makeSureSurface();

        // Native init does not wait for the posted holder task. If a target Surface already
        // exists, it is attached directly, because the holder callback only reports later surface
        // changes.
        nativeInit(settings.width, settings.height);

        if (VRtcContext.getTargetSurface() != null) {
            nativeSurfaceCreated(VRtcContext.getTargetSurface());
        }

        // start to dump video
        if (VRtcContext.getDumpVideo()) {
            mVideoDump = new VideoDump(VRtcContext.getContext(), codecInfo.getName());
            mVideoDump.start();
        }

        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus onVideoDecodeRelease(String peerIdentity) {
        VRtcContext.logWrite(TAG, Log.DEBUG, "onVideoDecodeRelease.");

        // Afterwards, timings still waiting for a decode-success event are discarded, so late
        // native events find no match.
        nativeRelease();

        if (mVideoDump != null) {
            mVideoDump.close();
        }

        timingMap.clear();
        return VideoCodecStatus.OK;
    }

    /**
     * Formats each byte as two lowercase hex digits followed by a space. Masking with 0xFF avoids
     * sign extension, so byte -1 gives "ff ", and 10 gives "a ", which is padded to "0a ". Null or
     * empty input yields an empty string.
     */
    public static String toHexStringForLog(byte[] value) {
        StringBuilder sb = new StringBuilder();
        if (value != null && value.length > 0) {
            for (int i = 0; i < value.length; i++) {
                String str = Integer.toHexString(value[i] & 0xFF) + " ";
                if (str.length() == 2) {
                    str = "0" + str;
                }
                sb.append(str);
            }
        }
        return sb.toString();
    }

}
