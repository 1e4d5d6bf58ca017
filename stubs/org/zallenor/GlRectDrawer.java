// Stand-in for the SDK's WebRTC fork's org.zallenor.GlRectDrawer (not served): only the members its files call. The fork's EGL and GL renderer is not rebuilt: it draws nothing.
package org.zallenor;

/** Draws a texture into a rectangle of the current surface. */
public class GlRectDrawer {
}
