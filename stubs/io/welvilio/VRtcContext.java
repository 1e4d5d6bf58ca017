// Stand-in for the renamed WebRTC fork's engine context io.welvilio.VRtcContext (not served): the RTC engine is not rebuilt; logs go to android.util.Log and engine events are only logged.
package io.welvilio;

import android.content.Context;
import android.util.Log;

public final class VRtcContext {
    private VRtcContext() {
    }

    public enum VRTCEngineEvent {
        EVENT_DECODER_BLOCK
    }

    /** The engine hands in the app context when it starts; no engine starts in this build. */
    public static Context getContext() {
        return null;
    }

    /** Native library paths for the engine's own loader; no engine loads here. */
    public static void setLibsPath(String[] paths) {
    }

    public static void logWrite(String tag, int level, String msg) {
        Log.println(level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.INFO, tag, msg);
    }

    public static void eventReport(VRTCEngineEvent event, Object data) {
        Log.i("VRtcContext", event + ": " + data);
    }
}
