/*
 * Gathers playback quality counts from callers under the instance lock and turns them into a
 * periodic upload. Callers update the one-second PeriodCounters or the SessionStats series. A
 * one-second ReportScheduler tick folds the counters into SessionStats and then replaces them.
 * When the current second is a multiple of PLATFORM_REPORT_FREQ_SEC, or when onFinish receives a
 * value above 1000, report detaches the current SessionStats and report body and sends them on the
 * network executor. start must run first, because it creates the scheduler that stop and
 * updateReportMode rely on.
 */
package com.draletro.core.datareport.qualityReport.collection;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.entity.QualityReportData_platform;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;
import com.draletro.core.datareport.qualityReport.ReportSender;
import com.draletro.core.datareport.qualityReport.helper.ReportBuilder;
import com.draletro.core.datareport.qualityReport.helper.ReportScheduler;
import com.draletro.core.datareport.qualityReport.helper.ScheduleCallback;
import com.draletro.core.datareport.qualityReport.math.MathUtils;
import com.draletro.core.datareport.qualityReport.math.RunningStats;
import com.draletro.core.datareport.qualityReport.math.SampleStats;
import com.draletro.core.datareport.qualityReport.QualityReportUrls.ReportUploadMode;
import com.draletro.core.utils.SystemUtils;
import com.draletro.play.binding.monitor.handle.MonitorHandler;
import com.draletro.play.utils.AppExecutors;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 收集质量数据并上报：1、控制上报频率、上报间隔，防止上报过多。2、支持提供各种质量数据
 */
public class PlatformQualityCollector {
    static String tag = "QualityReportCollection_platform";
    /**
     * Only start sets this to true; stop and updateReportMode touch the scheduler only while it is
     * set.
     */
    boolean started = false;
    QualityReportData_platform reportData = new QualityReportData_platform();
    /**
     * Accumulates one report window; report swaps in a fresh instance each time it sends.
     */
    SessionStats stats = new SessionStats();
    /**
     * Counts for the current second only; each tick replaces it, so a new second always starts at
     * zero.
     */
    PeriodCounters periodCounters = new PeriodCounters();
    ReportScheduler scheduler;

    /**
     * 根据传入的模式，返回最终的上报策略
     */
    ReportUploadMode resolveReportMode(ReportUploadMode mode) {
        // Combines the requested mode with the current app state, for example FORE_ALWAYS while in
        // background becomes FORE_AND_BACK, and BACK_ALWAYS while in foreground also becomes
        // FORE_AND_BACK.
        boolean onBack = DataCenter.getInstance().getAppState().isInBackground();
        switch (mode) {
            case FORE_ALWAYS:
                mode = onBack ? ReportUploadMode.FORE_AND_BACK:ReportUploadMode.FORE_ALWAYS;
                break;
            case BACK_ALWAYS:
                mode = onBack ? ReportUploadMode.BACK_ALWAYS:ReportUploadMode.FORE_AND_BACK;
                break;
            case FORE_AND_BACK:
                mode = ReportUploadMode.FORE_AND_BACK;
                break;
            default:
                mode = onBack ? ReportUploadMode.BACK_ALWAYS:ReportUploadMode.FORE_ALWAYS;
                break;
        }
        return mode;
    }

    public synchronized void setVideoKbps(int kbps) {
        // A nonzero value set here wins over the byte-derived rate at the next tick; it lasts only
        // until that tick replaces the counters.
        periodCounters.kbps = kbps;
    }

    /**
     * Leaves periodCounters untouched, so the current second's counts still go into the next
     * window; callers hold the lock.
     */
    void resetStats() {
        reportData = new QualityReportData_platform();
        stats = new SessionStats();
    }

    /**
     * 收集idr信息，计数
     */
    public synchronized void countIdr(int cmd, int idrType, long fid) {
        // Only types 4 and 5 are counted; any other type is ignored.
        if (idrType == 4) {
            stats.videoIdrSend++;
        } else if (idrType == 5) {
            stats.videoIdrReceive++;
        }
    }

