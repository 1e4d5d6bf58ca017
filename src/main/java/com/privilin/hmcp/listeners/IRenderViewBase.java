/*
 * Contract for a video render surface: the Android View, an aspect-ratio mode, video size and
 * rotation, an optional snapshot, and mapping of points between landscape and portrait
 * coordinates.
 */
package com.privilin.hmcp.listeners;

import android.view.View;

public interface IRenderViewBase {

    /**
     * Modes 0 to 6 are the values passed to setAspectRatio.
     */
    int AR_ASPECT_FIT_PARENT = 0; // without clip
    int AR_ASPECT_FILL_PARENT = 1; // may clip
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_MATCH_PARENT = 3;
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;
    int AR_STRETCH = 6;

    View getView();

    void setAspectRatio(int aspectRatio);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degrees);

    /**
     * The default does nothing, so the callback is never called unless an implementation overrides
     * it.
     */
    default void takeSnapshot(FrameCaptureCallback callback) {
    }

    //用于获取横竖屏坐标类似竖屏的 x/720 竖屏y/1280与横屏x/1280 横屏y/720 本质是纠正绘制和onTouch的那个坐标不统一问题
    float getLandscapeX(float mBaseVideoX0, float mBaseVideoY0);

    float getLandscapeY(float mBaseVideoX0, float mBaseVideoY0);

    float getPortaitX(float mBaseVideoX0, float mBaseVideoY0);

    float getPortaitY(float mBaseVideoX0, float mBaseVideoY0);
}
