/*
 * Builds a JSON string that always carries netStep and carries netDesc only when it is non-empty,
 * for example ("", "dns") gives {"netStep":"dns"}, and it returns an empty string if JSONException
 * is thrown.
 */
package com.draletro.play.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NetInfoJson {


    public static String buildNetInfo(String netDesc, String netStep) {
        JSONObject json = new JSONObject();
        try {
            json.put("netStep", netStep);
            if (!TextUtils.isEmpty(netDesc)) {
                json.put("netDesc", netDesc);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return json.toString();
    }
}
