// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.HmcpVideoPlayerListener (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Events of the stream player. */
public interface HmcpVideoPlayerListener {
}
