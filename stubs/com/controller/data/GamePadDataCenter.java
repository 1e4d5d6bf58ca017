// Stand-in for the Yt gamepad SDK's com.controller.data.GamePadDataCenter (not served): the virtual controller's display state and its scale from the
// 1280x720 reference layout to the view; only the members the gamepad layer calls.
package com.controller.data;

import android.content.Context;

public class GamePadDataCenter {
    private static final float REFERENCE_WIDTH = 1280f;
    private static final float REFERENCE_HEIGHT = 720f;
    private static final int DEFAULT_ALPHA = 70;
    private static final GamePadDataCenter INSTANCE = new GamePadDataCenter();

    private Context context;
    private String pluginPacketName;
    private boolean hideController;
    private boolean hideBeforeLoadingControl;
    private boolean showNameDesc;
    private int viewGroupWidth;
    private int viewGroupHeight;
    private int virtualAlpha = DEFAULT_ALPHA;
    private float scaleHor = 1f;
    private float scaleVer = 1f;
    private float scaleSize = 1f;

    public static GamePadDataCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        context = null;
        hideController = false;
        hideBeforeLoadingControl = false;
        viewGroupWidth = 0;
        viewGroupHeight = 0;
        scaleHor = 1f;
        scaleVer = 1f;
        scaleSize = 1f;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPluginPacketName(String name) {
        pluginPacketName = name;
    }

    public boolean isHideController() {
        return hideController;
    }

    public void setHideController(boolean hide) {
        hideController = hide;
    }

    public boolean isIsHideBeforeLoadingControl() {
        return hideBeforeLoadingControl;
    }

    public void setIsHideBeforeLoadingControl(boolean hide) {
        hideBeforeLoadingControl = hide;
    }

    public boolean isShowNameDesc() {
        return showNameDesc;
    }

    public void setShowNameDesc(boolean show) {
        showNameDesc = show;
    }

    public void setViewGroupWidth(int width) {
        viewGroupWidth = width;
    }

    public void setViewGroupHeight(int height) {
        viewGroupHeight = height;
    }

    /** Scales from the view size; sizes use the smaller of the two so keys keep their shape. */
    public void ensureScaleSize() {
        if (viewGroupWidth > 0 && viewGroupHeight > 0) {
            scaleHor = viewGroupWidth / REFERENCE_WIDTH;
            scaleVer = viewGroupHeight / REFERENCE_HEIGHT;
            scaleSize = Math.min(scaleHor, scaleVer);
        }
    }

    public float getScaleHor() {
        return scaleHor;
    }

    public float getScaleVer() {
        return scaleVer;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    /** Percent, 0 to 100. */
    public int getVirtualAlpah() {
        return virtualAlpha;
    }

    public void setVirtualAlpah(int percent) {
        virtualAlpha = Math.max(0, Math.min(100, percent));
    }
}
