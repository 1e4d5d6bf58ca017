/*
 * Holds the settings pushed in by refreshReportConfig and, for each captured exception, builds one
 * flat JSON event and posts it synchronously through OkhttpUtil. Most payload fields are fixed
 * literals. The values that change per call are the exception text, device build data, the screen
 * resolution read from the context kept in GlobalData, the current time, and an area id derived
 * from appId and flowId.
 */
package com.velrinix.exception.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常上报类
 */
public class ExceptionReporter {
    private String appId;
    private long uuid;
    private String flowId;
    private String reportUrl;
    private String sdkVersion;
    private int gid;
    //sdk init event
    private static final int SDK_INIT_REPORT_EVENT = 1900997;

    /**
     * 获取区id
     * @return 区id
     */
    private int getAreaType() {
        // Default area id. An appId containing the tested substring sets it to 1, and a flowId
        // with an underscore overrides both: "12_abc" splits into ["12","abc"] and yields 12,
        // while "abc" gives one segment and keeps the earlier value.
        int areaType = 4031;
        if(appId != null && appId.contains("migu")) {
            areaType = 1;
        }

        // flowId形如"区id_xxx"时，取第一段作为区id
        if(!TextUtils.isEmpty(flowId)) {
            String[] array = flowId.split("_");
            if(array != null && array.length > 1) {
                areaType = Integer.parseInt(array[0]);
            }
        }
        return areaType;
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height comes first, so a portrait screen 1080 pixels wide and 2400 high gives
        // "2400*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    /**
     * @param appId appid
     * @param uuidStr uuid string
     * @param flowId flow id
     * @param reportUrl 上报地址
     * @param sdkVersion sdk的版本号
     * @param gid 游戏id
     */
    public void refreshReportConfig(String appId, String uuidStr, String flowId, String reportUrl, String sdkVersion, int gid)
    {
        this.appId = appId;
        // uuid stays 0 until a numeric string arrives; a later unparsable string leaves the
        // previous value in place because the parse error is swallowed.
        try {
            this.uuid = Long.parseLong(uuidStr);
        } catch (Exception e) {
        }
        this.flowId = flowId;
        this.reportUrl = reportUrl;
        this.sdkVersion = sdkVersion;
        this.gid = gid;
    }

    /**
     * 异常上报
     * @param isNative 异常类型:true:native异常;false:Java异常
     * @param desc 异常描述
     */
    public void report(boolean isNative, String desc)
    {
        // Nothing is sent until refreshReportConfig has supplied both a non-empty report URL and a
        // non-empty flow id; until then each exception is dropped here.
        if(!TextUtils.isEmpty(reportUrl) && !TextUtils.isEmpty(flowId)) {
            JSONObject localJSONObject = new JSONObject();

            try {
                localJSONObject.put("event", SDK_INIT_REPORT_EVENT); //sdk init event
                localJSONObject.put("desc", (isNative ? "Native exception" :  "Java exception") + "\n" + desc);
                localJSONObject.put("event_param", "sdk init event");
                localJSONObject.put("flow_id", flowId);

                localJSONObject.put("sdk_flow_id", "sdkflowid1");
                // uuid and gid each fill two fields: user_id and uuid, then game_id and ugid.
                localJSONObject.put("user_id", uuid);
                localJSONObject.put("game_id", gid);
                localJSONObject.put("uuid", uuid);
                localJSONObject.put("ugid", gid);
                localJSONObject.put("vmid", 3432);
                localJSONObject.put("sdk_type", "Android");
                localJSONObject.put("sdk_version", sdkVersion);
                localJSONObject.put("os_version", Build.VERSION.RELEASE);
                localJSONObject.put("appid", appId);
                localJSONObject.put("bizid", "lightplay_sdk_android");
                localJSONObject.put("appcode", "0");
                localJSONObject.put("timestamp", System.currentTimeMillis());
                Date date = new Date();
                // A fresh formatter is built on each call using the device's default locale;
                // timestamp above carries the wall-clock time as epoch milliseconds.
                localJSONObject.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ", Locale.getDefault()).format(date));
                localJSONObject.put("area_type", getAreaType());

                localJSONObject.put("client_self_address", "");
                localJSONObject.put("area_access_address", "192.168.1.1");
                localJSONObject.put("area_access_port", 0);
                localJSONObject.put("join_method", 0);
                localJSONObject.put("dev_id", "exc_report");

                localJSONObject.put("target_uuid", 0);
                localJSONObject.put("net_support_ipv6", 2);
                localJSONObject.put("prior_use_ipv6", 2);
                localJSONObject.put("backend_use_ipv6", 1);
                localJSONObject.put("engine_use_ipv6", 1);
                localJSONObject.put("roomid", 0);

                localJSONObject.put("user_ip", "127.0.0.1");
                localJSONObject.put("mac", "02:00:00:00:00:00");
                localJSONObject.put("model", Build.MODEL);
                localJSONObject.put("resolution", getResolution(GlobalData.appContext()));// 分辨率
                localJSONObject.put("ls_version", 0);
                localJSONObject.put("brand", Build.BRAND);// 手机品牌
                localJSONObject.put("net_type", "wifi");

                localJSONObject.put("streamType", 2);
                localJSONObject.put("in_beta", 1); // 是否在beta环境
                localJSONObject.put("connectionType", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String localParams = localJSONObject.toString();
            Log.d("ExcReport", "url:" + reportUrl);
            // Blocks until the POST completes or times out. The result is the response body for a
            // 2xx reply and null otherwise, and it is only logged.
            String result = OkhttpUtil.requestPostMethodBody(reportUrl, localParams);
            Log.d("ExcReport", "response:" + reportUrl + ", res:" + result);
        }
    }
}
