// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.VideoColorSpace (not served): only the members the SDK files call.
package com.draletro.play.api;

public enum VideoColorSpace {
    VIDEO_CS_DEFAULT(0);

    public final int value;

    VideoColorSpace(int value) {
        this.value = value;
    }

    /** Unknown values fall back to VIDEO_CS_DEFAULT. */
    public static VideoColorSpace getColorSpaceByValue(int value) {
        for (VideoColorSpace space : values()) {
            if (space.value == value) {
                return space;
            }
        }
        return VIDEO_CS_DEFAULT;
    }
}
