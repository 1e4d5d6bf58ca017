package com.bralatro.qfyyx.utils;

import android.os.Build;
import android.view.InputDevice;

/**
 * 鼠标输入识别工具。
 */
public class MouseUtils {

    private MouseUtils() {}

    /** 当前是否连接了外接鼠标（HmGameActivity 据此切换 PC 鼠标模式） */
    public static boolean hasExternalMouse() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice d = InputDevice.getDevice(id);
            if (d == null || d.isVirtual()) continue;
            // SOURCE_MOUSE is compared as a whole mask, like the gamepad sources. isExternal()
            // exists only from API 29; older devices count any real mouse.
            if ((d.getSources() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || d.isExternal())) {
                return true;
            }
        }
        return false;
    }
}
