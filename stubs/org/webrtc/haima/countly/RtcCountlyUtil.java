// Stand-in for the SDK's org.webrtc.haima.countly.RtcCountlyUtil (not served; analytics are not rebuilt): only the members its files call; events go to the log.
package org.webrtc.haima.countly;

import org.zallenor.Logging;

public final class RtcCountlyUtil {
    private static final String TAG = "RtcCountlyUtil";

    private RtcCountlyUtil() {
    }

    public static void recordEvent(int eventId, String message) {
        Logging.d(TAG, "event " + eventId + ": " + message);
    }
}
