/*
 * Watches a video decoder for stalls by counting frames fed in through decodeInput and frames
 * successfully output through outputRender. Once decoding starts, a handler loop wakes every 1000
 * ms, turns the counter differences into per-second rates and pushes them into sliding windows.
 * When every received rate is nonzero but every decoded rate is zero, it reports
 * EVENT_DECODER_BLOCK and calls the ErrorEvent. Dequeue errors and dump requests are posted to the
 * same handler, so the windows are only touched on its thread. initDecoder must run before the
 * first decodeInput, because MSG_INIT is only posted on that first call and only if the handler
 * already exists.
 */
package io.welvilio.vr;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import io.welvilio.VRtcContext;
import io.welvilio.tools.RtcThreadHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DecoderMonitor {
    private static final String TAG = "DecoderMonitor";

    private static final int MSG_INIT = 1;
    private static final int MSG_PERIOD = 2;
    private static final int MSG_DECODER_DEQUEUE_ERROR = 3;
    private static final int MSG_DUMP_INFO = 4;


    /**
     * Running totals bumped on the callers' threads and read on the handler thread; the mLast*
     * fields keep the totals from the previous tick so each tick can take the difference.
     */
    private volatile int mFramesReceived, mFramesDecoded;
    private int mLastReceived, mLastDecoded, mLastErrorCode, mOutputError;

    private long mLastStatMs;
    private int mWidth;

    private RtcThreadHandler.LooperHandler mPeriodHandler;

    private ErrorEvent mErrorEvent;

    /**
     * The receive window holds six one-second samples and the decode window five, so a block
     * report needs six seconds of input, and isInOutMatch compares the decode window against the
     * newest five input samples.
     */
    private StatWnd<Integer> mFramesReceiveWnd;
    private StatWnd<Integer> mFramesDecodeWnd;
    /**
     * Wall-clock times of the latest nonzero dequeue errors, matched by position with their codes
     * in mInputErrorCodeWnd.
     */
    private StatWnd<Long> mDequeueErrorWnd;
    private StatWnd<Integer> mInputErrorCodeWnd;

    private boolean mIsStarted = false;
    private boolean mIsLog = false;
    private boolean mIsLogFrame = false;

    public DecoderMonitor() {
        VRtcContext.logWrite(TAG, Log.DEBUG, "create DecoderMonitor.");
        mFramesReceiveWnd = new StatWnd<Integer>(6);
        mFramesDecodeWnd = new StatWnd<Integer>(5);
        mDequeueErrorWnd = new StatWnd<Long>(5);
        mInputErrorCodeWnd = new StatWnd<Integer>(5);
    }

    /**
     * The periodic handler is created only once; later calls just replace the stored width and the
     * ErrorEvent that block detection calls.
     */
    public void initDecoder(int width, int height, ErrorEvent errorEvent) {
        if (mIsLog) VRtcContext.logWrite(TAG, Log.DEBUG, "initDecoder: width=" + width + ", height=" + height);
        mWidth = width;
        mErrorEvent = errorEvent;
        if (null == mPeriodHandler) {
            mPeriodHandler = RtcThreadHandler.loopHandler(new RtcThreadHandler.WeakRefCallback(mHandlerCallback));
        }
    }

    /**
     * Counts consecutive negative statuses, and any non-negative status counts a decoded frame and
     * resets the streak. A dump is requested on the 20th, 40th and later multiples, and -1 is
     * returned from the 21st failure in a row while the 20th still returns 0.
     */
    public int outputRender(int status) {
        if (status < 0) {
            mOutputError++;
        } else {
            mFramesDecoded++;
            if (mIsLog && mIsLogFrame) VRtcContext.logWrite(TAG, Log.DEBUG, "outputRender");
            mOutputError = 0;
        }
        if (mOutputError != 0 && mOutputError % 20 == 0) {
            dumpDecodeInfo("outputError");
        }
        if (mOutputError > 20) {
            return -1;
        }
        return 0;
    }


    /**
     * Only the first call starts the periodic statistics; if the handler does not exist yet,
     * mIsStarted is still set and the loop never begins.
     */
    public void decodeInput(boolean withKeyFrame) {
        if (mIsLog && mIsLogFrame) VRtcContext.logWrite(TAG, Log.DEBUG, "decodeInput isKeyFrame=" + withKeyFrame);
        if (!mIsStarted) {
            mIsStarted = true;
            if (null != mPeriodHandler) {
                mPeriodHandler.sendEmptyMessage(MSG_INIT);
            }
        }

        mFramesReceived++;
    }


    /**
     * The code is handled on the handler thread, where zero clears the error windows and a nonzero
     * code is recorded; nothing is sent before initDecoder creates the handler.
     */
    public void dequeueInputError(int code) {
        if (mIsLog && mIsLogFrame) VRtcContext.logWrite(TAG, Log.DEBUG, "dequeueInputError errorCode=" + code);
        Message msg = Message.obtain();
        msg.what = MSG_DECODER_DEQUEUE_ERROR;
        msg.arg1 = code;
        if (null != mPeriodHandler) {
            mPeriodHandler.sendMessage(msg);
        }
    }

    public void onTextureFrame() {
        if (mIsLog && mIsLogFrame) VRtcContext.logWrite(TAG, Log.DEBUG, "onTextureFrame");
    }

    /**
     * Only drops the ErrorEvent, so later block detection no longer calls back; the periodic loop
     * keeps running.
     */
    public void release() {
        if (mIsLog) VRtcContext.logWrite(TAG, Log.DEBUG, "release");
        mErrorEvent = null;
    }

    public void onDecoderException(Exception e) {

    }

    /**
     * Rates are scaled by the real elapsed time, so 45 new frames over 1500 ms give 45 * 1000 /
     * 1500 = 30; a zero elapsed time skips sampling but still schedules the next tick.
     */
    private void handlePeriodEvent() {
        long nowMs = SystemClock.elapsedRealtime();
        int frameReceived = mFramesReceived;
        int frameDecoded = mFramesDecoded;
        long statTimeUsed = nowMs - mLastStatMs;
        if (statTimeUsed > 0) {
            int receivedFps = (int)((frameReceived - mLastReceived) * 1000 / statTimeUsed);
            int decodeFps = (int)((frameDecoded - mLastDecoded) * 1000 / statTimeUsed);
            mFramesReceiveWnd.add(receivedFps);
            mFramesDecodeWnd.add(decodeFps);
            mLastReceived = frameReceived;
            mLastDecoded = frameDecoded;
            mLastStatMs = nowMs;
            if (mIsLog) VRtcContext.logWrite(TAG, Log.DEBUG, "receivedFps=" + mFramesReceiveWnd.toString() + ", decodeFps=" + mFramesDecodeWnd.toString() + ", frameReceived=" + frameReceived + ", frameDecoded=" + frameDecoded);
            // Clearing the receive window after a report means six more seconds of input must pass
            // before the next one.
            if (isNoZero(mFramesReceiveWnd) && isZero(mFramesDecodeWnd)) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", 2);
                bundle.putString("framesData", "Rev:" + mFramesReceiveWnd.toString() + ", Dec:" + mFramesDecodeWnd.toString());
                VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_DECODER_BLOCK, bundle);
                if (null != mErrorEvent) {
                    mErrorEvent.onFrameError();
                }
                mFramesReceiveWnd.clear();
                dumpDecodeInfo("decode maybe block..");
            }
            // A full decode window that tracks the input within 20% tells DecodeAdjustManager that
            // decoding is healthy.
            if (isInOutMatch(mFramesReceiveWnd, mFramesDecodeWnd)) {
                DecodeAdjustManager.getInstance().onDecodeOK();
            }
        }
        // Removing any pending tick first keeps at most one MSG_PERIOD queued, so a second
        // MSG_INIT cannot double the tick rate.
        if (null != mPeriodHandler && mIsStarted) {
            mPeriodHandler.removeMessages(MSG_PERIOD);
            mPeriodHandler.sendEmptyMessageDelayed(MSG_PERIOD, 1000);
        }
    }

    /**
     * True only when the decode window is full and every sample in it is within 20% of the input
     * sample of the same period. The float division turns a zero input into Infinity or NaN, which
     * fails the test.
     */
    private boolean isInOutMatch(StatWnd<Integer> inputWnd, StatWnd<Integer> outputWnd) {
        boolean result = true;
        if (outputWnd.getRealSize() != outputWnd.getLimitSize() ||
                inputWnd.getRealSize() < outputWnd.getRealSize()) {
            result = false;
        }
        if (result) {
            for (int i=outputWnd.getRealSize()-1; i>=0; i--) {
                Integer outputItem = outputWnd.getItem(i);
                // Aligns the newest samples of both windows; with six inputs and five outputs,
                // output i pairs with input i + 1.
                Integer inputItem = inputWnd.getItem(i + inputWnd.getRealSize() - outputWnd.getRealSize());
                boolean match = outputItem != null &&
                                inputItem != null &&
                                Math.abs(((float) (outputItem - inputItem)) / inputItem) < 0.2f;
                result &= match;
            }
        }
        return result;
    }

    /**
     * A partly filled window returns false even when all its samples are nonzero; isZero applies
     * the same full-window rule but also counts negative samples as zero.
     */
    public static boolean isNoZero(StatWnd<Integer> wnd) {
        int windowSize = wnd.getLimitSize();
        boolean result = true;
        int size = 0;
        for (Integer item : wnd) {
            result &= (item != 0);
            size++;
        }

        return result && (windowSize == size);
    }


    public static boolean isZero(StatWnd<Integer> wnd) {
        int windowSize = wnd.getLimitSize();
        boolean result = true;
        int size = 0;
        for (Integer item : wnd) {
            result &= (item <= 0);
            size++;
        }

        return result && (windowSize == size);
    }

    /**
     * Every window and mLast* field is read and written only from these message cases, so they all
     * run on the looper behind mPeriodHandler.
     */
    private Handler.Callback mHandlerCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    // Takes the current totals as the baseline, so the first tick measures only
                    // the following second rather than everything counted before start.
                    mLastReceived = mFramesReceived;
                    mLastDecoded = mFramesDecoded;
                    mLastStatMs = SystemClock.elapsedRealtime();

                    if (null != mPeriodHandler) {
                        mPeriodHandler.removeMessages(MSG_PERIOD);
                        mPeriodHandler.sendEmptyMessageDelayed(MSG_PERIOD, 1000);
                    }
                    break;
                case MSG_PERIOD:
                    handlePeriodEvent();
                    break;
                case MSG_DECODER_DEQUEUE_ERROR:
                    handleDequeueInputError(msg.arg1);
                    break;
                case MSG_DUMP_INFO:
                    handleDumpDecodeInfo((String)msg.obj);
                    break;
            }
            return true;
        }
    };

    /**
     * 处理错误
     */
    private void handleDequeueInputError(int code) {
        if (code == 0) {
            mDequeueErrorWnd.clear();
            mInputErrorCodeWnd.clear();
        } else {
            mDequeueErrorWnd.add(System.currentTimeMillis());
            mInputErrorCodeWnd.add(code);

            // Once five timestamps are held, the span from oldest to newest decides: five errors
            // within 60000 ms report a block. As the window slides, each further error reports
            // again while the latest five stay within 60 s.
            if (mDequeueErrorWnd.getLimitSize() == mDequeueErrorWnd.getRealSize()) {
                Long startTime = mDequeueErrorWnd.getItem(0);
                long interval = mDequeueErrorWnd.getItem(mDequeueErrorWnd.getLimitSize() - 1) - startTime;
                if (interval < 60 * 1000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 1);
                    bundle.putString("errorData", mInputErrorCodeWnd.toString() + mDequeueErrorWnd.toString());
                    bundle.putString("framesData:", "Rev:" + mFramesReceiveWnd.toString() + ", Dec:" + mFramesDecodeWnd.toString());
                    VRtcContext.eventReport(VRtcContext.VRTCEngineEvent.EVENT_DECODER_BLOCK, bundle);
                    VRtcContext.logWrite(TAG, Log.ERROR, "WebRTC Decoder Maybe blocked，" + "Code=" + 1 + ", reason=" + mInputErrorCodeWnd.toString());
                    dumpDecodeInfo("maybe block2");
                }
            }
        }

    }


    /**
     * Posting instead of logging directly keeps callers such as outputRender from reading the
     * windows on their own thread.
     */
    private void dumpDecodeInfo(String reason) {
        if (null != mPeriodHandler) {
            Message msg = Message.obtain();
            msg.what = DecoderMonitor.MSG_DUMP_INFO;
            msg.obj = reason;
            mPeriodHandler.sendMessage(msg);
        }
    }

    private void handleDumpDecodeInfo(String reason) {
        StringBuilder judgement;
        judgement = new StringBuilder();
        judgement.append("decodeInfo:")

                .append("reason=")
                .append(reason)
                .append("\n")

                .append("Received=")
                .append(mFramesReceiveWnd.toString()).append("\n")
                .append("Decoded=")
                .append(mFramesDecodeWnd.toString()).append("\n")

                .append("DecodeErrorMs=")
                .append(mDequeueErrorWnd.toString()).append("\n")
                .append("ErrorCode=")
                .append(mInputErrorCodeWnd.toString());

        VRtcContext.logWrite(TAG, 9, "DumpDecodeInfo=>" + judgement.toString());

    }

    /**
     * Fixed-capacity FIFO in which index 0 is the oldest item and getRealSize() - 1 the newest;
     * with a limit of 5, adding a sixth value evicts the first.
     */
    public static class StatWnd<E> implements Iterable<E> {
        private int mLimitSize;
        private List<E> mItems;

        public StatWnd(int size) {
            mLimitSize = size;
            mItems = new ArrayList<E>();
        }

        public void add(E value) {
            if (mItems.size() == mLimitSize) {
                mItems.remove(0);
                mItems.add(value);
            } else {
                mItems.add(value);
            }
        }

        public void clear() {
            if (!mItems.isEmpty()) {
                mItems.clear();
            }
        }

        public int getRealSize() {
            return mItems.size();
        }

        public int getLimitSize() {
            return mLimitSize;
        }

        public E getItem(int index) {
            return mItems.get(index);
        }

        @Override
        public Iterator<E> iterator() {
            return mItems.iterator();
        }

        @Override
        public String toString() {
            return "Wnd{" +
                    "items=" + mItems +
                    '}';
        }
    }

    public interface ErrorEvent {
        void onFrameError();
    }
}
