// Stand-in for the renamed WebRTC fork's io.welvilio.VideoSink (not served): the receiver of decoded frames.
package io.welvilio;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
