// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.helper.IntervalTimer (not in the tree): classifies the gap since
// the previous event as smooth (0), a jank (1, over 50 ms) or a big jank (2, over 100 ms).
package com.draletro.core.datareport.qualityReport.helper;

public final class IntervalTimer {
    static final long JANK_MS = 50;
    static final long BIG_JANK_MS = 100;
    private long last;

    public synchronized int classify(long timeMs) {
        long gap = last == 0 ? 0 : timeMs - last;
        last = timeMs;
        return gap > BIG_JANK_MS ? 2 : gap > JANK_MS ? 1 : 0;
    }
}
