/*
 * Gathers RTT, packet and WebRTC samples per second into PerSecondVariables under the instance
 * lock. A one-second ReportScheduler tick reduces each list to one value for that second, stores
 * it in the current QualityReport, and replaces the variables. At second 60 the report is swapped
 * for a new one and sent; onFinish sends the last report as final and sets data to null, so later
 * delay samples are dropped until start makes a new one. Sending runs on the network executor and
 * is skipped while reporting is disabled or the detail URL is empty.
 */
package com.draletro.core.datareport.qualityReport.collection;

import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;
import com.draletro.core.datareport.qualityReport.ReportSender;
import com.draletro.core.datareport.qualityReport.entity.QualityReport;
import com.draletro.core.datareport.qualityReport.helper.ReportBuilder;
import com.draletro.core.datareport.qualityReport.helper.ReportScheduler;
import com.draletro.core.datareport.qualityReport.helper.ScheduleCallback;
import com.draletro.core.datareport.qualityReport.math.MathUtils;
import com.draletro.play.config.PlayConfig;
import com.draletro.play.utils.AppExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RttLossDelayCollector {
    private ReportScheduler scheduler;
    private boolean started = false;
    private boolean foreground = false;
    private boolean reportEnabled = true;
    /**
     * Both are volatile because the tick thread replaces them while other threads read them.
     */
    private volatile QualityReport data = new QualityReport();
    private volatile PerSecondVariables variables = new PerSecondVariables();
    /**
     * The report is marked background while the app is not in the foreground. Each replacement
     * QualityReport and setForeground do the same.
     */
    public RttLossDelayCollector() {
        data.setBackground(!foreground);
    }

    public void pause()
    {
        // The scheduler exists only after start.
        if(started)
            scheduler.pause();
    }


    /**
     * denom:denominator  分母
     * numer:Numerator 分子
     */
    private int computePerMille(int denom, int numer) {
        // Example: 500 packets with 5 lost give 1000 * 5 / 500 = 10; a zero denominator gives 0,
        // and the product is computed in int.
        int rate = 0;
        if (denom != 0)
            rate = (int) (1000*numer/denom);
        return rate;
    }

    /**
     * 取最大值，为0或大于999时取999
     */
    private synchronized int maxCapped(List<Integer> rttList) {
        // An empty list gives 0, while a non-empty list of only zeros or nulls gives 999.
        if (rttList.size() == 0) return 0;

        int result = 0;
        for (int i = 0; i < rttList.size(); i++) {
            if (rttList.get(i) != null)
                result = Math.max(result, rttList.get(i));
        }

        // For example [30, null, 1200] peaks at 1200 and is reported as 999.
        if (result == 0 || result > 999) {
            result = 999;
        }
        return result;
    }
    /**
     * 取最大值，遇到null时重置为0，无值或大于999时取999
     */
    private synchronized int maxCappedOrZero(List<Integer> rttList) {

        // Each null resets the running max, so [80, null, 40] gives 40 and [null] gives 0; an
        // empty list, or one with only values below -1, gives 999.
        if (rttList.size() == 0) return 999;
        int result = -1;
        for (int i = 0; i < rttList.size(); i++) {
            if (rttList.get(i) != null)
                result = Math.max(result, rttList.get(i));
            else
                result = 0;
        }
        if (result == -1 || result > 999) {
            result = 999;
        }
        return result;
    }

    /**
     * 取最大值的十分之一
     */
    private synchronized int maxTenth(List<Integer> lossList) {
        // An empty list gives 1000; otherwise the peak is divided as an integer, for example [35,
        // 120] gives 12.
        if (lossList.size() == 0) return 1000;
        int result = 0;
        for (Integer loss : lossList) {
            if (loss != null)
                result = Math.max(result,  loss);
        }
        return  result/10;
    }

    /**
     * 收集rtt信息
     */
    public synchronized void addWebrtcRtt(int rtt) {
        // Samples go into the current second's list and are reduced at the next tick.
        if (variables != null) {
            variables.webrtcRttList.add(rtt);
        }
    }

    /**
     * 停止rtt、loss、listener收集
     */
    public void stop() {
        VIULogger.water(3, "QualityReportCollection_rtt_loss_op_delay", "stop");

        if (started){
            scheduler.stop();
        }

        started = false;
    }

    /**
     * 开始rtt、loss、listener收集
     */
    public synchronized void start() {
        VIULogger.water(3, "QualityReportCollection_rtt_loss_op_delay", "start");

        // started is set before the running check, so a repeated start still leaves the flag true.
        started = true;

        if (scheduler != null && scheduler.isRunning()) {
            VIULogger.water(9, "QualityReportCollection_rtt_loss_op_delay", "QualityReportCollection_rtt_loss_op_delay Running");
            return;
        }

        if (scheduler == null)
            scheduler = new ReportScheduler(1, TimeUnit.SECONDS, true, "QR-S");
        // Recreates the report that onFinish sets to null, so a restart has a target.
        if (data == null) {
            data = new QualityReport();
            data.setBackground(!foreground);
        }
        scheduler.start(new ScheduleCallback() {
            @Override
            public void onTick(long fid) {
                int second = MathUtils.currentSecond();

                synchronized (RttLossDelayCollector.this) {
                if (data != null) {
                    // Partner mode reads the partner RTT list instead of the regular one.
                    data.rttSamples.put(second, maxCapped(PlayConfig.getInstance().isPartnerMode() ? variables.partnerRttList : variables.rttList));

                    data.rttStats.add(variables.allPacket);

                    data.lossStats.add(variables.lossPacket);

                    data.webrtcRttSamples.put(second, maxCappedOrZero(variables.webrtcRttList));

                    data.webrtcLossSamples.put(second, maxTenth(variables.webrtcLossList));

                    // Partner mode stores the externally set latestValue as is, instead of
                    // computing a per-mille rate from packet counts.
                    if(PlayConfig.getInstance().isPartnerMode()){
                        data.lossRatePerSecondSamples.put(second, variables.latestValue);
                    }else {
                        data.lossRateSamples.put(second, computePerMille(variables.allPacket, variables.lossPacket));
                    }

                }

                //Create a new object to reset the counts
                variables = new PerSecondVariables();
                }

                //Every minute,we reset the QualityReportData
                if (second==60 && data!=null)
                {
                    // The swap happens outside the lock; any sample added to the old report after
                    // this line can miss the upload.
                    final QualityReport report = data;
                    data = new QualityReport();
                    data.setBackground(!foreground);
                    sendReport(report, System.currentTimeMillis(), report.getTotalTime(), false);
                }
            }

            @Override
            public void onFinish(long fid) {

                final QualityReport report = data;
                // Setting data to null stops onLatency and onRttSample until start creates a new
                // report.
                data = null;
                sendReport(report, System.currentTimeMillis(), report.getTotalTime(), true);
            }
        });
    }

    /**
     * 收集rtt信息
     */
    public synchronized void addRtt(int rtt) {
        if (variables != null) {
            variables.rttList.add(rtt);
        }
    }
    /**
     * 收集rtt信息
     */
    public synchronized void addPartnerRtt(int rtt) {
        if (variables != null) {
            variables.partnerRttList.add(rtt);
        }
    }
    /**
     * Totals accumulate within the second; the tick turns them into a per-mille loss rate.
     */
    public synchronized void addPackets(int allPacket, int lossPacket) {
        if (variables != null) {
            variables.allPacket += allPacket;
            variables.lossPacket += lossPacket;
        }
    }

    public void onLatency(long delay) {
        // Writes straight into the current report without the lock and does nothing once data is
        // null.
        if (data != null)
            data.renderDelayStats.add((int) delay);
    }

    public synchronized void setLatestValue(int value) {
        if (variables != null) {
            variables.latestValue = value;
        }
    }
    public void setReportEnabled(boolean enable) {
        // Checked only when a report is sent, so collection continues while disabled.
        reportEnabled = enable;
    }

    public void onRttSample(long delay) {
        if (data != null)
            data.decodeDelayStats.add((int) delay);
    }
    private void sendReport(final QualityReport body, final long duration, final long eventTimeMs, boolean finalBody) {
        // The report is already detached when this returns, so a disabled send discards it.
        if (!reportEnabled) return;
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String url = QualityReportDataCenter.getInstance().getDetailReportUrl();
                // An empty URL silently drops this report.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                // computeSections runs before toJson so the JSON includes the derived sections.
                body.computeSections();
                JSONObject content_detail = ReportBuilder.build(4800003,
                        body.toJson(finalBody), 60000, duration, body.getConnectionType(), (int)eventTimeMs);
                // A null build result is not sent.
                if (content_detail != null)
                ReportSender.getInstance().send(url, content_detail, false,QualityReportDataCenter.getInstance().getConfig().DETAIL_SENDER_FAIL_MAXCOUNT, 4800003);
            }
        });
    }


    /**
     * 前台数据
     */
    public void setForeground(boolean fore) {
        this.foreground = fore;
        // Later reports pick up the same flag when they are created.
        if (data != null) data.setBackground(!fore);
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void addWebrtcLoss(int loss) {
        if (variables != null) {
            variables.webrtcLossList.add(loss);
        }
    }


    /**
     * One second of raw samples; the lists are synchronized wrappers because callers add to them
     * from other threads.
     */
    public static class PerSecondVariables {
        /**
         * rtt集合
         */
        List<Integer> rttList = Collections.synchronizedList(new ArrayList<Integer>());
        List<Integer> partnerRttList = Collections.synchronizedList(new ArrayList<Integer>());
        /**
         *  总包数量
         */
        int allPacket;
        /**
         * 丢包数量
         */
        int lossPacket;
        /**
         * webrtc请求的rtt
         */
        List<Integer> webrtcRttList = Collections.synchronizedList(new ArrayList<Integer>());
        List<Integer> webrtcLossList = Collections.synchronizedList(new ArrayList<Integer>());
        /**
         * Last value set during the second, used only in partner mode and 0 when none was set.
         */
        int latestValue;

        /**
         * rtt、loss、delay统计
         */
        public PerSecondVariables() {
        }

        @Override
        public String toString() {
            return "ReportDataVariablePerSec{" +
                    "rtt_list=" + rttList +
                    ", rtt_list_partner=" + partnerRttList +
                    ", allPacket=" + allPacket +
                    ", lossPacket=" + lossPacket +
                    ", webrtc_rtt_list=" + webrtcRttList +
                    ", webrtc_loss_rate=" + webrtcLossList +
                    "}";
        }
    }

}
