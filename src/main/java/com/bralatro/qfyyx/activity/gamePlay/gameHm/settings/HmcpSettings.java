/*
 * Bridges the session GameSettings and the HmcpVideoView player. getSettings lazily builds one
 * process-wide cached instance, saveSettings and resetSettings replace it, and applySettings
 * pushes its fields to the player. App integer codes for virtual devices and touch modes are
 * mapped to SDK enums and back. Resolution selection takes the list from the player, falling back
 * to HmcpManager, and picks either the last entry or the entry whose id string matches. This class
 * persists only the network-icon flag, through MMKVHelper.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.text.TextUtils;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.enums.GamepadType;
import com.privilin.hmcp.enums.TouchMode;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;
import com.bralatro.qfyyx.store.MMKVHelper;

import log.Logger;

import java.util.List;

/**
 * 海马云游戏封装：桥接 {@link GameSettings} 持久层与 HmcpVideoView API。
 */
public class HmcpSettings {
    // 虚拟设备类型 code（与 GameSettings.virtualDeviceType 对应）
    public static final int VIRTUAL_DEVICE_NONE = 0;
    public static final int VIRTUAL_DEVICE_KEYBOARD = 1;
    public static final int VIRTUAL_DEVICE_XBOX = 2;
    // 触控模式 code（与 GameSettings.touchMode 对应）
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_MOUSE = 1;
    public static final int TOUCH_SCREEN = 2;
    public static final int TOUCH_MULTIPLE = 3;
    public static final int TOUCH_SCREEN_SLIDE = 4;
    public static final int TOUCH_MOUSE_SLIDE = 5;

    private final static String KEY_NETWORK_ICON = "hm_show_network_icon";
    /**
     * The cache is null until the first getSettings call. saveSettings and resetSettings replace
     * it as a whole, and they never mutate it in place.
     */
    private static GameSettings sCache;

    /** 按默认规则切换一次画质（取最后一档）。 */
    public static void setDefaultResolution(HmcpVideoView videoView) {
        List<ResolutionInfo> list = fetchResolutionList(videoView);
        if (list == null || list.isEmpty()) return;
        // The last entry is taken, so a list of three gives index 2. Which quality that is depends
        // on the order the list arrives in.
        ResolutionInfo info = list.get(list.size() - 1);
        videoView.onSwitchResolution(0, info, 0);
        Logger.info("海马云游戏", "默认画质切换为: " + info.name);
    }

    /**
     * 应用当前会话设置到播放器。
     */
    public static void applySettings(HmcpVideoView videoView) {
        // A null view is ignored. Otherwise the cached settings are applied in three steps: basic,
        // then virtual controls, then resolution.
        if (videoView == null) return;
        GameSettings settings = getSettings();
        applyBasicSettings(videoView, settings);
        applyVirtualSettings(videoView, settings);
        applyResolution(videoView, settings);
    }

    private static void applyBasicSettings(HmcpVideoView videoView, GameSettings settings) {
        videoView.setVirtualKeyVibrate(settings.vibrate);
        videoView.setStretch(settings.fullScreen);
        videoView.setMouseSensitivity(settings.mouseSensitivity);
    }

    private static void applyVirtualSettings(HmcpVideoView videoView, GameSettings settings) {
        // hideHandle overrides any chosen device and forces NONE. A virtualDeviceType of -1 leaves
        // the player's current device untouched.
        if (settings.hideHandle) {
            videoView.setVirtualDeviceType(toVirtualOperateType(VIRTUAL_DEVICE_NONE));
        } else if (settings.virtualDeviceType >= 0) {
            videoView.setVirtualDeviceType(toVirtualOperateType(settings.virtualDeviceType));
        }

        // The stored name must exactly equal a GamepadType constant. valueOf throws on any other
        // string, and the catch only logs it, so the setter is not called.
        if (!TextUtils.isEmpty(settings.fixedGamepadType)) {
            try {
                videoView.setFixedGamepadType(GamepadType.valueOf(settings.fixedGamepadType));
            } catch (Exception e) {
                Logger.info("海马云游戏", "手柄类型配置无效，使用默认: " + settings.fixedGamepadType);
            }
        }

        // Negative codes skip the call. Unknown non-negative codes become mouse-slide in
        // toTouchMode.
        if (settings.touchMode >= 0) {
            videoView.setTouchMode(toTouchMode(settings.touchMode));
        }

        videoView.setVirtualBaseScale(settings.keysScale);
        videoView.setVirtualDeviceAlpha(settings.keysAlpha);
        videoView.setShowVirtualRawKey(settings.showRawKey);
    }

    private static void applyResolution(HmcpVideoView videoView, GameSettings settings) {
        // The value -1 picks the last list entry. Any other id is matched by string equality, and
        // if nothing matches, only a log line results.
        if (settings.resolutionId == -1) {
            setDefaultResolution(videoView);
        } else {
            switchResolutionById(videoView, settings.resolutionId);
        }
    }

    /** 按 id 切换清晰度（遍历取到的列表匹配 String.valueOf(id)）。 */
    public static void switchResolutionById(HmcpVideoView videoView, int id) {
        List<ResolutionInfo> list = fetchResolutionList(videoView);
        if (list == null || list.isEmpty()) return;
        // The SDK ids are strings, so the int is converted first. For example, id 3 matches only
        // an info.id of exactly "3".
        String targetId = String.valueOf(id);
        for (ResolutionInfo info : list) {
            if (targetId.equals(info.id)) {
                videoView.onSwitchResolution(0, info, 0);
                Logger.info("海马云游戏", "切换画质为: " + info.name + " (id=" + info.id + ")");
                return;
            }
        }
        Logger.info("海马云游戏", "未找到清晰度 id=" + id);
    }

