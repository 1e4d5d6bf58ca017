// Stand-in for the Hm cloud-play SDK's player view com.privilin.hmcp.widgets.HmcpVideoView (not served): only the members this app and its SDK files call.
// A renderer and a game server are not rebuilt. The view reports to the HmcpPlayerListener that its context (the
// hosting activity) implements, on the main thread and in the order the app waits for: play(Bundle) → status 1;
// play() (the app's answer) → an instance in HmcpManager, scene "play" with its cid, status 102 (first frame). A team
// owner gets a pin code from getPinCode; a member's contronPlay takes control with that cid and pin code and then sees
// the same scene and first frame. The view keeps the settings it is given and shows the stream's game, cid and quality
// as text where the picture would be.
package com.privilin.hmcp.widgets;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.RecordParameter;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.enums.GamepadType;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.listeners.AudioRecordSourceCallback;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.virtual.dialogs.HmVirtualKeyEditDialog;
import com.privilin.hmcp.virtual.dialogs.KeyEditType;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HmcpVideoView extends BaseVideoView {
    /** play(Bundle) accepted the game: the app answers with play(). */
    private static final int STATUS_START = 1;
    /** The first frame of the game arrived. */
    private static final int STATUS_FIRST_FRAME = 102;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView info;

    private UserInfo userInfo;
    private String configInfo;
    private IntentExtraData extraData;
    private Bundle playBundle;
    private HmcpManager.CloudInstance session;
    /** Set while this view streams another user's instance as a team member. */
    private OnContronListener memberListener;
    private List<ResolutionInfo> resolutions = new ArrayList<>();
    private ResolutionInfo curResolution;

    private AudioRecordSourceCallback audioRecordCallback;
    private boolean recording;
    private boolean keyboardVisible;
    private boolean pcMouseMode;
    private VirtualOperateType virtualDeviceType = VirtualOperateType.NONE;
    private boolean editMode;
    private TouchMode touchMode;
    private GamepadType fixedGamepadType;
    private float mouseSensitivity = 1f;
    private float virtualBaseScale = 1f;
    private float virtualDeviceAlpha = 1f;
    private boolean showVirtualRawKey;
    private boolean stretch;
    private boolean virtualKeyVibrate;

    public HmcpVideoView(Context context) {
        this(context, null);
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setGravity(Gravity.CENTER);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // ---------- starting and stopping the game ----------

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setExtraData(IntentExtraData extraData) {
        this.extraData = extraData;
    }

    /** Takes the game's parameters (cToken, appName, appChannel, streamType, …) and reports status 1. */
    public void play(Bundle bundle) {
        playBundle = bundle;
        reportStatus(STATUS_START);
    }

    /** Starts the game that play(Bundle) named on a new cloud instance; does nothing without one or while streaming. */
    public void play() {
        if (playBundle == null || session != null) {
            return;
        }
        session = HmcpManager.getInstance().startInstance(userInfo == null ? null : userInfo.userId,
                playBundle.getString("appName"), playBundle.getString("appChannel"));
        startStream();
    }

    /** The stand-in has no queue: entering it goes straight on to the game. */
    public void entryQueue() {
        play();
    }

    /** Restarts the running game, which then shows its first frame again. */
    public void relaunchGame(OnRelaunchGameListener listener) {
        handler.post(() -> {
            if (session == null) {
                listener.fail("no game is running");
                return;
            }
            listener.success(true);
            reportStatus(STATUS_FIRST_FRAME);
        });
    }

    /** Ends the stream: the owner's instance stops (its members lose control), a member leaves the instance. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (session != null) {
            if (memberListener != null) {
                HmcpManager.getInstance().leave(session, memberListener);
            } else {
                HmcpManager.getInstance().releaseInstance(session.cid);
            }
        }
        session = null;
        memberListener = null;
        playBundle = null;
        recording = false;
        resolutions = new ArrayList<>();
        curResolution = null;
        info.setText("");
    }

    private void startStream() {
        resolutions = HmcpManager.getInstance().getResolutionDatas();
        curResolution = resolutions.isEmpty() ? null : resolutions.get(resolutions.size() - 1);
        showInfo();
        JSONObject scene = new JSONObject();
        try {
            scene.put("sceneId", "play");
            scene.put("extraInfo", new JSONObject().put("cid", session.cid));
        } catch (JSONException ignored) {
        }
        String sceneJson = scene.toString();
        handler.post(() -> {
            HmcpPlayerListener listener = listener();
            if (listener != null) {
                listener.onSceneChanged(sceneJson);
            }
        });
        reportStatus(STATUS_FIRST_FRAME);
    }

    private void reportStatus(int status) {
        String json;
        try {
            json = new JSONObject().put(StatusCallbackUtil.STATUS, status).toString();
        } catch (JSONException e) {
            return;
        }
        handler.post(() -> {
            HmcpPlayerListener listener = listener();
            if (listener != null) {
                listener.HmcpPlayerStatusCallback(json);
            }
        });
    }

    private HmcpPlayerListener listener() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof HmcpPlayerListener) {
                return (HmcpPlayerListener) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showInfo() {
        if (session == null) {
            info.setText("");
            return;
        }
        String quality = curResolution == null ? "" : curResolution.name + " " + curResolution.resolution;
        info.setText(session.pkgName + "\nCID " + session.cid + "\n" + quality);
    }

    // ---------- team play ----------

    /** The owner's pin code for its running instance; requestNo is the instance's cid. */
    public void getPinCode(OnContronListener listener) {
        handler.post(() -> {
            if (session == null || memberListener != null) {
                listener.pinCodeResult(false, null, null, "no own game is running");
                return;
            }
            String pinCode = HmcpManager.getInstance().newPinCode(session);
            listener.pinCodeResult(true, session.cid, pinCode, null);
        });
    }

    /** Takes control of the instance control.cid with its pin code, then streams it. */
    public void contronPlay(int streamType, Control control, OnContronListener listener) {
        handler.post(() -> {
            if (session != null) {
                listener.contronResult(false, "a game is already running");
                return;
            }
            HmcpManager.CloudInstance instance = HmcpManager.getInstance().join(control.cid, control.pinCode, listener);
            if (instance == null) {
                listener.contronResult(false, "cid or pin code is not valid");
                return;
            }
            session = instance;
            memberListener = listener;
            listener.contronResult(true, null);
            startStream();
        });
    }

    // ---------- lifecycle (the stand-in has no picture or sound to pause) ----------

    public void onStart() {
    }

    public void onRestart(int time) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** No callback reaches the listener after this. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    // ---------- picture ----------

    /** The stand-in's picture comes from this process: nothing lies between, so the delay is 0 ms. */
    public int getVideoLatency() {
        return 0;
    }

    public List<ResolutionInfo> getResolutionList() {
        return new ArrayList<>(resolutions);
    }

    public ResolutionInfo getCurResolution() {
        return curResolution;
    }

    /** Switches to a quality of the running stream's list. */
    public void onSwitchResolution(int level, ResolutionInfo resolution, int bitRate) {
        for (ResolutionInfo item : resolutions) {
            if (resolution != null && item.id.equals(resolution.id)) {
                curResolution = item;
                showInfo();
                return;
            }
        }
    }

    public void setStretch(boolean stretch) {
        this.stretch = stretch;
    }

    // ---------- input ----------

    /** Asks for the microphone: the callback hears of the start, or of the error without a game or permission. */
    public void setAudioRecordCallback(AudioRecordSourceCallback callback) {
        audioRecordCallback = callback;
    }

    public void startRecord() {
        handler.post(() -> {
            if (audioRecordCallback == null) {
                return;
            }
            if (session == null) {
                audioRecordCallback.onAudioRecordError("no game is running");
                return;
            }
            if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                audioRecordCallback.onAudioRecordError("permission denied: " + Manifest.permission.RECORD_AUDIO);
                HmcpPlayerListener listener = listener();
                if (listener != null) {
                    listener.onPermissionNotGranted(Manifest.permission.RECORD_AUDIO);
                }
                return;
            }
            recording = true;
            audioRecordCallback.onAudioRecordStart(new RecordParameter());
        });
    }

    public void stopRecord() {
        handler.post(() -> {
            if (recording && audioRecordCallback != null) {
                recording = false;
                audioRecordCallback.onAudioRecordStop();
            }
        });
    }

    /** Shows or hides the virtual keyboard. */
    public void switchKeyboard(boolean show) {
        keyboardVisible = show;
    }

    public boolean isVirtualKeyBoardViewVisible() {
        return keyboardVisible;
    }

    public void setPCMouseMode(boolean pcMouseMode) {
        this.pcMouseMode = pcMouseMode;
    }

    public boolean isPCMouseMode() {
        return pcMouseMode;
    }

    public void setVirtualDeviceType(VirtualOperateType type) {
        virtualDeviceType = type;
    }

    public VirtualOperateType getVirtualDeviceType() {
        return virtualDeviceType;
    }

    /** Shows the virtual device of that type in key-edit mode: the SDK's key editor opens on the hosting activity. */
    public void enterEditMode(VirtualOperateType type, boolean fromUser) {
        virtualDeviceType = type;
        editMode = true;
        new HmVirtualKeyEditDialog(getContext(), KeyEditType.SINGLE_KEY).show();
    }

    public void setTouchMode(TouchMode touchMode) {
        this.touchMode = touchMode;
    }

    public void setFixedGamepadType(GamepadType type) {
        fixedGamepadType = type;
    }

    public void setMouseSensitivity(float sensitivity) {
        mouseSensitivity = sensitivity;
    }

    public void setVirtualBaseScale(float scale) {
        virtualBaseScale = scale;
    }

    public void setVirtualDeviceAlpha(float alpha) {
        virtualDeviceAlpha = alpha;
    }

    public void setShowVirtualRawKey(boolean show) {
        showVirtualRawKey = show;
    }

    public void setVirtualKeyVibrate(boolean vibrate) {
        virtualKeyVibrate = vibrate;
    }
}
