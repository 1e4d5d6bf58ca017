// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmBaseVirtualView (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.virtual.views;

/** Base of the virtual keys drawn over the stream; only named as a type. */
public abstract class HmBaseVirtualView {
}
