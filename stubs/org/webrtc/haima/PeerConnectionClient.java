// Stand-in for the SDK's org.webrtc.haima.PeerConnectionClient (not served; the peer connection is not rebuilt): only the members its files call.
package org.webrtc.haima;

public class PeerConnectionClient {
    /** Events a peer connection hands out to the player. */
    public interface PeerConnectionEvents {
        /** A JSON message that arrived on a data channel, with the object that sent it. */
        void onDcJsonMessage(byte[] message, Object emitter);
    }
}
