/*
 * Plays named haptic patterns on the Vibrator supplied by ILightPlay. vibrate picks a path by API
 * level. From Android O it uses amplitude-controlled one-shots and waveforms built from the
 * constants below. Below O it uses a plain vibration whose length in milliseconds is chosen per
 * name. Both paths recognise the same seven names; below O an unknown name still gives a short
 * buzz.
 */
package com.draletro.opensdk.business;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.draletro.core.api.APIFactory;
import com.draletro.core.api.ILightPlay;

public class VibrateUtils {
    private static final String TAG = VibrateUtils.class.getSimpleName();
    /**
     * 震动样式的 震动时长 和 震动强度。
     * 一个震动样式包括两个数组，依次是震动时长与震动强度
     */
    private static final long LIGHT_DURATION = 20L;
    private static final long MEDIUM_DURATION = 40L;
    private static final long HEAVY_DURATION = 20L;
    private static final int LIGHT_AMPLITUDE = 40;
    private static final int MEDIUM_AMPLITUDE = 120;
    private static final int HEAVY_AMPLITUDE = 255;

    /**
     * Timings alternate off and on with matching amplitudes: 0 ms off, 20 ms at 40, 20 ms off,
     * then 20 ms at 255, for 60 ms in total.
     */
    private static final long[] SUCCESS_PATTERN = new long[] {0L, LIGHT_DURATION, LIGHT_DURATION, HEAVY_DURATION};
    private static final int[] SUCCESS_PATTERN_AMPLITUDE= new int[] {0, LIGHT_AMPLITUDE, 0, HEAVY_AMPLITUDE};

    /**
     * 20 ms at full strength 255, a 20 ms gap, then 40 ms at 120.
     */
    private static final long[] WARNING_PATTERN = new long[] {0L, LIGHT_DURATION, LIGHT_DURATION, MEDIUM_DURATION};
    private static final int[] WARNING_PATTERN_AMPLITUDE= new int[] {0, HEAVY_AMPLITUDE, 0, MEDIUM_AMPLITUDE};

    /**
     * 120 ms at 120, 20 ms off, 40 ms at 120, 20 ms off, 20 ms at 255, 20 ms off, then 20 ms at
     * 40, for 260 ms in total.
     */
    private static final long[] FAILURE_PATTERN = new long[] {0L, 120, LIGHT_DURATION, MEDIUM_DURATION, LIGHT_DURATION, LIGHT_DURATION, LIGHT_DURATION,LIGHT_DURATION};
    private static final int[] FAILURE_PATTERN_AMPLITUDE= new int[] {0, 120, 0, 120, 0,  HEAVY_AMPLITUDE, 0, LIGHT_AMPLITUDE};


    /**
     * Asks the factory for the vibrator on every call instead of caching it.
     */
    public static Vibrator getVibrator() {
        return APIFactory.createILightPlay().getVibrator();
    }

    public static void vibrate(String vibrateType) {
        // VibrationEffect exists only from API 26 (O), so older devices must use the plain
        // duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrateAboveAndroidO(vibrateType);
        } else {
            vibrateBelowAndroidO(vibrateType);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void vibrateAboveAndroidO(String vibrateType) {
        Log.d(TAG, "vibrateAboveAndroidO:" + vibrateType);
        // A null type throws a NullPointerException in the string switch; an unknown name matches
        // no case and produces no vibration on this path.
        switch (vibrateType) {
            case "LightImpact":
                getVibrator().vibrate(VibrationEffect.createOneShot(LIGHT_DURATION, LIGHT_AMPLITUDE));
                break;
            case "MediumImpact":
                getVibrator().vibrate(VibrationEffect.createOneShot(MEDIUM_DURATION, MEDIUM_AMPLITUDE));
                break;
            case "HeavyImpact":
                getVibrator().vibrate(VibrationEffect.createOneShot(HEAVY_DURATION, HEAVY_AMPLITUDE));
                break;
            case "Seletion":
                getVibrator().vibrate(VibrationEffect.createOneShot(LIGHT_DURATION, LIGHT_AMPLITUDE));
                break;
            case "Success":
                // The repeat index -1 plays the waveform once.
                getVibrator().vibrate(VibrationEffect.createWaveform(SUCCESS_PATTERN, SUCCESS_PATTERN_AMPLITUDE, -1));
                break;
            case "Warning":
                getVibrator().vibrate(VibrationEffect.createWaveform(WARNING_PATTERN, WARNING_PATTERN_AMPLITUDE, -1));
                break;
            case "Failure":
                getVibrator().vibrate(VibrationEffect.createWaveform(FAILURE_PATTERN, FAILURE_PATTERN_AMPLITUDE, -1));
                break;
        }
    }

    public static void vibrateBelowAndroidO(String vibrateType) {
        Log.d(TAG, "vibrateBelowAndroidO:" + vibrateType);
        ILightPlay lightPlay = APIFactory.createILightPlay();
        switch (vibrateType) {
            case "LightImpact":
                // This overload takes a duration, so the amplitude constant sets the length:
                // LightImpact vibrates for 40 ms and HeavyImpact for 255 ms.
                lightPlay.getVibrator().vibrate(LIGHT_AMPLITUDE);
                break;
            case "MediumImpact":
                lightPlay.getVibrator().vibrate(MEDIUM_AMPLITUDE);
                break;
            case "HeavyImpact":
                lightPlay.getVibrator().vibrate(HEAVY_AMPLITUDE);
                break;
            case "Success":
                lightPlay.getVibrator().vibrate(80);
                break;
            case "Warning":
                lightPlay.getVibrator().vibrate(100);
                break;
            case "Failure":
                lightPlay.getVibrator().vibrate(140);
                break;
            case "Seletion":
            // "Seletion" and any unrecognised type share the 30 ms fallback, unlike the O path,
            // which ignores unknown types.
            default:
                lightPlay.getVibrator().vibrate(30);
                break;
        }
    }
}
