/*
 * Turns frame, delay and RTT events into timestamped entries on a DetailReport, most of them
 * tagged with a stream version. It also folds per-second frame counters into fps and throughput
 * entries on a one-second ticker. The tick, the report methods and the setters all reach entity
 * and frameCounters under the instance lock. reportDetail detaches the current entity under that
 * lock and hands it to sendReport, which builds and uploads it either on the network executor or
 * on the calling thread. start has to run before stop or resume can reach the ticker.
 */
package com.draletro.core.datareport.qualityReport.collection;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;
import com.draletro.core.datareport.qualityReport.QualityReportUrls.ReportUploadMode;
import com.draletro.core.datareport.qualityReport.ReportSender;
import com.draletro.core.datareport.qualityReport.entity.DetailReport;
import com.draletro.core.datareport.qualityReport.helper.ReportBuilder;
import com.draletro.core.datareport.qualityReport.helper.ReportScheduler;
import com.draletro.core.datareport.qualityReport.helper.ScheduleCallback;
import com.draletro.core.datareport.qualityReport.math.IntervalStats;
import com.draletro.core.datareport.qualityReport.math.MathUtils;
import com.draletro.core.utils.SystemUtils;
import com.draletro.play.utils.AppExecutors;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Collects per-second quality entries into a DetailReport and uploads it every
 * DETAIL_REPORT_FREQ_SEC seconds, plus once when the ticker finishes. Methods that touch entity or
 * frameCounters are synchronized. The tick callback takes the same lock.
 */
public class DetailCollection {

    static String TAG = "QualityReportCollection_detail";

    /**
     * Created on the first start and reused by later starts; stop and resume only touch it while
     * running is true, which start sets.
     */
    ReportScheduler ticker;
    boolean running = false;
    /**
     * Replaced rather than cleared: start, resetEntity and reportDetail each install a fresh
     * DetailReport, so a detached report gets no further entries from this class.
     */
    DetailReport entity;
    FrameCounters frameCounters;

    /**
     * Per-second accumulators that each tick reads and then replaces, so a value written here
     * lasts only until the next tick.
     */
    public static class FrameCounters {
        int encodeFps = 0;
        int frameCount = 0;
        int receiveCount = 0;
        int byteCount = 0;
        int renderFps = 0;
        int receiveFps = 0;
        int networkKbps = 0;
    }

    /**
     * Interval trackers behind the frame and receive time entries; resume, resetStats and
     * resetFrameTime reset them without touching the report.
     */
    IntervalStats jitterStats;
    IntervalStats frameTimeStats;
    IntervalStats receiveTimeStats;

    void resetEntity() {
        entity = new DetailReport();
    }

    public DetailCollection() {
        this.entity = new DetailReport();
        this.frameCounters = new FrameCounters();
        this.jitterStats = new IntervalStats();
        this.frameTimeStats = new IntervalStats();
        this.receiveTimeStats = new IntervalStats();
        this.ticker = null;
    }

    public synchronized void setNetworkKbps(int networkKbps) {
        frameCounters.networkKbps = networkKbps;
    }

