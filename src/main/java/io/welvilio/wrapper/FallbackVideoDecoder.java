/*
 * Runs a primary video decoder first and switches to a second decoder when the primary's init
 * reports FALLBACK_SOFTWARE. The constructor splits a VideoDecoderFallback into its two decoders,
 * or keeps a plain decoder as the only one. initDecode must run before decode, because it picks
 * mCurrentDecoder and stores the callback that decode reuses to rebuild the decoder after an
 * ERROR.
 */
package io.welvilio.wrapper;

import io.welvilio.EncodedImage;
import io.welvilio.VRtcContext;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderFallback;
import io.welvilio.VideoDecoderSettings;

public class FallbackVideoDecoder implements VideoDecoder {
    private static final String TAG = "FallbackVideoDecoder";

    private VideoDecoder mFallback;
    private VideoDecoder mPrimary;
    /**
     * Set only when an initDecode succeeds; while it is null, decode returns OK without decoding
     * and release returns OK.
     */
    private VideoDecoder mCurrentDecoder;
    private VideoDecoder.Callback mCallback;

    public FallbackVideoDecoder(VideoDecoder videoDecoder) {
        if(videoDecoder instanceof VideoDecoderFallback) {
            VideoDecoderFallback videoDecoderFallback = (VideoDecoderFallback) videoDecoder;
            mPrimary = videoDecoderFallback.getPrimary();
            mFallback = videoDecoderFallback.getFallback();
        } else {
            mPrimary = videoDecoder;
        }
    }

    @Override
    public VideoCodecStatus initDecode(VideoDecoderSettings vsettings, VideoDecoder.Callback callback) {
        VRtcContext.logWrite(TAG, 9, "initDecoder, w=" + vsettings.width + ", h=" + vsettings.height);
        mCallback = callback;

        // Each call starts again from the primary, so a re-init after a decode error can return to
        // the primary even after the fallback was in use.
        VideoCodecStatus result = mPrimary.initDecode(vsettings, callback);
        if (result == VideoCodecStatus.OK) {
            mCurrentDecoder = mPrimary;
        } else if (result == VideoCodecStatus.FALLBACK_SOFTWARE) {
            if (mFallback != null) {
                result = mFallback.initDecode(vsettings, callback);
                if (result != VideoCodecStatus.OK) {
                    return result;
                }

                mCurrentDecoder = mFallback;
            } else {
                return result;
            }
        } else {
            // Any other status, or FALLBACK_SOFTWARE with no fallback, goes back to the caller and
            // leaves mCurrentDecoder as it was.
            return result;
        }

        return result;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage encodedImage, DecodeInfo decodeInfo) {
        VideoCodecStatus result = VideoCodecStatus.OK;

        if (mCurrentDecoder != null) {
            result = mCurrentDecoder.decode(encodedImage, decodeInfo);
            if (result == VideoCodecStatus.ERROR) {
                VRtcContext.logWrite(TAG, 6, "FallbackVideoDecoder decode error, initDecoder");
                mCurrentDecoder.release();
                // The settings come from the failing frame's encoded size, so a 1280x720 frame
                // re-inits at 1280x720; the frame is retried once only if that init returns OK,
                // otherwise ERROR is returned.
                if (initDecode(
                        new VideoDecoderSettings(0,
                                encodedImage.encodedWidth, encodedImage.encodedHeight, false),
                        mCallback) == VideoCodecStatus.OK) {
                    result = mCurrentDecoder.decode(encodedImage, decodeInfo);
                }
            }

        }
        return result;
    }

    @Override
    public void startRender() {

    }

    @Override
    public VideoCodecStatus release() {
        if (mCurrentDecoder == null) {
            return VideoCodecStatus.OK;
        }
        return mCurrentDecoder.release();
    }

    @Override
    public String getImplementationName() {
        return null;
    }

    @Override
    public void pause() {

    }
}
