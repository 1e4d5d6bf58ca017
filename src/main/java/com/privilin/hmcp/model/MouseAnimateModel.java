/*
 * Cycles through a fixed array of cursor frame ids on the main thread, handing one id to the
 * listener every 100 ms until stopped. start picks the WORKING or BUSY array, resets state and
 * emits the first frame at once. Each later frame comes from a delayed message whose handler calls
 * getFrame again, and getFrame reschedules itself.
 */
package com.privilin.hmcp.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.privilin.hmcp.widgets.view.MouseView;

public class MouseAnimateModel {

    private static final int MSG_FRAME = 1;

    private static final int DURATION = 100;

    private static final int[] WORKING = MouseView.WORKING_FRAMES;
    private static final int[] BUSY = MouseView.BUSY_FRAMES;

    private int[] mouseFrames;

    private MouseStyle mouseStyle;

    private MouseAnimateListener listener;

    private int frameIndex = 0;

    /**
     * Checked at the top of getFrame so that no further frame is emitted or scheduled once stop
     * has run.
     */
    private boolean stop = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            getFrame();
        }
    };

    public MouseStyle getMouseStyle() {
        return mouseStyle;
    }

    public void setListener(MouseAnimateListener listener) {
        this.listener = listener;
    }

    public void start(MouseStyle style) {
        this.mouseStyle = style;

        // Clears pending frame messages first, so a restart while running never leaves two loops
        // posting frames.
        reset();
        initFrames(style);
        getFrame();
    }

    public void stop() {
        stop = true;
        mHandler.removeCallbacksAndMessages(null);
        mouseStyle = null;
    }

    private void getFrame() {
        if (stop) {
            return;
        }

        // Wraps the index so that, with three frames, indices run 0, 1, 2, 0, 1 and the animation
        // loops until stopped.
        if (frameIndex >= mouseFrames.length) {
            frameIndex = 0;
        }

        if (listener != null) {
            listener.onMouseFrame(mouseFrames[frameIndex]);
        }

        frameIndex ++;

        mHandler.sendEmptyMessageDelayed(MSG_FRAME, DURATION);
    }

    private void initFrames(MouseStyle style) {
        if (style == MouseStyle.WORKING) {
            mouseFrames = WORKING;
        } else {
            mouseFrames = BUSY;
        }
    }

    private void reset() {
        mHandler.removeCallbacksAndMessages(null);
        frameIndex = 0;
        stop = false;
    }

    public interface MouseAnimateListener {

        void onMouseFrame(int frame);
    }

    public enum MouseStyle {
        WORKING, BUSY
    }
}
