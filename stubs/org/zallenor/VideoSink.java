// Stand-in for the SDK's WebRTC fork's org.zallenor.VideoSink (not served): only the members its files call.
package org.zallenor;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
