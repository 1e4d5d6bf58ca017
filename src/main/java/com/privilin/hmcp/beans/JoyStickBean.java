/*
 * Keeps the live state of one game controller and fills it from Android input: key events set
 * button and direction flags, motion events set stick axes in the range -1 to 1 and trigger
 * values, and mapped key codes can move the stick axes as digital directions. The parse methods
 * parseKey, parseMappingKey, parseMotion and parseMappingMotion all write the same public fields,
 * so the most recent call for an input wins and untouched fields keep their old values.
 * getBtnValue packs the boolean flags into one bit mask using the JOY_KEY_* constants, while
 * callers read the axis and trigger fields directly.
 */
package com.privilin.hmcp.beans;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.utils.LogUtils;

import java.io.Serializable;

/**
 * Every field is public and mutable; each parse method writes only the fields its input covers, so
 * state from earlier events persists until overwritten.
 */
public class JoyStickBean implements Serializable {
    private static final String TAG = "JoyStickBean";
    public boolean A;
    public boolean B;
    public boolean DOWN;
    public boolean L1;
    public boolean L2;
    /**
     * Boxed so it stays null until parseMotion finds both trigger axes; toString then prints null
     * for it.
     */
    public Float L2AxisValue;
    public boolean LEFT;
    public boolean LS;
    /**
     * Digital left stick directions, set only by mapped codes 996 to 999 in parseMappingKey; they
     * feed computeStickValue and add nothing to getBtnValue.
     */
    public boolean LX_LEFT;
    public boolean LX_RIGHT;
    public boolean LY_DOWN;
    public boolean LY_UP;
    /**
     * Left stick axes in -1..1, with Y positive for up because parseMotion and parseMappingMotion
     * negate the raw Y value and LY_UP maps to +1.
     */
    public float L_X;
    public float L_Y;
    public boolean R1;
    public boolean R2;
    public Float R2AxisValue;
    public boolean RIGHT;
    public boolean RS;
    /**
     * Digital right stick directions, set only by mapped codes 991 to 994 in parseMappingKey.
     */
    public boolean RX_LEFT;
    public boolean RX_RIGHT;
    public boolean RY_DOWN;
    public boolean RY_UP;
    public float R_X;
    public float R_Y;
    public boolean SELECT;
    public boolean START;
    public boolean UP;
    public boolean X;
    public boolean Y;


    /**
     * Distinct powers of two, so getBtnValue can OR any set of pressed buttons together without
     * overlap.
     */
    public static final int JOY_KEY_UP = 1;
    public static final int JOY_KEY_DOWN = 2;
    public static final int JOY_KEY_LEFT = 4;
    public static final int JOY_KEY_RIGHT = 8;

    public static final int JOY_KEY_START = 16;
    public static final int JOY_KEY_SELECT = 32;
    public static final int JOY_KEY_LS = 64;
    public static final int JOY_KEY_RS = 128;
    public static final int JOY_KEY_L1 = 256;
    public static final int JOY_KEY_R1 = 512;

    public static final int JOY_KEY_A = 4096;
    public static final int JOY_KEY_B = 8192;
    public static final int JOY_KEY_X = 16384;
    public static final int JOY_KEY_Y = 32768;

    /**
     * Only read here for the parseMotion error log and toString; nothing in this class assigns it.
     */
    public int id;
    private static final float STICK_MAX_VALUE = 1.0f;
    private static final float MOTION_INVALID_VALUE = (float) 0.004921628;


    /**
     * Turns hat axis values into the four D-pad flags, clearing all four first so a released
     * direction does not stay set from an earlier event.
     */
    private void calcDirection(float stickX, float stickY) {
        //计算摇杆方向
        LogUtils.e(TAG, "calcDirection " + stickX + ";" + stickY);
        UP = false;
        DOWN = false;
        LEFT = false;
        RIGHT = false;
        if (stickX == 0f && stickY == 0f) {
            return;
        }
        // Negative hat Y counts as UP, so (0, -1) sets only UP and (1, 1) sets DOWN and RIGHT; a
        // diagonal sets one flag on each axis.
        if (stickY < 0) {
            UP = true;
        } else if (stickY > 0) {
            DOWN = true;
        }
        if (stickX < 0) {
            LEFT = true;
        } else if (stickX > 0) {
            RIGHT = true;
        }
    }

