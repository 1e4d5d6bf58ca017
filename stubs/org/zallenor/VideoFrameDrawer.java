// Stand-in for the SDK's WebRTC fork's org.zallenor.VideoFrameDrawer (not served): only the members its files call. The fork's EGL and GL renderer is not rebuilt: it draws nothing.
package org.zallenor;

import android.graphics.Matrix;

/** Draws a video frame with a rectangle drawer. */
public class VideoFrameDrawer {
    public void drawFrame(VideoFrame frame, GlRectDrawer drawer, Matrix additionalRenderMatrix) {
    }
}
