// Stand-in for the SDK's WebRTC fork's org.zallenor.YuvConverter (not served): only the members its files call. The fork's EGL and GL renderer is not rebuilt: it draws nothing.
package org.zallenor;

/** Converts texture pictures to YUV. */
public class YuvConverter {
    public void release() {
    }
}
