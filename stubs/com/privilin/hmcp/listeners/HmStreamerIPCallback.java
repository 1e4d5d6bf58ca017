// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.HmStreamerIPCallback (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Receives the streamer's address. */
public interface HmStreamerIPCallback {
}