    private void computeRockersDirectionLY() {
        // LY_UP is the positive side, so up gives L_Y = 1, matching the sign flip applied to
        // analog Y.
        L_Y = computeStickValue(LY_UP, LY_DOWN);
    }

    private void computeRockersDirectionLX() {
        L_X = computeStickValue(LX_RIGHT, LX_LEFT);
    }

    private void computeRockersDirectionRX() {
        R_X = computeStickValue(RX_RIGHT, RX_LEFT);
    }

    private void computeRockersDirectionRY() {
        R_Y = computeStickValue(RY_UP, RY_DOWN);
    }

    /**
     * Maps two opposite digital directions to one axis value: both held or neither held gives 0,
     * only positive gives 1, only navigate gives -1.
     */
    private float computeStickValue(boolean positive, boolean navigate) {
        if (positive && navigate) {
            return handleData(0);
        } else if (positive) {
            return handleData(1.0f);
        } else if (navigate) {
            return handleData(-1.0f);
        } else {
            return handleData(0);
        }
    }

    /**
     * Snaps near-zero values to 0 and values within 0.2 of either end to full scale: 0.005 gives
     * 0, 0.85 gives 1, -0.9 gives -1, and -0.5 is returned unchanged.
     */
    private float handleData(float value) {
        if (Math.abs(value) < 0.01) {
            return 0;
        } else if (value <= -0.8F) {
            return -1.0F;
        } else {
            return value >= 0.8F ? 1.0F : value;
        }
    }

    /**
     * Same snapping as handleData, but the zero band is Constants.JOYSTICK_DEAD_ZONE instead of
     * 0.01; the flat argument does not change the result.
     */
    private float reviseMotion(float value, float flat) {
        if (Math.abs(value) < Constants.JOYSTICK_DEAD_ZONE) {
            return 0;
        } else if (value <= -0.8F) {
            return -1.0F;
        } else {
            return value >= 0.8F ? 1.0F : value;
        }
    }

    /**
     * Builds the button bit mask from the boolean flags; for example A and UP held give 4096 | 1 =
     * 4097. L2 and R2 add no bit here.
     */
    public int getBtnValue() {
        int result = 0;
        if (A) {
            result |= JOY_KEY_A;
        }
        if (B) {
            result |= JOY_KEY_B;
        }
        if (X) {
            result |= JOY_KEY_X;
        }
        if (Y) {
            result |= JOY_KEY_Y;
        }

        if (L1) {
            result |= JOY_KEY_L1;
        }

        if (R1) {
            result |= JOY_KEY_R1;
        }
        if (LS) {
            result |= JOY_KEY_LS;
        }

        if (RS) {
            result |= JOY_KEY_RS;
        }

        if (START) {
            result |= JOY_KEY_START;
        }

        if (SELECT) {
            result |= JOY_KEY_SELECT;
        }
        if (UP) {
            result |= JOY_KEY_UP;
        }
        if (DOWN) {
            result |= JOY_KEY_DOWN;
        }
        if (LEFT) {
            result |= JOY_KEY_LEFT;
        }
        if (RIGHT) {
            result |= JOY_KEY_RIGHT;
        }
        return result;
    }

