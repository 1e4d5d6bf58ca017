/*
 * Decodes through a factory decoder wrapped in WrappedFallbackVideoDecoder and sends each decoded
 * frame to two consumers. The optional VideoSink receives the original frame. The callback given
 * at init receives either that same frame or a new VideoFrame that carries only its size,
 * rotation, timestamp and timing. onVideoDecodeInit must run before any frame or release call,
 * since both use mVideoDecoder directly.
 */
package io.welvilio.videodecode;

import io.welvilio.EncodedImage;
import io.welvilio.VideoCodecInfo;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderFactory;
import io.welvilio.VideoDecoderSettings;
import io.welvilio.VideoFrame;
import io.welvilio.VideoSink;
import io.welvilio.wrapper.WrappedFallbackVideoDecoder;

public class EglDecoderAdapter implements DecodeAdapter {

    private VideoDecoderFactory videoDecoderFactory;
    private VideoDecoder mVideoDecoder;
    private VideoDecoder.Callback mCallback;
    private VideoSink mVideoSink;
    private VideoDecoderSettings settings;

    public EglDecoderAdapter(VideoDecoderFactory videoDecoderFactory, VideoSink videoSink) {
        this.videoDecoderFactory = videoDecoderFactory;
        this.mVideoSink = videoSink;
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public VideoCodecStatus onVideoDecodeFrame(String peerIdentity, EncodedImage frame) {
        return mVideoDecoder.decode(frame, null);
    }

    @Override
    public VideoCodecStatus onVideoDecodeInit(String peerIdentity, VideoDecoderSettings settings, VideoCodecInfo codecInfo, VideoDecoder.Callback callback) {
        this.settings = settings;
        this.mCallback = callback;
        mVideoDecoder = new WrappedFallbackVideoDecoder(videoDecoderFactory.createDecoder(codecInfo));
        // Init reports OK whatever initDecode returns.
        mVideoDecoder.initDecode(settings, new VideoDecoder.Callback() {
            @Override
            public void onDecodedFrame(VideoFrame frame, Integer qp, Integer decodeTimeMs, boolean xr) {
                if (mVideoSink != null)
                    mVideoSink.onFrame(frame);

                // When the renderer is not native, the callback gets a new frame built from the
                // decoded buffer's width and height plus rotation, timestamp and timing. Only the
                // sink sees the original frame.
                boolean copyFrame = !settings.nativeRenderer;
                VideoFrame newFrame = frame;
                if (copyFrame) {
                    newFrame = new VideoFrame(frame.getBuffer().getWidth(),
                            frame.getBuffer().getHeight(), false, frame.getRotation(), frame.getTimestampNs(), frame.getTiming());
                }

                mCallback.onDecodedFrame(newFrame, qp, decodeTimeMs, xr);
            }
        });
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus onVideoDecodeRelease(String peerIdentity) {
        return mVideoDecoder.release();
    }
}
