// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.math.MathUtils (not in the tree): the second of the minute and
// list statistics.
package com.draletro.core.datareport.qualityReport.math;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MathUtils {
    private MathUtils() {
    }

    /** 1 to 60: the wall-clock second, with second 0 counted as 60 (the end of a minute). */
    public static int currentSecond() {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        return second == 0 ? 60 : second;
    }

    public static int max(List<Integer> values) {
        int max = Integer.MIN_VALUE;
        for (int v : copy(values)) {
            max = Math.max(max, v);
        }
        return values.isEmpty() ? 0 : max;
    }

    public static int min(List<Integer> values) {
        int min = Integer.MAX_VALUE;
        for (int v : copy(values)) {
            min = Math.min(min, v);
        }
        return values.isEmpty() ? 0 : min;
    }

    /** Integer mean, 0 for an empty list. */
    public static int average(List<Integer> values) {
        List<Integer> list = copy(values);
        long sum = 0;
        for (int v : list) {
            sum += v;
        }
        return list.isEmpty() ? 0 : (int) (sum / list.size());
    }

    private static List<Integer> copy(List<Integer> values) {
        synchronized (values) {
            return new ArrayList<>(values);
        }
    }
}
