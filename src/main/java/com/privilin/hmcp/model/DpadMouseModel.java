/*
 * Holds the step sizes for moving the dpad mouse and schedules the delayed switch to the
 * long-press step. Each step is taken from the first value present among: a value set by
 * setDpadMouseMoveStep, a value parsed by parseConfig from a string map, and the 0.21 default. The
 * same parse sets the long-press delay used by startDpadMouseLongStepActiveTimer, which posts a
 * DpadMouseLongStepActiveTimer to the main looper. cancelDpadMouseLongStepActiveTimer removes it
 * again, and only one timer is held at a time.
 */
package com.privilin.hmcp.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.privilin.hmcp.business.DpadMouseLongStepActiveTimer;
import com.privilin.hmcp.utils.LogUtils;

import java.util.HashMap;

public class DpadMouseModel {
    private static final String TAG = DpadMouseModel.class.getSimpleName();

    public static final float DPAD_MOUSE_STEP_DEFAULT = 0.21f;
    public static final long DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT = 1000; // unit: ms

    /**
     * Set by start and cleared only by cancel. It is not cleared when the runnable fires, so a
     * later start is ignored until cancel is called.
     */
    private DpadMouseLongStepActiveTimer dpadMouseLongStepActiveTimer;

    /**
     * Bound to the main looper, so the timer runnable runs on the main thread whichever thread
     * starts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Float appDpadMouseStep; // app自定义的步长
    private Float appDpadMouseLongStep; // app自定义的长按步长

    private Float configDpadMouseStep; // tips自定义的步长，范围[0.21, 1]
    private Float configDpadMouseLongStep; // tips自定义的长按步长，范围[0.21, 1]
    private long dpadMouseLongStepActiveTime = DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT; // 长按的有效时间，单位为ms

    /**
     * Reads the long-press step. A missing, empty, unparsable or out-of-range value yields null,
     * which makes getDpadMouseLongStep fall back. For example, "0.5" gives 0.5, while "0.1", "1.5"
     * and "abc" give null.
     */
    private Float parseDpadMouseLongStep(HashMap<String, String> headers) {
        Float step = null;
        if (headers == null || headers.isEmpty()) {
            LogUtils.i(TAG, "parseDpadMouseLongStep, tips is null or empty");
            return null;
        }
        String value = headers.get("x86_dpad_mouse_long_press_step");
        if (TextUtils.isEmpty(value)) {
                LogUtils.i(TAG, "parseDpadMouseLongStep, x86_dpad_mouse_long_press_step is null");
                return null;
        } else {
            try {
                step = Float.parseFloat(value);
                // The accepted range is [0.21, 1], both ends included, with
                // DPAD_MOUSE_STEP_DEFAULT as the lower bound.
                if (step < DPAD_MOUSE_STEP_DEFAULT || step > 1.0f) {
                    LogUtils.i(TAG, "parseDpadMouseLongStep, step value " + step + " is invalid (step < 0.21F || step > 1.0F), set to null");
                    step = null; // Reset to null if out of valid range
                }
            } catch (NumberFormatException e) {
                LogUtils.i(TAG, "parseDpadMouseLongStep, parseFloat failed, value: " + value + ", error: " + e.getMessage());
                step = null; // Keep it null
            }
        }
        LogUtils.i(TAG, "parseDpadMouseLongStep, return step value: " + step);
        return step;
    }

    /**
     * Unlike the step parsers, this never returns an empty result: any missing, unparsable or
     * too-small value gives 1000 ms. For example, "50" and "x" give 1000 and "1500" gives 1500.
     * There is no upper limit.
     */
    private long parseDpadMouseLongStepActiveTime(HashMap<String, String> headers) {
        long activeTime = DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT;
        if (headers == null || headers.isEmpty()) {
            LogUtils.i(TAG, "parseDpadMouseLongStepActiveTime, tips is null or empty, return default: " + activeTime);
            return activeTime;
        }
        String value = headers.get("x86_dpad_mouse_long_press_active_time_ms");
        if (TextUtils.isEmpty(value)) {
            LogUtils.i(TAG, "parseDpadMouseLongStepActiveTime, x86_dpad_mouse_long_press_active_time_ms is null, return default: " + activeTime);
            return activeTime;
        } else {
            try {
                activeTime = Long.parseLong(value);
                if (activeTime < 100) {
                    LogUtils.i(TAG, "parseDpadMouseLongStepActiveTime, value " + activeTime + " is invalid (< 100), return default: " + DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT);
                    activeTime = DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT; // Reset to default
                }
            } catch (NumberFormatException e) {
                LogUtils.i(TAG, "parseDpadMouseLongStepActiveTime, parseLong failed, value: " + value + ", error: " + e.getMessage() + ", return default: " + DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT);
                activeTime = DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT; // Reset to default
            }
        }
        LogUtils.i(TAG, "parseDpadMouseLongStepActiveTime, return activeTime: " + activeTime);
        return activeTime;
    }

