// Stand-in for the Yt cloud-play SDK's stream view com.draletro.play.api.LightPlayView (not served): a container that holds
// the stream's SurfaceView; no video is decoded or drawn into it.
package com.draletro.play.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LightPlayView extends FrameLayout {
    private SurfaceView streamView;
    private OnChannelListener channelListener;

    public LightPlayView(Context context) {
        super(context);
    }

    public LightPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stream's surface, added as the bottom child on first use. */
    public SurfaceView getStreamView() {
        if (streamView == null) {
            streamView = new SurfaceView(getContext());
            addView(streamView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return streamView;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        channelListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (channelListener != null) {
            channelListener.refreshTouchLayout(w, h);
        }
    }
}