    /**
     * Handles a platform key event; returns true when the key code, or for key code 0 the scan
     * code, maps to a flag, and false otherwise.
     */
    public boolean parseKey(KeyEvent event) {
        // 接受事件，处理摇杆的Key事件，从key事件中转换出来
        LogUtils.d(TAG, "parseKey event:" + event);
        boolean isStickUp = false;
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP://19
                // Each flag follows the latest action: ACTION_DOWN sets it, and any other action,
                // including ACTION_UP, clears it.
                UP = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                LEFT = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                RIGHT = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                DOWN = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_A:
                A = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_B:
                B = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_X:
                X = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_Y:
                Y = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_START:
                START = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
                LS = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
                RS = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_L1:
                L1 = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_R1:
                R1 = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_L2:
                L2 = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            case KeyEvent.KEYCODE_BUTTON_R2:
                R2 = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            // With key code 0 the scan code is checked instead: 544, 545, 546 and 547 set UP,
            // DOWN, LEFT and RIGHT in that order.
            case 0:
                // keyCode 为 0 时按扫描码解析方向键
                int scanCode = event.getScanCode();
                switch (scanCode) {
                    case 544:
                        UP = event.getAction() == KeyEvent.ACTION_DOWN;
                        return true;
                    case 545:
                        DOWN = event.getAction() == KeyEvent.ACTION_DOWN;
                        return true;
                    case 546:
                        LEFT = event.getAction() == KeyEvent.ACTION_DOWN;
                        return true;
                    case 547:
                        RIGHT = event.getAction() == KeyEvent.ACTION_DOWN;
                        return true;
                }
                // Scan codes not listed fall through to the final return, which reports the event
                // as unhandled.
                break;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                SELECT = event.getAction() == KeyEvent.ACTION_DOWN;
                return true;
            default:
                break;
        }
        // Reached only for keys no case handled, and isStickUp is never changed above, so this is
        // always false.
        return isStickUp;

    }

    /**
     * 按键码解析映射按键，未识别的按键码返回 false
     *
     * @param keyCode 按键码
     * @param action  按键动作
     * @return 是否已处理
     */
    public boolean parseMappingKey(int keyCode, int action) {
        // 接受事件，处理摇杆的Key事件，从key事件中转换出来
        LogUtils.d(TAG, "parseKey " + "keyCode:" + keyCode);
        boolean isStickUp = false;
        // Unlike parseKey, matched cases break and share the final return true; only the default
        // branch returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP://19
                UP = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                LEFT = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                RIGHT = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                DOWN = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_A:
                A = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                B = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                X = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                Y = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_START:
                START = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                SELECT = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBL:
                LS = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBR:
                RS = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_L1:
                L1 = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_R1:
                R1 = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_L2:
                L2 = action == KeyEvent.ACTION_DOWN;
                break;
            case KeyEvent.KEYCODE_BUTTON_R2:
                R2 = action == KeyEvent.ACTION_DOWN;
                break;
            // 991-999：摇杆方向按键
            case 991:
                RY_UP = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionRY();
                break;
            case 992:
                RY_DOWN = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionRY();
                break;
            case 993:
                RX_LEFT = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionRX();
                break;
            case 994:
                RX_RIGHT = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionRX();
                break;
            case 996:
                LX_RIGHT = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionLX();
                break;
            case 997:
                LX_LEFT = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionLX();
                break;
            case 998:
                LY_DOWN = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionLY();
                break;
            case 999:
                LY_UP = action == KeyEvent.ACTION_DOWN;
                computeRockersDirectionLY();
                break;
            // Codes not listed, including 995, change nothing and report false.
            default:
                return isStickUp;
        }
        return true;
    }

    /**
     * Takes stick values from a mapping source and snaps them with handleData; Y values are
     * negated, so ly = -0.9 becomes L_Y = 1 and ly = 0.5 becomes L_Y = -0.5.
     */
    public void parseMappingMotion(float lx, float ly, float rx, float ry) {
        L_X = handleData(lx);
        L_Y = -handleData(ly);
        R_X = handleData(rx);
        R_Y = -handleData(ry);

    }

    /**
     * Reads every axis the event's device reports and updates hat, left stick, right stick and
     * trigger state; returns true if at least one group was read.
     */
    public boolean parseMotion(MotionEvent motionEvent) {
        //处理摇杆轴事件
        boolean isStickUp = false;
        try {
            final InputDevice inputDevice = motionEvent.getDevice();
            InputDevice.MotionRange xRange = null;
            InputDevice.MotionRange yRange = null;
            InputDevice.MotionRange lxRange = null;
            InputDevice.MotionRange lyRange = null;
            InputDevice.MotionRange zRange = null;
            InputDevice.MotionRange rzRange = null;
            InputDevice.MotionRange rxRange = null;
            InputDevice.MotionRange ryRange = null;
            // 左扳机取 LTRIGGER 或 BRAKE，右扳机取 RTRIGGER 或 GAS
            InputDevice.MotionRange rtRange = null;
            InputDevice.MotionRange ltRange = null;
            // Left and right triggers come from LTRIGGER/RTRIGGER when the device has LTRIGGER,
            // otherwise from BRAKE/GAS; rtRange can still be null, which the trigger step later
            // checks for.
            if (inputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER) != null) {
                ltRange = inputDevice.getMotionRange(MotionEvent.AXIS_LTRIGGER);
                rtRange = inputDevice.getMotionRange(MotionEvent.AXIS_RTRIGGER);
            } else if (inputDevice.getMotionRange(MotionEvent.AXIS_BRAKE) != null) {
                ltRange = inputDevice.getMotionRange(MotionEvent.AXIS_BRAKE);
                rtRange = inputDevice.getMotionRange(MotionEvent.AXIS_GAS);
            }
            // Hat values are turned into D-pad flags, overwriting any flags that parseKey set
            // earlier.
            if ((xRange = inputDevice.getMotionRange(MotionEvent.AXIS_HAT_X)) != null && (yRange = inputDevice.getMotionRange(MotionEvent.AXIS_HAT_Y)) != null) {
                calcDirection(motionEvent.getAxisValue(xRange.getAxis()), motionEvent.getAxisValue(yRange.getAxis()));
                isStickUp = true;
            }
            // The left stick needs both X and Y ranges; the flat values are passed in, but only
            // the dead zone constant shapes the result.
            if ((lxRange = inputDevice.getMotionRange(MotionEvent.AXIS_X)) != null && (lyRange = inputDevice.getMotionRange(MotionEvent.AXIS_Y)) != null) {
                L_X = reviseMotion(motionEvent.getAxisValue(lxRange.getAxis()), lxRange.getFlat());
                L_Y = -reviseMotion(motionEvent.getAxisValue(lyRange.getAxis()), lyRange.getFlat());
                isStickUp = true;
            }
            boolean show = false;
            // First right stick choice: use Z/RZ only when both axes report a nonzero flat or
            // fuzz, since these are what mark them as real stick axes here.
            if ((zRange = inputDevice.getMotionRange(MotionEvent.AXIS_Z)) != null && (rzRange = inputDevice.getMotionRange(MotionEvent.AXIS_RZ)) != null) {
                LogUtils.d(TAG, "Z = zFlat" + zRange.getFlat() + ",zFuzz=" + zRange.getFuzz() + ",rzFlat=" + rzRange.getFlat() + ",rzFuzz=" + rzRange.getFuzz());
                if ((zRange.getFlat() > 0 || zRange.getFuzz() > 0) && (rzRange.getFlat() > 0 || rzRange.getFuzz() > 0)) {
                    R_X = reviseMotion(motionEvent.getAxisValue(zRange.getAxis()), zRange.getFlat());
                    R_Y = -reviseMotion(motionEvent.getAxisValue(rzRange.getAxis()), rzRange.getFlat());
                    LogUtils.d(TAG, "Z = " + R_X + ", RZ = " + R_Y);
                    show = true;
                    isStickUp = true;
                }
            }

            boolean showRxy = false;
            // Second choice: RX/RY, with the same flat-or-fuzz test, tried only if Z/RZ was not
            // used.
            if (!show && (rxRange = inputDevice.getMotionRange(MotionEvent.AXIS_RX)) != null && (ryRange = inputDevice.getMotionRange(MotionEvent.AXIS_RY)) != null) {
                LogUtils.d(TAG, "RXY = rxFlat" + rxRange.getFlat() + ",rxFuzz=" + rxRange.getFuzz() + ",ryFlat=" + ryRange.getFlat() + ",ryFuzz=" + ryRange.getFuzz());
                if ((rxRange.getFlat() > 0 || rxRange.getFuzz() > 0) && (ryRange.getFlat() > 0 || ryRange.getFuzz() > 0)) {
                    R_X = reviseMotion(motionEvent.getAxisValue(rxRange.getAxis()), rxRange.getFlat());
                    R_Y = -reviseMotion(motionEvent.getAxisValue(ryRange.getAxis()), ryRange.getFlat());
                    LogUtils.d(TAG, "RX = " + R_X + ", RY = " + R_Y);
                    showRxy = true;
                    isStickUp = true;
                }
            }

            // If neither pair passed the test, fall back to Z/RZ whenever both exist, else RX/RY,
            // without checking flat or fuzz.
            if (!show && !showRxy) {
                if ((zRange = inputDevice.getMotionRange(MotionEvent.AXIS_Z)) != null && (rzRange = inputDevice.getMotionRange(MotionEvent.AXIS_RZ)) != null) {
                    R_X = reviseMotion(motionEvent.getAxisValue(zRange.getAxis()), zRange.getFlat());
                    R_Y = -reviseMotion(motionEvent.getAxisValue(rzRange.getAxis()), rzRange.getFlat());
                    LogUtils.d(TAG, "Z1 = " + R_X + ", RZ1 = " + R_Y);
                    isStickUp = true;
                } else if ((rxRange = inputDevice.getMotionRange(MotionEvent.AXIS_RX)) != null && (ryRange = inputDevice.getMotionRange(MotionEvent.AXIS_RY)) != null) {
                    R_X = reviseMotion(motionEvent.getAxisValue(rxRange.getAxis()), rxRange.getFlat());
                    R_Y = -reviseMotion(motionEvent.getAxisValue(ryRange.getAxis()), ryRange.getFlat());
                    LogUtils.d(TAG, "RX1 = " + R_X + ", RY1 = " + R_Y);
                    isStickUp = true;
                }
            }

            // Trigger values are stored raw, with no dead zone or snapping; L2 and R2 count as
            // pressed for any value above 0.
            if (rtRange != null && ltRange != null) {
                L2AxisValue = motionEvent.getAxisValue(ltRange.getAxis());
                R2AxisValue = motionEvent.getAxisValue(rtRange.getAxis());
                L2 = L2AxisValue > 0;
                R2 = R2AxisValue > 0;
                isStickUp = true;
            }


        } catch (Exception e) {
            // Any exception, such as a null device from getDevice, makes the method report false,
            // but fields written before the failure keep their new values.
            LogUtils.e(TAG, "parseMotion error:" + e.getMessage() + ";" + id);
            isStickUp = false;
        }
        return isStickUp;
    }

    @Override
    public String toString() {
        // Lists buttons, directions, axes and trigger values; the digital stick direction flags
        // are left out.
        return "JoyStickBean{" +
                "id=" + id +
                ", A=" + A +
                ", B=" + B +
                ", X=" + X +
                ", Y=" + Y +
                ", LS=" + LS +
                ", RS=" + RS +
                ", L1=" + L1 +
                ", R1=" + R1 +
                ", L2=" + L2 +
                ", R2=" + R2 +
                ", START=" + START +
                ", SELECT=" + SELECT +
                ", UP=" + UP +
                ", DOWN=" + DOWN +
                ", LEFT=" + LEFT +
                ", RIGHT=" + RIGHT +
                ", L_X=" + L_X +
                ", L_Y=" + L_Y +
                ", R_X=" + R_X +
                ", R_Y=" + R_Y +
                ", L2AxisValue=" + L2AxisValue +
                ", R2AxisValue=" + R2AxisValue +
                '}';
    }
}
