// Stand-in for the Yt SDK's WebRTC video renderer com.draletro.adapter.xrtc.base.XrtcRenderer (not in the tree): a renderer is not
// rebuilt, so this is only the shape the SDK files call on it.
package com.draletro.adapter.xrtc.base;

import android.view.SurfaceView;

public interface XrtcRenderer {
    void setRotation(int rotation);

    void setSurface(SurfaceView surfaceView);

    void onResume();

    void onPause();

    void pause();

    void start();
}
