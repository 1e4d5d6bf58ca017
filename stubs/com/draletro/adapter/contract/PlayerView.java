// Stand-in for the Yt SDK's com.draletro.adapter.contract.PlayerView (not in the tree): what the play session asks of an adapter's video view.
package com.draletro.adapter.contract;

import android.view.SurfaceView;

import com.draletro.play.binding.video.FirstFrameListener;
import com.draletro.play.binding.video.RenderListener;
import com.draletro.play.binding.video.VideoListener;
import com.draletro.play.preferences.PlayPreferences;

public interface PlayerView {
    void release();

    void reset();

    void rotate(int rotation);

    void setSurfaceView(SurfaceView surfaceView);

    boolean configure(PlayPreferences preferences, VideoListener videoListener, FirstFrameListener firstFrameListener,
                      RenderListener renderListener);

    void onResume();

    void onPause();

    void stopRender();

    void startRender();
}
