// Stand-in for the Yt SDK's com.draletro.core.common.timeout.TimeoutCallback (not in the tree): the listener TimeoutManager calls when a named timer fires.
package com.draletro.core.common.timeout;

public interface TimeoutCallback {
    void onTimeout(String timerId, long intervalMs);
}
