// Stand-in for the renamed WebRTC fork's io.welvilio.CodecMonitorHelper (not served): the codec monitor's period and its windowed average.
package io.welvilio;

public final class CodecMonitorHelper {
    private static final int MONITOR_PERIOD_MS = 1000;

    private CodecMonitorHelper() {
    }

    public static int getMonitorPeriod() {
        return MONITOR_PERIOD_MS;
    }

    /** Running average of the values added; the engine reads it over each period. */
    public static final class AverageCalculator {
        private long sum;
        private int count;

        public AverageCalculator(int windowSize, int periodMs) {
        }

        public synchronized void add(long value, long nowMs) {
            sum += value;
            count++;
        }
    }
}
