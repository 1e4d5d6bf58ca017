/*
 * Builds event-tracking records from current session, device and SDK state and delivers them over
 * HTTP from a background sender thread. sendReport fills a JSONObject through fillCommonFields and
 * queues it in pendingRequests. The thread from startReportThread drains that map through
 * flushPendingRequests and sendRequest, backing off between 100 ms and 5 s on failure. Records
 * saved with saveReportToPrefs persist and are re-queued by configure. init must precede
 * configure, which resends from prefs without a null check. Nothing is delivered until configure
 * sets reportUrl and httpClient.
 */
package com.draletro.core.datareport.appreport;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.draletro.adapter.contract.AdapterContract;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.DeviceInfo;
import com.draletro.core.datareport.qualityReport.ReportSender;
import com.draletro.core.utils.HashUtils;
import com.draletro.core.utils.SystemUtils;
import com.draletro.core.utils.TrafficTagUtils;
import com.draletro.play.config.PlayConfig;
import com.draletro.play.utils.AppExecutors;
import com.draletro.play.utils.HttpClientFactory;
import com.draletro.play.utils.NetWorkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReportManager {

    private static String TAG = "LogReportManager";
    public static String REPORT_WATER_TAG = "ReportWater";

    /**
     * Volatile so that the double-checked locking in getInstance does not publish a partly built
     * object.
     */
    private static volatile LogReportManager instance;

    private SharedPreferences prefs;

    public static final MediaType JSON_MEDIA_TYPE = MediaType.d("application/json; charset=utf-8");

    private OkHttpClient httpClient = null;
    /**
     * Counter prefixed to every desc by sendReport and buildReportData; init resets it to 0.
     */
    private int sequence = 0;
    private String reportUrl; //发送log的url
    /**
     * Set by configure when the URL is empty. sendRequest then fails every send, so queued records
     * stay pending.
     */
    private boolean reportDisabled; //url为空时不发送

    /**
     * Key for the next pendingRequests entry; it is only ever incremented.
     */
    int requestIndex = 0;
    ConcurrentHashMap<Integer, RequestBody> pendingRequests; //保存未发送的请求
    /**
     * Sender threads keyed by their id. addPendingRequest and startReportThread work to keep a
     * single live entry here.
     */
    ConcurrentHashMap<Integer, Thread> reportThreads; //发送请求的线程
    private static String osVersion;
    /**
     * Id of the newest sender thread. An older thread's loop ends once its own id no longer equals
     * this value.
     */
    private static int threadSequence = 0;

    /**
     * Drops codes of 0 or below. The appcode argument is stored under the event key and type under
     * the appcode key. The desc gets the running sequence, so with sequence 3 the desc start is
     * sent as 3)start. A JSONException only prints a stack trace, and that record is not queued.
     */
    public void sendReport(int appcode, String desc, int type, String extra) {
        if (appcode <= 0) return;
        desc = sequence + ")" + desc;
        sequence++;

        JSONObject json = new JSONObject();
        try {
            fillCommonFields(json, appcode, desc, type, extra);
            String text = json.toString();
            VIULogger.water(3, TAG, type, "ready send water:" + text);
            //加入到队列中
            addPendingRequest(RequestBody.create(JSON_MEDIA_TYPE, json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String buildReportData(int appcode, String desc, int type, String extra) {
        return buildReportData(appcode, desc, type, extra, 0, null, null, null);
    }

    //构建水滴埋点数据
    public String buildReportData(int appcode, String desc, int type, String extra, long ts, String flowId, String userId, String uuid) {
        if (appcode <= 0) return null;
        desc = sequence + ")" + desc;
        sequence++;

        JSONObject json = new JSONObject();
        try {
            fillCommonFields(json, appcode, desc, type, extra);
            if (!TextUtils.isEmpty(flowId)) {
                json.put("flow_id", flowId);
            }
            if (ts > 0) {
                json.put("timestamp", ts);
                json.put("date", formatDate(ts));
            }
            if (!TextUtils.isEmpty(userId)) {
                json.put("user_id", userId);
            }
            if (!TextUtils.isEmpty(uuid)) {
                json.put("uuid", uuid);
            }
            String report = json.toString();
            VIULogger.water(3, TAG, type, "buildReportData water:" + report);
            return report;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String formatDate(long ts) {
        Date date = new Date(ts);
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Does nothing until init has opened prefs. The key is a hash of the record's JSON, so saving
     * an identical report twice leaves a single entry. commit writes synchronously on the calling
     * thread.
     */
    public void saveReportToPrefs(ReportCode code) {

        if (prefs == null) {
            return;
        }

        try {
        JSONObject jsonObject = new JSONObject();
            jsonObject.put("reportCode", code.reportCode());
            jsonObject.put("reportCodeMsg", code.reportCodeMsg());
            jsonObject.put("errCode", code.errCode());
            jsonObject.put("reportCodeParams", code.mReportCodeParams);

            String jsonStr = jsonObject.toString();

            //根据内容生成key
            String key = "vrvir_waterlog_item_" + HashUtils.hash(jsonStr);

            prefs.edit()
                    .putString(key, jsonStr)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the queue at 100 entries: the 101st insert removes whichever key the ConcurrentHashMap
     * iterator yields first, and that order is not tied to insertion order. A sender is started
     * when none is registered. When two or more are registered, all are stopped and replaced by
     * one. With exactly one registered, it is left running.
     */
    void addPendingRequest(RequestBody request){
        if (null == pendingRequests)
            pendingRequests = new ConcurrentHashMap<>();
        int idx = requestIndex++;
        pendingRequests.put(idx, request);
        if (pendingRequests.size() > 100) {
            Iterator<Integer> iterator = pendingRequests.keySet().iterator();
            if (iterator.hasNext()) {
                int key = iterator.next();
                pendingRequests.remove(key);
            }
        }
        if (null == reportThreads || reportThreads.size() == 0 || reportThreads.size() >= 2)
        {
            if (null != reportThreads && reportThreads.size() >= 2)
            {
                VIULogger.water(6, TAG, "thread count is " + reportThreads.size());
                stopReportThreads();
            }

            startReportThread();
        }
    }

    /**
     * Reads every value fresh from DataCenter and the other singletons, so the record reflects
     * state at call time. The flag encodings differ: net_support_ipv6 and prior_use_ipv6 use 1 for
     * yes and 2 for no, while backend_use_ipv6 and engine_use_ipv6 use 2 for yes and 1 for no.
     * Stream mode 2 gives streamType 1 and connectionType 0; any other mode gives 2 and 1.
     */
    public void fillCommonFields(JSONObject json, int appcode, String desc, int type, String extra) throws JSONException {
        json.put("event", appcode);
        if (desc != null)
            json.put("desc", desc);
        json.put("event_param", extra);
        json.put("flow_id", getFlowId());
        json.put("sdk_flow_id", DataCenter.getInstance().getSessionInfo().sdkFlowId);
        json.put("user_id", getUserId());
        json.put("game_id", getGameId());
        json.put("uuid", getUuidValue());
        json.put("ugid", getUgid());
        json.put("vmid", getVmid());
        json.put("sdk_type", "Android");
        json.put("sdk_version", getSdkVersion());
        json.put("sdk_build_no", getSdkBuildNo());
        json.put("os_version", getOsVersion());
        json.put("appid", getAppId());
        json.put("bizid", getBizId());
        json.put("appcode", type);
        long ts = getTimestamp();
        json.put("timestamp", ts);
        json.put("date", formatDate(ts));
        json.put("area_type", getAreaType());
        json.put("client_self_address", getClientSelfAddress());
        json.put("area_access_address", getAreaAccessAddress());
        json.put("area_access_port", getAreaAccessPort());
        json.put("join_method", DataCenter.getInstance().getClientConfig().getJoinMethod());
        json.put("dev_id", DataCenter.getInstance().getSdkInfo().getDevId());
        json.put("target_uuid", DataCenter.getInstance().getClientConfig().getTargetUuid());
        json.put("net_support_ipv6", getNetSupportIpv6());
        json.put("prior_use_ipv6", getPriorUseIpv6());
        json.put("backend_use_ipv6", getBackendUseIpv6());
        json.put("engine_use_ipv6", getEngineUseIpv6());
        json.put("roomid", getRoomId());
        json.put("session_id", DataCenter.getInstance().getClientConfig().sessionId);
        json.put("user_ip", getUserIp());
        json.put("mac", getMac());
        json.put("model", DataCenter.getInstance().getClientConfig().model);
        json.put("resolution", DataCenter.getInstance().getVideoInfo().width + "" + DataCenter.getInstance().getVideoInfo().height);
        json.put("ls_version", DataCenter.getInstance().getSdkInfo().lsVersion);
        json.put("brand", Build.BRAND);
        json.put("net_type", NetWorkUtils.getNetWorkTypeName(DataCenter.getInstance().getClientConfig().context));
        json.put("streamType", AdapterContract.getStreamMode() == 2 ? 1 : 2);
        json.put("", DataCenter.getInstance().getClientConfig().extraValue);
        json.put("realResolution", DataCenter.getInstance().getVideoInfo().realWidth + "" + DataCenter.getInstance().getVideoInfo().realHeight);
        json.put("gameType", DataCenter.getInstance().getClientConfig().getGameType());
        json.put("in_beta", DataCenter.getInstance().getFeatureInfo().inBeta ? 1 : 0);
        json.put("connectionType", AdapterContract.getStreamMode() == 2 ? 0 : 1);
        json.put("sdk_lite_version ", DataCenter.getInstance().getSdkInfo().sdkLiteVersion);
        json.put("device_mark", DataCenter.getInstance().getSdkInfo().deviceMark);
        json.put("random_delay", ReportSender.getInstance().getRandomDelay());
    }


    /**
     * Blocks until the call completes, so it runs on the sender thread or the networkIO executor
     * rather than the main thread. Returns true only when a response exists and passes L(); the
     * response is closed on both paths. Any Throwable, such as a null httpClient before configure,
     * is logged and counted as a failure, so the record stays queued.
     */
    boolean sendRequest(int idx, RequestBody request) {
        try {
            if (reportDisabled) return false;
            Request httpRequest = new Request.Builder()
                    .k(reportUrl)
                    .g(request)
                    .b();
            Response response = httpClient.newCall(httpRequest).execute();
            if (response != null && response.L()) {
                VIULogger.water(3,  TAG, "send water success,index:" + idx);
                response.close();
                return true;
            }

            VIULogger.water(6, TAG, "send water fail,index:" + idx);
            if (response != null) response.close();
            return false;
        } catch (Throwable e) {
            VIULogger.water(3, TAG, "send water error:" + e.toString() + ",index:" + idx);
            return false;
        }
    }

    /**
     * Sends at once on the calling thread, bypassing the queue, and logs the result under index 0.
     */
    public boolean sendJson(String json) {
        return sendRequest(0, RequestBody.create(JSON_MEDIA_TYPE, json));
    }

    /**
     * Runs on the networkIO executor. Each prefs entry with the vrvir_waterlog_item_ prefix is
     * parsed and passed to sendReport as event code, desc, type and extra, then deleted. Deletion
     * follows queuing rather than delivery, so a stored record whose code is 0 or less is dropped.
     * An entry that fails to parse stays in prefs for the next configure.
     */
    private void resendStoredReports() {
        AppExecutors.networkIO().execute(() -> {
            Map<String, ?> notReportedMap = prefs.getAll();
            int notReportedNum = 0;
            if (notReportedMap != null) {
                Set<? extends Map.Entry<String, ?>> entrys = notReportedMap.entrySet();
                for (Map.Entry<String, ?> entry : entrys) {

                    if (entry.getKey().startsWith("vrvir_waterlog_item_")){
                        notReportedNum++;
                        try {
                            String value = (String) entry.getValue();
                            JSONObject jsonObject = new JSONObject(value);
                            int reportCode2 = jsonObject.optInt("reportCode");
                            String reportCodeMsg = jsonObject.optString("reportCodeMsg");
                            int errCode = jsonObject.optInt("errCode");
                            String reportCodeParams = jsonObject.optString("reportCodeParams");

                            sendReport(reportCode2,reportCodeMsg,errCode,reportCodeParams);
                            prefs.edit().remove(entry.getKey()).apply();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                VIULogger.water(3, TAG, "checkAndSupplementReport() SUM: " + notReportedNum);
            }
        });
    }


    public static LogReportManager getInstance() {
        if (instance == null) {
            synchronized (LogReportManager.class) {
                if (instance == null){
                    instance = new LogReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Built once from SystemUtils and cached in a static field for all later records.
     */
    private static String getOsVersion() {
        if (osVersion == null) {
            osVersion = "Android-" + SystemUtils.getAndroidVersionName();
        }
        return osVersion;
    }

    private long getTimestamp() {
        return System.currentTimeMillis();
    }

    private int getSdkBuildNo() {
        return DataCenter.getInstance().getSdkInfo().sdkBuildNo;
    }

    /**
     * Leftover requests are kept when there are 20 or fewer and cleared when there are more: 15
     * stay and go out with the new thread, while 25 are dropped. startReportThread stops any
     * existing sender first, so calling init again still leaves one thread.
     */
    public void init() {
        sequence = 0;

        VIULogger.water(4, TAG, "report init");
        if (null == pendingRequests)
            pendingRequests = new ConcurrentHashMap<>();
        else if (pendingRequests.size() > 0)
        {
            VIULogger.water(5, TAG, "last request list left:" + pendingRequests.size());
            if (pendingRequests.size() > 20)
                pendingRequests.clear();
        }

        prefs = DeviceInfo.getContext().getSharedPreferences("vrviu_waterlog_report", 0);

        //开启发送线程
        startReportThread();

    }

    /**
     * An https URL gets the SSL client and any other URL gets the default one. An empty URL
     * disables reporting and returns before stored reports are resent, so they stay in prefs.
     */
    public void configure(){
        reportUrl = PlayConfig.getInstance().getWaterReportUrl();
        if (TextUtils.isEmpty(reportUrl)) {
            reportDisabled = true;
            return;
        }

        if (reportUrl.startsWith("https")) {
            httpClient = HttpClientFactory.getInstance().getSslClient();
        } else {
            httpClient = HttpClientFactory.getInstance().getDefaultClient();
        }

        resendStoredReports();
    }

    //启动发送埋点log的线程，旧线程会先被停止
    void startReportThread()
    {
        // Two things end older senders: the stop here interrupts them out of sleep, and the
        // threadSequence bump below makes any still-running loop see a stale id and exit.
        if (null == reportThreads)
            reportThreads = new ConcurrentHashMap<>();
        else
            stopReportThreads();
        int reportThreadId = ++threadSequence;
        VIULogger.water(4, TAG, "report thread start,id:" + reportThreadId);

        //开启发送线程
        Thread reportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int threadId = reportThreadId;

                TrafficTagUtils.tagThreadWithUid(DataCenter.getInstance().getAppInfo().getUid());
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                // Backoff: a fully flushed queue resets the pause to 100 ms. The first failure
                // raises it to 1000 ms and each further failure adds 100 ms, so it reaches the
                // 5000 ms cap after 40 more failures. An empty queue keeps the current pause.
                int sleepMs = 100;
                try {
                    while (threadId == threadSequence) {
                        if (pendingRequests.size() > 0) {

                            if (flushPendingRequests()) {
                                if (sleepMs != 100){
                                    sleepMs = 100;
                                }
                            } else {
                                if (sleepMs < 1000) {
                                    sleepMs = 1000;
                                } else if (sleepMs < 5000) {
                                    sleepMs += 100;
                                }
                            }
                        }

                        sleepMs = Math.max(100, Math.min(sleepMs, 5000));
                        Thread.sleep(sleepMs);
                    }
                } catch (InterruptedException e) {
                    VIULogger.water(4, TAG, "" + threadId);
                } catch (Exception e) {
                    VIULogger.water(6, TAG, "" + e.toString());
                } finally {
                    // Runs on every exit, so addPendingRequest stops counting this thread and
                    // starts a new one once the map is empty.
                    reportThreads.remove(threadId);
                    TrafficTagUtils.resetSocketTag();
                }
            }
        }, "logReport");

        reportThread.start();
        // Registered after start, under the same id the loop compares with threadSequence.
        reportThreads.put(reportThreadId, reportThread);
    }

    /**
     * 1 when the network supports IPv6, 2 when not.
     */
    int getNetSupportIpv6() {
        int netSupport = DataCenter.getInstance().getSessionInfo().isNetSupportIpv6() ? 1 : 2;
        return netSupport;
    }

    int getPriorUseIpv6() {
        int prior = DataCenter.getInstance().getClientConfig().preferIpv6 ? 1 : 2;
        return prior;
    }

    /**
     * Sends in the map's iteration order and removes each entry that succeeds. The first failure
     * ends the pass with the rest still queued, so the thread backs off and retries them. An empty
     * map returns true.
     */
    boolean flushPendingRequests() {
        for (Map.Entry<Integer, RequestBody> entry : pendingRequests.entrySet()) {
            if (sendRequest(entry.getKey(), entry.getValue())) {
                pendingRequests.remove(entry.getKey());
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 2 for a dual-stack backend and 1 otherwise, the reverse of the 1-for-yes flags above.
     */
    int getBackendUseIpv6() {
        return DataCenter.getInstance().getSessionInfo().isBackendDualStack() ? 2 : 1;
    }

    /**
     * Interrupts every registered sender and clears the map. Callers follow this with
     * startReportThread, whose new id also ends the old loops.
     */
    void stopReportThreads()
    {
        if (null != reportThreads && reportThreads.size() > 0) {
            VIULogger.water(4, TAG, "report thread clear");

            try {
                for (Map.Entry<Integer, Thread> entry : reportThreads.entrySet()) {
                    entry.getValue().interrupt();
                }
            } catch (Exception e) {
                VIULogger.water(6, TAG, "clear thread exception:" + e.toString());
            }

            reportThreads.clear();
        }
    }

    int getEngineUseIpv6() {
        return DataCenter.getInstance().getSessionInfo().isEngineIpv6() ? 2 : 1;
    }

    int getUgid() {
        return DataCenter.getInstance().getSessionInfo().getUgid();
    }

    String getAppId() {
        return DataCenter.getInstance().getClientConfig().appId;
    }

    int getGameId() {
        return DataCenter.getInstance().getSessionInfo().getGameId();
    }

    int getAreaType() {
        return DataCenter.getInstance().getSessionInfo().areaType;
    }

    int getAreaAccessPort() {
        return DataCenter.getInstance().getSdkInfo().accessPort;
    }

    String getAreaAccessAddress() {
        return DataCenter.getInstance().getSessionInfo().getAccessAddress();
    }

    String getBizId() {
        return DataCenter.getInstance().getClientConfig().bizId;
    }

    String getClientSelfAddress() {
        return DataCenter.getInstance().getSdkInfo().clientAddress;
    }

    String getFlowId() {
        return DataCenter.getInstance().getSessionInfo().getFlowId();
    }

    String getMac() {
        return DataCenter.getInstance().getSdkInfo().mac;
    }

    int getRoomId() {
        return DataCenter.getInstance().getSessionInfo().roomId;
    }

    String getUserId() {
        return DataCenter.getInstance().getSessionInfo().userId;
    }

    String getUserIp() {
        return DataCenter.getInstance().getSdkInfo().userIp;
    }

    /**
     * Parses the configured uuid as a number. A null or non-numeric uuid gives 0.
     */
    long getUuidValue() {
        long uuid = 0;
        try {
            uuid = Long.parseLong(DataCenter.getInstance().getClientConfig().uuid);
        } catch (Exception e) {
            // uuid 不是数字时上报 0
        }
        return uuid;
    }

    String getSdkVersion() {
        return DataCenter.getInstance().getSdkInfo().sdkVersion;
    }

    long getVmid() {
        return DataCenter.getInstance().getSessionInfo().vmid;
    }
}
