/*
 * Holds the dial-test RTT sections for one report and tracks how long the app spends in the
 * foreground while the report is open. setBackground records each foreground/background switch,
 * updating the upload mode and folding foreground time into the running total. getElapsedTime adds
 * the still-open foreground stretch on demand. toJson writes the sections into a "dial_rtt" array,
 * without each section's timestamp.
 */
package com.draletro.core.datareport.qualityReport.entity;

import java.util.ArrayList;
import java.util.List;

import com.draletro.core.datareport.qualityReport.QualityReportUrls;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialReport {

    public static class SectionData {
        public int dialAreaType; // 拨测节点类型
        public int dialIdc; // 拨测节点IDC
        public int rtt95;
        public long timestamp; // 时间戳

        public SectionData(int dialAreaType, int dialIdc, int rtt95, long timestamp) {
            this.dialAreaType = dialAreaType;
            this.dialIdc = dialIdc;
            this.rtt95 = rtt95;
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "SectionData{" +
                    "dial_area_type=" + dialAreaType +
                    ", dial_idc=" + dialIdc +
                    ", rtt_95=" + rtt95 +
                    ", ts=" + timestamp +
                    '}';
        }
    }

    public List<SectionData> sections = new ArrayList<>();
    private long startTime;
    /**
     * Milliseconds of foreground time. startTime marks the start of the current foreground stretch
     * and stays 0 until the first setBackground(false), so nothing is counted before then.
     */
    private int accumulatedTime;

    // 当前是否处于后台
    private boolean inBackground;
    private QualityReportUrls.ReportUploadMode type;

    /**
     * Example: with startTime 1000, a call at 1500 adds 500 and moves startTime to 1500, so a
     * later call or background switch counts only from there. In the background it returns the
     * stored total unchanged.
     */
    public int getElapsedTime() {
        if(!inBackground) {
            if(this.startTime > 0) {
                long currentTime = System.currentTimeMillis();
                this.accumulatedTime += (int)(currentTime - startTime);
                this.startTime = currentTime;
            }
        }
        return this.accumulatedTime;
    }

    private static void putSafely(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setBackground(boolean backgroundFlag) {
        // The first call fixes the mode to BACK_ALWAYS or FORE_ALWAYS. Any later call with the
        // opposite state turns it into FORE_AND_BACK, which then no longer changes.
        if(this.type == null) {
            this.type = backgroundFlag ? QualityReportUrls.ReportUploadMode.BACK_ALWAYS : QualityReportUrls.ReportUploadMode.FORE_ALWAYS;
        } else {
            if(this.type == QualityReportUrls.ReportUploadMode.BACK_ALWAYS && !backgroundFlag) {
                this.type = QualityReportUrls.ReportUploadMode.FORE_AND_BACK;
            } else if(this.type == QualityReportUrls.ReportUploadMode.FORE_ALWAYS && backgroundFlag) {
                this.type = QualityReportUrls.ReportUploadMode.FORE_AND_BACK;
            }
        }
        long currentTime = System.currentTimeMillis();
        if(!backgroundFlag) {
            this.startTime = currentTime;
        }else {
            if(this.startTime > 0) {
                this.accumulatedTime += (int)(currentTime - startTime);
            }
        }
        this.inBackground = backgroundFlag;
    }

    public QualityReportUrls.ReportUploadMode getType() {
        return this.type;
    }

    public JSONObject toJson() {
        JSONObject root = new JSONObject();
        JSONArray dialRttList = new JSONArray();
        // With no sections an empty object is returned, with no "dial_rtt" key at all.
        if(this.sections == null || this.sections.size() == 0) {
            return root;
        }
        for(int i = 0;i < this.sections.size();i++) {
            SectionData item = this.sections.get(i);
            JSONObject child = new JSONObject();
            putSafely(child, "dial_area_type", item.dialAreaType);
            putSafely(child, "dial_idc", item.dialIdc);
            putSafely(child, "rtt_95", item.rtt95);
            dialRttList.put(child);
        }
        putSafely(root, "dial_rtt", dialRttList);
        return root;
    }
}
