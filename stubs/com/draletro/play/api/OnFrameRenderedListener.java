// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnFrameRenderedListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public interface OnFrameRenderedListener {
    void onFrameRendered(long renderedFrameMs, long eventTime);
}
