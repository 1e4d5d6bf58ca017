// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.enums.TouchMode (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.enums;

public enum TouchMode {
    TOUCH_MODE_NONE, TOUCH_MODE_MOUSE, TOUCH_MODE_SCREEN, TOUCH_MODE_MULTIPLE, TOUCH_MODE_SCREEN_SLIDE, TOUCH_MODE_MOUSE_SLIDE
}
