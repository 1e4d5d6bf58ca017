/*
 * Starts and cancels the shared retrieve timer, which reports a timeout to the play status when it
 * fires.
 */
package com.draletro.core.helper;

import com.draletro.core.common.timeout.TimeoutCallback;
import com.draletro.core.common.timeout.TimeoutConfig;
import com.draletro.core.common.timeout.TimeoutManager;
import com.draletro.core.datacenter.DataCenter;

public class TimeoutHelper {
    public static void cancelTimeout() {
        TimeoutManager.getInstance().removeTimer(TimeoutConfig.retrieveTimerId);
    }

    // 超时后通知数据中心
    public static void startTimeout() {
        // This uses the same TimeoutConfig id as cancelTimeout, so cancelTimeout stops exactly
        // this timer. On timeout, DataCenter's play status receives notifyTimeout(1).
        TimeoutManager.getInstance().addTimer(
                        TimeoutConfig.retrieveTimerId,
                        TimeoutConfig.retrieveIntervalMs,
                        -1,
                        new TimeoutCallback() {
            @Override
            public void onTimeout(String timerId, long overIntervalMs) {
                DataCenter.getInstance().getPlayStatus().notifyTimeout(1);
            }
        });
    }
}
