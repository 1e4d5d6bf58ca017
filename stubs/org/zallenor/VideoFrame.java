// Stand-in for the SDK's WebRTC fork's org.zallenor.VideoFrame (not served): only the members its files call.
package org.zallenor;

/** A picture with its rotation (degrees) and capture time; release hands its buffer back. */
public class VideoFrame {
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public interface Buffer {
        int getWidth();

        int getHeight();

        void release();
    }

    /** A picture held in a GL texture. */
    public interface TextureBuffer extends Buffer {
        enum Type {
            OES, RGB
        }
    }

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
    }

    public void release() {
        buffer.release();
    }
}
