// Stand-in for the SDK's WebRTC fork's org.zallenor.RendererCommon (not served): only the members its files call.
package org.zallenor;

import android.graphics.Matrix;

public final class RendererCommon {
    private RendererCommon() {
    }

    /** A 4x4 column-major GL texture matrix as the 3x3 android.graphics.Matrix acting on (x, y, 1). */
    public static Matrix convertMatrixToAndroidGraphicsMatrix(float[] m) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        return matrix;
    }
}
