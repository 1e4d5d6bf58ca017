/*
 * Turns the cursor data in a GSSDK.GameCursor message into pixel values for position, hotspot and
 * size. In absolute mode each value is read directly from the message. In percentage mode, chosen
 * through setPositionPercentageEnable, values are scaled from ratios against the render view, the
 * screen or the given system size. The percentage-mode getters also store the ratios they read,
 * and refreshCursorState later rescales those stored ratios against the current view and reports
 * the results to a GameCursorListener. Each getter returns a two-element array whose entries stay
 * -1 when the message lacks the needed data.
 */
package com.privilin.hmcp.model;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.IRenderViewBase;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.rtc.widgets.RtcSurfaceViewRenderer;
import com.privilin.hmcp.utils.ConfigUtil;
import com.privilin.hmcp.utils.LogUtils;

public class GameCursorModel {

    private static final String TAG = "GameCursorModel";
    //相对值
    private Float xPositionRatio;
    private Float yPositionRatio;
    private Float widthRatio;
    private Float heightRatio;
    private Float xHotSpotRatio;
    private Float yHotSpotRatio;

    /**
     * Defaults to false, so every getter uses absolute message values until
     * setPositionPercentageEnable(true) is called.
     */
    private boolean isPositionPercentageEnable;

    /**
     * Returns 0 when the view or orientation is null. In portrait the view's height is used as the
     * reference width: a view reporting 1080 wide and 1920 tall with ratio 0.25 gives (int)(1920 *
     * 0.25) = 480. The int cast truncates toward zero.
     */
    private int getPositionX(IRenderViewBase renderViewBase, ScreenOrientation screenOrientation, float percentage) {
        if (renderViewBase == null) return 0;

        if (screenOrientation == null) return 0;

        int viewWidth;
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            viewWidth = renderViewBase.getView().getHeight();

            LogUtils.i(TAG, "getPositionX, PORTRAIT, width = " + viewWidth);
        } else {
            viewWidth = renderViewBase.getView().getWidth();

            LogUtils.i(TAG, "getPositionX, LANDSCAPE, width = " + viewWidth);
        }

        int viewX = (int) (viewWidth * percentage);

        LogUtils.i(TAG, "getPositionX, x: (int) (" + viewWidth + " * " + percentage + ") = " + viewX);

