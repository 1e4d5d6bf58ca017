/*
 * Collects the callbacks that host code registers for play events and fans each event out to them,
 * through one shared instance that getInstance creates lazily and releaseInstance drops. Most
 * event kinds keep a list, and every add method skips a listener already present by equals. Stream
 * data, audio, channel, generic motion and file transfer each hold a single slot that a setter
 * replaces. Dispatch methods walk the matching list in registration order: some post one task per
 * listener to AppExecutors.mainThread(), and the rest call each listener directly on the caller's
 * thread. Only dispatchFrameRendered also consults FrameRenderedReporter and posts to the EventBus
 * before calling listeners.
 */
package com.draletro.core.helper;

import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;

import com.draletro.core.api.NetStatusInfo;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.datareport.netwrokreport.FrameRenderedReporter;
import com.draletro.core.eventsystem.EventBus;
import com.draletro.core.eventsystem.FrameRenderedEvent;
import com.draletro.play.api.ActionType;
import com.draletro.play.api.FileTransferAction;
import com.draletro.play.api.OnAudioDataListener;
import com.draletro.play.api.OnBEForwardListener;
import com.draletro.play.api.OnCatonListener;
import com.draletro.play.api.OnChannelListener;
import com.draletro.play.api.OnCloudTaskListener;
import com.draletro.play.api.OnFrameInfoListener;
import com.draletro.play.api.OnFrameRenderedListener;
import com.draletro.play.api.OnGameDataListener;
import com.draletro.play.api.OnGamePadDataListener;
import com.draletro.play.api.OnInputControllerListener;
import com.draletro.play.api.OnPermissionListener;
import com.draletro.play.api.OnPlayErrorListener;
import com.draletro.play.api.OnPlayNetStatusListener;
import com.draletro.play.api.OnPlayPreparedListener;
import com.draletro.play.api.OnPlayReleasedListener;
import com.draletro.play.api.OnPlayStatusExListener;
import com.draletro.play.api.OnPlayStatusListener;
import com.draletro.play.api.OnPlayStreamDataListener;
import com.draletro.play.api.OnPlayStreamParamsListener;
import com.draletro.play.api.OnStatsReportListener;
import com.draletro.play.api.OnVibrateDataListener;
import com.draletro.play.api.OnWebAddressCallBack;
import com.draletro.play.api.PermissionRequest;
import com.draletro.play.utils.AppExecutors;
import com.draletro.play.utils.BundleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述：外部监听帮助类
 */
public class APPListenerHelper {

    public static String TAG = "APPListenerHelper";

    /**
     * Filled by addOnBEForwardListener and read only by dispatchBEForwardMessage, which calls
     * these listeners synchronously and without logging.
     */
    private List<OnBEForwardListener> mOnBEForwardListeners;

    /**
     * Cloud task listeners get each request as a task posted to the main-thread executor, together
     * with the mode and extra Bundle.
     */
    private List<OnCloudTaskListener> mOnCloudTaskListeners;

    /**
     * There are two status channels: this list serves the five-argument
     * dispatchOnPlayStatusListener, and onPlayStatusExListeners serves the three-argument
     * overload.
     */
    private List<OnPlayStatusListener> mOnPlayStatusListener;
    private List<OnPlayNetStatusListener> mOnPlayNetStatusListener;
    private List<OnPlayPreparedListener> mOnPlayPreparedListener;
    private List<OnPlayErrorListener> mOnPlayErrorListener;
    private List<OnPlayReleasedListener> mOnPlayReleasedListener;
    private List<OnPlayStreamParamsListener> mOnStreamParamsListeners;
    private List<OnWebAddressCallBack> mOnWebAddressCallBacks;
    private List<OnGameDataListener> mGameDataListeners;
    private List<OnPlayStatusExListener> onPlayStatusExListeners;
    /**
     * Holds at most one file transfer handler. dispatchFileTransferAction returns this handler's
     * answer, or false while no handler is set.
     */
    private FileTransferAction mFileTransferAction;
    private List<OnStatsReportListener> mOnStatsReportListeners;
    private List<OnGamePadDataListener> mOnGamePadDataListeners;
    private List<OnVibrateDataListener> mOnVibrateDataListeners;
    private List<OnFrameInfoListener> mOnFrameInfoListeners;
    private List<OnCatonListener> mOnCatonListeners;
    private List<OnFrameRenderedListener> mFrameRenderListeners;