    /**
     * Applies the same rules and range as parseDpadMouseLongStep, but reads the short-press key.
     */
    private Float parseDpadMouseShortStep(HashMap<String, String> headers) {
        Float step = null;
        if (headers == null || headers.isEmpty()) {
            LogUtils.i(TAG, "parseDpadMouseShortStep, tips is null or empty");
            return null;
        }
        String value = headers.get("x86_dpad_mouse_short_press_step");
        if (TextUtils.isEmpty(value)) {
            LogUtils.i(TAG, "parseDpadMouseShortStep, x86_dpad_mouse_short_press_step is null");
            return null;
        } else {
            try {
                step = Float.parseFloat(value);
                if (step < DPAD_MOUSE_STEP_DEFAULT || step > 1.0f) {
                    LogUtils.i(TAG, "parseDpadMouseShortStep, step value " + step + " is invalid (step < 0.21F || step > 1.0F), set to null");
                    step = null; // Reset to null if out of valid range
                }
            } catch (NumberFormatException e) {
                LogUtils.i(TAG, "parseDpadMouseShortStep, parseFloat failed, value: " + value + ", error: " + e.getMessage());
                step = null; // Keep it null
            }
        }
        LogUtils.i(TAG, "parseDpadMouseShortStep, return step value: " + step);
        return step;
    }

    private long getDpadMouseLongStepActiveTime() {
        return dpadMouseLongStepActiveTime;
    }

    /**
     * Hands the event and listener to the runnable, which runs after the configured delay: 1000 ms
     * unless parseConfig set another value.
     */
    public void startDpadMouseLongStepActiveTimer(KeyEvent event, DpadMouseLongStepActiveTimer.DpadMouseLongStepActiveTimerListener listener) {
        if (dpadMouseLongStepActiveTimer != null) {
            // Timer is already running, do nothing
            return;
        }

        long delay = getDpadMouseLongStepActiveTime();
        LogUtils.d(TAG, "dpad_mouse_step-> start long step timer, run at " + delay + "ms after");
        dpadMouseLongStepActiveTimer = new DpadMouseLongStepActiveTimer();
        dpadMouseLongStepActiveTimer.setListener(listener);
        dpadMouseLongStepActiveTimer.setEvent(event);
        mHandler.postDelayed(dpadMouseLongStepActiveTimer, delay);
    }

    /**
     * Removing the callback first stops a pending run. The listener and event are then detached
     * and the field is cleared, so the next start schedules a new runnable. Does nothing when no
     * timer is held.
     */
    public void cancelDpadMouseLongStepActiveTimer() {
        if (dpadMouseLongStepActiveTimer != null) {
            LogUtils.d(TAG, "dpad_mouse_step-> cancel long step timer");
            mHandler.removeCallbacks(dpadMouseLongStepActiveTimer);
            dpadMouseLongStepActiveTimer.cancel();
            dpadMouseLongStepActiveTimer.setListener(null);
            dpadMouseLongStepActiveTimer.setEvent(null);
            dpadMouseLongStepActiveTimer = null;
        }
    }

