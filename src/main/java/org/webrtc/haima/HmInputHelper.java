/*
 * Holds at most one HmRtcInputChannel plus the remote input version. The public methods run their
 * work on the given executor, or inline when it is null. The usual order is setRemoteVersion, then
 * newInputchannel (which needs a non-empty version), then tryCreateInputChannel until the channel
 * can be created, then sendToRemoteInput. Deleting clears both the channel and the version, so a
 * version must be set again before the next newInputchannel. mLock is taken by delete,
 * isValidInputChannel and sendToRemoteInput.
 */
package org.webrtc.haima;

import java.util.concurrent.ExecutorService;

import org.zallenor.DataChannel;
import org.zallenor.Logging;

class HmInputHelper
{
  private final static String TAG = "input_chn";
  public static final String SDP_ATTRIBUTE_NAME = "input-2nd";

  private Object mLock = new Object(); 
  private HmRtcInputChannel mHmRtcInputChannel = null;
  private String mRemoteInputVersion = null;
  /**
   * Counted by sendToRemoteInput and logged by it at most once every 10 seconds; they are never
   * reset.
   */
  private long mMsgCount = 0;
  private long mMsgSuccessCount = 0;
  private long mMsgFailedCount = 0;
  private long mFallbackMsgCount;
  private long mLastPrintLogTimeMs = System.currentTimeMillis();

  public HmInputHelper()
  {
    Logging.d(TAG, "HmInputHelper ctor");
  }

  private boolean internalDeleteInputchannel()
  {
    Logging.d(TAG, "internalDeleteInputchannel");
    boolean result = true;
    try {
      // Both fields are cleared under the lock before teardown, so a sender waiting on the lock
      // finds no channel afterwards. finally disposes the channel even if destroyInputChannel
      // throws; that exception is then caught and the method returns false, with the fields
      // already cleared.
      synchronized(mLock) {
        if (null != mHmRtcInputChannel)
        {
            HmRtcInputChannel channel = mHmRtcInputChannel;
            mHmRtcInputChannel = null;
            mRemoteInputVersion = null;
            try {
              channel.destroyInputChannel();
            } finally {
              channel.dispose();
            }
        }
      }
    } catch (Exception e) {
      Logging.e(TAG, "internalDeleteInputchannel ex:" + e.toString());
      result = false;
    }
    return result;
  }

  /**
   * Tears down only the remote input channel; unlike delete, it keeps the object and the version.
   */
  private void internalDestroyInputChannel()
  {
    Logging.d(TAG, "internalDestroyInputChannel");
    if (null != mHmRtcInputChannel)
        mHmRtcInputChannel.destroyInputChannel();
  }

  private String internalGetInputValidVersion()
  {
    Logging.d(TAG, "internalGetInputValidVersion");
    String version = null;
    if (null != mHmRtcInputChannel)
       version = mHmRtcInputChannel.GetLocalVersion();
    return version;
  }

  private boolean internalNewInputchannel()
  {
    Logging.d(TAG, "internalNewInputchannel");
    // deleting the old channel clears mRemoteInputVersion, so keep a copy
    String remoteVersion = mRemoteInputVersion;
    // Without a version this returns false and leaves any existing channel in place.
    if (null ==  remoteVersion || remoteVersion.length() == 0) {
        return false;
    }
    if (null != mHmRtcInputChannel)
        internalDeleteInputchannel();
    mHmRtcInputChannel = new HmRtcInputChannel();
    mHmRtcInputChannel.setRemoteVersion(remoteVersion);

    return true;
  }
  
  private void internalSetRemoteVersion(String version)
  {
    Logging.d(TAG, "internalSetRemoteVersion  version:"+(version == null?"null":version));

    mRemoteInputVersion = version;
  }
 
