// Stand-in for the Hm cloud-play SDK's WebRTC adapter interface org.webrtc.privilin.WebSocketSignalClient (not served): only the members its SDK files call.
package org.webrtc.privilin;

/** The signalling connection of an RTC session. */
public interface WebSocketSignalClient {
    void connect();

    void disconnect();

    void sendMessage(String message);
}
