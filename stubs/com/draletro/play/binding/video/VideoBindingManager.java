// Stand-in for the Yt SDK's com.draletro.play.binding.video.VideoBindingManager (not in the tree): the activity the play session's
// video is bound to, which is the one the loaded SDK session plays in (null when no session runs).
package com.draletro.play.binding.video;

import android.app.Activity;

import com.draletro.core.api.APIFactory;
import com.draletro.core.api.IGamePadBridgeService;

public final class VideoBindingManager {
    private static final VideoBindingManager INSTANCE = new VideoBindingManager();

    private VideoBindingManager() {
    }

    public static VideoBindingManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        IGamePadBridgeService session = APIFactory.getIGamePadBridgeService();
        return session == null ? null : session.getActivity();
    }
}
