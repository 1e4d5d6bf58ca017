// Stand-in for the Yt SDK's com.draletro.play.utils.Clock (not in the tree): the time source that ElapsedRealtimeClock implements.
package com.draletro.play.utils;

public interface Clock {
    long elapsedRealtime();
}
