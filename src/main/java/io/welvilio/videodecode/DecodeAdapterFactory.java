/*
 * Chooses and builds the DecodeAdapter for a stream, passing the shared VideoDecoderFactory to the
 * adapters that need one.
 */
package io.welvilio.videodecode;

import io.welvilio.VideoDecoderFactory;
import io.welvilio.VideoSink;

public class DecodeAdapterFactory {
    private VideoDecoderFactory videoDecoderFactory;

    public DecodeAdapterFactory(VideoDecoderFactory videoDecoderFactory) {
        this.videoDecoderFactory = videoDecoderFactory;
    }

    public DecodeAdapter createDav1dAdapter() {
        return new Dav1dDecodeAdapter();
    }

    /**
     * Wraps the given adapter in a JoinedDav1dDecodeAdapter.
     */
    public DecodeAdapter createJoinedDecoder(DecodeAdapter decoder) {
        return new JoinedDav1dDecodeAdapter(decoder);
    }

    /**
     * enableInternalDecoder takes precedence over decodeType. Otherwise 1 selects
     * CodecDecoderAdapter, 0 selects EglDecoderAdapter, and any other value returns null, so
     * callers must handle a null result.
     */
    public DecodeAdapter createDecodeAdapter(int decodeType, VideoSink videoSink, boolean enableInternalDecoder) {
        // use app decoder
        if (enableInternalDecoder) {
            return new AppDecoderAdapter();
        }

        if (decodeType == 1) {
            return new CodecDecoderAdapter(videoDecoderFactory);
        }

        if (decodeType == 0) {
            return new EglDecoderAdapter(videoDecoderFactory, videoSink);
        }

        return null;
    }
}
