// Stand-in for the Yt SDK's session milestone tracker com.draletro.core.datacenter.StatTracker (not in the tree): keeps the time each
// milestone of the connection was last reached.
package com.draletro.core.datacenter;

import android.os.SystemClock;

import java.util.EnumMap;
import java.util.Map;

public final class StatTracker {
    public enum StatEvent {
        webrtc_signal_connect, webrtc_consult, webrtc_p2p_connect
    }

    private final Map<StatEvent, Long> times = new EnumMap<>(StatEvent.class);

    public synchronized void record(StatEvent event) {
        times.put(event, SystemClock.elapsedRealtime());
    }
}
