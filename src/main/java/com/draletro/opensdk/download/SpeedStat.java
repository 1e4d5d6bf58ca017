/*
 * Measures download throughput over fixed periods and keeps a running download time in
 * SharedPreferences under "download_take_ms", so the total survives restarts until resetStat
 * clears it.
 */
package com.draletro.opensdk.download;

import android.content.Context;

import com.draletro.opensdk.utils.SPUtil;

public class SpeedStat {
    private long mStartMs;
    private long mTakeTimeMs;
    private final int mPeriodMs;
    private int mTotalLen;
    private int mKbps;

    private final SPUtil mSpUtil;

    public SpeedStat(Context context, int periodMs) {
        mSpUtil = new SPUtil(context);
        mPeriodMs = periodMs;
    }

    public int getKbps() {
        return mKbps;
    }

    public long getTakeTimeMs() {
        markStart();
        return mTakeTimeMs;
    }

    public void markStart() {
        if (mTakeTimeMs == 0) {
            mTakeTimeMs = mSpUtil.getLong("download_take_ms", 0);
        }
    }

    public void resetStat() {
        mSpUtil.putLong("download_take_ms", 0);
        mTakeTimeMs = 0;
    }

    public void submit(long now, int len) {
        if (mStartMs == 0) {
            mStartMs = now;

        }

        // Bytes times 8 divided by milliseconds gives kilobits per second: 25000 bytes in 200 ms
        // gives 1000. This call's len is added after the reset, so it counts toward the next
        // period.
        if (now - mStartMs >= mPeriodMs) {
            mKbps = mTotalLen * 8 / (int) (now - mStartMs);

            mTakeTimeMs += (now - mStartMs);
            mSpUtil.putLong("download_take_ms", mTakeTimeMs);

            mStartMs = now;
            mTotalLen = 0;
        }

        mTotalLen += len;
    }
}
