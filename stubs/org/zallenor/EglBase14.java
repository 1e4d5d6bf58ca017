// Stand-in for the SDK's WebRTC fork's org.zallenor.EglBase14 (not served): only the members its files call. The fork's EGL and GL renderer is not rebuilt: it draws nothing.
package org.zallenor;

import android.view.Surface;

/** An EGL 1.4 context. */
public class EglBase14 extends EglBase {
    /** The context another context shares textures with. */
    public static class Context {
    }

    @Override
    public void createSurface(Surface surface) {
    }

    @Override
    public void makeCurrent() {
    }

    @Override
    public void swapBuffers() {
    }

    @Override
    public void release() {
    }
}