        return viewX;
    }

    // 根据游戏方向计算宽高，修改影响游戏光标偏移
    private int getPositionY(IRenderViewBase renderViewBase, ScreenOrientation screenOrientation, float percentage) {
        if (renderViewBase == null) return 0;

        if (screenOrientation == null) return 0;

        int viewHeight;
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            viewHeight = renderViewBase.getView().getWidth();

            LogUtils.i(TAG, "getPositionY, PORTRAIT, height = " + viewHeight);
        } else {
            viewHeight = renderViewBase.getView().getHeight();

            LogUtils.i(TAG, "getPositionY, LANDSCAPE, height = " + viewHeight);
        }

        int viewY = (int) (viewHeight * percentage);

        LogUtils.i(TAG, "getPositionY, y: (int) (" + viewHeight + " * " + percentage + ") = " + viewY);

        return viewY;
    }

    private boolean isPositionPercentageEnable() {
        return isPositionPercentageEnable;
    }

    // 竖屏且为RtcSurfaceViewRenderer时，以视图的高作为参考宽度；无视图时使用屏幕尺寸
    private int percentageToAbsoluteX(Context context, IRenderViewBase renderViewBase, ScreenOrientation screenOrientation, float percentage) {
        int viewWidth;

        if (renderViewBase == null || renderViewBase.getView() == null) {
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                viewWidth = ConfigUtil.getScreenHeight(context);
            } else {
                viewWidth = ConfigUtil.getScreenWidth(context);
            }

        } else {
            if (screenOrientation == ScreenOrientation.PORTRAIT && renderViewBase instanceof RtcSurfaceViewRenderer) {
                viewWidth = renderViewBase.getView().getHeight();
            } else {
                viewWidth = renderViewBase.getView().getWidth();
            }

            LogUtils.i(TAG, "percentageToAbsoluteX, viewWidth = " + viewWidth);
        }

        // A ratio of 0.05 against a 1920 reference gives (int)96.0 = 96. Very small ratios can
        // truncate to 0, which the callers turn into -1.
        return (int) (viewWidth * percentage);
    }

    // 竖屏且为RtcSurfaceViewRenderer时，以视图的宽作为参考高度；无视图时使用屏幕尺寸
    private int percentageToAbsoluteY(Context context, IRenderViewBase renderViewBase, ScreenOrientation screenOrientation, float percentage) {
        int viewHeight;

        if (renderViewBase == null || renderViewBase.getView() == null) {
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                viewHeight = ConfigUtil.getScreenWidth(context);
            } else {
                viewHeight = ConfigUtil.getScreenHeight(context);
            }

        } else {
            if (screenOrientation == ScreenOrientation.PORTRAIT && renderViewBase instanceof RtcSurfaceViewRenderer) {
                viewHeight = renderViewBase.getView().getWidth();
            } else {
                viewHeight = renderViewBase.getView().getHeight();
            }

            LogUtils.i(TAG, "percentageToAbsoluteY, viewHeight = " + viewHeight);
        }

        return (int) (viewHeight * percentage);
    }

    public void setPositionPercentageEnable(boolean percentageEnable) {
        this.isPositionPercentageEnable = percentageEnable;
    }

    /**
     * In percentage mode the hotspot ratio is scaled by systemWidth and systemHeight rather than
     * by the view. In absolute mode the message coordinates are returned unchanged.
     */
    public int[] getMouseHotSpot(GSSDK.GameCursor gameCursor, IRenderViewBase renderViewBase, int systemWidth, int systemHeight) {
        int[] mouseHotSpot = new int[]{-1, -1};

        int hotSpotX;
        int hotSpotY;

        if (isPositionPercentageEnable()) {
            hotSpotX = -1;
            hotSpotY = -1;

            // An absent ratio message leaves the result at {-1, -1}, and any previously stored
            // hotspot ratios are kept.
            if (!gameCursor.hasIconCursorHotSpotRatio()) return mouseHotSpot;

            GSSDK.CoordinatePosRatio posRatio = gameCursor.getIconCursorHotSpotRatio();
            if (TextUtils.isEmpty(posRatio.toString())) return mouseHotSpot;

            // 保存热点系数，防止无渲染视图时计算不出热点位置，系统窗口改变后仍需调用
            if (systemWidth > 0 && systemHeight > 0) {
                xHotSpotRatio = posRatio.getX();
                yHotSpotRatio = posRatio.getY();

                if (renderViewBase == null) {
                    // A null view yields {0, 0} rather than -1, but the ratios are still stored
                    // above for refreshCursorState.
                    hotSpotX = 0;
                    hotSpotY = 0;

                    LogUtils.d(TAG, "renderViewBase is null, xHotSpotRatio and yHotSpotRatio set 0");
                } else {
                    hotSpotX = (int) (systemWidth * posRatio.getX());
                    hotSpotY = (int) (systemHeight * posRatio.getY());
                }
            }

            LogUtils.d(TAG, "update cursor hotspot, process percentage, hot spot ratio x = " + posRatio.getX()
                    + "; hot spot ratio y = " + posRatio.getY()
                    + "; hotSpotX =" + hotSpotX + ";hotSpotY = " + hotSpotY
                    + ";hot spot x = " + posRatio.getX() + ";hot spot y = " + posRatio.getY());
        } else {
            hotSpotX = -1;
            hotSpotY = -1;

            if (!gameCursor.hasIconCursorHotSpot()) return mouseHotSpot;

            GSSDK.CoordinatePos pos = gameCursor.getIconCursorHotSpot();
            if (TextUtils.isEmpty(pos.toString())) return mouseHotSpot;

            hotSpotX = pos.getX();
            hotSpotY = pos.getY();

            LogUtils.d(TAG, "update cursor hotspot, process absolute, x = " + pos.getX()
                    + "; y = " + pos.getY() + "; hotSpotX =" + hotSpotX + "; hotSpotY = " + hotSpotY);
        }

        mouseHotSpot[0] = hotSpotX;
        mouseHotSpot[1] = hotSpotY;

        return mouseHotSpot;
    }


    /**
     * In percentage mode the ratios are scaled against the view through getPositionX and
     * getPositionY. In absolute mode the message coordinates are returned as they are, including
     * negative ones.
     */
    public int[] getMousePosition(Context context, GSSDK.GameCursor gameCursor, IRenderViewBase renderViewBase, ScreenOrientation screenOrientation) {
        int[] mousePosition = new int[]{-1, -1};

        int mouseX;
        int mouseY;

        if (isPositionPercentageEnable()) {
            mouseX = -1;
            mouseY = -1;

            if (!gameCursor.hasCursorPosRatio()) return mousePosition;

            GSSDK.CoordinatePosRatio posRatio = gameCursor.getCursorPosRatio();

            // 保存位置，防止无渲染视图时计算不出鼠标位置，系统窗口改变后仍需调用
            xPositionRatio = posRatio.getX();
            yPositionRatio = posRatio.getY();

            if (renderViewBase == null) {
                mouseX = 0;
                mouseY = 0;

                LogUtils.d(TAG, "renderViewBase is null, xPositionRatio and yPositionRatio set 0");
            } else {
                mouseX = getPositionX(renderViewBase, screenOrientation, posRatio.getX());
                mouseY = getPositionY(renderViewBase, screenOrientation, posRatio.getY());

                // 光标超出宽高后，会出现光标消失的情况
                if (mouseX < 0) mouseX = -1;
                if (mouseY < 0) mouseY = -1;

                LogUtils.d(TAG, "update cursor position, process percentage, coordinate pos ratio x = " + posRatio.getX()
                        + "; coordinate pos ratio y = " + posRatio.getY() + "; mouseX =" + mouseX + "; mouseY = " + mouseY);
            }
        } else {
            mouseX = -1;
            mouseY = -1;

            if (!gameCursor.hasCursorPos()) return mousePosition;

            GSSDK.CoordinatePos pos = gameCursor.getCursorPos();

            mouseX = pos.getX();
            mouseY = pos.getY();

            LogUtils.d(TAG, "update cursor position, process absolute, x = " + pos.getX()
                    + "; y = " + pos.getY() + "; mouseX =" + mouseX + ";mouseY = " + mouseY);
        }

        mousePosition[0] = mouseX;
        mousePosition[1] = mouseY;

        return mousePosition;
    }

    /**
     * In percentage mode the size is derived from the cursor's width and height ratios. In
     * absolute mode the message's pixel size is passed through.
     */
    public int[] getMouseSize(Context context, GSSDK.GameCursor gameCursor, IRenderViewBase renderViewBase, ScreenOrientation screenOrientation) {
        int[] mouseSize = new int[]{-1, -1};

        int mouseSizeWidth;
        int mouseSizeHeight;

        if (isPositionPercentageEnable()) {
            mouseSizeWidth = -1;
            mouseSizeHeight = -1;

            // Both ratios must be strictly positive. Otherwise nothing is stored and the result is
            // {-1, -1}.
            if (!(gameCursor.getCursorWidthRatio() > 0 && gameCursor.getCursorHeightRatio() > 0)) return mouseSize;

            widthRatio = gameCursor.getCursorWidthRatio();
            heightRatio = gameCursor.getCursorHeightRatio();

            // 每次绑定游戏，尺寸都需要保存一次，防止无渲染视图下无法计算
            if (renderViewBase == null) {
                // Without a view the size becomes 1 by 1 instead of -1, while the ratios just
                // stored remain available for refreshCursorState.
                mouseSizeWidth = 1;
                mouseSizeHeight = 1;

                LogUtils.d(TAG, "renderViewBase is null, mouseWidth and mouseHeight set 1");
            } else {
                mouseSizeWidth = percentageToAbsoluteX(context, renderViewBase, screenOrientation, gameCursor.getCursorWidthRatio());
                mouseSizeHeight = percentageToAbsoluteY(context, renderViewBase, screenOrientation, gameCursor.getCursorHeightRatio());

                // 光标超出宽高后，会出现光标消失的情况
                if (mouseSizeWidth <= 0) mouseSizeWidth = -1;
                if (mouseSizeHeight <= 0) mouseSizeHeight = -1;

                LogUtils.d(TAG, "update cursor size, process percentage, cursor width = " + gameCursor.getCursorWidth()
                        + "; cursor height = " + gameCursor.getCursorHeight()
                        + "; cursor width ratio = " + gameCursor.getCursorWidthRatio()
                        + "; cursor height ratio = " + gameCursor.getCursorHeightRatio() + "; mouse width = " + mouseSizeWidth
                        + "; mouse height = " + mouseSizeHeight);
            }
        } else {
            mouseSizeWidth = -1;
            mouseSizeHeight = -1;

            // Absolute mode rejects a zero width or height but lets negative values through to the
            // result.
            if (gameCursor.getCursorWidth() == 0 || gameCursor.getCursorHeight() == 0) return mouseSize;

            mouseSizeWidth = gameCursor.getCursorWidth();
            mouseSizeHeight = gameCursor.getCursorHeight();

            LogUtils.d(TAG, "update cursor size, process absolute, width = " + gameCursor.getCursorWidth()
                    + "; height = " + gameCursor.getCursorHeight() + "; mouseWidth =" + mouseSizeWidth
                    + "; mouseHeight = " + mouseSizeHeight);
        }

        mouseSize[0] = mouseSizeWidth;
        mouseSize[1] = mouseSizeHeight;

        return mouseSize;
    }

    /**
     * Does nothing outside percentage mode or when the view, orientation or listener is null. Each
     * of size, position and hotspot is reported only if its ratios were stored earlier by the
     * matching getter, and in that order.
     */
    public void refreshCursorState(Context context, IRenderViewBase renderViewBase, ScreenOrientation screenOrientation, GameCursorListener listener) {
        // 只在百分比模式下按保存的系数重新计算
        if (!isPositionPercentageEnable()) return;

        if (renderViewBase == null) return;

        if (screenOrientation == null) return;

        if (listener == null) return;

        // Both values stay 0 when no size ratios were stored, and the hotspot step below then
        // scales against 0.
        int mouseWidth = 0;
        int mouseHeight = 0;

        // size
        if (widthRatio != null && heightRatio != null) {
            mouseWidth = percentageToAbsoluteX(context, renderViewBase, screenOrientation, widthRatio);
            mouseHeight = percentageToAbsoluteY(context, renderViewBase, screenOrientation, heightRatio);

            if (mouseWidth <= 0) mouseWidth = -1;

            if (mouseHeight <= 0) mouseHeight = -1;

            LogUtils.d(TAG, "update cursor size, process percentage, mouse width = " + mouseWidth
                    + "; mouse height = " + mouseHeight);

            // Size is computed first because the hotspot step reuses mouseWidth and mouseHeight.
            listener.onCursorSize(mouseWidth, mouseHeight);
        }


        // position
        if (xPositionRatio != null && yPositionRatio != null) {
            int mouseX = getPositionX(renderViewBase, screenOrientation, xPositionRatio);
            int mouseY = getPositionY(renderViewBase, screenOrientation, yPositionRatio);

            // 光标超出宽高后，会出现光标消失的情况
            if (mouseX < 0) mouseX  = -1;
            if (mouseY < 0) mouseY  = -1;

            LogUtils.d(TAG, "update cursor position, process percentage, mouseX =" + mouseX + "; mouseY = " + mouseY);

            listener.onCursorPosition(mouseX, mouseY);
        }

        // hotspot
        if (xHotSpotRatio != null && yHotSpotRatio != null) {
            // Unlike getMouseHotSpot, the stored ratio is scaled by the cursor size computed
            // above. Example: width 64 and ratio 0.25 give 16. A size of -1 gives (int)(-0.25) =
            // 0.
            int hotspotX = (int) (mouseWidth * xHotSpotRatio);
            int hotspotY = (int) (mouseHeight * yHotSpotRatio);

            listener.onCursorHotSpot(hotspotX, hotspotY, mouseWidth, mouseHeight);
        }
    }

    /**
     * Receives values from refreshCursorState, where -1 marks a size or position that came out
     * non-positive or negative. onCursorHotSpot also carries the cursor size the hotspot was
     * scaled against.
     */
    public interface GameCursorListener {
        void onCursorPosition(int x, int y);
        void onCursorHotSpot(int hotSpotX, int hotSpotY, int width, int height);
        void onCursorSize(int width, int height);
    }
}
