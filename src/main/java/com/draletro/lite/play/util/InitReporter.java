/*
 * Builds and sends one-shot initialization reports. Callers record stage and error text with
 * appendStageLog and appendErrorLog, set the matching counts, supply fallback ids with
 * setPluginIds and turn reporting on with setReportEnabled. reportInitResult then gathers ids on
 * the calling thread into static fields and queues up to three events on the network executor.
 * There, sendEvent builds a JSON payload and posts it. sendEvent reads those static fields when it
 * runs, not when it is queued.
 */
package com.draletro.lite.play.util;

import android.text.TextUtils;

import com.draletro.core.CoreProvider;
import com.draletro.core.api.APIFactory;
import com.draletro.core.api.InnerFactory;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.lite.play.impl.SdkProxy;
import com.draletro.play.utils.AppExecutors;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

public class InitReporter {
    /**
     * Gate for reportInitResult; resetStageState clears it again.
     */
    private static boolean reportEnabled;

    /**
     * Entries are joined with "&" separators, and callers set the counts separately rather than
     * deriving them from the text.
     */
    private static final StringBuilder stageLog = new StringBuilder();
    private static int stageErrorCount;

    private static final StringBuilder errorLog = new StringBuilder();
    private static int errorCount;

    /**
     * Appends with a trailing "&", so two calls give "a&b&"; the error count is not changed here.
     */
    public static void appendErrorLog(String err) {
        errorLog.append(err + "&");
    }

    public static void resetErrorState() {
        errorLog.delete(0, errorLog.length());
        errorCount = 0;
    }

    public static void setErrorCount(int count) {
        errorCount = count;
    }


    public static void appendStageLog(String stage) {
        stageLog.append(stage + "&");
    }

    /**
     * Besides clearing the stage log, this also disables reporting until setReportEnabled(true) is
     * called again.
     */
    public static void resetStageState() {
        stageLog.delete(0, stageLog.length());
        stageErrorCount = 0;
        reportEnabled = false;
    }

    public static void setStageErrorCount(int count) {
        stageErrorCount = count;
    }


    private static String liteVersion;

