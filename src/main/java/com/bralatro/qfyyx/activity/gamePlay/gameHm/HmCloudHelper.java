/*
 * Initializes the Hmcp cloud-game SDK and turns its status callbacks into closing the game screen.
 * handleStatusCallback filters status codes, then derives a tip from the data field of the status
 * JSON. It tries message keys inside a data object first and falls back to the raw data text. With
 * a tip it logs, toasts and finishes HmGameActivity; without one it only logs and finishes. Other
 * helpers detect the time-limit quit and read nested JSON that may arrive as an object or as a
 * JSON string, returning empty, -1 or null instead of throwing.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import log.Logger;

import toast.ToastUtils;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.bralatro.qfyyx.MVPApp;

import org.json.JSONObject;

/**
 * 海马云SDK集成工具类
 * 职责：初始化SDK、解析状态回调并结束云游戏
 */
public class HmCloudHelper {

    private static final String LOG_STATUS = "[StatusCallBack]";

    /**
     * The quitType value that isTimeLimitQuit accepts under status 15. The -1 that parseQuitType
     * returns for missing values never matches it.
     */
    private static final int QUIT_TYPE_TIME_LIMIT = 1;

    // SDK配置参数
    public static final String APP_CHANNEL = "xmqs";
    public static final String ExtraID = "extraIDFromAndroidDemo";
    public static final String myChannelCode = "va";

    public static final String CONFIG_INFO = "";

    /**
     * 初始化海马云SDK
     */
    public static void initSdk(Application application, String accessKey) {
        HmcpManager manager = HmcpManager.getInstance();

        // All three SDK log flags are switched off before init.
        Constants.IS_DEBUG = false;
        Constants.IS_ERROR = false;
        Constants.IS_INFO = false;

        Bundle bundle = new Bundle();
        // The init bundle carries only the caller's access key and the fixed channel code. The
        // outcome is only logged, and the video view type is set only after init succeeds.
        bundle.putString(HmcpManager.ACCESS_KEY_ID, accessKey);
        bundle.putString(HmcpManager.CHANNEL_ID, myChannelCode);

        manager.init(bundle, application, new OnInitCallBackListener() {
            @Override
            public void fail(String errorMsg) {
                Logger.info("海马云游戏", "海马云SDK 初始化失败--------" + errorMsg);
            }

            @Override
            public void success() {
                Logger.info("海马云游戏", "海马云SDK 初始化成功--------");
                HmcpManager.getInstance().setVideoViewType(1);
            }
        }, true, false);
    }

    /**
     * 处理需要结束云游戏的状态回调：有提示时弹出提示，否则直接关闭游戏页
     */
    public static void handleStatusCallback(int statusCode, String statusData) {
        // Codes outside the list are ignored, so the game stays open.
        if (!isKnownStatusCode(statusCode)) {
            return;
        }
        // Example traces. {"data":{"msg":"x"}} gives "x". {"data":{}} has no message key, so the
        // fallback returns the data text "{}" as the toast. With no data field, or with
        // unparseable input, both steps give empty and the game closes without a toast.
        String tip = parseStatusTip(statusData);
        if (TextUtils.isEmpty(tip)) {
            tip = extractStatusData(statusData);
        }
        if (TextUtils.isEmpty(tip)) {
            Logger.info("海马云游戏", "状态 " + statusCode + " 结束云游戏，SDK 未返回提示: " + statusData);
            MVPApp.getInstance().finishActivitiesOfClass(HmGameActivity.class);
            return;
        }
        finishGameWithMessage(statusCode, tip);
    }

    /**
     * 解析「游戏状态返回」推送的 data 文案（各 code 通用）
     */
    private static String parseStatusTip(String statusData) {
        // Data can be a JSON object, a string holding JSON, or plain text. An object is searched
        // for message keys, a string whose trimmed form starts with { is parsed and searched, and
        // other text is returned trimmed. Parse failures are logged and yield empty, which sends
        // the caller to its fallback.
        if (TextUtils.isEmpty(statusData)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(statusData);
            Object data = jsonObject.opt("data");
            if (data instanceof JSONObject) {
                return extractErrorMessage((JSONObject) data);
            }
            String raw = data == null ? "" : data.toString();
            if (TextUtils.isEmpty(raw)) {
                return "";
            }
            String trimmed = raw.trim();
            if (trimmed.startsWith("{")) {
                return extractErrorMessage(new JSONObject(raw));
            }
            return trimmed;
        } catch (Exception e) {
            Logger.info("海马云游戏", "解析状态回调提示失败: " + e.getMessage());
        }
        return "";
    }