    /**
     * Checks each argument on its own. A null or out-of-range value is logged and leaves the
     * earlier app value in place, so one step can be set while the other is passed as null. The
     * app range (0.2, 1] differs from the config range: 0.205 is accepted here but would be
     * rejected from config.
     */
    public void setDpadMouseMoveStep(Float step, Float longStep) {
        LogUtils.i(TAG, "setDpadMouseMoveStep step = " + step + ", longStep = " + longStep);
        if (step != null) {
            // default: DPAD_MOUSE_STEP_DEFAULT(0.21f), range:(0.2, 1]
            if (step > 0.2F && step <= 1.0F) {
                this.appDpadMouseStep = step;
                LogUtils.i(TAG, "setDpadMouseMoveStep: appDpadMouseStep set to " + appDpadMouseStep);
            } else {
                LogUtils.w(TAG, "setDpadMouseMoveStep: step value " + step + " is out of valid range (0.2, 1.0], ignoring");
            }
        } else {
            LogUtils.w(TAG, "setDpadMouseMoveStep: step is null, ignoring");
        }
        if (longStep != null) {
            if (longStep > 0.2F && longStep <= 1.0F) {
                this.appDpadMouseLongStep = longStep;
                LogUtils.i(TAG, "setDpadMouseMoveStep: appDpadMouseLongStep set to " + appDpadMouseLongStep);
            } else {
                LogUtils.w(TAG, "setDpadMouseMoveStep: longStep value " + longStep + " is out of valid range (0.2, 1.0], ignoring");
            }
        } else {
            LogUtils.w(TAG, "setDpadMouseMoveStep: longStep is null, ignoring");
        }
    }

    /**
     *  priority: app > tips > default(0.21F)
     */
    public float getDpadMouseStep() {
        // Example: with no app step and a config value of "0.5", this returns 0.5. After
        // setDpadMouseMoveStep(0.8F, ...), it returns 0.8 regardless of later config.
        if (appDpadMouseStep != null) {
            // 如果app设置了自定义步长，则使用app的步长
            LogUtils.d(TAG, "dpad_mouse_step-> get app step: " + appDpadMouseStep);
            return appDpadMouseStep;
        }
        if (configDpadMouseStep != null) {
            // 如果tips设置了自定义步长，则使用tips的步长
            LogUtils.d(TAG, "dpad_mouse_step-> get config step: " + configDpadMouseStep);
            return configDpadMouseStep;
        }
        // 如果app和tips都没有设置自定义步长，则使用默认步长
        LogUtils.d(TAG, "dpad_mouse_step-> get default step: " + DPAD_MOUSE_STEP_DEFAULT);
        return DPAD_MOUSE_STEP_DEFAULT;
    }

    /**
     * Uses the same priority as getDpadMouseStep for the long-press step. With neither value set,
     * it returns the same 0.21 as the short step.
     */
    public float getDpadMouseLongStep() {
        if (appDpadMouseLongStep != null) {
            // 如果app设置了自定义步长，则使用app的步长
            LogUtils.d(TAG, "dpad_mouse_step-> get app long step: " + appDpadMouseLongStep);
            return appDpadMouseLongStep;
        }
        if (configDpadMouseLongStep != null) {
            // 如果tips设置了自定义步长，则使用tips的步长
            LogUtils.d(TAG, "dpad_mouse_step-> get config long step: " + configDpadMouseLongStep);
            return configDpadMouseLongStep;
        }
        // 如果app和tips都没有设置自定义步长，则使用默认步长
        LogUtils.d(TAG, "dpad_mouse_step-> get default long step: " + DPAD_MOUSE_STEP_DEFAULT);
        return DPAD_MOUSE_STEP_DEFAULT;
    }

    /**
     * Overwrites all three config values on every call. A map without a key, or a null or empty
     * map, resets that config step to null and the delay to 1000 ms. App values set through
     * setDpadMouseMoveStep are untouched, and the new delay only affects timers started
     * afterwards.
     */
    public void parseConfig(HashMap<String, String> headers) {
        configDpadMouseStep = parseDpadMouseShortStep(headers); // default: DPAD_MOUSE_STEP_DEFAULT(0.21f)
        configDpadMouseLongStep = parseDpadMouseLongStep(headers); // default: DPAD_MOUSE_STEP_DEFAULT(0.21f)
        dpadMouseLongStepActiveTime = parseDpadMouseLongStepActiveTime(headers); // default: DPAD_MOUSE_LONG_STEP_ACTIVE_TIME_MS_DEFAULT(1000)
    }
}
