/*
 * Connects a surface view to the renderer of the current stream adapter and handles that surface's
 * lifecycle. configure stores three listeners, registers them on the shared video dispatcher, and
 * writes freshly built stream settings into the shared session. setSurfaceView passes the surface
 * to the renderer and subscribes this object to its holder, so surfaceCreated and surfaceDestroyed
 * then start and stop rendering and update the playback's surface flag. Every renderer call first
 * looks up the adapter from the registry and does nothing when the adapter or its renderer is
 * null. release clears the dispatcher's listeners and releases the adapter.
 */
package com.draletro.adapter.xrtc.base;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.draletro.adapter.contract.AdapterRegistry;
import com.draletro.adapter.contract.PlayerView;
import com.draletro.adapter.contract.StreamAdapter;
import com.draletro.adapter.xrtc.base.event.VideoEventDispatcher;
import com.draletro.adapter.xrtc.base.util.Log2;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.StreamSettings;
import com.draletro.core.eventsystem.EventBus;
import com.draletro.core.eventsystem.SurfaceReadyEvent;
import com.draletro.core.helper.DeviceHelper;
import com.draletro.play.binding.video.FirstFrameListener;
import com.draletro.play.binding.video.RenderListener;
import com.draletro.play.binding.video.VideoEngine;
import com.draletro.play.binding.video.VideoListener;
import com.draletro.play.binding.video.VideoUtils;
import com.draletro.play.preferences.PlayPreferences;

public class VrtcPlayerView implements PlayerView, SurfaceHolder.Callback {

    /**
     * Makes sure the video engine is started only once for this view: it is set on the first
     * surfaceCreated and is never reset, so later surface recreations only restart rendering.
     */
    boolean initialized = false;
    /**
     * The holder this view is registered on, kept so that clearing the surface can remove the
     * callback from the same holder.
     */
    SurfaceHolder surfaceHolder;

    /**
     * The listeners from configure are kept so that release can hand the same objects back to the
     * dispatcher's clear methods.
     */
    private VideoListener videoListener;
    private FirstFrameListener firstFrameListener;
    private RenderListener renderListener;


