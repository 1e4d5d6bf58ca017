// Stand-in for the renamed WebRTC fork's io.welvilio.perf.FrameTracker (not served): per-frame stage tracing is off (ENABLE false), as in a release engine; only the record TrackInfoDumper writes.
package io.welvilio.perf;

public final class FrameTracker {
    public static final boolean ENABLE = false;
    private static final FrameTracker INSTANCE = new FrameTracker();

    private FrameTracker() {
    }

    public static FrameTracker getInstance() {
        return INSTANCE;
    }

    public void onPacingRelease(long ptsUs, long expectUs) {
    }

    public void onReleaseOutput(long ptsUs, long nowUs) {
    }

    /** Stage times of one frame in microseconds; 0 means the stage was not reached. */
    public static final class TrackerInfo {
        public long ptsUs;
        public long revUs;
        public long dequeueUs;
        public long startDecodeUs;
        public long finishDecodeUs;
        public long pacingReleaseUs;
        public long releaseOutputUs;
        public long textureFrameUs;
        public long startRenderUs;
        public long finishRenderUs;
    }
}
