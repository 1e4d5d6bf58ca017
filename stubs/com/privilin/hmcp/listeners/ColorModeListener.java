// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.ColorModeListener (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.listeners;

/** Result of a colour-mode change. */
public interface ColorModeListener {
}