    /**
     * 收集rtt信息
     */
    public synchronized void onRtt(int rtt) {
        // Zero or negative samples count as lost and stay out of the averages and percentiles.
        if (rtt <=0 ) {
            stats.rttLost++;
        } else {
            stats.rtt.add(rtt);
            stats.rtt2.add(MonitorHandler.adjustRtt(rtt));

            // Counts valid samples at or above RTT_MIN_MS; they still enter both RTT series.
            if (rtt >= QualityReportDataCenter.getInstance().getConfig().RTT_MIN_MS) {
                stats.rttHigh++;
            }
        }
    }
    public void onOpDelay(long fid) {
        // Samples go into the current window's SampleStats and are reported as the average and
        // 99th percentile.
        if (stats != null)
        stats.opDelay.add(fid);
    }

    /**
     * 收集receive packet信息
     */
    public synchronized void onReceivedPacket(int cmd, int payloadSize, long fid) {
        // Converts payload bytes to bits, for example 1500 bytes adds 12000; the tick later
        // divides the total by 1024.
        periodCounters.receivedBytes += payloadSize * 8;
        periodCounters.receivedPackets++;
    }

    /**
     * reset Frame rate statistics
     */
    public synchronized void resetFpsStats(boolean clearLason) {
        // Clears only the frame-interval and both fps series; RTT, loss and kbps history stay.
        stats.frameIntervals.clear();
        stats.fps.clear();
        stats.fpsReceived.clear();
    }

