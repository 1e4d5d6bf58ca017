/*
 * Turns the remote video view between its normal and rotated states when the remote side reports a
 * new orientation. A JSON string with an orientation value comes in through the public
 * switchOrientation, which compares it with the local screen orientation. It then either turns the
 * target view by plus or minus 90 degrees and scales it by the video's height-to-width ratio, or
 * animates it back to rotation 0 and scale 1. Views, the stream model and settings are all fetched
 * through the listener, and mTvRotated records whether the turned state is active so repeated turn
 * requests are ignored.
 */
package com.privilin.hmcp.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.listeners.IStreamModel;
import com.privilin.hmcp.listeners.TvModelListener;
import com.privilin.hmcp.rtc.widgets.IRenderView;
import com.privilin.hmcp.rtc.widgets.RtcModel;
import com.privilin.hmcp.rtc.widgets.RtcSurfaceViewRenderer;
import com.privilin.hmcp.rtc.widgets.beans.BaseRtcPlayer;
import com.privilin.hmcp.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TvModel{

    private static final String TAG = TvModel.class.getSimpleName();

    /**
     * Orientation codes read from the JSON config; only LANDSCAPE (0) and PORTRAIT (3) cause any
     * change, and switchOrientation ignores the other two.
     */
    public static final int ROM_ORIENTATION_LANDSCAPE = 0;
    public static final int ROM_ORIENTATION_PORTRAIT_NAGTIVE = 1;
    public static final int ROM_ORIENTATION_HANDSTAND = 2;
    public static final int ROM_ORIENTATION_PORTRAIT = 3;
    /**
     * True while the target view is turned. switchOrientationInternal sets it,
     * returnToInitialState clears it, and each change is reported to the listener.
     */
    private boolean mTvRotated;

    private TvModelListener listener;

    private void switchOrientation(int orientation) {
        LogUtils.i(TAG, "====switchOrientation=====");
        if (!isSupportRotate()) {
            LogUtils.i(TAG, "====switchOrientation=====, is not support rotate");
            return;
        }
        ScreenOrientation screenOrientation = getScreenOrientation();
        // On a landscape screen, code 0 un-rotates the mouse view and falls through to the restore
        // below, while code 3 turns the view once and rotates the mouse view.
        if (screenOrientation == ScreenOrientation.LANDSCAPE) {
            switch (orientation) {
                case ROM_ORIENTATION_LANDSCAPE:
                    rotateMouseView(false);
                    break;
                case ROM_ORIENTATION_PORTRAIT:
                    if (mTvRotated){
                        return;
                    }
                    rotateMouseView(true);
                    switchOrientationInternal();
                    return;
                default:
                    return;
            }
        } else {
            // On a portrait screen the roles swap: code 0 turns the view and code 3 falls through
            // to the restore, and the mouse view is not touched.
            switch (orientation) {
                case ROM_ORIENTATION_LANDSCAPE:
                    if (mTvRotated){
                        return;
                    }
                    switchOrientationInternal();
                    return;
                case ROM_ORIENTATION_PORTRAIT:
                    break;
                default:
                    return;
            }
        }
        returnToInitialState();
    }

    /**
     * Expects JSON such as {"orientation":3}; on a parse failure or a missing key the stack trace
     * is printed and nothing changes.
     */
    public void switchOrientation(String configStr) {
        try {
            switchOrientation(new JSONObject(configStr).getInt("orientation"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private IRenderViewBase getRenderView(){
        if(listener != null){
            return listener.onGetRenderView();
        }
        LogUtils.i(TAG, "rotateMouseView fail");
        return null;
    }

    /**
     * Falls back to LANDSCAPE without a listener, so switchOrientation takes its landscape branch.
     */
    private ScreenOrientation getScreenOrientation(){
        if(listener != null){
            return listener.onScreenOrientation();
        }
        LogUtils.i(TAG, "getScreenOrientation fail");
        return ScreenOrientation.LANDSCAPE;
    }

    private IStreamModel getStreamModel(){
        if(listener != null){
            return listener.getIStreamModel();
        }
        return null;
    }

    private FrameLayout getSwitchOrientationTargetView(){
        if(listener != null){
           return listener.onGetSwitchOrientationTargetView();
        }
        LogUtils.i(TAG, "getSwitchOrientationTargetView fail");
        return null;
    }

    /**
     * Defaults to true without a listener; the later getters then return null, and each rotation
     * step logs and stops.
     */
    private boolean isSupportRotate(){
        if(listener != null){
            return listener.isSupportRotate();
        }
        LogUtils.i(TAG, "isSupportRotate: listener is null and return default true");
        return true;
    }

    /**
     * Surface-based RTC rendering skips the view animations; rotateRenderView rotates its video
     * frames instead.
     */
    private boolean isSurfaceViewRendering(){
        IStreamModel streamModel = getStreamModel();
        if (streamModel instanceof RtcModel) {
            BaseRtcPlayer rtcPlayer = ((RtcModel) streamModel).getRtcPlayer();
            if (rtcPlayer != null && rtcPlayer.getRenderView() instanceof RtcSurfaceViewRenderer){
                return true;
            }
        }
        return false;
    }

    private void returnToInitialState(){
        FrameLayout targetView = getSwitchOrientationTargetView();
        if(targetView == null){
            LogUtils.i(TAG, "returnToInitialState fail, target view is null");
            return;
        }
        // The state flips to not rotated before the animation runs, so a new turn request is
        // accepted at once.
        mTvRotated = false;
        if (listener != null) {
            listener.onTvRotatedChange(false);
        }

        if(!isSurfaceViewRendering()){
            // Animates back to rotation 0 and scale 1 over 260 ms, undoing the turn made by
            // switchOrientationInternal.
            ObjectAnimator rotate = ObjectAnimator.ofFloat(targetView, "rotation", 0);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1);

            AnimatorSet rotateSet = new AnimatorSet();
            rotateSet.play(rotate).with(scaleX).with(scaleY);
            rotateSet.setDuration(260);

            rotateSet.start();
        }
        // PORTRAIT maps to a video rotation of 0 in rotateRenderView.
        rotateRenderView(ScreenOrientation.PORTRAIT);
    }

    private void rotateMouseView(boolean rotate){
        if(listener != null){
            listener.onMouseRotate(rotate);
        }else {
            LogUtils.i(TAG, "rotateMouseView fail");
        }
    }

    private void rotateRenderView(ScreenOrientation screenOrientation){
        IStreamModel streamModel = getStreamModel();

        if (streamModel != null) {
            if (streamModel instanceof RtcModel) {
                BaseRtcPlayer rtcPlayer = ((RtcModel) streamModel).getRtcPlayer();
                if (rtcPlayer != null) {
                    IRenderView renderView = rtcPlayer.getRenderView();
                    if (renderView instanceof RtcSurfaceViewRenderer) {
                        // Surface renderers rotate the video frame itself instead of animating the view
                        int angle = screenOrientation == ScreenOrientation.LANDSCAPE ? 90 : 0;
                        renderView.setVideoRotation(angle);
                        renderView.requestLayout();
                        LogUtils.i(TAG, "rotateRenderView success, " + screenOrientation + " rotate is " + angle);
                    }
                    // Render views that are not surface-based get nothing here; the view animation
                    // has already turned them.
                    return;
                } else {
                    LogUtils.i(TAG, "rotateRenderView fail, cause RtcPlayer is null");
                }
            } else {
                LogUtils.i(TAG, "rotateRenderView fail, IStreamModel is rtmp, it's not supported");
            }
        } else {
            LogUtils.i(TAG, "rotateRenderView fail, IStreamModel is null");
        }
    }

    private void switchOrientationInternal(){
        IRenderViewBase video = getRenderView();

        if(video == null){
            LogUtils.i(TAG, "switchOrientationInternal fail, mRenderView is null");
            return;
        }
        float videoWidth = video.getView().getMeasuredWidth();
        float videoHeight = video.getView().getMeasuredHeight();
        // Scale factor for the turned view. For a 1920x1080 render view it is 1080 / 1920 =
        // 0.5625, so after a quarter turn the 1920 side shrinks to 1080 and fits the original
        // height.
        float radio = videoHeight / videoWidth;
        // A zero measurement means the view has not been laid out; the turn is skipped and
        // mTvRotated stays false.
        if (videoWidth == 0 || videoHeight == 0){
            LogUtils.i(TAG, "View width or height is 0");
            return;
        }

        FrameLayout targetView = getSwitchOrientationTargetView();
        if(targetView == null){
            LogUtils.i(TAG, "switchOrientationInternal fail, target view is null");
            return;
        }

        mTvRotated = true;
        if (listener != null) {
            listener.onTvRotatedChange(true);
        }

        if(!isSurfaceViewRendering()){
            // Turns by 90 degrees on a landscape screen and by -90 on a portrait one, scaling both
            // axes equally over 260 ms.
            ObjectAnimator rotate = ObjectAnimator.ofFloat(targetView, "rotation", getScreenOrientation() == ScreenOrientation.LANDSCAPE ?90: -90);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", radio);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", radio);

            AnimatorSet rotateSet = new AnimatorSet();
            rotateSet.play(rotate).with(scaleX).with(scaleY);
            rotateSet.setDuration(260);

            rotateSet.start();
        }
        // For surface renderers, landscape gives a video rotation of 90 degrees and portrait gives
        // 0.
        rotateRenderView(getScreenOrientation());
    }

    public void setListener(TvModelListener listener) {
        this.listener = listener;
    }

}
