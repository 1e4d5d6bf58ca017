/*
 * Validates incoming game parameters. parseGameId turns a string id into an int and logs bad ones.
 * checkParam and checkExtraParams accept a parameter only when it parses as a JSON object, and
 * they report CODE_PARAMS_JSON_INVALID when it does not.
 */
package com.draletro.core.helper;

import android.util.Log;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.pb.nano.Zennorio;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

public class GameParamChecker {

    private static String logTag = "checker";

    public static int parseGameId(String strGameId) {
        // Any parse failure leaves -1, which also fails the range check. For example, "abc" is
        // logged twice and returns -1, while "0" is logged once and returns 0, so callers must
        // test for a positive id themselves.
        int gameId = -1;
        try {
            gameId = Integer.parseInt(strGameId);
        } catch (Exception e) {
            VIULogger.water(Log.ERROR, logTag, "game id exception,id:" + strGameId);
        }

        if (gameId <= 0) {
            VIULogger.water(Log.ERROR, logTag, "game id exception,id:" + strGameId);
        }

        return gameId;
    }

    /**
     * code is not consulted; only param decides the result.
     */
    public static boolean checkParam(int code, String param) {
        if (!isValidJson(param)) {
            AppReporter.getInstance()
                    .report(ReportCode.CODE_PARAMS_JSON_INVALID);
            return false;
        }

        return true;
    }

    public static boolean checkExtraParams(List<Zennorio.ExtraParam> extraParams) {
        if (extraParams == null || extraParams.size() == 0) {
            return true;
        }

        for (Zennorio.ExtraParam extraParam : extraParams) {
            // The loop stops at the first bad entry, so a list with two invalid params sends one
            // report and returns false.
            if (!checkParam(extraParam.bizId, extraParam.bizParam)) {
                return false;
            }
        }

        return true;
    }

    /**
     * False when parsing throws, returns null, or the value is not a JSON object.
     */
    public static boolean isValidJson(String json) {
        JsonElement jsonElement;
        try {
            jsonElement = new JsonParser().parse(json);
        } catch (Exception e) {
            return false;
        }

        if (jsonElement == null) {
            return false;
        }

        // A bare array such as [1,2] or a bare string parses without error but is still rejected
        // here.
        if (!jsonElement.isJsonObject()) {
            return false;
        }

        return true;
    }
}
