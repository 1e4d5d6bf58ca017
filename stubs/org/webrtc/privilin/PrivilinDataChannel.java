// Stand-in for the Hm cloud-play SDK's WebRTC adapter class org.webrtc.privilin.PrivilinDataChannel (not served): IBaseStreamModel only names its Listener as a type.
package org.webrtc.privilin;

/** The SDK's data channel to the cloud machine. */
public class PrivilinDataChannel {
    /** Outcome of a large send over the channel. */
    public interface Listener {
    }
}
