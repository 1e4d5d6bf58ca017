/*
 * Holds three bitrate values that native code supplies through the annotated constructor. Java
 * callers can only read them back, through the getters or toString, because the class has no
 * setters.
 */
package io.welvilio;

public class AudioRecvStats {
    private long totalBitrate;

    private long fecBitrate;

    private long mediaBitrate;

    public long getFecBitrate() {
        return fecBitrate;
    }

    public long getMediaBitrate() {
        return mediaBitrate;
    }

    public long getTotalBitrate() {
        return totalBitrate;
    }

    @CalledByNative
    public AudioRecvStats(long totalBitrate, long fecBitrate, long mediaBitrate) {
        this.totalBitrate = totalBitrate;
        this.fecBitrate = fecBitrate;
        this.mediaBitrate = mediaBitrate;
    }

    @Override
    public String toString() {
        // For the values 1, 2 and 3 this produces AudioRecvStats{totalBitrate:1, fecBitrate:2,
        // mediaBitrate:3}.
        return "AudioRecvStats{"
                + "totalBitrate:"
                + totalBitrate
                + ", fecBitrate:"
                + fecBitrate
                + ", mediaBitrate:"
                + mediaBitrate
                + "}";
    }
}
