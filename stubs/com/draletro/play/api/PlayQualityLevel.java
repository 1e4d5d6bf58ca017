// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.PlayQualityLevel (not served): stream resolutions, only the members the app and its SDK files call.
package com.draletro.play.api;

public enum PlayQualityLevel {
    P360(640, 360), P720(1280, 720), P1080(1920, 1080), P1440(2560, 1440), P4K(3840, 2160);

    private final int width;
    private final int height;

    PlayQualityLevel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** {width, height} in pixels. */
    public int[] toResolution() {
        return new int[]{width, height};
    }
}
