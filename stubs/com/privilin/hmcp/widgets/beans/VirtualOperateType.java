// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.widgets.beans.VirtualOperateType (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.widgets.beans;

/** The on-screen control shown over the stream. */
public enum VirtualOperateType {
    NONE, VIRTUAL_KEYBOARD, VIRTUAL_STICK_XBOX
}
