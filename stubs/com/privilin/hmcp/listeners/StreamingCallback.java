// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.StreamingCallback (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Events of an RTC stream. */
public interface StreamingCallback {
}
