/*
 * Wraps a primary decoder and an optional software fallback, and switches to the fallback when
 * init or decode reports FALLBACK_SOFTWARE. initDecode picks the starting decoder on first use,
 * honouring the forced software flag, and retries init up to six times. decode re-inits after
 * ERROR or FALLBACK_SOFTWARE, retries the frame once, and raises an event when decoding still
 * fails after a fallback. decode, release and getImplementationName use mCurrentDecoder directly,
 * so initDecode must be called first.
 */
package io.welvilio.wrapper;

import io.welvilio.EncodedImage;
import io.welvilio.VRtcContext;
import io.welvilio.VideoCodecStatus;
import io.welvilio.VideoDecoder;
import io.welvilio.VideoDecoderFallback;
import io.welvilio.VideoDecoderSettings;

public class WrappedFallbackVideoDecoder implements VideoDecoder {
  private static final String TAG = "WrappedVideoDecoder";
  private VideoDecoder mFallbackDecoder;
  private VideoDecoder mCurrentDecoder;
  private VideoDecoder mPrimaryDecoder;
  private Callback mCallback;

  /**
   * fallbackDecoder may be null; FALLBACK_SOFTWARE from initDecode then counts only as a failed
   * attempt.
   */
  public WrappedFallbackVideoDecoder(VideoDecoder fallbackDecoder, VideoDecoder hardDecoder) {
    this.mFallbackDecoder = fallbackDecoder;
    this.mPrimaryDecoder = hardDecoder;
  }

  public WrappedFallbackVideoDecoder(VideoDecoder videoDecoder) {
    if (videoDecoder instanceof VideoDecoderFallback) {
      VideoDecoderFallback videoDecoderFallback = (VideoDecoderFallback) videoDecoder;
      this.mPrimaryDecoder = videoDecoderFallback.getPrimary();
      this.mFallbackDecoder = videoDecoderFallback.getFallback();
    } else {
      this.mPrimaryDecoder = videoDecoder;
    }
  }

  @Override
  public VideoCodecStatus decode(EncodedImage encodedImage, DecodeInfo decodeInfo) {
    VideoCodecStatus status = mCurrentDecoder.decode(encodedImage, decodeInfo);
    VideoCodecStatus result = status;
    if (status == VideoCodecStatus.ERROR || status == VideoCodecStatus.FALLBACK_SOFTWARE) {
      VRtcContext.logWrite(TAG, 9, "DirectRenderDecoderWrapper decode error, initDecoder");
      mCurrentDecoder.release();
      if (status == VideoCodecStatus.FALLBACK_SOFTWARE) {
        mCurrentDecoder = mFallbackDecoder;
      }
      // Re-init uses the frame's encoded size and the callback kept from the last initDecode; the
      // frame is decoded again only if that returns OK, otherwise the first failing status is
      // returned.
      if (initDecode(
              new VideoDecoderSettings(0, encodedImage.encodedWidth, encodedImage.encodedHeight, false),
              mCallback) == VideoCodecStatus.OK) {
        result = mCurrentDecoder.decode(encodedImage, decodeInfo);
      }
    }

    // Report decoding that still fails after switching to the software decoder.
    if (result != VideoCodecStatus.OK && status == VideoCodecStatus.FALLBACK_SOFTWARE && !VRtcContext.hasReportDecodeBlock()) {
      VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_DECODE_FAILED_AFTER_FALLBACK, null);
    }
    return result;
  }

  @Override
  public String getImplementationName() {
    return mCurrentDecoder.getImplementationName();
  }

  @Override
  public VideoCodecStatus initDecode(VideoDecoderSettings vsettings, Callback callback) {
    mCallback = callback;
    int progress = 0;
    VideoCodecStatus result;
    // The starting decoder is chosen only while none is set, so re-inits from decode keep the
    // current decoder, including a fallback chosen there.
    if (mCurrentDecoder == null) {
      if (mFallbackDecoder != null && VRtcContext.isForceSoftDecode()) {
        mCurrentDecoder = mFallbackDecoder;
        VRtcContext.logWrite(TAG, 9, "default software decoding");
      } else {
        mCurrentDecoder = mPrimaryDecoder;
        VRtcContext.logWrite(TAG, 9, "default hard decoding");
      }
    }
    // This allows at most six init attempts. A status other than OK, or FALLBACK_SOFTWARE without
    // a fallback decoder, retries the same decoder. For example, OK on the third attempt leaves
    // progress at 2.
    while (true) {
      result = mCurrentDecoder.initDecode(vsettings, callback);
      if (result == VideoCodecStatus.FALLBACK_SOFTWARE && mFallbackDecoder != null) {
        mCurrentDecoder = mFallbackDecoder;
      } else if (result == VideoCodecStatus.OK) {
        break;
      }
      progress++;
      if (progress > 5) {
        break;
      }
    }
    // The loop leaves early only on OK, so progress of 5 or less means the last init succeeded;
    // six failures leave progress at 6 and give ERROR.
    if (progress <= 5) {
      result = VideoCodecStatus.OK;
    } else {
      result = VideoCodecStatus.ERROR;
    }
    return result;
  }

  @Override
  public void startRender() {
    if (mCurrentDecoder != null) {
      mCurrentDecoder.startRender();
    }
  }

  @Override
  public VideoCodecStatus release() {
    return mCurrentDecoder.release();
  }

  @Override
  public void pause() {
    if (mCurrentDecoder != null) {
      mCurrentDecoder.pause();
    }
  }
}
