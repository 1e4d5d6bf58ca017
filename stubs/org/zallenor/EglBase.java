// Stand-in for the SDK's WebRTC fork's org.zallenor.EglBase (not served): only the members its files call. The fork's EGL and GL renderer is not rebuilt: it draws nothing.
package org.zallenor;

import android.view.Surface;

/** An EGL context with a window surface. */
public abstract class EglBase {
    /** Serialises the EGL work of all contexts. */
    public static final Object lock = new Object();
    /** Config attributes of a surface a video encoder can read. */
    public static final int[] CONFIG_RECORDABLE = {};

    public static EglBase14 createEgl14(EglBase14.Context sharedContext, int[] configAttributes) {
        return new EglBase14();
    }

    public abstract void createSurface(Surface surface);

    public abstract void makeCurrent();

    public abstract void swapBuffers();

    public abstract void release();
}
