// Stand-in for the SDK's WebRTC fork's org.zallenor.TextureBufferImpl (not served): only the members its files call.
package org.zallenor;

import android.graphics.Matrix;
import android.os.Handler;

/** A texture picture shared by reference count; the monitor hears each release, and when the last reference goes. */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final RefCountMonitor refCountMonitor;
    private int refCount = 1;

    public interface RefCountMonitor {
        void onRetain(TextureBufferImpl ref);

        void onRelease(TextureBufferImpl ref);

        void onDestroy(TextureBufferImpl ref);
    }

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, RefCountMonitor refCountMonitor) {
        this.width = width;
        this.height = height;
        this.refCountMonitor = refCountMonitor;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public synchronized void release() {
        refCountMonitor.onRelease(this);
        if (--refCount == 0) {
            refCountMonitor.onDestroy(this);
        }
    }
}
