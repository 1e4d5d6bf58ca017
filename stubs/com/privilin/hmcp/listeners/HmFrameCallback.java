// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.HmFrameCallback (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Receives decoded frames. */
public interface HmFrameCallback {
}