    /**
     * 收集rendered frame信息
     */
    public synchronized void onFrameRendered(int cmd, long fid) {
        // The value is stored as a frame interval for the stall detection in fillReportData.
        stats.frameIntervals.add(fid);
        periodCounters.renderedFrames++;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /**
     * 收集rtt send信息
     */
    public synchronized void onRttSent(long fid) {
        stats.rttSend++;
    }

    /**
     * 上报收集的数据
     */
    public void report(final long forcePeriod, boolean force, final long currentTime) {
        final QualityReportData_platform localReportData;
        final SessionStats localStats;
        // The swap happens under the lock, so callbacks that arrive during sending write into the
        // fresh objects while the detached snapshot is sent without the lock.
        synchronized (this) {
            stats.updatePeriod();
            // Caps the foreground time at the period being reported.
            if (stats.periodOnFore > forcePeriod) stats.periodOnFore = forcePeriod;

            localReportData = reportData;
            localStats = stats;

            resetStats();//reset for summary stats
        }

        // Both scheduler callbacks pass true, so their reports go out on the network executor
        // rather than the scheduler thread.
        if (force) {
            AppExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    sendReport(localReportData, localStats, forcePeriod, currentTime);
                }
            });
        } else sendReport(localReportData, localStats, forcePeriod, currentTime);
    }

    void fillReportData(QualityReportData_platform body, SessionStats stats) {
        //direct collections
        body.video_idr_send_count = stats.videoIdrSend;
        body.video_idr_receive_count = stats.videoIdrReceive;
        body.rtp_loss_rank_arg = stats.rtpLoss.average();
        body.rtp_loss_rank_99 = stats.rtpLoss.percentile(0.99f);
        body.video_kbps_arg = stats.videoKbps.average();
        body.video_kbps_99 = stats.videoKbps.percentile(0.99f);
        body.video_op_delay_avg = stats.opDelay.average();
        body.video_op_delay_99 = stats.opDelay.percentile(0.99f);
        body.rtt_send_count = stats.rttSend;
        body.rtt_lost_count = stats.rttLost;
        body.rtt_high_count = stats.rttHigh;
        body.rtt_arg = stats.rtt.average();
        body.rtt_99 = stats.rtt.percentile(0.99f);
        body.rtt2_arg = stats.rtt2.average();
        body.rtt2_99 = stats.rtt2.percentile(0.99f);

        //video ka modeling
        //1. sum the previous 3 elements
        //2. check if the current element reaches VIDEO_KA_MIN_MS and two thirds of that sum
        //3. calculate Ka parameters if the check passes
        List<Integer> intervals = stats.frameIntervals.getValues();

        // Holds the list's monitor so the index-based walk sees a stable size.
        synchronized (intervals) {
            for (int i = 0 ; i < intervals.size(); i++) {
                int cur = intervals.get(i).intValue();
                // Only indices 4 onward are tested, so the first four intervals never count.
                if (i > 3) {
                    int last3 = intervals.get(i-1).intValue() + intervals.get(i-2).intValue() + intervals.get(i-3).intValue();
                    // Integer math, for example previous intervals 30, 30 and 30 sum to 90, 90 * 2
                    // / 3 = 60, so 70 qualifies if VIDEO_KA_MIN_MS is at most 70.
                    if (cur >= QualityReportDataCenter.getInstance().getConfig().VIDEO_KA_MIN_MS && cur >= last3 * 2 / 3) {
                        body.video_ka_count++;
                        body.video_ka_time_ms += cur;
                    }
                }
            }
        }

        //fps modeling
        //fps_low counts the seconds below the target fps reduced by FPS_LOW_MIN_PERCENT
        body.fps_drop_count = stats.fps.countDrops(QualityReportDataCenter.getInstance().getConfig().FPS_DROP_MIN_PERCENT / 100.0f);
        // Threshold is truncated to int, for example targetFps 60 with FPS_LOW_MIN_PERCENT 25
        // gives 60 * 0.75 = 45.
        body.fps_low_count = stats.fps.countBelow((int)(DataCenter.getInstance().getStreamInfo().targetFps * (1 - QualityReportDataCenter.getInstance().getConfig().FPS_LOW_MIN_PERCENT / 100.0f)));
        body.fps_total = stats.fps.total();
        body.fps_receive_total = stats.fpsReceived.total();
    }

    void sendReport(QualityReportData_platform body, SessionStats stats, long duration, long eventTimeMs) {
        // Fills the snapshot body first, so composeJSON sees the derived fields.
        fillReportData(body, stats);
        JSONObject paramJson = body.composeJSON();
        // duration is the forcePeriod passed to report, and the same constant id is used for the
        // builder and the sender.
        JSONObject content = ReportBuilder.build(4800000, paramJson, (int)duration, eventTimeMs, stats.reportMode, (int)stats.periodOnFore);

        VIULogger.water(3,tag,"reportContent:"+paramJson.toString());
        String url = QualityReportDataCenter.getInstance().getPlatformReportUrl();
        ReportSender.getInstance().send(url, content, false,QualityReportDataCenter.getInstance().getConfig().PLATFORM_SENDER_FAIL_MAXCOUNT,
                4800000);
    }

    /**
     * 统计窗口重置
     */
    public synchronized void resetWindow(boolean onBack) {
        // onBack is not read; updatePeriod closes the running foreground span.
        stats.frameIntervals.clear();
        stats.fps.clear();
        stats.updatePeriod();
    }

    /**
     * 开始收集和上报
     */
    public synchronized void start() {
        VIULogger.water(9, tag,"start");
        started = true;
        // Every start begins a clean window even when the scheduler is already running.
        reportData = new QualityReportData_platform();
        stats = new SessionStats();
        periodCounters = new PeriodCounters();

        // Returning here keeps a single tick callback on the running scheduler.
        if (scheduler != null && scheduler.isRunning()) return;

        // The scheduler is created once and reused by later starts.
        if (scheduler == null) scheduler = new ReportScheduler(1, TimeUnit.SECONDS, true,"QP-S");
        scheduler.start(new ScheduleCallback() {
            @Override
            public void onTick(long fid) {
                int seconds = MathUtils.currentSecond();

                synchronized (PlatformQualityCollector.this) {
                    // fall back to the raw counts when no rate was set for this period
                    if (periodCounters.packetCount == 0) periodCounters.packetCount = periodCounters.receivedPackets;
                    // In the shown code only the fallback sets packetCount and frameCount, so
                    // these series normally hold raw per-second counts.
                    stats.fpsReceived.add(periodCounters.packetCount);

                    if (periodCounters.frameCount == 0) periodCounters.frameCount = periodCounters.renderedFrames;
                    stats.fps.add(periodCounters.frameCount);

                    // receivedBytes holds bits at this point, so 1,024,000 bits in one second
                    // becomes 1000.
                    periodCounters.receivedBytes /= 1024;
                    if (periodCounters.kbps == 0) periodCounters.kbps = periodCounters.receivedBytes;
                    stats.videoKbps.add(periodCounters.kbps);
                    // The loss rank is sampled from stream info once per tick, not accumulated.
                    stats.rtpLoss.add(DataCenter.getInstance().getStreamInfo().rtpLossRank);

                    //we always create a new periodCounters here so that we always have default value for next period
                    periodCounters = new PeriodCounters();
                }

                // A frequency of 0 turns off periodic reports and avoids a modulo by zero.
                if (QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC != 0
                        && seconds % QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC == 0) {
                    long currentTime = SystemUtils.getCurrentTimeMillis();
                    // Floors to a multiple of the frequency, for example freq 60 and time 125,000
                    // ms give 120,000.
                    long currentTimePeriod = currentTime / (QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC * 1000L) * (QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC * 1000L);
                    // The tick value is passed as forcePeriod, which caps periodOnFore and becomes
                    // the report duration.
                    report(fid, true,currentTimePeriod);
                }
            }

            @Override
            public void onFinish(long fid) {

                // A final report is sent only for values above 1000.
                if(fid>1000)
                {
                    long currentTime = SystemUtils.getCurrentTimeMillis();
                    // With frequency 0 the raw time is used, since flooring would divide by zero.
                    long currentTimePeriod = QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC == 0 ? currentTime
                            : currentTime / (QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC * 1000L) * (QualityReportDataCenter.getInstance().getConfig().PLATFORM_REPORT_FREQ_SEC * 1000L);
                    report(fid, true,currentTimePeriod);
                }

            }
        });
    }

    /**
     * 停止收集和上报
     */
    public synchronized void stop() {
        VIULogger.water(9, tag, "stop");
        // The scheduler exists only after start, hence the started check.
        if (started) scheduler.stop();
        started = false;
    }

    /**
     * 更新上报策略
     */
    public synchronized void updateReportMode() {
        // Entering background drops the frame and fps history gathered so far.
        if (DataCenter.getInstance().getAppState().isInBackground()) {
            stats.frameIntervals.clear();
            stats.fps.clear();;
        }

        stats.reportMode = resolveReportMode(stats.reportMode);
        // Pauses only while started, since the scheduler is created in start.
        if (started) scheduler.pause();
    }

    /**
     * One report window of series and counters; a new instance starts timing foreground time at
     * once.
     */
    public static class SessionStats {
        RunningStats rtpLoss = new RunningStats();
        RunningStats videoKbps = new RunningStats();

        RunningStats rtt = new RunningStats();
        RunningStats rtt2 = new RunningStats();
        RunningStats fps = new RunningStats();
        RunningStats fpsReceived = new RunningStats();
        RunningStats frameIntervals = new RunningStats();
        SampleStats opDelay = new SampleStats();
        int videoIdrSend = 0;
        int videoIdrReceive = 0;
        int rttSend = 0;
        int rttLost = 0;
        int rttHigh = 0;

        long lastUpdateMs = 0;
        long periodOnFore = 0;
        /**
         * Initial mode reflects the app state at construction time.
         */
        ReportUploadMode reportMode = DataCenter.getInstance().getAppState().isInBackground() ? ReportUploadMode.BACK_ALWAYS:ReportUploadMode.FORE_ALWAYS;

        public SessionStats() {
            updatePeriod();
        }

        /**
         * A nonzero lastUpdateMs marks foreground timing, for example a mark at 10,000 and a call
         * at 13,000 add 3000; in background the mark becomes 0, so background time is never added.
         */
        public void updatePeriod() {
            long current = SystemUtils.getCurrentTimeMillis();
            if (lastUpdateMs > 0) {
                periodOnFore += Math.max(0, current - lastUpdateMs);
                lastUpdateMs = SystemUtils.getCurrentTimeMillis();
                VIULogger.water(2, tag, "update_period_on_fore: "+periodOnFore);
            }
            lastUpdateMs = DataCenter.getInstance().getAppState().isInBackground()? 0l:current;
        }
    }

    /**
     * One second of raw counts; zero in frameCount, packetCount or kbps makes the tick use the raw
     * counts instead.
     */
    public static class PeriodCounters {
        int renderedFrames = 0;
        int receivedPackets = 0;
        int receivedBytes = 0;
        int frameCount = 0;
        int packetCount = 0;
        int kbps = 0;
    }
}
