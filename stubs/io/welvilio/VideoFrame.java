// Stand-in for the WebRTC fork's io.welvilio.VideoFrame (not served): only the buffer interfaces SdkProxy implements.
package io.welvilio;

import java.nio.ByteBuffer;

public class VideoFrame {

    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();

        void retain();

        void release();

        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
    }

    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    // Added for io.welvilio.vr.RenderFrameBuffer, which holds frames by reference count.
    private final java.util.concurrent.atomic.AtomicInteger refCount = new java.util.concurrent.atomic.AtomicInteger(1);

    public void retain() {
        refCount.incrementAndGet();
    }

    public void release() {
        refCount.decrementAndGet();
    }
}
