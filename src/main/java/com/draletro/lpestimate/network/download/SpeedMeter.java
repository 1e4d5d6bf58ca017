/*
 * Estimates speed in bytes per millisecond from the chunks passed to recordBytes, recalculated at
 * most every 200 ms, and lets a periodic reader zero the value once input stops.
 */
package com.draletro.lpestimate.network.download;

public class SpeedMeter {
    private long sampleStart;
    private int sampleBytes;
    private int speed;
    private long lastRecordTime;

    public SpeedMeter() {
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * More than 2000 ms since the last chunk drops the reading to 0; nothing changes before the
     * first chunk arrives.
     */
    public void resetIfStale(long now) {
        if (lastRecordTime > 0) {
            if ((now - lastRecordTime) > 2000) {
                speed = 0;
            }
        }
    }

    public void recordBytes(long now, int length) {
        // 统计下载
        if (sampleStart == 0) {
            sampleStart = now;
        }
        long sampleDiff = now - sampleStart;
        // For example, 60000 bytes over 250 ms gives 240. The current chunk is counted in the next
        // sample, not this one.
        if (sampleDiff >= 200) {
            speed = (int) (sampleBytes / sampleDiff);
            sampleStart = now;
            sampleBytes = 0;
        }
        sampleBytes += length;
        lastRecordTime = now;
    }

}
