/*
 * Bridges a cloud-play session and the game running on it by exchanging JSON messages of the form
 * {operationType, operationData} through LPMessageSDK. Status callbacks from ILightPlay start a
 * 500 ms polling timer that sends getgamemsgstate until the game answers gamemsgready. Until then,
 * outgoing messages are queued in mMessageList and flushed in order once ready. Incoming game
 * messages arrive in handleReceiveGameData, which drives sensors, microphone, location, file
 * upload and save, vibration and the text input dialog; most results are reported back to the game
 * through sendMessage. Failed sends are retried on mHandler through a single retry counter shared
 * by every message.
 */
package com.draletro.opensdk.business;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zennorio.lpmessage.LPMessageSDK;
import com.zennorio.lpmessage.LPSendListener;
import com.draletro.core.api.APIFactory;
import com.draletro.core.api.ILightPlay;
import com.draletro.core.common.log.VIULogger;
import com.draletro.opensdk.R;
import com.draletro.play.api.ActionType;
import com.draletro.play.api.FileTransferAction;
import com.draletro.play.api.OnAudioListener;
import com.draletro.play.api.OnLocationListener;
import com.draletro.play.api.OnSensorListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every game message is routed through one instance, so readiness, the queue, the retry count and
 * the pending sensor samples are all shared across calls.
 */
public class BusinessManager implements OperationType {

    private static final String TAG = "BusinessManager";

    private final Context mContext;

    private final LPMessageSDK mLpMessageSDK;

    /**
     * Created in the constructor with no Looper argument, so it posts send retries to the thread
     * that built this object; that thread must have a Looper.
     */
    private final Handler mHandler;

    /**
     * Set true only when the game sends gamemsgready and never set back to false here; while
     * false, sendMessage queues instead of sending.
     */
    private boolean mMessageSDKReady = false;

    /**
     * Volatile because the polling TimerTask reads it on the Timer thread while status and message
     * callbacks write it.
     */
    private volatile boolean isReConnecting = false;

    /**
     * FIFO of messages sent before the game was ready; sendCacheMessage replays it in insertion
     * order and then clears it.
     */
    private final ArrayList<String> mMessageList = new ArrayList<>();

    /**
     * Counts probes sent by the polling timer; the task stops itself once the value exceeds 30.
     */
    private int mLoopCount = 0;

    /**
     * Shared by all messages, so failures of different messages add up toward the limit of 8; any
     * successful send resets it to 0.
     */
    private int mSendMsgFailedRetryCount = 0;
    private InputTextCustomDialog mInputTextCustomDialog;

    /**
     * Shared formatter for sensor values; startSensorListener limits it to 3 fraction digits, and
     * it formats with the default locale, including grouping separators.
     */
    private final NumberFormat mNumberFormat = NumberFormat.getNumberInstance();

    private boolean mDebugLogOpen = false;
    private OperationListener mOperationListener;

    /**
     * Last desktop size reported by status 2066; both stay 0 until then, which makes
     * sendToGameResolution fall back to the screen size.
     */
    private int desktopWidth;

    private int desktopHeight;

    /**
     * Guards creation and cancellation of mMsgTimer, which happen on the caller's thread and on
     * the Timer thread.
     */
    byte[] syncLock = new byte[0];
    private Timer mMsgTimer;
    private TimerTask mMsgTimerTask;

    /**
     * Turned on and off only by openSensor; while false, sensor events reach the listener but are
     * not forwarded to the game.
     */
    private boolean mSendToGameSensorOn = false;
    /**
     * Latest formatted gyroscope and linear-acceleration triples; each stays null until its sensor
     * reports, and both are reset to null after a combined send.
     */
    private List<String> gyroscopeList = null;
    private List<String> accelerometerList = null;

    public BusinessManager(Context context, LPMessageSDK lpMessageSDK) {
        mContext = context;
        mLpMessageSDK = lpMessageSDK;
        // The status listener is registered before the constructor returns, so no status event is
        // missed between construction and setup.
        mHandler = new Handler();
        initPlay();
    }

