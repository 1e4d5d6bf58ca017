// Stand-in for the Yt SDK's com.draletro.adapter.xrtc.base.StreamEventListener (not in the tree): what a stream adapter reports to.
package com.draletro.adapter.xrtc.base;

import com.draletro.adapter.xrtc.base.stat.StreamStats;

import io.welvilio.Stats;

public interface StreamEventListener {
    void flush();

    void stop();

    void applyStats(StreamStats stats);

    void updateStats(Stats stats);
}
