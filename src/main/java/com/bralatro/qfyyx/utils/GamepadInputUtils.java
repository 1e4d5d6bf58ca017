/*
 * Decides whether a BACK key event counts as coming from a gamepad or an external keyboard.
 * isGamepadBackKey checks the event's own source first, then whether any connected device reports
 * gamepad or joystick sources, then (on Android 10 and up) whether the event's device is an
 * external keyboard. Any one of these being true is enough.
 */
package com.bralatro.qfyyx.utils;

import android.os.Build;
import android.view.InputDevice;
import android.view.KeyEvent;

/**
 * 手柄 / 键盘输入识别工具。
 *
 * 用于判断返回键事件是否来自手柄或外接键盘。
 */
public class GamepadInputUtils {

    private GamepadInputUtils() {}

    /** 当前是否连接了手柄类输入设备（用于兜底无法确定 source 的情况） */
    private static boolean hasGamepadDevice() {
        // Any attached gamepad makes this true, so while a controller is connected a BACK from the
        // touch screen or system navigation also counts.
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice d = InputDevice.getDevice(id);
            if (d != null && isGamepadSource(d.getSources())) {
                return true;
            }
        }
        return false;
    }

    /** 判断设备 source 是否属于手柄一族 */
    private static boolean isGamepadSource(int src) {
        // The mask uses the full constant because SOURCE_GAMEPAD and SOURCE_JOYSTICK each contain
        // a class bit shared with other sources, so a plain nonzero test would also match
        // keyboards and other devices.
        return (src & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (src & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
    }

    /** 判断是否为外接键盘发出的事件（Android 10 及以上） */
    private static boolean isExternalKeyboardEvent(KeyEvent event) {
        // InputDevice.isExternal exists from API 29, which is why the version check comes first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
        InputDevice dev = event.getDevice();
        if (dev == null) return false;
        // source 为键盘且为外接设备
        return dev.isExternal()
                && (dev.getSources() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD;
    }

    /**
     * 判断返回键事件是否来自手柄/外接键盘，调用方据此决定是否在 dispatchKeyEvent
     * 里消费事件（返回 true）。
     *
     * @param event 分发进 dispatchKeyEvent 的 KeyEvent
     * @return true 表示该键判定为手柄/外接键盘返回
     */
    public static boolean isGamepadBackKey(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
        return isGamepadSource(event.getSource())
                || hasGamepadDevice()
                || isExternalKeyboardEvent(event);
    }
}