    private void initPlay() {
        ILightPlay lightplay = APIFactory.createILightPlay();
        // Status codes not listed fall through to default and are ignored.
        lightplay.setOnStatusListener((status, arg1, arg2, message, bundle) -> {
            switch (status) {
                case 2053: // 重连
                    // Resetting the counter gives a reconnect a fresh budget of 31 probes; setting
                    // isReConnecting makes the poll keep running even though the SDK was marked
                    // ready earlier.
                    mLoopCount = 0;
                    isReConnecting = true;
                    checkGameMsgStateInloop();
                    break;
                case 2040: // 连接成功
                    // On this path mLoopCount is not reset, so polling resumes from whatever count
                    // an earlier run left. Login info goes through sendMessage, so it is queued if
                    // the game is not ready yet.
                    checkGameMsgStateInloop();
                    sendToGameLoginInfo("");
                    // 开始监听陀螺仪
                    startSensorListener();
                    break;

                case 2066: // 桌面尺寸变化
                    // Only a width change triggers a resend. For example, 1920x1080 followed by
                    // 1080x1920 resends 1080x1920, while a change of height alone does not.
                    if (mMessageSDKReady) {
                        // 横竖屏切换导致desktopWidth和desktopHeight变化时，重新发送一次游戏分辨率给游戏端
                        if (arg1 != desktopWidth) {
                            sendToGameResolution(arg1, arg2);
                        }
                    }
                    // Stored after the comparison above, so the check compares the new width
                    // against the previous one.
                    desktopWidth = arg1;
                    desktopHeight = arg2;
                    break;
                default:
                    break;
            }
        });
    }

