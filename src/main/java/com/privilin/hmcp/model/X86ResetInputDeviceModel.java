/*
 * Holds a list of input device type numbers read from config and turns them into protobuf
 * ResetInputDevices.InputDevice values on request. parseConfig must run first to fill the list,
 * and getResetInputDevices builds a fresh list from it on each call.
 */
package com.privilin.hmcp.model;

import android.text.TextUtils;

import com.privilin.hmcp.proto.GSSDK;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class X86ResetInputDeviceModel {

    private static final String TAG = "X86ResetInputDeviceModel";

    private final ArrayList<Integer> resetInputDeviceTypes = new ArrayList<>();

    public ArrayList<GSSDK.ResetInputDevices.InputDevice> getResetInputDevices() {
        ArrayList<GSSDK.ResetInputDevices.InputDevice> inputDevices = new ArrayList();
        for (Integer inputDevice : resetInputDeviceTypes) {
            // Numbers with no matching enum constant come back null from forNumber and are
            // dropped.
            GSSDK.ResetInputDevices.InputDevice device = GSSDK.ResetInputDevices.InputDevice.forNumber(inputDevice.intValue());
            if (device != null) {
                inputDevices.add(device);
            }
        }
        LogUtils.d(TAG, "getResetInputDevices inputDevices: " + inputDevices);
        return inputDevices;
    }

    public void parseConfig(HashMap<String, String> hashMap) {
        if (hashMap == null || hashMap.isEmpty()) {
            resetInputDeviceTypes.clear();
            return;
        }
        String configData = hashMap.get("x86_action_cancel_reset_input_devices");
        if (TextUtils.isEmpty(configData)) {
            resetInputDeviceTypes.clear();
            return;
        }
        LogUtils.d(TAG, "parseConfig configData: " + configData);
        // The list is cleared before parsing, so malformed JSON leaves it empty rather than
        // holding the old values.
        resetInputDeviceTypes.clear();
        try {
            JSONArray array = new JSONArray(configData);
            for (int index = 0; index < array.length(); index++) {
                Object object = array.get(index);
                // Only string elements count: ["1", "x", 2] yields [1], because "x" fails to parse
                // and the bare number 2 is not a String.
                if (object instanceof String) {
                    try {
                        int type = Integer.parseInt((String) object);
                        resetInputDeviceTypes.add(type);
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
            LogUtils.d(TAG, "parseConfig resetInputDeviceTypes: " + resetInputDeviceTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
