// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.beans.VideoDelayInfo (not served): IBaseStreamModel only names it as a type.
package com.privilin.hmcp.beans;

/** Video latency measured against the server clock. */
public class VideoDelayInfo {
}
