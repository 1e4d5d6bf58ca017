/*
 * Drives a render decoder from the injected VideoDecoderFactory through the DecodeAdapter
 * lifecycle. onVideoDecodeInit releases any previous decoder, then creates and initialises a new
 * one. onVideoDecodeFrame, onPaused and onResumed forward to that decoder only while it exists,
 * and onVideoDecodeRelease releases and clears it. Exceptions are passed to
 * VRtcContext.onException instead of propagating.
 */
package io.welvilio.videodecode;

import io.welvilio.EncodedImage;
import io.welvilio.VRtcContext;
import io.welvilio.VideoCodecInfo;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderFactory;
import io.welvilio.VideoDecoderSettings;

public class CodecDecoderAdapter implements DecodeAdapter {

    private VideoDecoder mVideoDecoder;
    private VideoDecoderFactory videoDecoderFactory;

    public CodecDecoderAdapter(VideoDecoderFactory videoDecoderFactory) {
        this.videoDecoderFactory = videoDecoderFactory;
    }

    @Override
    public void onPaused() {
        if (mVideoDecoder != null)
            mVideoDecoder.pause();
    }

    @Override
    public void onResumed() {
        if (mVideoDecoder != null)
            mVideoDecoder.startRender();
    }

    /**
     * With no decoder (init failed or never ran), frames are accepted with OK and dropped. A
     * decode that throws returns ERROR.
     */
    @Override
    public VideoCodecStatus onVideoDecodeFrame(String peerIdentity, EncodedImage frame) {
        VideoCodecStatus status = VideoCodecStatus.OK;
        if (mVideoDecoder != null) {
            try {
                status = mVideoDecoder.decode(frame, null);
            } catch (Exception e) {
                status = VideoCodecStatus.ERROR;
                VRtcContext.onException(e);
            }
        }

        return status;
    }

    @Override
    public VideoCodecStatus onVideoDecodeInit(String peerIdentity, VideoDecoderSettings settings, VideoCodecInfo codecInfo, VideoDecoder.Callback callback) {
        try {
            // A repeated init replaces the old decoder and releases it first, so the adapter never
            // holds two decoders at once.
            if (mVideoDecoder != null) {
                mVideoDecoder.release();
                mVideoDecoder = null;
            }

            mVideoDecoder = videoDecoderFactory.createRenderDecoder(codecInfo);
            if (mVideoDecoder != null) {
                VideoCodecStatus initStatus = mVideoDecoder.initDecode(settings, callback);
                if (initStatus != VideoCodecStatus.OK) {
                    releaseDecoderQuietly();
                }
                return initStatus;
            }
        } catch (Exception e) {
            VRtcContext.onException(e);
            releaseDecoderQuietly();
        }

        // Reached when the factory returns null or any step throws. A decoder that failed to
        // initialise is released and cleared.
        return VideoCodecStatus.ERROR;
    }

    /**
     * Used on failure paths. A release that throws is reported, but the field is still cleared, so
     * the adapter ends up with no decoder.
     */
    private void releaseDecoderQuietly() {
        if (mVideoDecoder != null) {
            try {
                mVideoDecoder.release();
            } catch (Exception e) {
                VRtcContext.onException(e);
            }
            mVideoDecoder = null;
        }
    }

    @Override
    public VideoCodecStatus onVideoDecodeRelease(String peerIdentity) {
        VideoCodecStatus status = VideoCodecStatus.OK;
        if (mVideoDecoder != null) {
            try {
                // If release throws, the status stays OK and the decoder reference is still
                // dropped.
                status = mVideoDecoder.release();
            } catch (Exception e) {
                VRtcContext.onException(e);
            }
            mVideoDecoder = null;
        }

        return status;
    }
}