    /** 虚拟操控设备：app code → SDK 枚举。 */
    public static VirtualOperateType toVirtualOperateType(int code) {
        switch (code) {
            case VIRTUAL_DEVICE_NONE:
                return VirtualOperateType.NONE;
            case VIRTUAL_DEVICE_KEYBOARD:
                return VirtualOperateType.VIRTUAL_KEYBOARD;
            default:
                // Any code other than 0 or 1, including negatives, becomes the Xbox stick.
                return VirtualOperateType.VIRTUAL_STICK_XBOX;
        }
    }

    /** 触控模式：app code → SDK 枚举。 */
    public static TouchMode toTouchMode(int code) {
        switch (code) {
            case TOUCH_NONE:
                return TouchMode.TOUCH_MODE_NONE;
            case TOUCH_MOUSE:
                return TouchMode.TOUCH_MODE_MOUSE;
            case TOUCH_SCREEN:
                return TouchMode.TOUCH_MODE_SCREEN;
            case TOUCH_MULTIPLE:
                return TouchMode.TOUCH_MODE_MULTIPLE;
            case TOUCH_SCREEN_SLIDE:
                return TouchMode.TOUCH_MODE_SCREEN_SLIDE;
            case TOUCH_MOUSE_SLIDE:
                return TouchMode.TOUCH_MODE_MOUSE_SLIDE;
            default:
                // Unknown codes fall back to mouse-slide, not to mouse, which is the touchMode
                // field's default of 1.
                return TouchMode.TOUCH_MODE_MOUSE_SLIDE;
        }
    }

    /** SDK 虚拟设备枚举 → app code。 */
    public static int toVirtualDeviceCode(VirtualOperateType type) {
        // Null maps to -1, the same "not set" value GameSettings uses. NONE, and any constant not
        // listed, maps to 0.
        if (type == null) return -1;
        switch (type) {
            case VIRTUAL_KEYBOARD:
                return VIRTUAL_DEVICE_KEYBOARD;
            case VIRTUAL_STICK_XBOX:
                return VIRTUAL_DEVICE_XBOX;
            default:
                return VIRTUAL_DEVICE_NONE;
        }
    }

    /** 当前虚拟操控设备 code：优先读已保存的用户选择，否则回退播放器实时值。 */
    public static int getVirtualDeviceCode(HmcpVideoView videoView) {
        int saved = getSettings().virtualDeviceType;
        // A saved code of 0 or more wins even if the player currently shows something else. Only a
        // negative code consults the player.
        if (saved >= 0) return saved;
        return videoView == null ? -1 : toVirtualDeviceCode(videoView.getVirtualDeviceType());
    }

    /** 获取当前可用清晰度列表（空则回退到 HmcpManager）。自动打印列表到日志。 */
    private static List<ResolutionInfo> fetchResolutionList(HmcpVideoView videoView) {
        // The view's list is preferred, and the HmcpManager singleton is asked only when that list
        // is null or empty. The returned list can still be null or empty.
        List<ResolutionInfo> list = videoView.getResolutionList();
        if (list == null || list.isEmpty()) {
            list = HmcpManager.getInstance().getResolutionDatas();
        }
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder("可选画质列表:");
            for (ResolutionInfo i : list) {
                sb.append("\n  id=").append(i.id).append(" name=").append(i.name)
                        .append(" resolution=").append(i.resolution);
            }
            Logger.info("海马云游戏", sb.toString());
        }
        return list;
    }

    /** 对外暴露的清晰度列表。 */
    public static List<ResolutionInfo> getResolutionList(HmcpVideoView videoView) {
        return fetchResolutionList(videoView);
    }

    /** 当前会话设置（进程内缓存）。网络图标显示偏好从持久层读取。 */
    public static GameSettings getSettings() {
        if (sCache == null) {
            sCache = new GameSettings();
            // The icon shows unless the stored value is exactly "0", so a missing key keeps it on.
            sCache.showNetworkIcon = !"0".equals(MMKVHelper.getValueByKey(KEY_NETWORK_ICON));
        }
        return sCache;
    }

    /** 重置为默认值（保留网络图标显示偏好）。 */
    public static void resetSettings() {
        // Going through getSettings first loads the persisted icon flag if the cache was empty, so
        // a reset never drops it.
        boolean keepIcon = getSettings().showNetworkIcon;
        sCache = new GameSettings();
        sCache.showNetworkIcon = keepIcon;
    }

    /** 保存当前设置：替换进程内缓存，并持久化网络图标显示偏好。 */
    public static void saveSettings(GameSettings settings) {
        if (settings == null) return;
        // The caller's own object becomes the cache. Later changes made to it are therefore seen
        // by applySettings and getSettings.
        sCache = settings;
        // Only the icon flag is written, as "1" or "0", which matches the "0" check in
        // getSettings.
        MMKVHelper.setKeyAndValue(KEY_NETWORK_ICON, settings.showNetworkIcon ? "1" : "0");
    }

    private HmcpSettings() {
    }
}
