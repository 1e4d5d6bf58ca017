/*
 * Does no decoding itself: each encoded frame is reported as a receive event, and its payload,
 * size and frame type are handed to VRtcContext through postDecodeFrameEvent. onVideoDecodeInit
 * resets the first-frame flag and posts the stream size and codec type. As a result the first
 * frame after each init triggers both first-frame events exactly once.
 */
package io.welvilio.videodecode;

import io.welvilio.EncodedImage;
import io.welvilio.VRtcContext;
import io.welvilio.VideoCodecInfo;
import io.welvilio.VideoCodecMimeType;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDecoderAdapter implements DecodeAdapter {
    private boolean firstFrameReported;

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public VideoCodecStatus onVideoDecodeFrame(String peerIdentity, EncodedImage frame) {
        try {
            JSONObject jsonObject = new JSONObject();
            // remaining() is read before the buffer is passed on, so the reported size is the
            // payload length from the buffer's current position.
            jsonObject.put("size", frame.buffer.remaining());
            jsonObject.put("actualWidth", frame.encodedWidth);
            jsonObject.put("actualHeight", frame.encodedHeight);
            jsonObject.put("revNs", System.nanoTime());
            VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RECEIVE_FRAME, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both first-frame events are reported once, on the first frame after init.
        if (!firstFrameReported) {
            firstFrameReported = true;
            VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RECEIVE_FIRST_FRAME, 0);
            VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_RENDER_FIRST_FRAME, 0);
        }

        // The frame type is passed as its enum ordinal. A null status from the context is treated
        // as success.
        VideoCodecStatus status = VRtcContext.postDecodeFrameEvent(frame.buffer, frame.encodedWidth, frame.encodedHeight, frame.frameType.ordinal());
        if (status != null)
            return status;

        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus onVideoDecodeInit(String peerIdentity, VideoDecoderSettings settings, VideoCodecInfo codecInfo, VideoDecoder.Callback callback) {
        // valueOf throws IllegalArgumentException when the codec name matches no
        // VideoCodecMimeType constant; this happens before the flag is reset or any event is
        // posted.
        final VideoCodecMimeType type = VideoCodecMimeType.valueOf(codecInfo.getName());
        firstFrameReported = false;
        VRtcContext.postDecodeInitEvent(settings.width, settings.height, type);
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus onVideoDecodeRelease(String peerIdentity) {
        return VideoCodecStatus.OK;
    }
}
