// Stand-in for the renamed WebRTC fork's io.welvilio.vr.DecodeAdjustManager (not served): the engine's decode-quality adjustment is not rebuilt, so a healthy-decode notice changes nothing.
package io.welvilio.vr;

public final class DecodeAdjustManager {
    private static final DecodeAdjustManager INSTANCE = new DecodeAdjustManager();

    private DecodeAdjustManager() {
    }

    public static DecodeAdjustManager getInstance() {
        return INSTANCE;
    }

    public void onDecodeOK() {
    }
}
