// Stand-in for the Hm cloud-play SDK's analytics helper com.privilin.hmcp.countly.CountlyUtil (not served; analytics are not rebuilt): only the members this app and its SDK files call; events go to the log.
package com.privilin.hmcp.countly;

import com.privilin.hmcp.utils.LogUtils;

public final class CountlyUtil {
    private static final String TAG = "CountlyUtil";

    private CountlyUtil() {
    }

    public static void recordEvent(String eventId, String body) {
        LogUtils.i(TAG, "event " + eventId + ": " + body);
    }
}
