// Stand-in for the Yt cloud-play SDK plugin that DexContext loads (not served). No renderer and no game server are rebuilt:
// the session reports, in order, the callbacks and statuses the app waits for (queue 2022/2008, onPrepared, first frame
// 2001, game picture 2040), keeps the settings it is given, counts the input it receives, and is the gamepad layer's bridge.
// SdkProxy reaches every method here by name and parameter types.
package com.draletro.play.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.InputDevice;
import android.view.ViewGroup;

import com.controller.manager.GamePadManager;
import com.draletro.core.api.IGamePadBridgeService;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.play.api.DevType;
import com.draletro.play.api.GameType;
import com.draletro.play.api.LightPlayView;
import com.draletro.play.api.OnPlayErrorListener;
import com.draletro.play.api.OnPlayNetStatusListener;
import com.draletro.play.api.OnPlayPreparedListener;
import com.draletro.play.api.OnPlayStatusExListener;
import com.draletro.play.api.OnPlayStatusListener;
import com.draletro.play.api.OnRestartGameCallBack;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayFrameRate;
import com.draletro.play.api.PlayQualityLevel;

public class LightPlayPlugin implements IGamePadBridgeService {
    private static final String TAG = "LightPlayPlugin";
    public static final int STATUS_FIRST_FRAME = 2001;
    public static final int STATUS_QUEUE_PROGRESS = 2008;
    public static final int STATUS_QUEUE_START = 2022;
    public static final int STATUS_GAME_SHOWN = 2040;
    public static final int ERROR_NOT_READY = 1001;
    /** Delay between two steps of the session, so the app's listeners, set after prepare(), are in place. */
    static final long STEP_MS = 300;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OnPlayPreparedListener preparedListener;
    private OnPlayStatusListener statusListener;
    private OnPlayStatusExListener statusExListener;
    private OnPlayErrorListener errorListener;
    private OnPlayNetStatusListener netStatusListener;

    private boolean inited;
    private String uid;
    private Resources pluginResources;
    private String pluginPackage;
    private int gameType;
    private boolean fullScreen;
    private boolean vibrate;
    private boolean gamePadMouseMode;
    private PlayQualityLevel quality = PlayQualityLevel.P720;
    private PlayBitRate bitRate = PlayBitRate.MIDDLE;
    private PlayFrameRate frameRate = PlayFrameRate.F60;
    private DevType devType = DevType.PHONE;
    private GameType gameParamsType;
    private String gameParams;

    private String gameId;
    private boolean prepared;
    private boolean playing;
    private boolean gamePaused;
    private boolean streamPaused;
    private Activity activity;
    private LightPlayView view;
    private boolean existInputDevice;
    private long inputBytes;

    public LightPlayPlugin(Context context) {
        this.context = context.getApplicationContext();
        DataCenter.getInstance().getPlayConfig().context = this.context;
        DataCenter.getInstance().getAppInfo().context = this.context;
    }

    // ---------- the ILightPlay methods the app reaches through SdkProxy ----------

    public void init(Context context, String appId, String appKey, String appSecret, String openid, String pid,
                     String sData, boolean isDebug) {
        this.uid = pid;
        inited = true;
    }

    public void setResource(Resources resources, String packageName) {
        pluginResources = resources;
        pluginPackage = packageName;
    }

    public void uninit() {
        release();
        inited = false;
    }

