/*
 * Turns directional key input into two kinds of output sent through a DpadInputModelListener:
 * keyboard events, sent by pass-key code or by key name, and motion events at points of a mapped
 * on-screen control. Keys go through processDpadKey, which asks the listener for a mapping and
 * then either forwards the mapped key to sendDpadKey or sends the pressed key itself.
 * processDpadInput drives a mapped control: action 1 emits a point at the control's centre and
 * starts a DpadTimer, whose ticks move the point outward and store it in the shared dpadPoint;
 * action 2 with an arrow key stops the timer. Every outgoing call is dropped with a log line when
 * no listener is set.
 */
package com.privilin.hmcp.model;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.privilin.hmcp.beans.FPoint;
import com.privilin.hmcp.beans.PointCoord;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.DpadInputModelListener;
import com.privilin.hmcp.listeners.DpadTimerListener;
import com.privilin.hmcp.utils.KeyMapUtil;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.widgets.CountDownTimer;

import java.util.HashSet;
import java.util.Iterator;

public class DpadInputModel {
    private static final String TAG = DpadInputModel.class.getSimpleName();

    /**
     * At most one timer exists at a time. startDpadTimer leaves an existing timer alone and
     * cleanDpadTimer nulls the field, so callers clean before starting to get a fresh timer.
     */
    private DpadTimer dpadtimer;

    /**
     * Pass-key codes pressed through sendDpadKey and not yet released, kept so
     * clearDpadMapDownEvent can release them all. Keys sent straight from processDpadKey are not
     * recorded here.
     */
    private HashSet<Integer> dpadKeyDown = new HashSet();

    private DpadInputModelListener listener;

    /**
     * Last point produced by the running DpadTimer. Its x and y are overwritten in place, so
     * anyone holding getDpadPoint's result sees each update.
     */
    private FPoint dpadPoint = new FPoint();

    /**
     * Sends keyUp for each tracked pass key and empties the set. Removal goes through the iterator
     * so the set can shrink while it is being walked.
     */
    public void clearDpadMapDownEvent() {
        Iterator<Integer> iterator = this.dpadKeyDown.iterator();
        while (iterator.hasNext()) {
            sendKeyboardEvent("keyUp", iterator.next().intValue());
            iterator.remove();
        }
    }

    public FPoint getDpadPoint() {
        return this.dpadPoint;
    }

    /**
     * Does nothing when coord is null. Only action values 1 and 2 are handled; any other action is
     * ignored.
     */
    public void processDpadInput(int keyCode, int action, PointCoord coord, FPoint point) {
        if (coord == null)
            return;
        // Emits the control centre and caches it, then replaces any running timer so the outward
        // movement restarts from tick one for this keyCode.
        if (action == 1) {
            sendMotionEvent(action, new FPoint(coord.x, coord.y));
            cacheModeMapEvent(action, 0.0F, 0.0F, coord);
            cleanDpadTimer();
            startDpadTimer(keyCode, coord);
            return;
        }
        if (action == 2) {
            // Only the four arrow codes pass: KeyEvent's 19 up, 20 down, 21 left and 22 right. For
            // any other key the action-2 event is neither sent nor cached.
            switch (keyCode) {
                default:
                    return;
                case 19:
                case 20:
                case 21:
                case 22:
                    // Stopping the timer first keeps a late tick from sending another action-3
                    // point after the final points below.
                    cleanDpadTimer();
                    sendMotionEvent(3, point);
                    break;
            }
            // After the action-3 point, the same point is sent again with action 2 and then cached
            // with zero offsets.
            sendMotionEvent(action, point);
            cacheModeMapEvent(action, 0.0F, 0.0F, coord);
        }
    }