    /**
     * These single-slot listeners are replaced by each set call, and passing null clears them. No
     * dispatch method in this class calls the first three, so they are reached only through their
     * getters.
     */
    private OnPlayStreamDataListener mOnPlayStreamDataListener;
    private OnAudioDataListener mOnAudioDataListener;
    private OnChannelListener mOnChannelListener;
    private View.OnGenericMotionListener mOnGenericMotionListener;
    /**
     * dispatchOnInputControllerListener checks this list for null and for emptiness before it logs
     * anything.
     */
    private List<OnInputControllerListener> mOnInputControlListeners;

    /**
     * Filled by addOnPermissionListener and read by dispatchPermissionRequest.
     */
    private List<OnPermissionListener> mOnPermissionListeners;



    /**
     * This three-argument overload feeds the OnPlayStatusExListener list, not
     * mOnPlayStatusListener. The log records how many listeners will receive a posted task.
     */
    public void dispatchOnPlayStatusListener(final int status, final int reportCode, final String params) {
        VIULogger.water(Log.DEBUG, TAG, "onPlayStatusExListeners"
                + String.format(Locale.CHINA, ", size:%d, status:%d, reportCode:%s, params:%s",
                onPlayStatusExListeners.size(), status, reportCode, params));
        for(int i = 0; i < onPlayStatusExListeners.size(); i++) {
            // The listener is read out before posting, so each task keeps its own target. A
            // listener removed after this loop still receives its queued callback.
            final OnPlayStatusExListener listener = onPlayStatusExListeners.get(i);
            // One task per listener goes to AppExecutors.mainThread(), so this method returns
            // before any callback runs. Each task captures the final parameters as they were at
            // dispatch time.
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStatusEx(status, reportCode, params);
                }
            });
        }
    }

    /**
     * This five-argument overload feeds mOnPlayStatusListener and uses the same post-per-listener
     * pattern as the overload above.
     */
    public void dispatchOnPlayStatusListener(final int status, final int value1, final int value2, final int reportCode, final String message) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayStatusListener"
                + String.format(Locale.CHINA, ", size:%d, status:%d, value1:%d, value2:%d, reportCode:%s, message:%s",
                mOnPlayStatusListener.size(), status, value1, value2, reportCode, message));
        for(int i = 0; i < mOnPlayStatusListener.size(); i++) {
            final OnPlayStatusListener listener = mOnPlayStatusListener.get(i);
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onStatus(status, value1, value2, reportCode, message);
                }
            });
        }
    }

    /**
     * It is null before the first getInstance and again after releaseInstance. getInstance
     * recreates it on demand.
     */
    public static APPListenerHelper mInstance = null;

    /**
     * Every list starts empty and non-null, and the dispatch methods depend on this because they
     * call size() without a null check. The single-slot fields start null.
     */
    public APPListenerHelper() {
        mOnPlayStatusListener = new ArrayList<>();
        mOnPlayPreparedListener = new ArrayList<>();
        mOnPlayNetStatusListener = new ArrayList<>();
        mOnPlayErrorListener = new ArrayList<>();
        mOnPlayReleasedListener = new ArrayList<>();
        mOnStreamParamsListeners = new ArrayList<>();
        mOnWebAddressCallBacks = new ArrayList<>();
        mGameDataListeners = new ArrayList<>();
        onPlayStatusExListeners = new ArrayList<>();
        mOnStatsReportListeners = new ArrayList<>();
        mOnInputControlListeners = new ArrayList<>();
        mOnGamePadDataListeners = new ArrayList<>();
        mOnVibrateDataListeners = new ArrayList<>();
        mOnFrameInfoListeners = new ArrayList<>();
        mOnCatonListeners = new ArrayList<>();
        mFrameRenderListeners = new ArrayList<>();
        mOnCloudTaskListeners = new ArrayList<>();
        mOnBEForwardListeners = new ArrayList<>();
        mOnPermissionListeners = new ArrayList<>();

    }

    /**
     * Synchronized on the class, so concurrent first calls build only one helper and all of them
     * get the same instance.
     */
    public static synchronized APPListenerHelper getInstance() {
        if (null == mInstance) {
            VIULogger.water(Log.DEBUG, TAG, "API-> createInstance");
            mInstance = new APPListenerHelper();
        }
        return mInstance;
    }

    /**
     * This only drops the reference and does not clear the lists. Holders of the old helper keep
     * its listeners, but the next getInstance returns a fresh helper with empty lists, so
     * listeners must be registered again.
     */
    public static synchronized void releaseInstance() {
        if (null != mInstance) {
            VIULogger.water(Log.DEBUG, TAG, "API-> releaseInstance");
            mInstance = null;
        }
    }

 

    /**
     * contains uses equals, so adding the same listener twice leaves a single entry and
     * dispatchCloudTaskRequest calls it once.
     */
    public void addOnCloudTaskListener(OnCloudTaskListener listener) {
        if (!mOnCloudTaskListeners.contains(listener))
            mOnCloudTaskListeners.add(listener);
    }

    /**
     * Removing a listener that was never added changes nothing.
     */
    public void removeOnCloudTaskListener(OnCloudTaskListener listener) {
        mOnCloudTaskListeners.remove(listener);
    }

    public void addOnBEForwardListener(OnBEForwardListener listener) {
        if (!mOnBEForwardListeners.contains(listener))
            mOnBEForwardListeners.add(listener);
    }


    /**
     * The same equals-based duplicate check applies here. A second registration of one listener
     * would otherwise make the three-argument status dispatch post two tasks to it.
     */
    public void addOnPlayStatusExListener(OnPlayStatusExListener listener) {
        if (!onPlayStatusExListeners.contains(listener)) {
            onPlayStatusExListeners.add(listener);
        }
    }

    public void addOnPlayStatusListener(OnPlayStatusListener listener) {
        if (!mOnPlayStatusListener.contains(listener))
            mOnPlayStatusListener.add(listener);
    }

    /**
     * The contains check only guards the remove, because removing an unknown listener is already a
     * no-op.
     */
    public void removeOnPlayStatusListener(OnPlayStatusListener listener) {
        if (mOnPlayStatusListener.contains(listener))
            mOnPlayStatusListener.remove(listener);
    }

    public void addOnPlayPreparedListener(OnPlayPreparedListener listener) {
        if (!mOnPlayPreparedListener.contains(listener))
            mOnPlayPreparedListener.add(listener);
    }

    public void addOnPlayNetStatusListener(OnPlayNetStatusListener listener) {
        if (!mOnPlayNetStatusListener.contains(listener))
            mOnPlayNetStatusListener.add(listener);
    }

    public void addOnPlayErrorListener(OnPlayErrorListener listener) {
        if (!mOnPlayErrorListener.contains(listener))
            mOnPlayErrorListener.add(listener);
    }

    public void addOnPlayReleasedListener(OnPlayReleasedListener listener) {
        if (!mOnPlayReleasedListener.contains(listener))
            mOnPlayReleasedListener.add(listener);
    }


    public void addOnPlayStreamParamsListener(OnPlayStreamParamsListener listener) {
        if (!mOnStreamParamsListeners.contains(listener))
            mOnStreamParamsListeners.add(listener);
    }


    public void addOnWebAddressListener(OnWebAddressCallBack listener) {
        if (!mOnWebAddressCallBacks.contains(listener)) {
            mOnWebAddressCallBacks.add(listener);
        }
    }

    public void addOnGameDataListener(OnGameDataListener listener) {
        if (!mGameDataListeners.contains(listener)) {
            mGameDataListeners.add(listener);
        }
    }


    public void addOnStatsReportListener(OnStatsReportListener listener) {
        if (!mOnStatsReportListeners.contains(listener))
            mOnStatsReportListeners.add(listener);
    }

    public void addOnInputControllerListener(OnInputControllerListener listener) {
        if (!mOnInputControlListeners.contains(listener)) {
            mOnInputControlListeners.add(listener);
        }
    }

    public void addOnGamePadDataListener(OnGamePadDataListener listener) {
        if (!mOnGamePadDataListeners.contains(listener))
            mOnGamePadDataListeners.add(listener);
    }

    public void addOnVibrateListener(OnVibrateDataListener listener) {
        if (!mOnVibrateDataListeners.contains(listener))
            mOnVibrateDataListeners.add(listener);
    }

    public void addOnOnFrameInfoListener(OnFrameInfoListener listener) {
        if (!mOnFrameInfoListeners.contains(listener))
            mOnFrameInfoListeners.add(listener);
    }

    public void addOnOnCatonListener(OnCatonListener listener) {
        if (!mOnCatonListeners.contains(listener))
            mOnCatonListeners.add(listener);
    }

    /**
     * Frame rendered listeners receive calls only while the FrameRenderedReporter switch is not
     * closed; see dispatchFrameRendered.
     */
    public void addOnFrameRenderedListener(OnFrameRenderedListener listener) {
        if (!mFrameRenderListeners.contains(listener))
            mFrameRenderListeners.add(listener);
    }

    /**
     * 添加权限请求监听
     */
    public void addOnPermissionListener(OnPermissionListener listener) {
        // LightPermissionManager.requestOrDispatchPermission sends requests to these listeners
        // when the play config is not in active permission mode.
        if (!mOnPermissionListeners.contains(listener))
            mOnPermissionListeners.add(listener);
    }


    public void setOnStreamDataListener(OnPlayStreamDataListener playStreamDataListener) {
        this.mOnPlayStreamDataListener = playStreamDataListener;
    }


    public OnPlayStreamDataListener getStreamDataListener() {
        return mOnPlayStreamDataListener;
    }

    public void setOnAudioDataListener(OnAudioDataListener onAudioDataListener) {
        this.mOnAudioDataListener = onAudioDataListener;
    }

    public OnAudioDataListener getOnAudioDataListener() {
        return mOnAudioDataListener;
    }

    public void setOnChannelListener(OnChannelListener onChannelListener) {
        this.mOnChannelListener = onChannelListener;
    }

    public OnChannelListener getOnChannelListener() {
        return mOnChannelListener;
    }



    /**
     * The log reads netStatusInfo fields before any listener runs, so a null netStatusInfo throws
     * here and no listener is posted.
     */
    public void dispatchOnPlayNetStatusListener(final NetStatusInfo netStatusInfo) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayNetStatusListener"
                + String.format(Locale.CHINA, ", size:%d, packetLossRate:%d, delay:%d",
                mOnPlayNetStatusListener.size(), netStatusInfo.packectLossRate, netStatusInfo.delay));

        for (int i = 0; i < mOnPlayNetStatusListener.size(); i++) {
            final OnPlayNetStatusListener listener = mOnPlayNetStatusListener.get(i);
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onNetStatus(netStatusInfo);
                }
            });
        }
    }

    /**
     * The log formats reportCode with %d. Each listener receives errCode, reportCode and msg
     * unchanged, on the main-thread executor.
     */
    public void dispatchOnPlayErrorListener(int errCode, int reportCode, String msg) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayErrorListener"
                + String.format(Locale.CHINA, ", size:%d, errcode:%d, reportCode:%d, msg:%s",
                mOnPlayErrorListener.size(), errCode, reportCode, msg));

        for (int i = 0; i < mOnPlayErrorListener.size(); i++) {
            final OnPlayErrorListener listener = mOnPlayErrorListener.get(i);
            // These copies hold the same values as the parameters, and they are what each posted
            // task captures.
            final int errCodeFinal = errCode;
            final int reportCodeFinal = reportCode;
            final String msgFinal = msg;
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errCodeFinal, reportCodeFinal, msgFinal);
                }
            });
        }
    }

    /**
     * This dispatch carries no data and only tells every prepared listener, through a posted task,
     * that playback is ready.
     */
    public void dispatchOnPlayPreparedListener() {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayPreparedListener,"
                + String.format(Locale.CHINA, ", size:%d",
                mOnPlayPreparedListener.size()));

        for (int i = 0; i < mOnPlayPreparedListener.size(); i++) {
            final OnPlayPreparedListener listener = mOnPlayPreparedListener.get(i);
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onPrepared();
                }
            });
        }
    }

    /**
     * isError travels alongside errCode, so listeners can tell an error-driven release from a
     * normal one without decoding the code.
     */
    public void dispatchOnPlayReleasedListener(int errCode, int reportCode, boolean isError, String msg) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayReleasedListener"
                + String.format(Locale.CHINA,
                ", size:%d, errcode:%d, reportCode:%d, isError:%b, msg:%s",
                mOnPlayReleasedListener.size(), errCode, reportCode, isError, msg));

        for (int i = 0; i < mOnPlayReleasedListener.size(); i++) {
            final OnPlayReleasedListener listener = mOnPlayReleasedListener.get(i);
            final int errCodeFinal = errCode;
            final int reportCodeFinal = reportCode;
            final boolean isErrorFinal = isError;
            final String msgFinal = msg;
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onReleased(errCodeFinal, reportCodeFinal, isErrorFinal, msgFinal);
                }
            });
        }
    }

    /**
     * Unlike the status dispatches, stream params are delivered synchronously on the calling
     * thread in registration order. A listener that throws stops all listeners after it from being
     * called.
     */
    public void dispatchOnPlayStreamParamsListener(String json) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnPlayStreamParamsListener"
                + String.format(Locale.CHINA, ", size:%d, json:%s",
                mOnStreamParamsListeners.size(), json));

        for (int i = 0; i < mOnStreamParamsListeners.size(); i++) {
            final OnPlayStreamParamsListener listener = mOnStreamParamsListeners.get(i);
            listener.onParamsUpdate(json);
        }
    }


    /**
     * This dispatch neither logs nor posts: each listener runs on the caller's thread in list
     * order.
     */
    public void dispatchBEForwardMessage(String message) {
        for (int i = 0; i < mOnBEForwardListeners.size(); i++) {

            mOnBEForwardListeners.get(i).onForwardMessage(message);
        }
    }

    /**
     * BundleUtil.toPrintBundle formats extra only for the log. Every listener receives the same
     * Bundle object inside its posted task.
     */
    public void dispatchCloudTaskRequest(final int mode, final Bundle extra) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchCloudTaskRequest"
                + String.format(Locale.CHINA, ", size:%d, mode:%d, extra:%s",
                mOnCloudTaskListeners.size(), mode, BundleUtil.toPrintBundle(extra)));

        for (int i = 0; i < mOnCloudTaskListeners.size(); i++) {
            final OnCloudTaskListener listener = mOnCloudTaskListeners.get(i);
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onTaskReceive(mode, extra);
                }
            });
        }
    }

    /**
     * The same byte array reaches every listener synchronously, so a listener that changes it
     * changes what later listeners see.
     */
    public void dispatchGameDataListener(byte[] gameData) {
        for (int i = 0; i < mGameDataListeners.size(); i++) {
            final OnGameDataListener listener = mGameDataListeners.get(i);
            listener.onGameData(gameData);
        }
    }



    /**
     * Each listener gets the same PermissionRequest, posted to the main-thread executor, and
     * nothing is logged.
     */
    public void dispatchPermissionRequest(final PermissionRequest permissionRequest) {
        for(int i = 0; i < mOnPermissionListeners.size(); i++) {
            final OnPermissionListener listener = mOnPermissionListeners.get(i);
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onRequest(permissionRequest);
                }
            });
        }
    }

    public void setFileTransferAction(FileTransferAction fileTransferAction) {
        mFileTransferAction = fileTransferAction;
    }

    /**
     * The handler's own result is returned, so callers see false both when no handler is set and
     * when the handler returns false.
     */
    public boolean dispatchFileTransferAction(ActionType type, Object parameter) {
        if (null != mFileTransferAction) {
            return mFileTransferAction.onAction(type, parameter);
        }
        return false;
    }

    /**
     * The info string is logged in full and then passed synchronously to each stats listener.
     */
    public void dispatchStatsReport(String info) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchStatsReport" + String.format(Locale.CHINA,
                ", size:%d, json:%s",
                mOnStatsReportListeners.size(), info));

        for (int i = 0; i < mOnStatsReportListeners.size(); i++) {
            mOnStatsReportListeners.get(i).onStatsReport(info);
        }
    }

    public void dispatchOnInputControllerListener(View v, int keyCode, InputEvent event) {
        // This early return also skips the log, so input events produce no log output while no
        // listener is registered.
        if (null == mOnInputControlListeners || mOnInputControlListeners.isEmpty()) {
            return;
        }
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnInputControllerListener: v = " + v + ", keyCode = " + keyCode + ", event = " + event);
        for (int i = 0; i < mOnInputControlListeners.size(); i++) {
            mOnInputControlListeners.get(i).onInputEvent(v, keyCode, event);
        }
    }

    /**
     * Gamepad data is dispatched synchronously with no log, unlike vibrate data below.
     */
    public void dispatchOnGamePadDataListener(String info) {
        for (int i = 0; i < mOnGamePadDataListeners.size(); i++) {
            mOnGamePadDataListeners.get(i).onGamePadData(info);
        }
    }

    public void dispatchOnVibrateDataListener(String info) {
        VIULogger.water(Log.DEBUG, TAG, "dispatchOnVibrateDataListener" + String.format(Locale.CHINA,
                ", size:%d, json:%s",
                mOnVibrateDataListeners.size(), info));

        for (int i = 0; i < mOnVibrateDataListeners.size(); i++) {
            mOnVibrateDataListeners.get(i).onVibrateData(info);
        }
    }

    /**
     * timestampMs and info are forwarded unchanged to each listener on the calling thread.
     */
    public void dispatchOnFrameInfoListener(long timestampMs, String info) {

        for (int i = 0; i < mOnFrameInfoListeners.size(); i++) {
            mOnFrameInfoListeners.get(i).onFrameMsInfo(timestampMs, info);
        }
    }

    /**
     * catonTimeMs is forwarded unchanged to each listener on the calling thread.
     */
    public void dispatchOnCatonListener(long catonTimeMs) {
        for (int i = 0; i < mOnCatonListeners.size(); i++) {
            mOnCatonListeners.get(i).onCaton(catonTimeMs);
        }
    }

    /**
     * There are two paths. When the reporter exists and its switch is closed, neither the EventBus
     * nor any listener gets the frame. Otherwise, including when getInstance returns null, an
     * event is posted and listeners are called synchronously.
     */
    public void dispatchFrameRendered(long renderedFrameMs, long eventTime) {

        FrameRenderedReporter appFrameRenderedReporter = FrameRenderedReporter.getInstance();
        // 渲染帧端侧时延统计总开关
        if (null != appFrameRenderedReporter && appFrameRenderedReporter.isSwitchClosed()) {
            // 开关关闭只上报一次
            if (!appFrameRenderedReporter.isSwitchClosedReported()) {
                // The flag is set before reporting. If three frames arrive with the switch closed,
                // only the first sends CODE_FRAME_RENDERED_SWITCH_CLOSED and the other two do
                // nothing.
                appFrameRenderedReporter.setSwitchClosedReported(true);
                Log.d("NetworkDelayReport", ReportCode.CODE_FRAME_RENDERED_SWITCH_CLOSED.toString());
                AppReporter.getInstance().report(ReportCode.CODE_FRAME_RENDERED_SWITCH_CLOSED);
            }
        } else {
            // The event carries only eventTime; renderedFrameMs goes to the listeners alone.
            EventBus.getInstance().post(new FrameRenderedEvent(eventTime));

            for (int i = 0; i < mFrameRenderListeners.size(); i++) {
                mFrameRenderListeners.get(i).onFrameRendered(renderedFrameMs, eventTime);
            }
        }
    }

    /**
     * This replaces any earlier listener, and passing null turns dispatchOnGenericMotion into a
     * no-op.
     */
    public void setOnGenericMotionListener(View.OnGenericMotionListener onGenericMotionListener) {
        this.mOnGenericMotionListener = onGenericMotionListener;

    }

    /**
     * The listener's boolean result is dropped, so the caller cannot learn whether the event was
     * consumed.
     */
    public void dispatchOnGenericMotion(View v, MotionEvent event) {
        if (mOnGenericMotionListener != null) {
            mOnGenericMotionListener.onGenericMotion(v, event);
        }
    }


}
