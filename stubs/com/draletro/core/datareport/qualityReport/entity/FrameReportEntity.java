// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.entity.FrameReportEntity (not in the tree): one minute of frame,
// jank and transport figures that FrameCollection fills (per-second maps keyed by second, and totals), as JSON.
package com.draletro.core.datareport.qualityReport.entity;

import com.draletro.core.datareport.qualityReport.QualityReportUrls.ReportUploadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FrameReportEntity {
    public final Map<Integer, Integer> recvFps = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> decodeFps = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderFps = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderRate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderBigJankCount = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderJankCount = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> videoBitrate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> audioBitrate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendDelayAvg = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> recvDelayAvg = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> recvIntervalMax = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> recvIntervalMin = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> recvIntervalAvg = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendIntervalMax = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendIntervalMin = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendIntervalAvg = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderIntervalMax = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderIntervalMin = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> renderIntervalAvg = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> totalReceivedBitrate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> videoFecBitrate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> retransmitBitrate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> avgAssembleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> maxAssembleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> avgQueueOrScheduleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> maxQueueOrScheduleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> avgDecodeMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> maxDecodeMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> avgRecvStartToDecodeEndMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> maxRecvStartToDecodeEndMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> avgRecvStartToRendererEndMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> maxRecvStartToRendererEndMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> recvLossRate = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> roundTripMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendAvgAppProcessMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendMaxAppProcessMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendAvgNetworkScheduleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendMaxNetworkScheduleMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendAvgQueueDelayMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendMaxQueueDelayMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendAvgDelayMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> sendMaxDelayMs = new ConcurrentSkipListMap<>();
    public final Map<Integer, Integer> audioFecBitrate = new ConcurrentSkipListMap<>();

    public int assembleJankTime;
    public int assembleJank;
    public int assembleBigJankTime;
    public int assembleBigJank;
    public int decodeJankTime;
    public int decodeJank;
    public int decodeBigJankTime;
    public int decodeBigJank;
    public int rendererJankTime;
    public int rendererJank;
    public int rendererBigJankTime;
    public int rendererBigJank;
    public int renderBigJankTotal;
    public int renderJankTotal;
    public int recvBigJankTotal;
    public int recvJankTotal;
    /** Milliseconds covered, summed over the ticks. */
    public long duration;
    private final long createdMs = System.currentTimeMillis();
    private ReportUploadMode uploadMode;

    /** Foreground only, background only, or both while this report ran. */
    public void setForeground(boolean foreground) {
        ReportUploadMode now = foreground ? ReportUploadMode.FORE_ALWAYS : ReportUploadMode.BACK_ALWAYS;
        uploadMode = uploadMode == null || uploadMode == now ? now : ReportUploadMode.FORE_AND_BACK;
    }

    public ReportUploadMode getUploadMode() {
        return uploadMode;
    }

    /** Milliseconds since this report began. */
    public long getConnectedTime() {
        return System.currentTimeMillis() - createdMs;
    }

    /** Seconds without a value in a map count as 0, so every map covers the same seconds. */
    public void prepare() {
        for (Map<Integer, Integer> map : maps().values()) {
            for (Map<Integer, Integer> other : maps().values()) {
                for (Integer second : other.keySet()) {
                    map.putIfAbsent(second, 0);
                }
            }
        }
    }

    /** Every map as {second: value} and every total under its field name. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Map<Integer, Integer>> map : maps().entrySet()) {
                JSONObject seconds = new JSONObject();
                for (Map.Entry<Integer, Integer> e : map.getValue().entrySet()) {
                    seconds.put(String.valueOf(e.getKey()), e.getValue());
                }
                json.put(map.getKey(), seconds);
            }
            for (Field field : getClass().getFields()) {
                if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                    json.put(field.getName(), field.getInt(this));
                }
            }
            json.put("duration", duration);
        } catch (JSONException | IllegalAccessException e) {
            return json;
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Map<Integer, Integer>> maps() {
        Map<String, Map<Integer, Integer>> maps = new LinkedHashMap<>();
        for (Field field : getClass().getFields()) {
            if (Map.class.isAssignableFrom(field.getType())) {
                try {
                    maps.put(field.getName(), (Map<Integer, Integer>) field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return maps;
    }
}