    @Override
    public void release() {
        // The dispatcher's clear methods null their slot whatever listener is passed, so this also
        // drops listeners that another caller registered.
        VideoEventDispatcher dispatcher = VideoEventDispatcher.getInstance();
        dispatcher.clearVideoListener(videoListener);
        dispatcher.clearFirstFrameListener(firstFrameListener);
        dispatcher.clearRenderListener(renderListener);
        StreamAdapter adapter = AdapterRegistry.getAdapter();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void rotate(int rotation) {
        Log2.debug("VRTCPlayerView", "rotate");
        XrtcAdapter adapter = (XrtcAdapter) AdapterRegistry.getAdapter();
        if (adapter == null) {
            return;
        }
        XrtcRenderer renderer = adapter.getRenderer();
        if (renderer != null) {
            // Only a negative angle is replaced. For example, rotate(-1) sends 0 on a phone and 90
            // on a TV, while rotate(180) is passed through unchanged.
            if (rotation < 0) {
                rotation = 0;// 无旋转角度，传0
                if (isTvDevice()) {
                    rotation = 90;// TV设备传90
                }
            }
            renderer.setRotation(rotation);
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
		// The renderer receives the surface before the holder bookkeeping happens, and it also
		// receives null when the surface is being cleared.
		XrtcAdapter xrtcAdapter = (XrtcAdapter) AdapterRegistry.getAdapter();
        if (xrtcAdapter != null) {
            final XrtcRenderer xrtcRenderer = xrtcAdapter.getRenderer();
            if (xrtcRenderer != null) {
                xrtcRenderer.setSurface(surfaceView);
            }
        }
        // A null surface unsubscribes this object from the old holder, so later surface events no
        // longer start or stop rendering.
        if (surfaceView == null) {
            if (surfaceHolder != null) {
                surfaceHolder.removeCallback(this);
            }
            surfaceHolder = null;
        } else {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public boolean configure(PlayPreferences preferences,
            VideoListener videoListener, FirstFrameListener firstFrameListener,
            RenderListener renderListener) {
        this.videoListener = videoListener;
        this.firstFrameListener = firstFrameListener;
        this.renderListener = renderListener;

        VideoEventDispatcher dispatcher = VideoEventDispatcher.getInstance();
        dispatcher.setVideoListener(videoListener);
        dispatcher.setFirstFrameListener(firstFrameListener);
        dispatcher.setRenderListener(renderListener);

        // A hidden cursor adds flag 1 and vsync flag 2. Example: cursor shown and vsync off gives
        // 0; cursor hidden and vsync on gives 3.
        int flags = preferences.showMouseCursor ? 0 : 1;
        if (preferences.vsync) {
            flags |= 2;
        }
        // The decoder's scale factor becomes a whole percentage further down: 1.5 gives 150, and
        // the int cast truncates 0.999 to 99.
        float scale = VideoUtils.getScaleFactor(VideoEngine.getInstance().getDecoder());
        StreamSettings.Builder builder = new StreamSettings.Builder();
        // The width is 512 only when the session width is strictly above 1920. For example, 2560
        // gives 512 and exactly 1920 gives 768. The frame rate of 1 and the quality of 75 are
        // fixed, and muted maps to 1 or 0.
        builder.setHost(preferences.host)
                .setAppId(preferences.appId)
                .setWidth(DataCenter.getInstance().getSession().width > 1920 ? 512 : 768)
                .setFrameRate(1).setQuality(75)
                .setFlags(flags)
                .setScale((int) (scale * 100.0F))
                .setMuted(preferences.muted ? 1 : 0);
        StreamSettings settings = builder.build();
        // The settings are only stored on the shared session. configure starts nothing itself and
        // always returns true.
        DataCenter.getInstance().getSession().settings = settings;
        return true;
    }

    private static boolean isTvDevice() {
        return DeviceHelper.getInstance().isTv();
    }

    @Override
    public void onResume() {
        XrtcAdapter adapter = (XrtcAdapter) AdapterRegistry.getAdapter();
        if (adapter != null) {
            XrtcRenderer renderer = adapter.getRenderer();
            if (renderer != null) {
                renderer.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        XrtcAdapter adapter = (XrtcAdapter) AdapterRegistry.getAdapter();
        if (adapter != null) {
            XrtcRenderer renderer = adapter.getRenderer();
            if (renderer != null) {
                renderer.onPause();
            }
        }
    }

    @Override
    public void stopRender() {
        Log2.info("VRTCPlayerView", "stopRender");
        StreamAdapter streamAdapter = AdapterRegistry.getAdapter();
        // Unlike the other renderer calls, this one checks the adapter type with instanceof, so an
        // adapter of any other type is simply ignored.
        if (streamAdapter instanceof XrtcAdapter) {
            XrtcRenderer renderer = ((XrtcAdapter) streamAdapter).getRenderer();
            if (renderer != null) {
                renderer.pause();
            }
        }
    }

    @Override
    public void startRender() {
        Log2.info("VRTCPlayerView", "startRender");
        // Rendering starts only when playback is not stopped and the control state is not ready;
        // otherwise the call has no effect.
        if (!DataCenter.getInstance().getPlayback().isStopped() && !DataCenter.getInstance()
                .getControl().isReady()) {
            XrtcAdapter adapter = (XrtcAdapter) AdapterRegistry.getAdapter();
            if (adapter != null) {
                XrtcRenderer renderer = adapter.getRenderer();
                if (renderer != null) {
                    renderer.start();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log2.debug("VRTCPlayerView", "surfaceChanged: width=" + width + ", height=" + height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log2.debug("VRTCPlayerView", "surfaceCreated");
        // The order is fixed: the destroyed flag is cleared first, then rendering starts, then the
        // engine starts on the first creation only, and SurfaceReadyEvent is posted last.
        DataCenter.getInstance().getPlayback().setSurfaceDestroyed(false);
        startRender();
        if (!initialized) {
            VideoEngine.getInstance().start();
            initialized = true;
        }
        EventBus.getInstance().post(new SurfaceReadyEvent());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log2.debug("VRTCPlayerView", "surfaceDestroyed()");
        // Rendering is paused before the surface is marked destroyed. The video engine keeps
        // running and initialized stays true.
        stopRender();
        DataCenter.getInstance().getPlayback().setSurfaceDestroyed(true);
    }
}
