/*
 * Gathers network and playback quality samples for one report and turns them into the JSON
 * payload. Callers fill the per-key sample maps and RunningStats, then call computeSections to
 * compress each map into runs of equal values. toJson then reads those runs together with the
 * stats, the play config and the server info from the data center. Foreground time and the upload
 * mode are tracked through setBackground and getTotalTime, the same way as in the dial report.
 */
package com.draletro.core.datareport.qualityReport.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.qualityReport.QualityReportUrls;
import com.draletro.core.datareport.qualityReport.math.RunningStats;
import com.draletro.play.config.PlayConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class QualityReport {

    /**
     * Insertion-ordered, so buildSections merges runs in the order samples were added rather than
     * in hash order.
     */
    public Map<Integer,Integer> rttSamples = new LinkedHashMap<>();
    public RunningStats rttStats = new RunningStats();
    public RunningStats lossStats = new RunningStats();
    public RunningStats decodeDelayStats = new RunningStats();
    public RunningStats renderDelayStats = new RunningStats();

    public Map<Integer,Integer> webrtcRttSamples = new LinkedHashMap<>();
    public Map<Integer,Integer> webrtcLossSamples = new LinkedHashMap<>();
    public Map<Integer,Integer> lossRateSamples = new LinkedHashMap<>();
    public Map<Integer,Integer> lossRatePerSecondSamples = new LinkedHashMap<>();
    /**
     * These stay null until computeSections runs, and toJson then writes empty maps for them.
     */
    List<SectionBuilder.SectionList> rttSections;
    List<SectionBuilder.SectionList> webrtcRttSections;
    List<SectionBuilder.SectionList> webrtcLossSections;
    List<SectionBuilder.SectionList> lossRateSections;
    List<SectionBuilder.SectionList> lossRatePerSecondSections;

    private long startTime;
    private int totalTime;

    // 当前是否处于后台
    private boolean inBackground;
    private QualityReportUrls.ReportUploadMode connectionType;

    /**
     * Example: with totalTime 300 and startTime 2000, a call at 2600 returns 900 and moves
     * startTime to 2600, so the next call counts from there.
     */
    public int getTotalTime() {
        if(!inBackground) {
            if(this.startTime > 0) {
                long currentTime = System.currentTimeMillis();
                this.totalTime += (int)(currentTime - startTime);
                this.startTime = currentTime;
            }
        }
        return this.totalTime;
    }

    public QualityReportUrls.ReportUploadMode getConnectionType() {
        return this.connectionType;
    }

    /**
     * A run covering one key is named by that key, e.g. "12". A longer run is named "low-high",
     * e.g. "12-15", and maps to the shared value.
     */
    private JSONObject toJsonMap(List<SectionBuilder.SectionList> samples) {
        JSONObject samplesMap = new JSONObject();
        if(samples != null && samples.size() > 0) {
            for (SectionBuilder.SectionList section : samples) {
                int highIndex = section.highIndex;
                int lowIndex = section.lowIndex;
                String key;
                if (highIndex == lowIndex) {
                    key = String.valueOf(lowIndex);
                } else {
                    key = section.lowIndex + "-" + section.highIndex;
                }
                putSafely(samplesMap, key, section.data);
            }
        }
        return samplesMap;
    }
    public JSONObject toJson(boolean background) {
        JSONObject root = new JSONObject();
        JSONObject rttMap = this.toJsonMap(this.rttSections);
        // Per mille of loss samples against RTT samples: 5 losses over 200 RTT samples gives
        // 1000*5/200 = 25. Either count being 0 gives 0.
        int lossRate = ((this.rttStats.getCount() == 0) || (this.lossStats.getCount() == 0)) ?  0 : ((1000 * this.lossStats.getCount()) / this.rttStats.getCount());
        JSONObject webrtcRttMap = this.toJsonMap(this.webrtcRttSections);
        JSONObject webrtcLossRateMap = this.toJsonMap(this.webrtcLossSections);
        // The play config decides whether the "loss_rate_per_second" key carries the per-second
        // runs or the plain loss-rate runs.
        JSONObject lossRatePerSecondMap = this.toJsonMap(PlayConfig.getInstance().isLossRatePerSecondEnabled() ? this.lossRatePerSecondSections : this.lossRateSections);
        int decodeMin = this.decodeDelayStats.getMin();
        int decodeAvg = this.decodeDelayStats.getAverage();
        int decodePercent99 = this.decodeDelayStats.getPercentile(0.99f);
        int renderDelay;
        // Percentile delays are capped at 999. For a background report, all decode and render
        // delays are then replaced with -1.
        decodePercent99 = decodePercent99 > 999 ? 999 : decodePercent99;
        if(background) {
            decodeMin = -1;
            decodeAvg = -1;
            decodePercent99 = -1;
        }
        renderDelay = this.renderDelayStats.getPercentile(0.99f);
        renderDelay = renderDelay > 999 ? 999 : renderDelay;
        int renderAvgDelay = this.renderDelayStats.getAverage();
        if(background) {
            renderDelay = -1;
            renderAvgDelay = -1;
        }
        try {
            root.put("rtt", rttMap);
            root.put("loss_rate", lossRate);
            root.put("webrtc_rtt", webrtcRttMap);
            root.put("loss_rate_per_second",lossRatePerSecondMap);
            root.put("webrtc_loss_rate",webrtcLossRateMap);
            root.put("p2p_op_delay_decode_min",decodeMin);
            root.put("p2p_op_delay_decode_avg",decodeAvg);
            root.put("p2p_op_delay_decode_99",decodePercent99);
            root.put("p2p_op_delay_render_99",renderDelay);
            root.put("p2p_op_delay_render_avg",renderAvgDelay);
            // The server area type and IDC are read from the data center at the moment of
            // serialization.
            root.put("area_type", DataCenter.getInstance().getServerInfo().areaType);
            root.put("idc", DataCenter.getInstance().getServerInfo().getIdc());
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }
    private static void putSafely(JSONObject obj, String key, Object value) {
        try {
            obj.put(key, value);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode rules match the dial report: the first call picks BACK_ALWAYS or FORE_ALWAYS, and a
     * later opposite state makes it FORE_AND_BACK. Going to the foreground restarts the timing
     * window. Going to the background adds the open window to totalTime, if one was started.
     */
    public void setBackground(boolean backgroundFlag) {
        if(this.connectionType == null) {
            this.connectionType = backgroundFlag ? QualityReportUrls.ReportUploadMode.BACK_ALWAYS : QualityReportUrls.ReportUploadMode.FORE_ALWAYS;
        } else {
            if(this.connectionType == QualityReportUrls.ReportUploadMode.BACK_ALWAYS && !backgroundFlag) {
                this.connectionType = QualityReportUrls.ReportUploadMode.FORE_AND_BACK;
            } else if(this.connectionType == QualityReportUrls.ReportUploadMode.FORE_ALWAYS && backgroundFlag) {
                this.connectionType = QualityReportUrls.ReportUploadMode.FORE_AND_BACK;
            }
        }
        long currentTime = System.currentTimeMillis();
        if(!backgroundFlag) {
            this.startTime = currentTime;
        }else {
            if(this.startTime > 0) {
                this.totalTime += (int)(currentTime - startTime);
            }
        }
        this.inBackground = backgroundFlag;
    }

    /**
     * Must run before toJson, and again after new samples arrive, since toJson reads only these
     * lists and not the sample maps.
     */
    public void computeSections() {
        this.rttSections = SectionBuilder.buildSections(rttSamples);
        this.webrtcRttSections = SectionBuilder.buildSections(webrtcRttSamples);
        this.webrtcLossSections = SectionBuilder.buildSections(webrtcLossSamples);
        this.lossRateSections = SectionBuilder.buildSections(lossRateSamples);
        this.lossRatePerSecondSections = SectionBuilder.buildSections(lossRatePerSecondSamples);
    }
}
