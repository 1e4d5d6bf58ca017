// Stand-in for the Yt cloud-play SDK's com.draletro.core.api.NetStatusInfo (not served): only the members the app and its SDK files use.
package com.draletro.core.api;

public class NetStatusInfo {
    /** Round-trip delay in ms. */
    public long delay;
    public long packectLossRate;
}