  /**
   * Does nothing until newInputchannel has made a channel. The data channel is handed over only if
   * the input channel recognises it, and creation is tried on every call for which
   * isCanCreateInputChannel is true.
   */
  private void internalTryCreateInputChannel(DataChannel datachannel)
  {
    Logging.d(TAG, "internalTryCreateInputChannel");
    if (null == mHmRtcInputChannel) 
        return;
    if (null != datachannel && mHmRtcInputChannel.isInputChannelDataChannel(datachannel))
    {
        Logging.d(TAG, "internalTryCreateInputChannel set dc label:"+datachannel.label());        
        mHmRtcInputChannel.setDataChannel(datachannel);
    }

    if (mHmRtcInputChannel.isCanCreateInputChannel()) {
        Logging.d(TAG, "internalTryCreateInputChannel createInputChannel");
        mHmRtcInputChannel.createInputChannel();
    }
  }

  public boolean deleteInputchannel(ExecutorService executor)
  {
    boolean result = true;
    // With an executor this returns true at once whatever the outcome; only the inline path
    // reports a failure. newInputchannel behaves the same way.
    if (null != executor) {
      executor.execute(() -> {
        internalDeleteInputchannel();});
    } else {
      result = internalDeleteInputchannel();
    }
    return result;
  }

  public void destroyInputChannel(ExecutorService executor)
  {
      if (null != executor) {
          executor.execute(() -> {
              internalDestroyInputChannel();
          });
      } else {
          internalDestroyInputChannel();
      }
  }

  /**
   * The executor is ignored, and the version is read on the caller's thread without the lock.
   */
  public String getInputValidVersion(ExecutorService executor)
  {
    String version = internalGetInputValidVersion();
    return version;
  }

  public boolean isValidInputChannel()
  {
    boolean result = false;
    synchronized(mLock) {
        if (null != mHmRtcInputChannel) {
            result = mHmRtcInputChannel.isValid();
        }
    }
    return result;
  }

  public boolean newInputchannel(ExecutorService executor)
  {
    boolean result = true;
    if (null != executor) {
        executor.execute(() -> {
        internalNewInputchannel();});
    } else {
        result = internalNewInputchannel();
    }
    return result;
  }

  /**
   * Returns 0 only when a valid channel accepts the data; no channel, an invalid channel, a failed
   * send or an exception all return -1.
   */
  public int sendToRemoteInput(ExecutorService executor, int touchType, byte[] data) 
  {
    int res = -1;
    try 
    {
      long currentTimeMs = System.currentTimeMillis();
      // Example: the first count log appears on the first call made 10 seconds or more after
      // construction, and then at most once per 10 seconds.
      if (currentTimeMs >= mLastPrintLogTimeMs + 10000) {
        mLastPrintLogTimeMs = currentTimeMs;
        Logging.d(TAG, "sendToRemoteInput msg=" + mMsgCount + ",succ=" + mMsgSuccessCount + ",fail=" + mMsgFailedCount + ",fallbackMsg="+mFallbackMsgCount);
      }
      // Counts every call, including those made when there is no valid channel.
      ++mMsgCount;

      synchronized(mLock) {
        if (null != mHmRtcInputChannel && mHmRtcInputChannel.isValid())
        {
          // touchType 1 sets both flags, 2 sets only keyboard, 3 sets only capacity, and any other
          // value sets neither.
          boolean capacity = touchType == 1 || touchType == 3;
          boolean keyboard = touchType == 1 || touchType == 2;

          boolean sendSuccess = mHmRtcInputChannel.sendInput(capacity, data, keyboard);
          if (sendSuccess)
          {
            res = 0;
            ++mMsgSuccessCount;
          }
          else
          {
            ++mMsgFailedCount;
          }
        }
      }
    }
    catch (Exception e)
    {
      Logging.e(TAG, "sendToRemoteInput ex:" + e.toString());
    }

    return res;
  }

  public void setRemoteVersion(ExecutorService executor, String version)
  {
    if (null != executor) {
      executor.execute(() -> {
        internalSetRemoteVersion(version);
      });
    } else {
      internalSetRemoteVersion(version);
    }
  }

  public void tryCreateInputChannel(ExecutorService executor, DataChannel dataChannel)
  {
    if (null != executor) {
      executor.execute(()->{internalTryCreateInputChannel(dataChannel);});
    } else {
      internalTryCreateInputChannel(dataChannel);
    }
  }

}
