/*
 * Holds one game session's playback and control options as public fields with defaults, and
 * flattens them to and from an Android Parcel so an instance can be put in a Bundle or Intent. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must always change together.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云游戏设置（进程内会话级），经 {@link HmcpSettings#applySettings} 下发到 HmcpVideoView。
 */
public class GameSettings implements Parcelable {
    public boolean vibrate;             // 按键震动
    public boolean fullScreen;          // 全屏显示
    public boolean showNetworkIcon;     // 显示网络图标（来自持久层）
    public boolean hideHandle;          // 隐藏手柄图标（true 时虚拟设备强制为 NONE）
    public int virtualDeviceType = -1;  // 虚拟操控设备（对应 HmcpSettings.VIRTUAL_DEVICE_*，-1=不设置）
    public int touchMode = 1;           // 触控模式（对应 HmcpSettings.TOUCH_*，1=鼠标点击）
    public int resolutionId = -1;       // 清晰度 id（-1=默认：取最后一档）
    public float mouseSensitivity = 1.0f; // 鼠标灵敏度
    public float keysScale = 0.6f;      // 悬浮按键缩放（默认 0.6）
    public float keysAlpha = 1.0f;      // 悬浮按键透明（默认 1.0）
    public boolean showRawKey = true;     // 悬浮按键字母（默认开启）
    public String fixedGamepadType = "PS";// 固定手柄样式（GamepadType 名称）

    /**
     * Only the four booleans are set here. The other fields keep their declared initializers, so a
     * fresh instance vibrates, is not stretched, shows the network icon and keeps the handle
     * visible.
     */
    public GameSettings() {
        vibrate = true;
        fullScreen = false;
        showNetworkIcon = true;
        hideHandle = false;
    }

    protected GameSettings(Parcel in) {
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        vibrate = in.readByte() != 0;
        fullScreen = in.readByte() != 0;
        showNetworkIcon = in.readByte() != 0;
        hideHandle = in.readByte() != 0;
        virtualDeviceType = in.readInt();
        touchMode = in.readInt();
        resolutionId = in.readInt();
        mouseSensitivity = in.readFloat();
        keysScale = in.readFloat();
        keysAlpha = in.readFloat();
        showRawKey = in.readByte() != 0;
        // This is the last field read. If null was written, it comes back null, and HmcpSettings
        // then skips setting a gamepad style through its TextUtils.isEmpty check.
        fixedGamepadType = in.readString();
    }

    /**
     * The Parcelable contract requires this creator, which rebuilds single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<GameSettings> CREATOR = new Creator<GameSettings>() {
        @Override
        public GameSettings createFromParcel(Parcel in) {
            return new GameSettings(in);
        }

        @Override
        public GameSettings[] newArray(int size) {
            return new GameSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor field by field. A new field must be
        // appended at the same position in both.
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeByte((byte) (fullScreen ? 1 : 0));
        dest.writeByte((byte) (showNetworkIcon ? 1 : 0));
        dest.writeByte((byte) (hideHandle ? 1 : 0));
        dest.writeInt(virtualDeviceType);
        dest.writeInt(touchMode);
        dest.writeInt(resolutionId);
        dest.writeFloat(mouseSensitivity);
        dest.writeFloat(keysScale);
        dest.writeFloat(keysAlpha);
        dest.writeByte((byte) (showRawKey ? 1 : 0));
        dest.writeString(fixedGamepadType);
    }
}
