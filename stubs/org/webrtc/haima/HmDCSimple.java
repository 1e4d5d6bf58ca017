// Stand-in for the SDK's org.webrtc.haima.HmDCSimple (not served): only the members its files call.
package org.webrtc.haima;

public class HmDCSimple {
    /** Receives the text messages of a named data channel. */
    public interface Observer {
        void onReceiveMessage(Object sender, String msg);
    }
}