    public void checkGameMsgStateInloop() {
        if (mMessageSDKReady && !isReConnecting) {//消息sdk初始化并连接成功后，重连流程不需要再轮训查询消息sdk连接成功
            return;
        }
        // The null check under the lock keeps repeated calls from starting a second timer; once
        // the task has cancelled and cleared mMsgTimer, a later call can start a new one.
        synchronized (syncLock) {
            if (mMsgTimer == null) {
                mMsgTimer = new Timer();
                mMsgTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The first tick runs 500 ms after scheduling and then every 500 ms. Ticks
                        // with counts 0 through 30 each send one probe, so a run sends at most 31
                        // probes, about 15.5 s, unless gamemsgready arrives first.
                        if ((mMessageSDKReady && !isReConnecting) || mLoopCount > 30) {
                            this.cancel();
                            synchronized (syncLock) {
                                if (mMsgTimer != null) {
                                    mMsgTimer.cancel();
                                    mMsgTimer = null;
                                }
                            }
                            return;
                        }
                        // The probe bypasses the queue and is sent directly by
                        // sendToGamegetGameState, so it reaches the game even while
                        // mMessageSDKReady is false.
                        mLoopCount++;
                        VIULogger.water(Log.DEBUG, TAG, "checkGameMsgStateInloop mLoopCount:" + mLoopCount);
                        // 获取游戏是否初始化完毕
                        sendToGamegetGameState();
                    }
                };
                mMsgTimer.schedule(mMsgTimerTask, 500, 500);
            }
        }
    }

    /**
     * Registers the listener on every call, so data starts flowing once openSensor actually opens
     * the sensors, and only reaches the game while mSendToGameSensorOn is true.
     */
    public void startSensorListener() {
        VIULogger.water(Log.DEBUG, TAG, "startSensorListener");
        // With 3 fraction digits, a reading of 0.123456 is formatted as "0.123" by the default
        // rounding.
        mNumberFormat.setMaximumFractionDigits(3);
        OnSensorListener onSensorListener = new OnSensorListener() {
            @Override
            public void onSensorChanged(int i, float v, float v1, float v2) {
                if (mSendToGameSensorOn) { //当游戏有陀螺仪需求时发送数据给游戏
                    sendToGameSensor(i, v, v1, v2);
                }
            }
        };
        APIFactory.createILightPlay().setOnSensorListener(onSensorListener);
    }

    /**
     * The same mOnAudioListener is passed for opening and closing, so permission handling is
     * identical for both.
     */
    public void openMicrophone(boolean isOpen) {
        VIULogger.water(Log.DEBUG, TAG, "openMicrophone:" + isOpen);
        APIFactory.createILightPlay().startAudioRecord(isOpen, mOnAudioListener);
    }

    private OnAudioListener mOnAudioListener = new OnAudioListener() {
        @Override
        public void onStatus(AudioStatus audioStatus) {
            VIULogger.water(Log.DEBUG, TAG, "onStatus:" + audioStatus);
            // Only the deny-and-don't-ask state is handled. It shows a dialog that leads to the
            // app's settings page, or a toast when no live Activity is available; other statuses
            // are only logged.
            if (audioStatus.equals(AudioStatus.PERMISSION_DENY_NOASK)) {
                final Activity activity = getActivity();
                if (activity != null) {
                    Utils.showCustomAlertDlg(activity, mContext.getString(R.string.audio_record_not_open),
                            view -> openSetting(activity, 4003));
                } else {
                    showToast(mContext.getString(R.string.audio_permission_deny));
                }
            }
        }
    };

    /**
     * Drops pending send retries posted on mHandler and stops the polling timer if one exists.
     */
    public void release() {
        VIULogger.water(Log.DEBUG, TAG, "release:");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mMsgTimerTask != null){
            mMsgTimerTask.cancel();
        }

        if (mMsgTimer != null){
            mMsgTimer.cancel();
        }
    }

    /**
     * Does nothing until ready. Because mMessageSDKReady is already true, each replayed message
     * goes straight to lpSendMessage instead of being re-queued.
     */
    public void sendCacheMessage() {
        if (mMessageSDKReady) {
            for (int i = 0; i < mMessageList.size(); i++) {
                VIULogger.water(Log.DEBUG, TAG, "sendCacheMessage i:" + i + " msg:" + mMessageList.get(i));
                sendMessage(mMessageList.get(i));
            }
            mMessageList.clear();
        }
    }

    /**
     * When not ready, the message is queued and a readiness probe is sent at once, in addition to
     * any polling timer.
     */
    public void sendMessage(String str) {
        if (!mMessageSDKReady) {
            mMessageList.add(str);
            sendToGamegetGameState();
            VIULogger.water(Log.DEBUG, TAG, "sendSessage:" + str + " Game MsgSDK not Ready!!!");
        } else {
            lpSendMessage(true, str, true);
        }
    }

    /**
     * With cacheEnablle false, a message sent before ready is dropped after the probe. Once ready,
     * it behaves like the one-argument overload.
     */
    public void sendMessage(String str, boolean cacheEnablle) {
        if (!mMessageSDKReady) {
            if (cacheEnablle) {
                mMessageList.add(str);
            }
            sendToGamegetGameState();
            VIULogger.water(Log.DEBUG, TAG, "sendSessage:" + str + " Game MsgSDK not Ready!!!");
        } else {
            lpSendMessage(true, str, cacheEnablle);
        }
    }

    /**
     * When no desktop size has arrived yet, the screen size is used, ordered so the larger side is
     * sent as width. For example, 1080 and 2340 are sent as width 2340 and height 1080 whichever
     * order getScreenWH returns them in.
     */
    public void sendToGameResolution() {
        int width = desktopWidth;
        int height = desktopHeight;
        // A negative or zero value on either side triggers the fallback, so a half-known desktop
        // size is never sent.
        if ( width <= 0 || height <= 0 ) {
            int[] wh = Utils.getScreenWH(mContext);
            VIULogger.water(Log.DEBUG, TAG, "creen resolution width:" + wh[0] + " height:" + wh[1]);
            //默认情况下使用横屏的宽高
            height = wh[0];
            width = wh[1];
            if (height > width) {//始终把较大的一边作为宽
                sendToGameResolution(height, width);
                return;
            }
        }
        sendToGameResolution(width, height);
    }

    /**
     * A JSONException here is only printed, and whatever was already put into the object is still
     * sent.
     */
    public void sendToGameResolution(int width, int height) {
        JSONObject jobject = new JSONObject();
        JSONObject resolutionData = new JSONObject();
        try {
            jobject.put("operationType", "resolution");
            resolutionData.put("width", width);
            resolutionData.put("height", height);
            jobject.put("operationData", resolutionData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    /**
     * The game receives InputFocus as 1 for shown and 0 for hidden. showInputTextDialog sends 0
     * shortly after the dialog is dismissed.
     */
    public void sendToGameInputFocus(boolean isShowinputFocus) {
        JSONObject jobject = new JSONObject();
        JSONObject inputFocusData = new JSONObject();
        try {
            jobject.put("operationType", "inputfocus");
            inputFocusData.put("InputFocus", isShowinputFocus ? 1 : 0);
            jobject.put("operationData", inputFocusData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    public void sendToGamePattern(String patternId) {
        JSONObject jobject = new JSONObject();
        JSONObject inputFocusData = new JSONObject();
        try {
            jobject.put("operationType", "pattern");
            inputFocusData.put("Id", patternId);
            jobject.put("operationData", inputFocusData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    /**
     * Location fixes are not queued: before ready they are dropped, because a stale position has
     * no value once the game is up.
     */
    public void sendToGameLocation(float longitude, float latitude) {
        JSONObject jobject = new JSONObject();
        JSONObject locationData = new JSONObject();
        try {
            jobject.put("operationType", "location");
            locationData.put("longitude", longitude);
            locationData.put("latitude", latitude);
            jobject.put("operationData", locationData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString(), false);
    }

    /**
     * The result arrives asynchronously: success forwards longitude and latitude; accuracy is not
     * sent.
     */
    public void sendToGameLocation() {
        VIULogger.water(Log.DEBUG, TAG, "sendToGameLocation");
        ILightPlay lightPlay = APIFactory.createILightPlay();
        lightPlay.getLocation(new OnLocationListener() {
            @Override
            public void onLocated(float longitude, float latitude, float accuracy) {
                sendToGameLocation(longitude, latitude);
            }

            @Override
            public void onError(ErrorType type) {
                Log.d(TAG, "onError:" + type);
                // The dialog is offered only if a live Activity exists and some app can handle the
                // location settings intent; otherwise a toast is shown instead.
                if (type.equals(ErrorType.GPS_CLOSED)) {
                    final Activity activity = getActivity();
                    Intent gpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (activity != null && gpsIntent.resolveActivity(activity.getPackageManager()) != null) {
                        Utils.showCustomAlertDlg(activity, mContext.getString(R.string.gps_not_open),
                                view -> openGps(activity, 4001));
                    } else {
                        showToast(mContext.getString(R.string.open_gps_permission));
                    }
                } else if (type.equals(ErrorType.PERMISSION_DENY_NOASK)) {
                    final Activity activity = getActivity();
                    if (activity != null) {
                        Utils.showCustomAlertDlg(activity, mContext.getString(R.string.location_not_grand),
                                view -> openSetting(activity, 4002));
                    } else {
                        showToast(mContext.getString(R.string.location_permission_deny));
                    }
                }
            }
        });

    }

    /**
     * Gyroscope and linear-acceleration events arrive separately. A newer event of one type
     * replaces its stored triple until the other type arrives. For example, gyro A, gyro B, then
     * accel C sends B with C; after the send, both slots are cleared.
     */
    public void sendToGameSensor(int type, float x, float y, float z) {
        if (type == Sensor.TYPE_GYROSCOPE){
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(3);
            List<String> sd = Arrays.asList(mNumberFormat.format(x), mNumberFormat.format(y), mNumberFormat.format(z));
            gyroscopeList = sd;
        }
        if (type == Sensor.TYPE_LINEAR_ACCELERATION){
            List<String> sd = Arrays.asList(mNumberFormat.format(x),mNumberFormat.format(y),mNumberFormat.format(z));
            accelerometerList = sd;
        }
        // The pair is sent only when both slots are filled, so one sensor reporting alone never
        // produces a message.
        if (gyroscopeList != null && accelerometerList != null){
            sendToGameSensor(gyroscopeList,accelerometerList);
            //保存数据
            gyroscopeList = null;
            accelerometerList = null;
        }

    }

    /**
     * Builds {"gyroscope":[x,y,z],"accelerometer":[x,y,z]} from the already formatted strings, so
     * values are sent as strings, not numbers.
     */
    public void sendToGameSensor(List<String> gyroscope, List<String> accelerometer) {
        JSONObject jobject = new JSONObject();
        JSONObject gyroscopeData = new JSONObject();
        try {
            jobject.put("operationType", "sensorevent");
            gyroscopeData.put("gyroscope", new JSONArray(gyroscope));
            gyroscopeData.put("accelerometer", new JSONArray(accelerometer));
            jobject.put("operationData", gyroscopeData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends directly instead of through sendMessage, so sensor data is never queued before
        // ready, and it is logged only when debug logging is on. A failed send is still retried
        // through the shared retry path.
        lpSendMessage(mDebugLogOpen, jobject.toString(), false);
    }

    public void sendToGameSaveFileState(final boolean isSaveSuccess) {
        JSONObject jobject = new JSONObject();
        JSONObject saveFileData = new JSONObject();
        try {
            jobject.put("operationType", "savefilestate");
            // The game receives 0 for success and 2 for failure.
            saveFileData.put("SaveFileState", isSaveSuccess ? 0 : 2);
            jobject.put("operationData", saveFileData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    // 发送本地IP给游戏
    private void sendToGameIpInfo() {
        // Assumes getClientAreaInfo returns a non-null bundle; a missing client_address key puts
        // nothing under ip.
        JSONObject jobject = new JSONObject();
        JSONObject logininfoData = new JSONObject();
        BaseBundle baseBundle = APIFactory.createILightPlay().getClientAreaInfo();
        try {
            jobject.put("operationType", "localip");
            logininfoData.put("ip", baseBundle.getString("client_address"));
            jobject.put("operationData", logininfoData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    /**
     * Called on the connect status with an empty channel; device is always reported as "mobile".
     */
    private void sendToGameLoginInfo(String channel) {
        JSONObject jobject = new JSONObject();
        JSONObject logininfoData = new JSONObject();
        BaseBundle baseBundle = APIFactory.createILightPlay().getClientAreaInfo();
        try {
            jobject.put("operationType", "logininfo");
            logininfoData.put("ip", baseBundle.getString("client_address"));
            logininfoData.put("channel", channel);
            logininfoData.put("device", "mobile");
            jobject.put("operationData", logininfoData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendMessage(jobject.toString());
    }

    /**
     * This is the readiness probe; the game is expected to answer with gamemsgready, which
     * handleReceiveGameData handles.
     */
    private void sendToGamegetGameState() {
        JSONObject jobject = new JSONObject();
        try {
            jobject.put("operationType", "getgamemsgstate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logging is on and the message is sent even before ready, since this probe is what
        // discovers readiness.
        lpSendMessage(true, jobject.toString(), true);
    }

    /**
     * Any JSON problem, such as invalid text, a missing operationType or a missing required field,
     * is swallowed, and the message is ignored.
     */
    public void handleReceiveGameData(String sJson) {
        VIULogger.water(Log.DEBUG, TAG, "handleGameData: " + sJson);

        try {
            JSONObject jObject = new JSONObject(sJson);
            // getString throws when operationType is absent, ending the whole handling through the
            // catch below; operationData is optional here.
            String operationType = jObject.getString("operationType");
            JSONObject operationDataJson = jObject.optJSONObject("operationData");

            // A listener that returns true consumes the message, so none of the built-in handling
            // below runs for it.
            if (mOperationListener != null && mOperationListener.onMessage(operationType, sJson)) {
                VIULogger.water(Log.DEBUG, TAG, "handleGameData onMessage return operationType: " + operationType);
                return;
            }
            switch (operationType) {
                case "litelogout":
                    final ILightPlay lightPlay = APIFactory.createILightPlay();
                    lightPlay.release();
                    lightPlay.uninit();
                    break;
                case "gamemsgready":
                    // Set ready first, so that sendCacheMessage and sendToGameResolution send
                    // directly instead of queueing again. During a reconnect after an earlier
                    // ready the queue is not flushed here. Clearing isReConnecting lets the polling
                    // timer stop on its next tick. The resolution is resent on every ready,
                    // including after a reconnect.
                    boolean wasReady = mMessageSDKReady;
                    mMessageSDKReady = true;
                    if (!isReConnecting || !wasReady) {
                        sendCacheMessage();
                    }
                    isReConnecting = false;
                    sendToGameResolution();

                    if (operationDataJson != null) {
                        openSensor(operationDataJson.optInt("sensorstate", 0) == 1);
                        openMicrophone(operationDataJson.optInt("microphonestate", 0) == 1);
                    }
                    break;
                case "inputfocus":
                    // The game's InputFocus of 1 asks to show the dialog with the given content;
                    // any other value dismisses it.
                    showInputTextDialog(operationDataJson.getInt("InputFocus") == 1,
                            operationDataJson.getString("content"));
                    break;
                case "vibration":
                    vibrate(operationDataJson.getString("type"));
                    break;
                case "getlocation":
                    sendToGameLocation();
                    break;
                case "browser":
                    openBrwser();
                    break;
                case "fileexplorer":
                    fileExplorer();
                    break;
                case "getlocalip":
                    sendToGameIpInfo();
                    break;
                case "savefile":
                    // Game file types 1 and 2 are remapped inside saveFile; FileName and FileType
                    // must both be present or the message is dropped by the catch.
                    int fileType = operationDataJson.getInt("FileType");
                    saveFile(operationDataJson.getString("FileName"), fileType);
                    break;
                case "sensoron":
                    openSensor(true);
                    break;
                case "sensoroff":
                    openSensor(false);
                    break;
                case "microphone":
                    openMicrophone(operationDataJson.getInt("status") == 1);
                    break;
                default:
                    break;
            }
        } catch (JSONException ignored) {
        }
    }

    public void setOperationListener(OperationListener operationListener) {
        this.mOperationListener = operationListener;
    }

    public void setDebugLogOpen(boolean isDebugLogOpen) {
        mDebugLogOpen = isDebugLogOpen;
    }

    /**
     * On failure, the message is resent through sendMessage(sendMsg) after 1000 ms, so a retry is
     * queued if the SDK is not ready and always uses logging. Retries stop once the shared counter
     * reaches 8; for example, 8 failed attempts across any messages make the 9th failure silent
     * until a later send succeeds.
     */
    private void lpSendMessage(final boolean isShowLog, final String sendMsg, final boolean cacheEnable) {
        if (isShowLog) {
            VIULogger.water(Log.DEBUG, TAG, "lpSendMessage:" + sendMsg + " mMessageSDKReady:" + mMessageSDKReady);
        }
        mLpMessageSDK.lpSendMessage(sendMsg, new LPSendListener() {
            @Override
            public void onResult(boolean isSuccess, String message) {
                if (isShowLog) {
                    VIULogger.water(Log.DEBUG, TAG, "lpSendMessage onResult:" + sendMsg + ", " + isSuccess + " mMessageSDKReady:" + mMessageSDKReady);
                }
                //发送失败，重新发送,最多尝试8次
                if (isSuccess || mSendMsgFailedRetryCount >= 8) {
                    if (isSuccess) {
                        mSendMsgFailedRetryCount = 0;
                    }
                    return;
                }
                // The counter is increased right after posting, so at 8 the next failure returns
                // early before posting anything.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendMessage(sendMsg);
                    }
                }, 1000);
                mSendMsgFailedRetryCount++;
                if (isShowLog) {
                    VIULogger.water(Log.DEBUG, TAG, "lpSendMessage retrySend:" + sendMsg + ",  retry:" + mSendMsgFailedRetryCount);
                }

            }
        });

    }


    /*************************start:处理业务流程Manager类简化代码**********************************/
    private Activity getActivity() {
        // The context is preferred when it is itself an Activity; otherwise the gamepad bridge
        // service supplies one.
        Activity activity = null;
        if (mContext != null && (mContext instanceof Activity)) {
            activity = (Activity) mContext;
        }
        if (activity == null) {
            activity = APIFactory.getIGamePadBridgeService().getActivity();
        }

        // A finishing or destroyed Activity is treated like none, so callers fall back to a toast
        // instead of showing a dialog on a dead window.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }

        return null;
    }

    private void openBrwser() {

    }

    /**
     * Starts the picker and then installs the transfer callback; the callback decides which steps
     * continue and reports each upload result to the game.
     */
    private void fileExplorer() {
        VIULogger.water(Log.DEBUG, TAG, "fileExplorer");
        ILightPlay lightPlay = APIFactory.createILightPlay();
        lightPlay.fileExplorer(0);

        lightPlay.setFileTransferAction(new FileTransferAction() {
            // Remembered by this callback instance from the last successful upload, so a later
            // failure reports that name, or null if no upload has succeeded yet.
            private String filePath;
            @Override
            public boolean onAction(ActionType action, Object data) {
                VIULogger.water(Log.DEBUG, TAG, "fileExplorer onAction: " + action);
                try {
                    // Returning false before the album opens and true before upload; any other
                    // action that reaches the end also returns true.
                    if (action == ActionType.BEFORE_ALBUM_OPEN) {
                        return false;
                    }

                    if (action == ActionType.BEFORE_UPLOAD) {
                        return true;
                    } else if (action == ActionType.FILE_UPLOAD_SUCCESS) {
                        // The success data is cast straight to String, and the upload result is
                        // sent to the game with the file's name only.
                        filePath = (String) data;//获取文件路径

                        String sData = generateFileExplorerResult(true, filePath);

                        sendMessage(sData);
                    } else if (action == ActionType.FILE_UPLOAD_FAIL) {
                        // The game is told first; the toast appears only when no listener exists
                        // or the listener returns false.
                        String sData = generateFileExplorerResult(false, filePath);
                        sendMessage(sData);
                        if (mOperationListener != null) {
                            if (mOperationListener.onUpload(false)) {
                                return true;
                            } else {
                                showToast(mContext.getString(R.string.lp_upload_image_fail));
                            }
                        } else {
                            showToast(mContext.getString(R.string.lp_upload_image_fail));
                        }
                    } else if (action == ActionType.PERMISSION_DENY_NOASK_WRITE_EXTERNAL_STORAGE) {
                        final Activity activity = getActivity();
                        if (activity != null) {
                            Utils.showCustomAlertDlg(activity, mContext.getString(R.string.open_alum_not_allow),
                                    view -> openSetting(activity, 4003));
                        } else {
                            showToast(mContext.getString(R.string.stroage_permisson_deny));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
    }

    /**
     * UploadFileState is 0 for success and 1 for failure, and FileName is whatever Utils.getName
     * extracts from the path.
     */
    private String generateFileExplorerResult(boolean isUploadFileState, String filePath) throws JSONException {
        JSONObject jobject = new JSONObject();
        JSONObject fileExplorerData = new JSONObject();
        jobject.put("operationType", "uploadfilestate");
        fileExplorerData.put("UploadFileState", isUploadFileState ? 0 : 1);
        fileExplorerData.put("FileName", Utils.getName(filePath));

        jobject.put("operationData", fileExplorerData);
        return jobject.toString();
    }

    /**
     * Maps the game's file type to the player's: 1 becomes 0 (image), 2 becomes 1 (video), and
     * anything else becomes -1, which is also reported with the video messages.
     */
    private void saveFile(final String fileName, int iFileType) {
        VIULogger.water(Log.DEBUG, TAG, "saveFile fileName: " + fileName + " fileType\uff1a" + iFileType);
        int fileType = -1;
        if (iFileType == 1) {
            fileType = 0; // 图片
        } else if (iFileType == 2) {
            fileType = 1; // 视频
        }
        // Captured before the callback, so the success and failure toasts choose image or video
        // text from the requested type.
        final boolean isImage = fileType == 0;
        ILightPlay lightPlay = APIFactory.createILightPlay();
        lightPlay.saveFile(fileName, fileType);
        // Replaces any transfer callback set by fileExplorer, so only one transfer flow is tracked
        // at a time.
        lightPlay.setFileTransferAction(new FileTransferAction() {
            @Override
            public boolean onAction(ActionType action, Object data) {
                VIULogger.water(Log.DEBUG, TAG, "saveFile onAction: " + action);
                String message = mContext.getString(R.string.lp_download_fail);
                // A download failure reports state 2 to the game but shows no toast and returns
                // false.
                if (action == ActionType.FILE_DOWNLOAD_FAIL) {
                    sendToGameSaveFileState(false);
                } else if (action == ActionType.AFTER_FILE_SAVED_TO_ALBUM_SUCCESS) {
                    sendToGameSaveFileState(true);
                    if (isImage) {
                        message = mContext.getString(R.string.lp_image_save_success);
                    } else {
                        message = mContext.getString(R.string.lp_video_save_success);
                    }
                    if (mOperationListener == null || !mOperationListener.onDownload(true)) {
                        showToast(message);
                    }
                    return true;
                } else if (action == ActionType.AFTER_FILE_SAVED_TO_ALBUM_FAIL) {
                    sendToGameSaveFileState(false);
                    if (isImage) {
                        message = mContext.getString(R.string.lp_image_save_fail);
                    } else {
                        message = mContext.getString(R.string.lp_video_save_fail);
                    }
                    if (mOperationListener == null || !mOperationListener.onDownload(false)) {
                        showToast(message);
                    }
                    return true;
                } else if (action == ActionType.PERMISSION_DENY_NOASK_WRITE_EXTERNAL_STORAGE) {
                    final Activity activity = getActivity();
                    if (activity != null) {
                        Utils.showCustomAlertDlg(activity, mContext.getString(R.string.save_pic_not_allow),
                                view -> openSetting(activity, 4004));
                    } else {
                        showToast(mContext.getString(R.string.stroage_permisson_deny));
                    }
                }
                // Actions not handled above return false, the same result as the download-failure
                // and permission branches.
                return false;
            }
        });
    }

    /**
     * Opens both sensors at the fastest rate together, since a sample is only sent to the game
     * once both have reported.
     */
    private void openSensor(boolean isOpen) {
        if (isOpen) {
            mSendToGameSensorOn = true;
            ILightPlay lightPlay = APIFactory.createILightPlay();
             lightPlay.openSensor(Sensor.TYPE_LINEAR_ACCELERATION, SensorManager.SENSOR_DELAY_FASTEST);//线性加速度
             lightPlay.openSensor(Sensor.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_FASTEST); //陀螺仪
        } else {
            mSendToGameSensorOn = false;
            ILightPlay lightPlay = APIFactory.createILightPlay();
            lightPlay.closeSensor(Sensor.TYPE_LINEAR_ACCELERATION); //线性加速度
            lightPlay.closeSensor(Sensor.TYPE_GYROSCOPE); //陀螺仪
            // Clearing the slots on close keeps a stale half-pair from being combined with the
            // first sample after reopening.
            gyroscopeList = null;
            accelerometerList = null;
        }
    }

    /**
     * Returns silently when no live Activity exists, so the game's focus request is dropped.
     */
    private void showInputTextDialog(boolean isShow, String content) {
        VIULogger.water(Log.DEBUG, TAG, "showInputTextDialog");
        Activity activity = getActivity();
        if (activity == null) {
            VIULogger.water(Log.DEBUG, TAG, "activity is null");
            return;
        }
        // The dialog is created once and then reused through reset; a new dismiss listener
        // replaces the old one on every call.
        if (mInputTextCustomDialog == null) {
            mInputTextCustomDialog = new InputTextCustomDialog(activity, isShow, content);
        } else {
            mInputTextCustomDialog.reset(isShow, content);
        }
        // After any dismissal, including one started by the game, focus 0 is sent to the game 100
        // ms later on a fresh Handler that release does not clear.
        mInputTextCustomDialog.setDialogListener(new InputTextCustomDialog.DialogListener() {
            @Override
            public void onDisMiss() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendToGameInputFocus(false);
                    }
                }, 100);

            }
        });
        // Shows only when requested and not already visible; every other case dismisses. For
        // example, a second show request while the dialog is open closes it.
        if (!mInputTextCustomDialog.isShowing() && isShow) {
            mInputTextCustomDialog.show();
        } else {
            mInputTextCustomDialog.dismiss();
        }
    }

    public void vibrate(String vibration) {
        VIULogger.water(Log.DEBUG, TAG, "vibrate:" + vibration);
        VibrateUtils.vibrate(vibration);
    }

    /**
     * Falls back to the general settings screen when the location settings screen cannot be
     * opened; if both fail, nothing happens.
     */
    private void openGps(Activity activity, int requestCode) {
        try {
            Intent gpsIntent = new Intent(
                    android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(gpsIntent);
        } catch (android.content.ActivityNotFoundException ex) {// 找不到定位设置页时打开系统设置
            try {
                activity.startActivity(new Intent(
                        android.provider.Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Opens this app's details page with the given request code, so the Activity's result callback
     * can tell which permission prompt it came from.
     */
    private void openSetting(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Toasts are always built from mContext and centered, so they work even when no Activity is
     * available.
     */
    private void showToast(String msg) {
        CustomToast customToast = CustomToast.makeText(mContext,
                msg, Toast.LENGTH_SHORT,
                Gravity.CENTER, 0, 0);
        customToast.show();
    }
    /*************************end:处理业务流程Manager类简化代码**********************************/




}