    /**
     * The app id is used only when DataCenter's app id is empty.
     */
    public static void setPluginIds(String appId, String uid){
        fallbackAppId = appId;
        userId = uid;
    }
    public static void setReportEnabled(boolean enabled){
        reportEnabled = enabled;
    }


    
    public static void reportInitResult() {
        if (!reportEnabled) {
            return;
        }

        // ids
        try {
            // Each id is refreshed in turn; if one lookup throws, the remaining ones keep their
            // previous values and the events are still sent. An sdk flow id or biz id that is not
            // a String throws ClassCastException here.
            flowId = resolveFlowId(TextUtils.isEmpty(DataCenter.getInstance().getAppInfo().appId) ? fallbackAppId : DataCenter.getInstance().getAppInfo().appId);
            liteVersion = InnerFactory.getLiteVersion();
            userId = getUserId();
            gameId = getGameId();
            sdkFlowId = getSdkFlowId();
            vmId = getVmId();
            bizId = getBizId();
            areaType = getAreaType();
            inBeta = getInBeta();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initial success stage report.
        int eventId = Event.InitSuccess;
        String desc = "plugin load suc.";
        // Once reporting is enabled, the success event is always sent; it switches to ConfigError
        // when hot update is disabled or the code is not running inside the plugin.
        if (!InnerFactory.isHotUpdateEnable() || !InnerFactory.isInPlugin()){
            eventId = Event.ConfigError;
            desc = "plugin do not enable";
        }
        reportEventAsync(eventId,0, desc);

        // Specific errors and details thereof.
        if (stageErrorCount > 0) {
            String report = stageLog.toString();
            reportEventAsync(Event.InitError,stageErrorCount, report);
            resetStageState();
        }
        if (errorCount > 0) {
            String report = errorLog.toString();
            reportEventAsync(Event.InitErrorLog,errorCount, report);
            resetErrorState();
        }
    }

    static private class Event {
        static final int InitSuccess = 1901000;
        static final int InitError = 1901001;
        static final int InitErrorLog = 1901002;
        static final int ConfigError = 1901003;
    }

    private static String flowId;
    private static String sdkFlowId;
    private static String userId;
    private static int gameId;
    private static String fallbackAppId;
    private static String bizId;
    private static long vmId;
    private static int areaType;
    private static int inBeta;

    /**
     * Queues sendEvent on the network I/O executor so the blocking post never runs on the caller's
     * thread.
     */
    private static void reportEventAsync(final int event,final int code,final String desc) {
        AppExecutors.networkIO().execute(() -> sendEvent(event, code, desc));
    }
    private static void sendEvent(int event,int code, String desc) {
        JSONObject json = new JSONObject();
        // Resolved at send time, and the same value also picks the report URL below.
        String appid = TextUtils.isEmpty(DataCenter.getInstance().getAppInfo().appId)?fallbackAppId:DataCenter.getInstance().getAppInfo().appId;
        try {
            json.put("event", event);
            // Every event, including success, carries the "lite sdk init error" prefix with the
            // count as ErrorCode, for example "lite sdk init error:ErrorCode:3, s1&s2&s3&".
            json.put("desc", "lite sdk init error:" + "ErrorCode:" + code + ", " + desc);
            json.put("event_param", "sdk init event");
            json.put("flow_id", flowId);
            json.put("sdk_flow_id", sdkFlowId);
            json.put("user_id", userId);
            json.put("game_id", gameId);
            json.put("uuid", userId);
            json.put("ugid", gameId);
            json.put("vmid", vmId);
            json.put("sdk_type", "Android");
            json.put("sdk_version", "7.40.44");
            json.put("os_version", android.os.Build.VERSION.RELEASE);
            json.put("appid", appid);
            json.put("bizid", bizId);
            json.put("appcode","0");
            json.put("timestamp", System.currentTimeMillis());
            Date d = new Date();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZ", Locale.getDefault());
            json.put("date", sf.format(d));
            json.put("area_type", areaType);
            String addr = "";
            json.put("client_self_address", addr);
            json.put("area_access_address","192.168.1.1");
            json.put("area_access_port",0);
            json.put("join_method", 0);
            // A null Context reads DeviceInfo's cache, so dev_id, resolution and net_type are
            // empty unless DeviceInfo.cacheDeviceInfo ran earlier.
            String devId = DeviceInfo.getAndroidId(null);
            json.put("dev_id", devId);
            json.put("target_uuid", 0);
            json.put("net_support_ipv6", 2);
            json.put("prior_use_ipv6", 2);
            json.put("backend_use_ipv6", 1);
            json.put("engine_use_ipv6", 1);
            json.put("roomid", 0);
            json.put("user_ip","127.0.0.1");
            json.put("mac","02:00:00:00:00:00");
            json.put("model", android.os.Build.MODEL);
            String resolution = DeviceInfo.getScreenResolution(null);
            json.put("resolution", resolution);
            json.put("ls_version",0);
            json.put("brand", android.os.Build.BRAND);
            String netType = DeviceInfo.getNetworkName(null);
            json.put("net_type", netType);
            json.put("streamType",2);
            json.put("in_beta",inBeta);
            json.put("connectionType", 1);
            json.put("sdk_lite_version",liteVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = SdkPaths.getReportUrl(appid);
        String body = json.toString();
        PluginLog.logDebug("Report", "url:" + url + ", body:" + body);

        HttpClient httpClient = new HttpClient("PluginConfig", url);
        // The response is closed unread, and a failed post is neither retried nor added to
        // errorLog.
        Response resp = httpClient.post(url, body, true);
        if (resp != null) {
            resp.close();
        }
    }

    /**
     * Prefers the lite SDK's flow id when APIFactory.shouldUseLite() holds, and DataCenter's
     * otherwise; an empty result falls back to one of two fixed ids, chosen by whether the app id
     * contains a certain substring.
     */
    private static String resolveFlowId(String fallbackAppId) {
        String flowId;
        if(APIFactory.shouldUseLite()) {
            flowId = SdkProxy.getInstance().getFlowId();
        } else {
            flowId = DataCenter.getInstance().getFlowInfo().flowId;
        }

        if(TextUtils.isEmpty(flowId)) {
            flowId = fallbackAppId != null && fallbackAppId.contains("migu")?"1_skyandreport":"4031_skyandreport" ;
        }
        return flowId;
    }

    /**
     * Like the other id getters, this queries the lite proxy or the core provider with the same
     * key, depending on shouldUseLite; a null or non-Integer result yields 0.
     */
    private static int getGameId(){
        Object gameIdObj;
        if(APIFactory.shouldUseLite()) {
            gameIdObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1052");
        }else {
            gameIdObj = CoreProvider.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1052");
        }

        int gameId = 0;
        if(gameIdObj instanceof Integer) {
            gameId = (int)gameIdObj;
        }
        return gameId;

    }

    /**
     * A null or empty value becomes "0"; a non-String value throws ClassCastException.
     */
    private static String getSdkFlowId(){
        Object sdkFlowIdObj;
        if(APIFactory.shouldUseLite()) {
            sdkFlowIdObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1051");
        }else {
            sdkFlowIdObj = CoreProvider.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1051");
        }

       String sdkFlowId = (String)sdkFlowIdObj;

        if(TextUtils.isEmpty(sdkFlowId)) {
            sdkFlowId = "0";
        }
        return  sdkFlowId;
    }

    private static String getUserId(){
        String uuid;
        if(APIFactory.shouldUseLite()) {
            uuid = SdkProxy.getInstance().getUuId();
        } else {
            uuid = CoreProvider.getInstance().getUuId();
        }

        if(TextUtils.isEmpty(uuid)) {
            uuid = "0";
        }

        return uuid;
    }

    /**
     * Only a boxed Long is accepted, and any other type, including Integer, gives 0.
     */
    private static long getVmId(){
        Object vmIdObj;
        if(APIFactory.shouldUseLite()) {
            vmIdObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1053");
        } else {
            vmIdObj = CoreProvider.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1053");
        }

        long vmId = 0;
        if(vmIdObj instanceof Long) {
            vmId = (Long)vmIdObj;
        }
        return vmId;
    }

    private static String getBizId(){
        Object bizIdObj;
        if(APIFactory.shouldUseLite()) {
            bizIdObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1054");
        } else {
            bizIdObj = CoreProvider.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1054");
        }
        String bizId = (String)bizIdObj;
        if(TextUtils.isEmpty(bizId)) {
            bizId = "0";
        }
        return bizId;
    }

    private static int getAreaType(){
        Object areaTypeObj;
        if(APIFactory.shouldUseLite()) {
            areaTypeObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1055");
        } else {
            areaTypeObj = CoreProvider.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1055");
        }

        int areaType = 0;
        if(areaTypeObj instanceof Integer) {
            areaType = (int)areaTypeObj;
        }
        return areaType;
    }

    //是否内测用户
    private static int getInBeta(){
        // Maps the beta flag to 1 or 0. In lite mode, a null value gives 0 and a non-Boolean value
        // throws ClassCastException; otherwise DataCenter's user info is used.
        Object used4gObj;
        int inBeta = 0;
        if(APIFactory.shouldUseLite()) {
            used4gObj = SdkProxy.getInstance().debug_get("8DF20A61-298E-4696-A1ED-22C51E47CDCF1056");
            if(used4gObj != null) {
                inBeta = (boolean)used4gObj?1:0;
            }
        } else {
            inBeta = DataCenter.getInstance().getUserInfo().inBeta?1:0;
        }

        return inBeta;
    }

}
