// Stand-in for the Yt SDK's com.draletro.adapter.xrtc.base.stat.StreamStats (not in the tree): one sample of stream figures from an adapter.
package com.draletro.adapter.xrtc.base.stat;

public final class StreamStats {
    public int latency;
    public int fps;
    public int loss;
    public int jitter;
    public int rtt;
    public int vsync;
    public int width;
    public int height;
    public int decodeTimeMs;
    public int packetsLost;
    public int bitrate;

    /** A sample with a picture size and a frame rate. */
    public boolean isValid() {
        return width > 0 && height > 0 && fps >= 0;
    }
}
