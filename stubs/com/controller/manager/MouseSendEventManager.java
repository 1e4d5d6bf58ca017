// Stand-in for the Yt gamepad SDK's com.controller.manager.MouseSendEventManager (not served): turns the gamepad layer's mouse
// and touch gestures into input packets for the game (ILightPlay.sendGameData); only the members the gamepad layer calls.
// Packet: one type byte, then the values as 4-byte big-endian ints. Absolute positions are scaled to 0..10000 of the
// touch area.
package com.controller.manager;

import android.app.Activity;
import android.view.MotionEvent;

import com.draletro.core.api.APIFactory;

import java.nio.ByteBuffer;

public class MouseSendEventManager {
    public static final byte PACKET_MOUSE_MOVE_ABS = 2;
    public static final byte PACKET_MOUSE_MOVE_REL = 3;
    public static final byte PACKET_MOUSE_BUTTON = 5;
    public static final byte PACKET_TOUCH = 6;
    private static final int SCALE = 10000;
    private static final int LEFT_BUTTON = 1;
    private static final int DOWN = 1;
    private static final int UP = 0;
    private static final int TOUCH_MOVE = 2;
    private static final MouseSendEventManager INSTANCE = new MouseSendEventManager();

    private Activity context;
    private float adjustSensitivity = 1f;
    private int touchWidth;
    private int touchHeight;
    private int fullWidth;
    private int fullHeight;
    private boolean fullScreen;
    private int actionIndex;

    public static MouseSendEventManager getInstance() {
        return INSTANCE;
    }

    /** Sends one input packet to the game; nothing while no game session is loaded. */
    public static void sendPacket(byte type, int... values) {
        if (!APIFactory.shouldUseLite()) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.allocate(1 + 4 * values.length).put(type);
        for (int value : values) {
            buffer.putInt(value);
        }
        APIFactory.createILightPlay().sendGameData(buffer.array());
    }

    public synchronized void clear() {
        context = null;
        adjustSensitivity = 1f;
        touchWidth = 0;
        touchHeight = 0;
        actionIndex = 0;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public boolean isInputLogEnable() {
        return false;
    }

    /** Touches go one pointer at a time. */
    public boolean isSupportMultiTouch() {
        return false;
    }

    public void setTouchSize(int width, int height) {
        touchWidth = width;
        touchHeight = height;
    }

    public void setFullScreeenSize(int width, int height) {
        fullWidth = width;
        fullHeight = height;
    }

    public void setFullScreeen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /** Height of a picture of the given aspect ratio fitted into the full-screen area. */
    public int getTargetViewHeight(double aspectRatio) {
        if (fullWidth == 0 || fullHeight == 0) {
            return 0;
        }
        return fullWidth / (double) fullHeight > aspectRatio ? fullHeight : (int) (fullWidth / aspectRatio);
    }

    public int getTargetViewWidth(double aspectRatio) {
        if (fullWidth == 0 || fullHeight == 0) {
            return 0;
        }
        return fullWidth / (double) fullHeight > aspectRatio ? (int) (fullHeight * aspectRatio) : fullWidth;
    }

    public void setActionIndex(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    public float getAdjustSensitivity() {
        return adjustSensitivity;
    }

    public void setAdjustSensitivity(float adjustSensitivity) {
        this.adjustSensitivity = adjustSensitivity;
    }

    public void sendMouseDown(int x, int y) {
        sendMouseMoveAbsolute(x, y);
        sendPacket(PACKET_MOUSE_BUTTON, LEFT_BUTTON, DOWN);
    }

    public void sendMouseUP(int x, int y) {
        sendMouseMoveAbsolute(x, y);
        sendPacket(PACKET_MOUSE_BUTTON, LEFT_BUTTON, UP);
    }

    public void sendMouseClickDown() {
        sendPacket(PACKET_MOUSE_BUTTON, LEFT_BUTTON, DOWN);
    }

    public void sendMouseClickUp() {
        sendPacket(PACKET_MOUSE_BUTTON, LEFT_BUTTON, UP);
    }

    public void sendMouseMoveAbsolute(int x, int y) {
        sendPacket(PACKET_MOUSE_MOVE_ABS, scaleX(x), scaleY(y));
    }

    /** Moves scaled by the sensitivity factor. */
    public void sendMouseMoveRelative(int dx, int dy) {
        sendPacket(PACKET_MOUSE_MOVE_REL, Math.round(dx * adjustSensitivity), Math.round(dy * adjustSensitivity));
    }

    public void sendTouchEvent_Down(int pointerId, float x, float y) {
        sendPacket(PACKET_TOUCH, DOWN, pointerId, scaleX(x), scaleY(y));
    }

    public void sendTouchEvent_Move(int pointerId, float x, float y) {
        sendPacket(PACKET_TOUCH, TOUCH_MOVE, pointerId, scaleX(x), scaleY(y));
    }

    public void sendTouchEvent_UP(int pointerId, float x, float y) {
        sendPacket(PACKET_TOUCH, UP, pointerId, scaleX(x), scaleY(y));
    }

    /** Without multi-touch support each pointer goes as a single touch. */
    public void sendMultiTouchEvent_Down(MotionEvent event, boolean single, float x, float y, int pointerIndex) {
        sendTouchEvent_Down(event.getPointerId(pointerIndex), x, y);
    }

    public void sendMultiTouchEvent_Move(MotionEvent event, boolean single, float x, float y, int pointerIndex) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            sendTouchEvent_Move(event.getPointerId(i), event.getX(i), event.getY(i));
        }
    }

    public void sendMultiTouchEvent_UP(MotionEvent event, boolean single, float x, float y, int pointerId) {
        if (single) {
            sendTouchEvent_UP(pointerId, x, y);
            return;
        }
        for (int i = 0; i < event.getPointerCount(); i++) {
            sendTouchEvent_UP(event.getPointerId(i), event.getX(i), event.getY(i));
        }
    }

    private int scaleX(float x) {
        return touchWidth == 0 ? 0 : Math.round(x * SCALE / touchWidth);
    }

    private int scaleY(float y) {
        return touchHeight == 0 ? 0 : Math.round(y * SCALE / touchHeight);
    }
}
