// Stand-in for the Yt SDK's com.draletro.play.binding.video.VideoViewManager (not in the tree): the view the session's stream shows in,
// which is the stream view of the loaded SDK session (null when no session runs).
package com.draletro.play.binding.video;

import android.view.View;

import com.draletro.core.api.APIFactory;
import com.draletro.core.api.IGamePadBridgeService;

public final class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private VideoViewManager() {
    }

    public static VideoViewManager getInstance() {
        return INSTANCE;
    }

    public View getVideoView() {
        IGamePadBridgeService session = APIFactory.getIGamePadBridgeService();
        return session == null ? null : session.getLpView();
    }
}
