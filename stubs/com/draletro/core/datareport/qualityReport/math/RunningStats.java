// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.math.RunningStats (not in the tree): the values of a report
// period (one a second or one an event) with their count, total, min, mean, percentile, drops and lows.
package com.draletro.core.datareport.qualityReport.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RunningStats {
    private final List<Integer> values = Collections.synchronizedList(new ArrayList<Integer>());

    public void add(long value) {
        values.add((int) value);
    }

    public void clear() {
        values.clear();
    }

    /** The live list; lock it to iterate. */
    public List<Integer> getValues() {
        return values;
    }

    public int getCount() {
        return values.size();
    }

    public int total() {
        long sum = 0;
        for (int v : copy()) {
            sum += v;
        }
        return (int) sum;
    }

    public int getMin() {
        List<Integer> s = sorted();
        return s.isEmpty() ? 0 : s.get(0);
    }

    public int average() {
        int n = getCount();
        return n == 0 ? 0 : total() / n;
    }

    public int getAverage() {
        return average();
    }

    /** The value below which the fraction p of the values lie (nearest rank), 0 when empty. */
    public int percentile(float p) {
        List<Integer> s = sorted();
        if (s.isEmpty()) {
            return 0;
        }
        int rank = (int) Math.ceil(p * s.size()) - 1;
        return s.get(Math.max(0, Math.min(rank, s.size() - 1)));
    }

    public int getPercentile(float p) {
        return percentile(p);
    }

    /** Values that fell by more than the fraction from the one before, e.g. 60 then 30 is a drop at 0.3. */
    public int countDrops(float fraction) {
        int drops = 0;
        List<Integer> list = copy();
        for (int i = 1; i < list.size(); i++) {
            int before = list.get(i - 1);
            if (before > 0 && before - list.get(i) > before * fraction) {
                drops++;
            }
        }
        return drops;
    }

    public int countBelow(int limit) {
        int below = 0;
        for (int v : copy()) {
            if (v < limit) {
                below++;
            }
        }
        return below;
    }

    private List<Integer> copy() {
        synchronized (values) {
            return new ArrayList<>(values);
        }
    }

    private List<Integer> sorted() {
        List<Integer> list = copy();
        Collections.sort(list);
        return list;
    }
}
