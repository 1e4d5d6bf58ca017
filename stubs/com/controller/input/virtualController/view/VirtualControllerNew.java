// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.view.VirtualControllerNew (not served): the virtual
// controller on the game view. Its layouts are loaded by the first commit's VirtualControllerConfigLoader; its keys are plain
// buttons whose presses go to the game as input packets (MouseSendEventManager.sendPacket).
package com.controller.input.virtualController.view;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.controller.input.virtualController.entity.VirtualGroupEntity;
import com.controller.input.virtualController.entity.VirtualViewEntity;
import com.controller.listener.OnGamePadFinishListener;
import com.controller.manager.MouseSendEventManager;

import java.util.ArrayList;
import java.util.List;

public class VirtualControllerNew {
    /** Packet types of the stand-in input channel. */
    public static final byte PACKET_KEY = 1;
    public static final byte PACKET_SCROLL = 4;

    /** The controller type (mode) shown. */
    public int mViewConfigName;

    private final RelativeLayout layout;
    private final Activity activity;
    private final VirtualControllerConfigLoader loader = new VirtualControllerConfigLoader();
    private final List<VirtualControllerElementNew> elements = new ArrayList<>();
    private OnVirtualClickListener clickListener;
    private int screenWidth;
    private int screenHeight;
    private float alpha = 1f;

    public VirtualControllerNew(RelativeLayout layout, Activity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    public RelativeLayout getRelativeLayout() {
        return layout;
    }

    public void setOnClickListener(OnVirtualClickListener listener) {
        clickListener = listener;
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public void setScreenHeight(int height) {
        screenHeight = height;
    }

    /** Loads the layouts from the URL (or the local one when it is empty) and shows the default. */
    public void getControllerInfo(String url, OnGamePadFinishListener listener) {
        loader.getControllerListAndSetDefault(this, activity, url, listener);
    }

    /** Shows the default layout of a controller response the SDK already holds. */
    public void handleGamePadRsp(String rsp, OnGamePadFinishListener listener) {
        loader.handleRsp(this, activity, rsp, listener);
    }

    /** Replaces the keys with those of the given controller type. */
    public void setVirtualHandleMode(int mode) {
        mViewConfigName = mode;
        removeElements();
        if (layout != null) {
            loader.createLayout(this, mode, activity);
        }
    }

    public void refreshLayout(VirtualGroupEntity entity) {
        removeElements();
        if (entity != null && entity.keys != null) {
            for (VirtualViewEntity key : entity.keys) {
                VirtualControllerConfigLoader.addSingleHandleKey(this, activity, key);
            }
        }
    }

    /**
     * Places a key: by left/top, or from the right/bottom edge when only those are given.
     */
    public void addElement(VirtualControllerElementNew element, int x, int y, int right, int bottom, int width, int height, int id) {
        if (layout == null || element == null) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        if (x == 0 && right > 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = right;
        } else {
            params.leftMargin = x;
        }
        if (y == 0 && bottom > 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = bottom;
        } else {
            params.topMargin = y;
        }
        element.setAlpha(alpha);
        elements.add(element);
        layout.addView(element, params);
    }

    public VirtualControllerElementNew findLastView() {
        return elements.isEmpty() ? null : elements.get(elements.size() - 1);
    }

    public void removeElements() {
        for (VirtualControllerElementNew element : elements) {
            if (layout != null) {
                layout.removeView(element);
            }
        }
        elements.clear();
    }

    public void show() {
        setElementsVisibility(View.VISIBLE);
    }

    public void hide() {
        setElementsVisibility(View.GONE);
    }

    /** Hides (true) or shows (false) the keys with that id. */
    public void hideOrShowIdView(int id, boolean hide) {
        for (VirtualControllerElementNew element : elements) {
            if (element.elementId == id) {
                element.setVisibility(hide ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setVirtualControllerAlpha(int percent) {
        alpha = percent / 100f;
        for (VirtualControllerElementNew element : elements) {
            element.setAlpha(alpha);
        }
    }

    /** One key press (down then up) with modifiers. */
    public void sendPCKeyboardPacket(byte keyCode, byte modifiers) {
        MouseSendEventManager.sendPacket(PACKET_KEY, keyCode, modifiers, 1);
        MouseSendEventManager.sendPacket(PACKET_KEY, keyCode, modifiers, 0);
    }

    /** 1 scrolls up, -1 down. */
    public void sendMouseScroll(byte direction) {
        MouseSendEventManager.sendPacket(PACKET_SCROLL, direction);
    }

    void sendKeys(List<Integer> keyCodes, boolean down) {
        if (keyCodes == null) {
            return;
        }
        for (Integer code : keyCodes) {
            MouseSendEventManager.sendPacket(PACKET_KEY, code, 0, down ? 1 : 0);
        }
    }

    void clicked(int code, int id) {
        if (clickListener != null) {
            clickListener.onClicked(code, id);
        }
    }

    private void setElementsVisibility(int visibility) {
        for (VirtualControllerElementNew element : elements) {
            element.setVisibility(visibility);
        }
    }
}
