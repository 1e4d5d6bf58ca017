// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.GamepadType (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.enums;

/** Styles a physical gamepad can be fixed to (the app stores the name, "PS" by default). */
public enum GamepadType {
    PS, XBOX
}
