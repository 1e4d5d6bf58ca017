// Stand-in for the WebRTC fork's io.welvilio.Stats (not served): one sample of the peer connection's receive statistics, which the fork's
// native engine fills; only the members the SDK files read.
package io.welvilio;

public class Stats {
    long totalReceivedBitrate;
    long roundTripMs;
    double recvSideLossRate;
    VideoRecvStats videoRecvStats;
    AudioRecvStats audioRecvStats;
    DataChannelStats dataChannelStats;

    public long getTotalReceivedBitrate() {
        return totalReceivedBitrate;
    }

    public long getRoundTripMs() {
        return roundTripMs;
    }

    /** Fraction of packets lost on the receiving side, 0 to 1. */
    public double getRecvSideLossRate() {
        return recvSideLossRate;
    }

    public VideoRecvStats getVideoRecvStats() {
        return videoRecvStats;
    }

    public AudioRecvStats getAudioRecvStats() {
        return audioRecvStats;
    }

    public DataChannelStats getDataChannelStats() {
        return dataChannelStats;
    }
}
