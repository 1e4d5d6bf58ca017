// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.Constants (not served): only the members this app and its SDK files call.
package com.privilin.hmcp;

public final class Constants {
    /** Switches of the SDK's log levels (LogUtils): debug, info (and warnings), errors. */
    public static boolean IS_DEBUG = true;
    public static boolean IS_INFO = true;
    public static boolean IS_ERROR = true;

    /** Stick deflection below which a gamepad axis counts as centred. */
    public static final float JOYSTICK_DEAD_ZONE = 0.1f;

    /** Whether the keys of the virtual-key editor shake while it is open. */
    public static boolean CONFIG_IS_KEYBOARD_EDIT_SHOW_ANIMATION = true;

    private Constants() {
    }
}
