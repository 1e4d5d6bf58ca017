// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.math.IntervalStats (not in the tree): the gap between successive times.
package com.draletro.core.datareport.qualityReport.math;

public final class IntervalStats {
    private long last;

    /** Milliseconds since the previous time (0 for the first), and remembers this one. */
    public synchronized long update(long timeMs) {
        long gap = last == 0 ? 0 : Math.max(0, timeMs - last);
        last = timeMs;
        return gap;
    }

    public synchronized void reset() {
        last = 0;
    }
}