    /**
     * Every call installs a fresh entity and counters, even when the ticker is already running, so
     * a repeated start discards entries not yet reported.
     */
    public synchronized void start() {
        VIULogger.water(9, TAG, "start");
        running = true;
        entity = new DetailReport();
        frameCounters = new FrameCounters();
        // A running ticker keeps the callback it already has, so this return only skips
        // registering a second one.
        if (ticker != null && ticker.isRunning()) return;
        if (ticker == null) {
            ticker = new ReportScheduler(1, TimeUnit.SECONDS, true, "QD-S");
        }
        ticker.start(new ScheduleCallback() {
            @Override
            public void onTick(long timestamp) {
                try {
                    // The callback runs on the scheduler's thread, so it takes the same lock as
                    // the report methods before reading counters and entity; reportDetail
                    // re-enters that lock when it detaches the entity.
                    synchronized (DetailCollection.this) {
                    int second = MathUtils.currentSecond();
                    long time = SystemUtils.getCurrentTimeMillis();

                    entity.addEntry("fps_encode", time, frameCounters.encodeFps);
                    // An explicitly set rate wins over a counted one: a zero receiveFps falls back
                    // to the number of reportFrameSize calls this second, and renderFps likewise
                    // falls back to the reportFrameTime count.
                    if (frameCounters.receiveFps == 0) {
                        frameCounters.receiveFps = frameCounters.receiveCount;
                    }
                    entity.addEntry("fps_rec", time, frameCounters.receiveFps);
                    if (frameCounters.renderFps == 0) {
                        frameCounters.renderFps = frameCounters.frameCount;
                    }
                    entity.addEntry("fps_render", time, frameCounters.renderFps);
                    // byteCount holds bits because reportFrameSize multiplies by 8, so dividing by
                    // 1024 gives kilobits for the second: three 5000-byte frames add 120000 bits,
                    // giving 117.
                    frameCounters.byteCount /= 1024;
                    // A nonzero value from setNetworkKbps is reported instead of the measured one,
                    // but only for the next tick, because the counters are replaced below.
                    if (frameCounters.networkKbps == 0) {
                        frameCounters.networkKbps = frameCounters.byteCount;
                    }
                    entity.addEntry("network_kbps", time, frameCounters.networkKbps);
                    entity.addEntry("video_loss_rank", time, DataCenter.getInstance().getPlayState().videoLossRank);
                    // Replacing the counters is what makes each entry a per-second value; without
                    // it the counts would keep growing across ticks.
                    frameCounters = new FrameCounters();

                    int reportFreq = QualityReportDataCenter.getInstance().getConfig().DETAIL_REPORT_FREQ_SEC;
                    // A frequency of 0 turns periodic uploads off; with 5, a report is detached
                    // whenever currentSecond() is a multiple of 5, and the upload is posted to the
                    // network executor because foreground is true.
                    if (reportFreq != 0 && second % reportFreq == 0) {
                        reportDetail(timestamp, true, System.currentTimeMillis());
                    }
                    }
                } catch (Exception e) {
                    // a failed tick is ignored
                }
            }
            @Override
            public void onFinish(long timestamp) {
                // Runs without the instance lock; reportDetail takes the lock itself for the swap
                // and posts the upload to the network executor.
                if (timestamp > 100) {
                    reportDetail(timestamp, true, System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * The running guard keeps stop from reaching a ticker that start has not yet created.
     */
    public synchronized void stop() {
        VIULogger.water(9, TAG, "stop");
        if (this.running) {
            ticker.stop();
        }
        this.running = false;
    }

    /**
     * While the app state reports background, frame-time tracking is reset before the ticker
     * resumes.
     */
    public synchronized void resume() {
        if (DataCenter.getInstance().getAppState().isBackground()) {
            this.frameTimeStats.reset();
        }

        if (running) {
            ticker.resume();
        }
    }

    /**
     * Values above the configured timeout are logged and clamped to it, so 5000 with a 3000
     * timeout is recorded as 3000; zero or negative values record a single rtt_lost entry instead.
     */
    public synchronized void setRtt(int rtt) {
        if (rtt > QualityReportDataCenter.getInstance().getConfig().RTT_PING_TIMOUT_MS) {
            VIULogger.water(6, TAG, "setRtt error:" + rtt);
            rtt = QualityReportDataCenter.getInstance().getConfig().RTT_PING_TIMOUT_MS;
        }
        if (rtt <= 0) {
            entity.addEntry("rtt_lost", SystemUtils.getCurrentTimeMillis(), 1);
        } else {
            entity.addEntry("rtt_time", SystemUtils.getCurrentTimeMillis(), rtt);
        }
    }

    /**
     * Negative frame types are dropped without an entry.
     */
    public synchronized void reportFrameType(int version, int frameType, long time) {
        if (frameType >= 0) {
            entity.addIndexedEntry(version, "video_frame_type", time, frameType);
        }
    }

    public synchronized void reportDelaySdkTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_sdk_time", time, value);
    }

    public synchronized void reportDelayEncodeTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_encode_time", time, value);
    }

    public synchronized void reportDelayPackTime(long time, int version, long value){
        entity.addIndexedEntry(version, "video_delay_pack_time", time, value);
    }

    /**
     * Feeds both the per-frame entries and the tick's receive count and kilobit total.
     */
    public synchronized void reportFrameSize(int version, int frameSize, long time) {
        // Converts bytes to bits; video_frame_size is then in kilobits by integer division, so
        // 5000 bytes gives 39.
        frameSize *= 8;
        long receiveTime = receiveTimeStats.update(time);
        // Caps the interval from receiveTimeStats at 2000, so a gap of 3500 is written as 2000.
        receiveTime = Math.min(receiveTime, 2000);
        entity.addIndexedEntry(version, "video_frame_receive_time", time, receiveTime);
        entity.addIndexedEntry(version, "video_frame_size", time, frameSize / 1024);
        frameCounters.byteCount += frameSize;
        frameCounters.receiveCount += 1;
    }

    public synchronized void reportDelayReceiveTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_receive_time", time, value);
    }

    public synchronized void reportDelayUnpackTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_unpack_time", time, value);
    }

    public synchronized void reportDelayDecodeTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_decode_time", time, value);
    }

    /**
     * Unlike the indexed entries, this one carries no version and is timestamped with
     * System.currentTimeMillis at call time.
     */
    public synchronized void reportDelayOpTime(long cost) {
        if (entity != null)
            entity.addEntry("video_delay_op_time", System.currentTimeMillis(), cost);
    }

    public synchronized void reportDelayRenderTime(long time, int version, long value) {
        entity.addIndexedEntry(version, "video_delay_render_time", time, value);
    }

    /**
     * Each call also counts one rendered frame for the tick's fps_render fallback; intervals above
     * 2000 are capped at 2000.
     */
    public synchronized void reportFrameTime(int version, long time) {
        long frameTime = frameTimeStats.update(time);
        frameTime = Math.min(frameTime, 2000);
        entity.addIndexedEntry(version, "video_frame_time", time, frameTime);
        frameCounters.frameCount += 1;
    }

    public synchronized void resetStats(boolean clearAll) {
        this.jitterStats.reset();
        this.frameTimeStats.reset();
        this.receiveTimeStats.reset();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /**
     * foreground true posts the upload to the network executor; false makes the calling thread do
     * the JSON build and the send itself.
     */
    public void reportDetail(final long connectTime, final boolean foreground, final long finishConnectTime) {
        final DetailReport report;
        // Detaching under the lock sends entries added after this point to the fresh entity
        // instead of the report being sent, and the send itself runs without holding the lock.
        synchronized (this) {
            report = entity;
            resetEntity();
        }
        if (foreground) {
            AppExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    sendReport(report, connectTime, finishConnectTime);
                }
            });
        } else {
            sendReport(report, connectTime, finishConnectTime);
        }
    }

    /**
     * The upload mode comes from the app state at send time, not from when the entries were
     * collected; connectTime is narrowed to int for both builder arguments that take it.
     */
    void sendReport(DetailReport report, long connectTime, long finishConnectTime){
        JSONObject rootJson = report.getRoot();
        JSONObject content = ReportBuilder.build(4800001, rootJson, (int)connectTime
                , finishConnectTime
                , DataCenter.getInstance().getAppState().isBackground() ? ReportUploadMode.BACK_ALWAYS : ReportUploadMode.FORE_ALWAYS, (int)connectTime);
        VIULogger.water(3, TAG, "reportContent:" + rootJson.toString());
        ReportSender.getInstance().send(QualityReportDataCenter.getInstance().getDetailReportUrl(), content, false, QualityReportDataCenter.getInstance().getConfig().DETAIL_SENDER_FAIL_MAXCOUNT, 4800001);
    }

    public synchronized void resetFrameTime(boolean now) {
        this.frameTimeStats.reset();
    }
}
