/*
 * Turns XInput rumble messages from an x86 host into vibration on either the phone or an attached
 * game controller. handleX86Vibrator parses the protobuf bytes, maps the controller vendor and
 * motor speeds, and then either stops or starts vibration. setConfig uses the
 * x86_phone_vibrator_enable key to decide whether the phone may vibrate, and isPhoneVibrator
 * allows it only when no joystick is connected.
 */
package com.privilin.hmcp.model;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.protobuf.InvalidProtocolBufferException;
import com.privilin.hmcp.utils.HmInputDeviceManager;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.utils.VibratorUtil;

import java.util.Arrays;
import java.util.HashMap;

public class VibratorModel {

    private static final String TAG = VibratorModel.class.getSimpleName();

    private static final String VIBRATOR_TAG = TAG + "_VIBRATOR";

    private final int MAX_AMPLITUDE = 255;

    private final int MIN_AMPLITUDE = 1;

    private final int DEFAULT_VIBRATOR_AMPLITUDE = 128;

    private final int MAX_X86_AMPLITUDE = 65535;

    /**
     * Maps the 0 to 65535 motor speed range onto 0 to 255 by multiplying by 255/65535.
     */
    private final float VIBRATOR_CONVERSION = 255f / MAX_X86_AMPLITUDE;

    private final boolean PHONE_VIBRATOR_DEFAULT = false;

    /**
     * Set only by setConfig, and false until a config arrives with the key set to "1".
     */
    private boolean phoneVibrator = false;

    private boolean isPhoneVibrator() {
        boolean hasJoyStick = HmInputDeviceManager.hasJoyStick();
        LogUtils.i(TAG, "has joy stick: " + hasJoyStick + ", phone vibrator: " + phoneVibrator);
        return !hasJoyStick && phoneVibrator;
    }

    private int transAmplitude(int amplitude){
        // Truncates, then clamps to 1..255. For example, 65535 gives 255, 32768 gives 127, and 100
        // gives 0.389, which truncates to 0 and is raised to 1.
        int result = (int) (amplitude * VIBRATOR_CONVERSION);
        result = Math.min(MAX_AMPLITUDE, result);
        result = Math.max(MIN_AMPLITUDE, result);
        return result;
    }

    public void handleX86Vibrator(Context context, byte[] bytes, int controlSource, String extraMsg) throws
            InvalidProtocolBufferException {
        if (!HmInputDeviceManager.isSystemAPISupportVibrator()){
            LogUtils.d(VIBRATOR_TAG, "handleVibrator failed:SystemAPISupportVibrator is unsupported");
            return;
        }
        LogUtils.d(VIBRATOR_TAG, "handleVibrator " + Arrays.toString(bytes));
        GSSDK.XInputMSG msg = GSSDK.XInputMSG.parseFrom(bytes);
        if (msg == null) {
            LogUtils.e(VIBRATOR_TAG, "XInputMSG is empty.");
            CountlyUtil.recordErrorEvent("XInputMSG is empty.");
            return;
        }

        LogUtils.d(VIBRATOR_TAG, "XInputMSG is " + msg);
        // Only message type 1 is acted on; other types are parsed and logged but ignored.
        if (msg.getMsgType() == 1) {
            int userIndex = msg.getUserIndex();
            HmInputDeviceManager.Vendor vendor = null;
            // Vendor 1 maps to PS and 0 to XBOX; any other value leaves vendor null when it is
            // passed to HmInputDeviceManager.
            int v = msg.getVendor();
            if (v == 1) {
                vendor = HmInputDeviceManager.Vendor.PS;
            } else if (v == 0) {
                vendor = HmInputDeviceManager.Vendor.XBOX;
            }
            int left = msg.getLeftMotorSpeed();
            int right = msg.getRightMotorSpeed();
            // Both motors at zero means stop; isPhoneVibrator decides whether the phone or the
            // controller is stopped.
            if (left == 0 && right == 0) {
                String log = "";
                if (context != null) {
                    if (isPhoneVibrator()) {
                        VibratorUtil.stopVibrate(context);
                        log = "x86, stop phone vibrator";
                    } else {
                        HmInputDeviceManager.stopVibrator(userIndex, vendor, context, controlSource, extraMsg);
                        log = "x86, stop joy stick vibrator";
                    }
                } else {
                    log = "x86, stop vibrator fail, Context is null";
                }
                LogUtils.i(VIBRATOR_TAG, log);
            } else {
                // The message duration is multiplied by 1000 and truncated to int, so 2 becomes
                // 2000.
                int duration = (int) (msg.getDuration() * 1000);
                // The left motor is used only when it alone is nonzero; otherwise the right speed
                // is used, so left 65535 with right 32768 gives 127.
                int amplitude = (left != 0 && right == 0) ? transAmplitude(left) : transAmplitude(right);
                String log = "";
                if (context != null) {
                    if (isPhoneVibrator()) {
                        VibratorUtil.startVibrate(context, amplitude, duration);
                        log = "x86, phone vibrator";
                    } else {
                        HmInputDeviceManager.startVibrator(userIndex, vendor, amplitude, duration, context, controlSource, extraMsg);
                        log = "x86, joy stick vibrator";
                    }
                } else {
                    log = "x86, vibrator fail, Context is null";
                }
                LogUtils.i(TAG, log);
            }
        }
    }

    public void setConfig(HashMap<String, String> hashMap){
        // A null or empty map leaves the current setting unchanged. A map without the key, or with
        // an empty value, resets it to false, and any value other than "1" also gives false.
        if (hashMap != null && !hashMap.isEmpty()) {
            String value = hashMap.get("x86_phone_vibrator_enable");
            LogUtils.i(TAG, "x86_phone_vibrator_enable = " + value);
            if (TextUtils.isEmpty(value)) {
                phoneVibrator = PHONE_VIBRATOR_DEFAULT;
            } else {
                phoneVibrator = TextUtils.equals("1",value);
            }
        }
    }
}
