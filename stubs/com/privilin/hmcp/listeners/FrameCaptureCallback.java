// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.FrameCaptureCallback (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

/** Receiver of a render view's snapshot; only named as a parameter type. */
public interface FrameCaptureCallback {
}