    public void enableAutoRequestPermission(boolean enable) {
        DataCenter.getInstance().getPlayConfig().activePermissionRequest = enable;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setQuality(PlayQualityLevel quality) {
        this.quality = quality;
    }

    public void setBitRateEnum(PlayBitRate bitRate) {
        this.bitRate = bitRate;
    }

    public PlayQualityLevel getQuality() {
        return quality;
    }

    public PlayBitRate getBitRate() {
        return bitRate;
    }

    public void setFrameRate(PlayFrameRate frameRate) {
        this.frameRate = frameRate;
    }

    public void setDevType(DevType devType) {
        this.devType = devType;
    }

    public void setGameParams(GameType type, String json) {
        gameParamsType = type;
        gameParams = json;
    }

    public void setOnPreparedListener(OnPlayPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnStatusListener(OnPlayStatusListener listener) {
        statusListener = listener;
    }

    public void setOnStatusExListener(OnPlayStatusExListener listener) {
        statusExListener = listener;
    }

    public void setOnErrorListener(OnPlayErrorListener listener) {
        errorListener = listener;
    }

    public void setOnNetStatusListener(OnPlayNetStatusListener listener) {
        netStatusListener = listener;
    }

    /** Asks the game server for a machine: queue start, queue progress, then prepared. */
    public void prepare(String gameId) {
        if (!inited || gameId == null || gameId.isEmpty()) {
            main.post(() -> error(ERROR_NOT_READY, inited ? "游戏ID为空" : "SDK未初始化"));
            return;
        }
        this.gameId = gameId;
        main.postDelayed(() -> status(STATUS_QUEUE_START, 0, 0, "开始排队"), STEP_MS);
        // One client on the stand-in server: first of one in the queue.
        main.postDelayed(() -> status(STATUS_QUEUE_PROGRESS, 1, 1, "排队中"), 2 * STEP_MS);
        main.postDelayed(() -> {
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        }, 3 * STEP_MS);
    }

    /** Shows the stream in the view: first frame, then the game picture. */
    public void startPlay(LightPlayView view, Activity activity) {
        if (!prepared) {
            main.post(() -> error(ERROR_NOT_READY, "未准备完成"));
            return;
        }
        this.view = view;
        this.activity = activity;
        view.getStreamView();
        // Marks the stream's container, above which the gamepad layer puts its overlay.
        view.setTag("container");
        existInputDevice = scanInputDevices();
        playing = true;
        main.postDelayed(() -> status(STATUS_FIRST_FRAME, 0, 0, "首帧渲染"), STEP_MS);
        main.postDelayed(() -> status(STATUS_GAME_SHOWN, 0, 0, "游戏画面出现"), 2 * STEP_MS);
    }

    public void pauseGame() {
        gamePaused = true;
    }

    public void resumeGame() {
        gamePaused = false;
    }

    public void pauseStream() {
        streamPaused = true;
    }

    public void resumeStream() {
        streamPaused = false;
    }

    public void onResume() {
        streamPaused = false;
    }

    /** The game restarts on the same machine; the picture comes back. */
    public void restartGame(OnRestartGameCallBack callBack) {
        if (playing) {
            gamePaused = false;
            main.postDelayed(() -> status(STATUS_FIRST_FRAME, 0, 0, "游戏重启"), STEP_MS);
        }
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        prepared = false;
        playing = false;
        gameId = null;
        activity = null;
        view = null;
        preparedListener = null;
        statusListener = null;
        statusExListener = null;
        errorListener = null;
        netStatusListener = null;
    }

    public void setVibrate(boolean open) {
        vibrate = open;
    }

    public boolean isVibrateOpend() {
        return vibrate;
    }

    public void openGamePadMouseMode(boolean open) {
        gamePadMouseMode = open;
    }

    /** Input from the gamepad layer; the stand-in server only counts it. */
    public void sendGameData(byte[] data) {
        if (playing && data != null) {
            inputBytes += data.length;
        }
    }

    /** The gamepad service of this plugin (the gamepad layer's manager). */
    public Object getGamePadService() {
        return new GamePadManager();
    }

    /** A status pushed by the game server, e.g. 2011 when the account's balance has run out and the machine is taken back. */
    public void serverStatus(int status, int value1, int value2, String message) {
        main.post(() -> status(status, value1, value2, message));
    }

    private void status(int status, int value1, int value2, String message) {
        if (statusListener != null) {
            statusListener.onStatus(status, value1, value2, 0, message);
        }
    }

    private void error(int code, String message) {
        if (errorListener != null) {
            errorListener.onError(code, 0, message);
        }
    }

    private static boolean scanInputDevices() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && !device.isVirtual()
                    && (device.getSources() & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK)) != 0) {
                return true;
            }
        }
        return false;
    }

    // ---------- IGamePadBridgeService: the session as the gamepad layer sees it ----------

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public LightPlayView getLpView() {
        return view;
    }

    @Override
    public ViewGroup getParentView() {
        return view == null ? null : (ViewGroup) view.getParent();
    }

    @Override
    public int getGid() {
        try {
            return gameId == null ? 0 : Integer.parseInt(gameId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getUUID() {
        return uid;
    }

    /** The stand-in server keeps no controller layouts: the gamepad layer uses its local one. */
    @Override
    public String getGamePadUrl() {
        return "";
    }

    @Override
    public String getControllerRsp() {
        return "";
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPhone() {
        return devType == DevType.PHONE;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public boolean isRelativeMode() {
        return gamePadMouseMode;
    }

    @Override
    public boolean isInZoom() {
        return false;
    }

    @Override
    public boolean isSpecialInputMode() {
        return false;
    }

    @Override
    public boolean isJoinWatchMode() {
        return false;
    }

    @Override
    public boolean hasAllocateControl() {
        return playing;
    }

    @Override
    public boolean isPhysicalInputDeviceDisable() {
        return false;
    }

    @Override
    public boolean isExistInputDevices() {
        return existInputDevice;
    }

    @Override
    public void setExistInputDevice(boolean exist) {
        existInputDevice = exist;
    }

    @Override
    public boolean isGamePadEffectDevice() {
        return false;
    }

    @Override
    public void waterLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void reportWater(int code, int value, boolean immediately, String msg) {
        Log.i(TAG, "report " + code + " " + value + " " + msg);
    }
}
