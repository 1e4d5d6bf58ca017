// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.math.FrameRateCounter (not in the tree): frames per second over
// the frames recorded since the last reset.
package com.draletro.core.datareport.qualityReport.math;

public final class FrameRateCounter {
    private long first;
    private long last;
    private int frames;

    public synchronized void record(long timeMs) {
        if (frames == 0) {
            first = timeMs;
        }
        last = timeMs;
        frames++;
    }

    /** (frames - 1) over the time they span, e.g. 31 frames over 1000 ms give 30; 0 with fewer than 2 frames. */
    public synchronized int getRate() {
        long span = last - first;
        return frames < 2 || span <= 0 ? 0 : (int) ((frames - 1) * 1000L / span);
    }

    public synchronized void reset() {
        frames = 0;
    }
}
