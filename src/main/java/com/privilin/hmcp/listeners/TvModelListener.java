package com.privilin.hmcp.listeners;

import android.widget.FrameLayout;

import com.privilin.hmcp.enums.ScreenOrientation;

/**
 * SDK业务回调类，为了减少干扰
 * 电视模式，solo控制方式，内容旋转业务回调处理
 */
public interface TvModelListener {
    /**
     * 内容旋转变化
     *
     * @param isRotation 是否旋转
     */
    void onMouseRotate(boolean isRotation);

    /**
     * 获取当前 流 model。为了对当前流发送命令应用。
     * 比如 50ms 获取rtt
     *
     * @return IStreamModel
     */
    IStreamModel getIStreamModel();

    /**
     * Returns the render view used by the TV-mode rotation logic; it is paired with
     * getIStreamModel for the current stream.
     */
    IRenderViewBase onGetRenderView();
    /**
     * 是否支持旋转
     *
     * @return true 支持
     */
    boolean isSupportRotate();


    /**
     * Returns the layout handed over when orientation switches.
     */
    FrameLayout onGetSwitchOrientationTargetView();

    /**
     * 旋转
     * 屏幕翻转比例
     * 5.5寸的屏幕：296mm:-98mm   0.33
     * 5.5寸机顶盒：559mm:-309mm  0.55
     *
     * @param rot 是否旋转
     */
    void onTvRotatedChange(boolean rot);

    /**
     * 获取屏幕方向
     *
     * @return orientation
     */
    ScreenOrientation onScreenOrientation();
}
