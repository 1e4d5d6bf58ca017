// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.ScreenOrientation (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.enums;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
