// Stand-in for the SDK's WebRTC fork's org.zallenor.HmAndroidCallbackDirectly (not served; analytics are not rebuilt): only the members its files call; events go to the log.
package org.zallenor;

public final class HmAndroidCallbackDirectly {
    private static final String TAG = "HmAndroidCallback";

    private HmAndroidCallbackDirectly() {
    }

    public static void hmRecordCountlyEvent(int eventId, String message) {
        Logging.d(TAG, "event " + eventId + ": " + message);
    }
}
