// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.math.SampleStats (not in the tree): long samples (delays in ms)
// with their mean and percentile.
package com.draletro.core.datareport.qualityReport.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SampleStats {
    private final List<Long> values = new ArrayList<>();

    public synchronized void add(long value) {
        values.add(value);
    }

    public synchronized long average() {
        long sum = 0;
        for (long v : values) {
            sum += v;
        }
        return values.isEmpty() ? 0 : sum / values.size();
    }

    /** Nearest-rank percentile, 0 when empty. */
    public synchronized long percentile(float p) {
        if (values.isEmpty()) {
            return 0;
        }
        List<Long> s = new ArrayList<>(values);
        Collections.sort(s);
        int rank = (int) Math.ceil(p * s.size()) - 1;
        return s.get(Math.max(0, Math.min(rank, s.size() - 1)));
    }
}