    private static int parseQuitType(String statusData) {
        // Reads data.quitType whether data is an object or a JSON string. Example:
        // {"data":"{\"quitType\":1}"} yields 1. It returns -1 for empty input, non-object data, a
        // missing key or a parse failure.
        if (TextUtils.isEmpty(statusData)) {
            return -1;
        }
        try {
            JSONObject root = new JSONObject(statusData);
            Object data = root.opt("data");
            JSONObject detail = null;
            if (data instanceof JSONObject) {
                detail = (JSONObject) data;
            } else {
                String raw = data == null ? "" : data.toString().trim();
                if (raw.startsWith("{")) {
                    detail = new JSONObject(raw);
                }
            }
            return detail == null ? -1 : detail.optInt("quitType", -1);
        } catch (Exception e) {
            Logger.info("海马云游戏", "解析状态回调 quitType 失败: " + e.getMessage());
        }
        return -1;
    }

    private static String extractStatusData(String statusData) {
        // The last-resort tip is the data value's text, trimmed, whatever its type. An object with
        // no known message key therefore comes back as its own JSON text. Exceptions are swallowed
        // and give empty.
        if (TextUtils.isEmpty(statusData)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(statusData);
            Object data = jsonObject.opt("data");
            return data == null ? "" : data.toString().trim();
        } catch (Exception ignored) {
            return "";
        }
    }

    /** 需要结束云游戏的状态码 */
    private static boolean isKnownStatusCode(int code) {
        // A plain membership test on the code exactly as received.
        return code == 15
                || code == 29
                || code == 40
                || code == 42
                || code == 401
                || code == 18
                || code == 19
                || code == 23
                || code == 24
                || code == 26
                || code == 27
                || code == 9
                || code == 10
                || code == 11;
    }

    /** 统一结束云游戏页并弹出提示 */
    public static void finishGameWithMessage(int statusCode, String tip) {
        // Public so other callers can close the game with their own tip. The status code and tip
        // are logged before the toast, and then the app finishes HmGameActivity.
        Logger.info("海马云游戏", LOG_STATUS + statusCode + "--" + tip);
        ToastUtils.show(tip);
        MVPApp.getInstance().finishActivitiesOfClass(HmGameActivity.class);
    }

    public static boolean isTimeLimitQuit(int statusCode, String statusData) {
        // Both conditions are required: code 15 with another quitType, or quitType 1 under another
        // code, is not a time-limit quit.
        return statusCode == 15
                && parseQuitType(statusData) == QUIT_TYPE_TIME_LIMIT;
    }

    public static boolean isTimeLimitKey(String key) {
        // Accepts both the camel-case and the underscore spelling; a null key gives false because
        // equals is called on the literals.
        return "timeLimit".equals(key) || "time_limit".equals(key);
    }

    /** 取出 key 对应的 JSON 对象，兼容以字符串形式下发的 JSON */
    public static JSONObject optJsonObject(JSONObject root, String key) {
        // Returns null for a null root, a missing key, or a value that is neither an object nor a
        // string starting with {. A string that fails to parse is logged and also gives null.
        if (root == null) {
            return null;
        }
        Object value = root.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        String raw = value == null ? "" : value.toString().trim();
        if (raw.startsWith("{")) {
            try {
                return new JSONObject(raw);
            } catch (Exception e) {
                Logger.info("海马云游戏", "解析回调 " + key + " 失败: " + e.getMessage());
            }
        }
        return null;
    }

    private static String extractErrorMessage(JSONObject object) {
        // Keys are tried in this order and the first non-empty value wins, so errorMessage
        // outranks msg. Missing keys read as empty through the optString fallback.
        String[] keys = new String[]{
                "errorMessage", "msg", "errorMsg", "message", "finishTip", "stateChangeReason"
        };
        for (String key : keys) {
            String value = object.optString(key, "");
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

}
