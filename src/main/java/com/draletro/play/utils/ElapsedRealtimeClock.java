package com.draletro.play.utils;

import android.os.SystemClock;

/**
 * A {@link Clock} implementation backed by {@link SystemClock#elapsedRealtime()}.
 */
/* package */ final class ElapsedRealtimeClock implements Clock {

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

}
