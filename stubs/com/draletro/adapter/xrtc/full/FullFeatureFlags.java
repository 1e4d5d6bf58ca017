// Stand-in for the Yt SDK's com.draletro.adapter.xrtc.full.FullFeatureFlags (not in the tree): this build has no audio or video
// uplink (no capture, no WebRTC engine), so upbound streams are not offered.
package com.draletro.adapter.xrtc.full;

public final class FullFeatureFlags {
    private FullFeatureFlags() {
    }

    public static boolean isAvUpboundSupported() {
        return false;
    }
}
