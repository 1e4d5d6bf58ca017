/*
 * Counts keyboard, mouse, touch and gamepad input events and reports the totals about once a
 * minute, keeping data that is not yet sent in preferences. A sample task every 10 seconds writes
 * the counts, without resetting them, to a preference cache; on its first run it first submits any
 * cache left by an earlier instance. A report task aligned to the next whole minute snapshots the
 * counts with a reset, sends them and clears that cache. Every send goes through
 * cacheFailedReport, which keeps up to ten failed reports in a stored JSON array that a
 * network-state event retries. start() enables recording and schedules the tasks; stop() cancels
 * the timer and sends a final report.
 */
package com.draletro.core.manager;

import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.appreport.LogReportManager;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.eventsystem.EventBus;
import com.draletro.core.eventsystem.NetworkStateEvent;
import com.draletro.core.helper.PreferenceStore;
import com.draletro.core.network.api.NetConfig;
import com.draletro.play.config.PlayConfig;
import com.draletro.play.utils.AppExecutors;
import com.draletro.player.InputEventType;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import events.EventHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserEventStaticsManager {
    /**
     * Created lazily by getInstance and set back to null by stop, so a later getInstance builds a
     * fresh manager with its own Timer.
     */
    private static UserEventStaticsManager instance = null;
    /**
     * Zero-length array used only as a monitor; being static it is shared with an old instance
     * whose final report can still run after stop.
     */
    private static byte[] lock = new byte[0];
    private final String tag = "UserEventStaticsManager";

    private final int reportPeriodMs = 1000 * 60; // 上报时间间隔

    private final int samplePeriodMs = 1000 * 10; // 缓存电控次数时间间隔
    private final String keyboardCountKey = "keyboardCount";
    private final String mouseCountKey = "mouseCount";
    private final String touchCountKey = "touchCount";
    private final String gamepadCountKey = "gamepadCount";
    /**
     * Holds the latest unreset snapshot plus its flow id, timestamp, user id and uuid, so counts
     * not yet reported can be sent by a later instance's first sample.
     */
    private final String cacheKey = "KEY_USER_EVENT_JSON_STR";
    /**
     * Holds a JSON array string of at most ten report objects that failed to send.
     */
    private final String failedReportsKey = "KEY_USER_EVENT_FAILED_JSON_ARRAY_STR";
    private final String flowIdKey = "KEY_USER_EVENT_JSON_STR_flow_id";
    private final String timestampKey = "KEY_USER_EVENT_JSON_STR_timestamp";
    private final String userIdKey = "KEY_USER_EVENT_JSON_STR_flow_userId";
    private final String uuidKey = "KEY_USER_EVENT_JSON_STR_uuid";

    /**
     * Guarded by lock and zeroed each time a minute report takes its snapshot.
     */
    private int keyboardEvents = 0;
    private int mouseEvents = 0;
    private int touchEvents = 0;
    private int gamepadEvents = 0;

    // 是否读取过上次缓存的上报次数
    private volatile boolean cacheLoaded = false;
    private TimerTask sampleTask = null; // 采样Task
    private TimerTask reportTask = null; // 上报电控次数Task
    /**
     * Single Timer thread, so the sample and report tasks never run at the same time; a TimerTask
     * can be scheduled only once, so start() may run at most once per instance.
     */
    private final Timer timer = new Timer();

    /**
     * Volatile because start and stop set it while the input, Timer and executor threads read it.
     */
    private volatile boolean enabled = false;

    /**
     * Copies the counters and optionally zeroes them inside one lock, so no event lands between
     * copy and reset; returns null when all are zero, otherwise the four counts plus controlCount,
     * e.g. 3, 0, 5, 2 gives controlCount 10.
     */
    private JSONObject snapshotCounts(boolean resetAfter) {
        JSONObject jsonObject = new JSONObject();
        int keyboardCount;
        int mouseCount;
        int touchCount;
        int gamepadCount;

        synchronized (lock) {
            keyboardCount = keyboardEvents;
            mouseCount = mouseEvents;
            touchCount = touchEvents;
            gamepadCount = gamepadEvents;
            if (resetAfter) {
                resetCounts();
            }
        }
        int total = keyboardCount + mouseCount + touchCount + gamepadCount;
        if (total == 0) {
            return null; // 没有有效数据需要上报
        }
        try {
            jsonObject.put(keyboardCountKey, keyboardCount);
            jsonObject.put(mouseCountKey, mouseCount);
            jsonObject.put(touchCountKey, touchCount);
            jsonObject.put(gamepadCountKey, gamepadCount);
            jsonObject.put("controlCount", total);
        } catch (JSONException e) {
            VIULogger.d(tag, "noting to report");
        }
        return jsonObject;
    }

    private void reportCachedEvent() {
        // A cache string that doesn't parse as a JSON object ends in the catch, and nothing is
        // sent.
        String jsonString = PreferenceStore.getString(DataCenter.getInstance().getAppInfo().context, cacheKey);
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
            // optInt defaults missing counts to 0; a cache whose counts total 0 is not sent.
            int total = json.optInt(keyboardCountKey, 0) +
                    json.optInt(mouseCountKey, 0) +
                    json.optInt(touchCountKey, 0) +
                    json.optInt(gamepadCountKey, 0);
            if (total > 0) {
                // The saved timestamp, flow id, user id and uuid go to buildReportData in place of
                // current values, and the whole cached string, meta keys included, is the message.
                String cacheFlowId = json.optString(flowIdKey, "");
                long cacheTimestamp = json.optLong(timestampKey, 0);
                String cacheUserId = json.optString(userIdKey, "");
                String uuid = json.optString(uuidKey, "");
                String userOperateEventData = ReportCode.CODE_USER_OPERATE_EVENT_COUNT.safeReportCodeMsg(0L, "", jsonString, "");
                String userOperateEventReport = LogReportManager.getInstance().buildReportData(
                        ReportCode.CODE_USER_OPERATE_EVENT_COUNT.reportCode(),
                        userOperateEventData, 0,
                        "", cacheTimestamp,
                        cacheFlowId,
                        cacheUserId,
                        uuid);
                // Sends right away and stores the report only if the send fails.
                cacheFailedReport(userOperateEventReport);
            }
        } catch (JSONException ex) {
            VIULogger.d(tag, "no saved userEvent to report");
        }
    }

    private JSONArray loadFailedReports() throws JSONException {
        // Gives an empty array when nothing is stored; a stored string that is not a valid array
        // throws JSONException to the caller.
        String cacheJsonString = PreferenceStore.getString(DataCenter.getInstance().getAppInfo().context, failedReportsKey);
        if (!TextUtils.isEmpty(cacheJsonString)) {
            JSONArray jsonArray = new JSONArray(cacheJsonString);
            return jsonArray;
        }
        return new JSONArray();
    }

    public static synchronized UserEventStaticsManager getInstance() {
        if (instance == null) {
            instance = new UserEventStaticsManager();
        }
        return instance;
    }

    // 返回下一个整分时间戳（毫秒）
    private long nextMinuteMillis() {
        // Calendar is lenient by default, so setting MINUTE to min + 1 rolls over: at 10:59:37.250
        // the seconds and millis clear and minute 60 becomes 11:00:00.000.
        Calendar c = Calendar.getInstance();
        int min = c.get(Calendar.MINUTE);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.MINUTE, min + 1);
        return c.getTimeInMillis();
    }

    private void reportCounts() {
        // Resets the counters as it snapshots; with no events it returns before sending and leaves
        // the cache untouched.
        JSONObject json = snapshotCounts(true);
        if (json != null) {
            String userOperateEventData = ReportCode.CODE_USER_OPERATE_EVENT_COUNT.safeReportCodeMsg(0L, "", json.toString(), "");
            String userOperateEventReport = LogReportManager.getInstance().buildReportData(
                    ReportCode.CODE_USER_OPERATE_EVENT_COUNT.reportCode(),
                    userOperateEventData, 0,
                    "");
            cacheFailedReport(userOperateEventReport);
            // Waits for cacheLoaded so an earlier instance's cache is not wiped before the first
            // sample has submitted it.
            if (cacheLoaded) {
                PreferenceStore.putString(DataCenter.getInstance().getAppInfo().context, cacheKey, "");
            }
        }
    }

    /**
     * Events are dropped while disabled; a type not listed in the switch is not counted.
     */
    public void recordEvent(InputEventType inputEventType) {
        if (!enabled) {
            return;
        }
        synchronized (lock) {
            switch (inputEventType) {
                case EVENT_TYPE_KEYBOARD:
                    keyboardEvents++;
                    break;
                case EVENT_TYPE_MOUSE:
                    mouseEvents++;
                    break;
                case EVENT_TYPE_TOUCH:
                    touchEvents++;
                    break;
                case EVENT_TYPE_GAMEPAD:
                    gamepadEvents++;
                    break;
            }
        }
    }

    private void cacheFailedReport(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        // The send runs on the calling thread: the Timer thread, a networkIO thread or the retry
        // loop.
        boolean sendSuccess = LogReportManager.getInstance().sendJson(jsonStr);
        // 没有上报成功则缓存
        if (!sendSuccess) {
            // Holding the lock makes load, append and store one step against other appends and the
            // retry's clear; if the new report or the stored array fails to parse, jsonArray stays
            // null and nothing is written.
            synchronized (lock) {
                JSONArray jsonArray = null;
                try {
                    JSONObject newJsonStatic = new JSONObject(jsonStr);
                    jsonArray = loadFailedReports();
                    // 最多缓存10条上报内容，多余的部分丢弃旧数据
                    if (jsonArray.length() >= 10) {
                        // With 10 entries, the oldest at index 0 is dropped and the new report is appended.
                        jsonArray.remove(0);
                        jsonArray.put(newJsonStatic);
                    } else {
                        // Appending at index length works like put(value).
                        jsonArray.put(jsonArray.length(), newJsonStatic);
                    }
                } catch (JSONException e) {
                    VIULogger.d(tag, "noting to report");
                }
                if (jsonArray != null) {
                    PreferenceStore.putString(DataCenter.getInstance().getAppInfo().context, failedReportsKey, jsonArray.toString());
                }
            }
        }
    }

    private UserEventStaticsManager() {
        // The tasks are only built here; start() schedules them.
        reportTask = new TimerTask() {
            public void run() {
                reportCounts();
            }
        };

        sampleTask = new TimerTask() {
            public void run() {
                // The first sample submits the earlier cache before setting cacheLoaded; from then
                // on reportCounts clears the cache and saveSnapshot writes it.
                if (!cacheLoaded) {
                    reportCachedEvent();
                    cacheLoaded = true;
                }
                saveSnapshot();
            }
        };
    }

    private void resetCounts() {
        keyboardEvents = 0;
        mouseEvents = 0;
        touchEvents = 0;
        gamepadEvents = 0;
    }

    private void saveSnapshot() {
        // No reset, so the snapshot holds all counts since the last minute report.
        JSONObject json = snapshotCounts(false);
        if (json != null) {
            try {
                json.put(flowIdKey, DataCenter.getInstance().getUserInfo().getFlowId());
                // Stores the whole minute when these counts are due, e.g. saved at 10:42:18 gives
                // 10:43:00.000.
                json.put(timestampKey, nextMinuteMillis());
                json.put(userIdKey, DataCenter.getInstance().getUserInfo().userId);
                json.put(uuidKey, DataCenter.getInstance().getAppInfo().uuid);
            } catch (JSONException e) {
                VIULogger.d(tag, "noting to report");
            }
            String jsonStr = json.toString();
            if (cacheLoaded) {
                PreferenceStore.putString(DataCenter.getInstance().getAppInfo().context, cacheKey, jsonStr);
            }
        }
    }

    private void scheduleTasks() {
        // Started at 10:42:18.500 the delay is 41500 ms; Timer.schedule has a fixed delay, so
        // later runs can drift off the whole minute.
        long firstDelay = nextMinuteMillis() - System.currentTimeMillis();
        // Delay 0 lets the first sample submit the earlier cache at once.
        timer.schedule(sampleTask, 0, samplePeriodMs); // 每10秒执行一次采样保存
        timer.schedule(reportTask, firstDelay, reportPeriodMs); // 每分钟整点执行一次上报
    }

    public void start() {
        // When reporting is disabled by config, nothing registers or schedules and recordEvent
        // ignores every event.
        if (PlayConfig.getInstance().isEventReportDisabled()) {
            enabled = false;
            return;
        }
        enabled = true;
        EventBus.getInstance().register(NetworkStateEvent.class, this);
        scheduleTasks();
    }

    public void stop() {
        // Recording stops first, so events that arrive after this are not counted in the final
        // report.
        enabled = false;
        // A task already running can still finish, but no later runs happen.
        timer.cancel();
        instance = null;
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // Sends the counts left since the last minute report, with a reset, off the
                // calling thread.
                reportCounts();
            }
        });
        EventBus.getInstance().unregister(NetworkStateEvent.class, this);
    }

    @EventHandler
    public void onEvent(NetworkStateEvent event) {
        // Retries only while enabled and when some network is reported.
        if (!enabled || event == null || event.networkType == NetConfig.NetworkType.NETWORK_NONE) {
            return;
        }
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray jsonArray;
                    synchronized (lock) {
                        // Reads and clears the stored array under the lock; each report is then
                        // resent outside it, and any that fail again are appended anew by
                        // cacheFailedReport.
                        jsonArray = loadFailedReports();
                        // Clear first so reports that fail again are cached anew instead of wiped
                        PreferenceStore.putString(DataCenter.getInstance().getAppInfo().context, failedReportsKey, "");
                    }
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Entries that are not JSON objects are skipped and are not stored
                            // again.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                cacheFailedReport(jsonObject.toString());
                            }
                        }
                    }
                } catch (JSONException ex) {
                    VIULogger.d(tag, "noting to report");
                }
            }
        });
    }
}