    public void processDpadKey(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        PointCoord pointCoord;
        // TextUtils.isEmpty covers both a null and an empty version. With no listener the choice
        // therefore falls to getMapPointCoord, which then also returns null.
        if (TextUtils.isEmpty(getMappingVersion()) && !isNativeDpadGame())
            pointCoord = getMapPointCoord(keyCode);
        else
            pointCoord = getMappingEvent(keyCode);
        if (pointCoord != null) {
            // Sends the mapped target key together with the name of the key actually pressed. That
            // name is used only if the target key has no pass-key code.
            sendDpadKey(pointCoord.toKeyCode, keyEvent.getAction(), KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
            return;
        }
        // A pass-key code of 0 means there is no translation. The key is then sent by name, with
        // state "1" for a press and "0" otherwise.
        int passKey = KeyMapUtil.androidKeyCode2PASSKey(keyCode);
        // Action 0 is KeyEvent.ACTION_DOWN; every other action is sent as a release.
        if (keyEvent.getAction() == 0) {
            if (passKey != 0) {
                sendKeyboardEvent("keyDown", passKey);
                return;
            }
            sendKeyboardEvent("1", KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
            return;
        }
        if (passKey != 0) {
            sendKeyboardEvent("keyUp", passKey);
            return;
        }
        sendKeyboardEvent("0", KeyEvent.keyCodeToString(keyEvent.getKeyCode()));
    }

    /**
     * Ignores a keyCode of 0 or below. Unlike processDpadKey, it records pass-key presses in
     * dpadKeyDown and drops them on release, so clearDpadMapDownEvent can release keys still held.
     * Keys sent by name are not tracked.
     */
    public void sendDpadKey(int keyCode, int action, String keyName) {
        if (keyCode > 0) {
            int passKey = KeyMapUtil.androidKeyCode2PASSKey(keyCode);
            if (action == 0) {
                if (passKey != 0) {
                    sendKeyboardEvent("keyDown", passKey);
                    this.dpadKeyDown.add(Integer.valueOf(passKey));
                    return;
                }
                sendKeyboardEvent("1", keyName);
                return;
            }
            if (passKey != 0) {
                sendKeyboardEvent("keyUp", passKey);
                this.dpadKeyDown.remove(Integer.valueOf(passKey));
                return;
            }
            sendKeyboardEvent("0", keyName);
        }
    }

    public void setListener(DpadInputModelListener listener) {
        this.listener = listener;
    }

    private void cacheModeMapEvent(int action, float x, float y, PointCoord coord) {
        if (this.listener != null) {
            this.listener.onCacheModeMapEvent(action, x, y, coord);
            return;
        }
        LogUtils.d(TAG, "cacheModeMapEvent fail");
    }

    private void cleanDpadTimer() {
        if (this.dpadtimer != null) {
            LogUtils.e("mTimeOutTask", "cleanTimer");
            // Detaching the listener before cancelling means no further tick can overwrite
            // dpadPoint once the timer is cleaned.
            this.dpadtimer.setListener(null);
            this.dpadtimer.cancel();
            this.dpadtimer = null;
        }
    }

    private PointCoord getMapPointCoord(int keyCode) {
        if (this.listener != null)
            return this.listener.onMapPointCoord(keyCode);
        LogUtils.i(TAG, "getMapPointCoord fail");
        return null;
    }

    private PointCoord getMappingEvent(int keyCode) {
        if (this.listener != null)
            return this.listener.onMappingEvent(keyCode);
        LogUtils.i(TAG, "getMappingEvent fail");
        return null;
    }

    /**
     * Returns null without a listener, which processDpadKey treats the same as an empty version.
     */
    private String getMappingVersion() {
        if (this.listener != null)
            return this.listener.onMappingVersion();
        LogUtils.d(TAG, "getMappingVersion fail");
        return null;
    }

    private ScreenOrientation getScreenOrientation() {
        if (this.listener != null)
            return this.listener.onScreenOrientation();
        LogUtils.i(TAG, "getScreenOrientation fail");
        // Without a listener, the arrow keys are used unrotated.
        return ScreenOrientation.LANDSCAPE;
    }

    private boolean isNativeDpadGame() {
        if (this.listener != null)
            return this.listener.onIsNativeDpadGame();
        LogUtils.i(TAG, "isNativeDpadGame fail");
        return false;
    }

    private void sendKeyboardEvent(String type, int keyCode) {
        if (this.listener != null) {
            this.listener.onSendKeyboardEvent(type, keyCode);
            return;
        }
        LogUtils.i(TAG, "sendKeyboardEvent fail");
    }

    private void sendKeyboardEvent(String state, String keyName) {
        if (this.listener != null) {
            this.listener.onSendKeyboardEvent(state, keyName);
            return;
        }
        LogUtils.i(TAG, "sendKeyboardEvent fail");
    }

    private void sendMotionEvent(int action, FPoint point) {
        if (this.listener != null) {
            this.listener.onSendMotionEvent(action, point);
            return;
        }
        LogUtils.d(TAG, "sendMotionEvent fail");
    }

    private void startDpadTimer(int keyCode, PointCoord coord) {
        LogUtils.e(TAG, "===startTimer ====");
        if (this.dpadtimer != null)
            return;
        // The 80 and 20 go to CountDownTimer as the total time and the tick interval. The
        // orientation is read once here, so a rotation while the timer runs does not change its
        // direction.
        this.dpadtimer = new DpadTimer(80L, 20L, keyCode, coord, getScreenOrientation());
        this.dpadtimer.setListener(new DpadTimerListener() {
            @Override
            public void onUpdateDpadPoint(FPoint point) {
                if (point == null)
                    return;
                DpadInputModel.this.dpadPoint.x = point.x;
                DpadInputModel.this.dpadPoint.y = point.y;
            }
        });
        this.dpadtimer.start();
    }

    /**
     * Moves the emitted point from the control centre toward the pressed direction in quarter
     * steps of the control's radius. Each step is sent as action 3 and reported to the timer's
     * listener.
     */
    class DpadTimer extends CountDownTimer {
        private PointCoord coord;

        private DpadTimerListener listener;

        private int keycode;

        private int tickCount = 0;

        public DpadTimer(long millisInFuture, long countDownInterval, int keyCode, PointCoord coord, ScreenOrientation orientation) {
            super(millisInFuture, countDownInterval);
            // In portrait each arrow is turned a quarter: up becomes left, down becomes right,
            // left becomes down and right becomes up. For example, pressing 19 moves the point
            // along x toward the negative side.
            if (orientation == ScreenOrientation.PORTRAIT) {
                // Rotate the direction keys for portrait orientation
                switch (keyCode) {
                    default:
                        this.keycode = keyCode;
                        break;
                    case 19:
                        this.keycode = 21;
                        break;
                    case 20:
                        this.keycode = 22;
                        break;
                    case 21:
                        this.keycode = 20;
                        break;
                    case 22:
                        this.keycode = 19;
                        break;
                }
            } else {
                this.keycode = keyCode;
            }
            this.coord = coord;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            FPoint fPoint;
            // Move a quarter of the radius further each tick, up to the full radius
            this.tickCount = Math.min(++this.tickCount, 4);
            switch (this.keycode) {
                // A non-arrow code sends nothing and reports null, which the listener set in
                // startDpadTimer ignores.
                default:
                    fPoint = null;
                    updateDpadPoint(fPoint);
                    return;
                case 21:
                    DpadInputModel.this.sendMotionEvent(3, fPoint = new FPoint((this.coord.x + this.coord.rx * (this.tickCount * -0.25F)), this.coord.y));
                    break;
                case 22:
                    DpadInputModel.this.sendMotionEvent(3, fPoint = new FPoint((this.coord.x + this.coord.rx * (this.tickCount * 0.25F)), this.coord.y));
                    break;
                case 19:
                    DpadInputModel.this.sendMotionEvent(3, fPoint = new FPoint(this.coord.x, (this.coord.y + this.coord.ry * (this.tickCount * -0.25F))));
                    break;
                case 20:
                    DpadInputModel.this.sendMotionEvent(3, fPoint = new FPoint(this.coord.x, (this.coord.y + this.coord.ry * (this.tickCount * 0.25F))));
                    break;
            }
            updateDpadPoint(fPoint);
        }

        public void setListener(DpadTimerListener listener) {
            this.listener = listener;
        }

        private void updateDpadPoint(FPoint point) {
            if (this.listener != null)
                this.listener.onUpdateDpadPoint(point);
        }
    }
}
