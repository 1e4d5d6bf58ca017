// Stand-in for the renamed WebRTC fork's io.welvilio.MediaCodecWrapper (not served): the decoder wrapper whose output buffers the pacing and render helpers release.
package io.welvilio;

public interface MediaCodecWrapper {
    void releaseOutputBuffer(int index, boolean render);
}
