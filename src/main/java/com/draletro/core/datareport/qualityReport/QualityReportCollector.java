/*
 * Fans incoming quality events out to a set of sub-collectors: RTT, packets, frames, delays,
 * rates, foreground changes and report-enable changes. Each event goes to the collectors that can
 * use it, and most handlers forward only to collectors that are currently running or started.
 * startCollection starts the collectors that the QualityReportDataCenter config enables, with
 * delay and summary always started and rate started whenever its field is non-null. It then starts
 * ReportHelper's ping loop, whose callbacks feed RTT to the platform and detail collectors.
 * Per-sample timestamps arrive through the set* methods into ReportSample records kept in an LRU
 * cache by id. reportSample then turns those stamps into stage durations for the detail collector.
 */
package com.draletro.core.datareport.qualityReport;

import android.util.LruCache;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.controlstreamer.ControlStreamerState;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.qualityReport.collection.DelayCollector;
import com.draletro.core.datareport.qualityReport.collection.DetailCollection;
import com.draletro.core.datareport.qualityReport.collection.FrameCollection;
import com.draletro.core.datareport.qualityReport.collection.PlatformQualityCollector;
import com.draletro.core.datareport.qualityReport.collection.RateCollector;
import com.draletro.core.datareport.qualityReport.collection.RttLossDelayCollector;
import com.draletro.core.datareport.qualityReport.collection.SummaryCollector;
import com.draletro.core.datareport.qualityReport.entity.QualityStats;
import com.draletro.core.datareport.qualityReport.helper.ReportHelper;
import com.draletro.core.utils.SystemUtils;

import io.welvilio.Stats;

import java.util.List;

public class QualityReportCollector {
    DelayCollector delayCollector = new DelayCollector();
    DetailCollection detailCollector = new DetailCollection();
    FrameCollection frameCollector = new FrameCollection();
    /**
     * Holds at most 300 samples. When full, LruCache evicts the least recently used id, so a
     * sample whose stamps arrive far apart may be recreated with its earlier stamps gone.
     */
    LruCache<Integer, ReportSample> sampleCache = new LruCache<>(300);
    PlatformQualityCollector platformCollector = new PlatformQualityCollector();
    RateCollector rateCollector = new RateCollector();
    RttLossDelayCollector rttLossCollector = new RttLossDelayCollector();
    SummaryCollector summaryCollector = new SummaryCollector();

    /**
     * Timestamps for one sample id. A field left at 0 counts as unset, and durationBetween skips
     * any stage that uses it.
     */
    public class ReportSample {
        long adjustedTime;
        long decodeEnd;
        long decodeStart;
        long jitterEnd;
        long jitterStart;
        long lastTime;
        long netEnd;
        long netStart;
        long renderEnd;
        long renderStart;
        long rttEnd;
        long rttStart;
        int id;
    }

    public synchronized void startCollection() {
        if (QualityReportDataCenter.getInstance().getConfig().isPlatformEnabledSystem()) {
            this.platformCollector.start();
        }
        if (QualityReportDataCenter.getInstance().getConfig().isDetailEnabledSystem()) {
            this.detailCollector.start();
        }
        if (QualityReportDataCenter.getInstance().getConfig().isFrameEnabledSystem()) {
            this.frameCollector.start();
        }
        this.delayCollector.start();
        this.summaryCollector.start();
        if (QualityReportDataCenter.getInstance().getConfig().isRTTLOSSRATEEnabledSystem()) {
            this.rttLossCollector.start();
        }
        if (this.rateCollector != null) {
            this.rateCollector.start();
        }
        // U0 and V0 from the DataCenter config override the ping interval and timeout. A value of
        // 0 falls back to the QualityReportDataCenter defaults.
        int tioms = DataCenter.getInstance().getConfig().U0;
        if (tioms == 0) {
            tioms = QualityReportDataCenter.getInstance().getConfig().RTT_PING_INTERVAL_MS;
        }
        int timms = DataCenter.getInstance().getConfig().V0;
        if (timms == 0) {
            timms = QualityReportDataCenter.getInstance().getConfig().RTT_PING_TIMOUT_MS;
        }
        // Each callback checks collector state when it fires rather than when it was registered,
        // so pongs that arrive after a collector stops are dropped for that collector.
        ReportHelper.getInstance().start(tioms, timms, DataCenter.getInstance().getConfig().W0, new ReportHelper.RttListener() {
            @Override
            public void onPing(long time) {
                if (QualityReportCollector.this.platformCollector.isStarted()) {
                    QualityReportCollector.this.platformCollector.onRttSent(time);
                }
            }

            @Override
            public void onPong(long id, int rtt) {
                if (QualityReportCollector.this.platformCollector.isStarted()) {
                    QualityReportCollector.this.platformCollector.onRtt(rtt);
                }
                if (QualityReportCollector.this.detailCollector.isRunning()) {
                    QualityReportCollector.this.detailCollector.setRtt(rtt);
                }
            }

            // A ping timeout is passed on as an RTT of -1.
            @Override
            public void onTimeout() {
                if (QualityReportCollector.this.platformCollector.isStarted()) {
                    QualityReportCollector.this.platformCollector.onRtt(-1);
                }
                if (QualityReportCollector.this.detailCollector.isRunning()) {
                    QualityReportCollector.this.detailCollector.setRtt(-1);
                }
            }
        });
    }

    /**
     * Returns null for id 0, which every caller treats as "do nothing". For any other id it
     * returns the cached record or inserts a new one with only id set. The synchronized callers
     * re-enter this same monitor, which is allowed.
     */
    synchronized ReportSample getOrCreateSample(int id) {
        if (id == 0) {
            return null;
        }
        ReportSample sample = null;
        // An exception from the lookup is treated like a miss, so a fresh sample replaces whatever
        // was cached.
        try {
            sample = this.sampleCache.get(Integer.valueOf(id));
        } catch (Exception e) {
        }
        if (sample == null) {
            sample = new ReportSample();
            sample.id = id;
            this.sampleCache.put(Integer.valueOf(id), sample);
        }
        return sample;
    }

    /**
     * Winds down differently from resetCollection. The platform collector is only switched with
     * updateReportMode, the RTT/loss collector is paused, and ReportHelper is stopped rather than
     * paused.
     */
    public synchronized void stopCollection() {
        if (this.platformCollector.isStarted()) {
            this.platformCollector.updateReportMode();
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.stop();
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.stop();
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.stop();
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.pause();
        }
        if (this.summaryCollector.isRunning()) {
            this.summaryCollector.stop();
        }
        if (this.rateCollector.isRunning()) {
            this.rateCollector.stop();
        }
        ReportHelper.getInstance().stop();
    }

    public void resetDelayIds(List<Integer> sampleIds) {
        if (this.delayCollector != null) {
            this.delayCollector.resetIds(sampleIds);
        }
    }

    public void disableDelayIds(List<Integer> sampleIds) {
        if (this.delayCollector != null) {
            this.delayCollector.disableIds(sampleIds);
        }
    }

    public void enableDelayIds(List<Integer> sampleIds) {
        if (this.delayCollector != null) {
            this.delayCollector.enableIds(sampleIds);
        }
    }

    /**
     * The same RTT goes both into the RTT/loss collector's history and to the delay collector.
     */
    public void handleDelay(int rtt) {
        if (this.rttLossCollector != null) {
            this.rttLossCollector.addRtt(rtt);
        }
        if (this.delayCollector != null) {
            this.delayCollector.setRtt(rtt);
        }
    }

    public void handleRate(int rate) {
        if (this.rateCollector != null) {
            this.rateCollector.setLatestValue(rate);
        }
    }

    public void handleRttLoss(int loss) {
        if (this.rttLossCollector != null) {
            this.rttLossCollector.addPartnerRtt(loss);
        }
    }

    public void handleRttLatest(int rtt) {
        if (this.rttLossCollector != null) {
            this.rttLossCollector.setLatestValue(rtt);
        }
    }

    public void handleFrame(int fps) {
        if (this.frameCollector.isRunning()) {
            this.frameCollector.setRenderFps(fps);
        }
    }

    /**
     * A negative rate is clamped to 0, e.g. -5 becomes 0. The one value then reaches up to four
     * collectors, each under its own setter: video kbps, network kbps, sample limit and encode
     * fps.
     */
    public synchronized void setSampleLimit(int rate) {
        if (rate < 0) {
            rate = 0;
        }
        if (this.platformCollector.isStarted()) {
            this.platformCollector.setVideoKbps(rate);
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.setNetworkKbps(rate);
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.setSampleLimit(rate);
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.setEncodeFps(rate);
        }
    }

    public void setVideoStats(Stats stats) {
        if (this.frameCollector.isRunning()) {
            this.frameCollector.setVideoStats(stats);
        }
    }

    public QualityStats getSummary() {
        return this.summaryCollector.getReport();
    }

    public void setSummaryLimit(int count) {
        this.summaryCollector.setLimit(count);
    }

    /**
     * Works only while the detail collector runs and the id is non-zero. The sample's stamps are
     * reported as durations, and every stage whose pair of fields is unset or reversed is skipped.
     */
    public synchronized void reportSample(int id, long report) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.adjustedTime = report;
                // For example, with lastTime 5000: a report of 5300 is kept, giving a renderTime
                // of 300. A report of 7000 is more than 1000 past lastTime, and a report of 4000
                // is earlier than it, so either is replaced by the current elapsed-millis clock.
                if (report < sample.lastTime || report - sample.lastTime > 1000) {
                    sample.adjustedTime = SystemUtils.getElapsedMillis();
                }
                // Wall-clock time labels the reports, while the adjustedTime fallback above uses
                // the elapsed clock. The two clocks are not mixed inside any single duration.
                long now = SystemUtils.getCurrentTimeMillis();
                // Each stage uses the pair of fields shown, and the stage names do not follow the
                // field names. Keep the pairing as written when editing.
                long encodeTime = durationBetween(sample.rttStart, sample.rttEnd);
                if (encodeTime != -1) {
                    this.detailCollector.reportDelayEncodeTime(now, id, encodeTime);
                }
                long packTime = durationBetween(sample.decodeStart, sample.decodeEnd);
                if (packTime != -1) {
                    this.detailCollector.reportDelayPackTime(now, id, packTime);
                }
                long receiveTime = durationBetween(sample.renderStart, sample.renderEnd);
                if (receiveTime != -1) {
                    this.detailCollector.reportDelayReceiveTime(now, id, receiveTime);
                }
                long unpackTime = durationBetween(sample.netStart, sample.netEnd);
                if (unpackTime != -1) {
                    this.detailCollector.reportDelayUnpackTime(now, id, unpackTime);
                }
                long decodeTime = durationBetween(sample.jitterStart, sample.jitterEnd);
                if (decodeTime != -1) {
                    this.detailCollector.reportDelayDecodeTime(now, id, decodeTime);
                }
                // Both render and sdk times end at adjustedTime. They differ in start: renderTime
                // starts at lastTime and sdkTime at renderStart.
                long renderTime = durationBetween(sample.lastTime, sample.adjustedTime);
                if (renderTime != -1) {
                    this.detailCollector.reportDelayRenderTime(now, id, renderTime);
                }
                long sdkTime = durationBetween(sample.renderStart, sample.adjustedTime);
                if (sdkTime != -1) {
                    this.detailCollector.reportDelaySdkTime(now, id, sdkTime);
                }
            }
        }
    }

    // Returns end - start, or -1 when either timestamp is unset or end precedes start.
    long durationBetween(long start, long end) {
        if (start == 0 || end == 0) {
            return -1;
        }
        // For example, start 400 and end 350 give -1 rather than -50, and start 400 and end 460
        // give 60.
        if (end < start) {
            return -1;
        }
        return end - start;
    }

    /**
     * Each set* method stores its stamp only while the detail collector runs. The first stamp for
     * an id creates its record, and id 0 is ignored.
     */
    public synchronized void setLastTime(int id, long lastTime) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.lastTime = lastTime;
            }
        }
    }

    public synchronized void setNetEnd(int id, long end) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.netEnd = end;
            }
        }
    }

    public synchronized void setNetStart(int id, long start) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.netStart = start;
            }
        }
    }

    public synchronized void setJitterEnd(int id, long end) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.jitterEnd = end;
            }
        }
    }

    public synchronized void setJitterStart(int id, long start) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.jitterStart = start;
            }
        }
    }

    public synchronized void setRenderEnd(int id, long end) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.renderEnd = end;
            }
        }
    }

    public synchronized void setRenderStart(int id, long start) {
        if (this.detailCollector.isRunning()) {
            ReportSample sample = getOrCreateSample(id);
            if (sample != null) {
                sample.renderStart = start;
            }
        }
    }

    /**
     * Rendered-frame events are dropped entirely while the DataCenter status reports a low
     * network.
     */
    public synchronized void onFrameRendered(int bits, long time) {
        if (!DataCenter.getInstance().getStatus().isLowNet()) {
            if (this.platformCollector.isStarted()) {
                this.platformCollector.onFrameRendered(bits, time);
            }
            if (this.detailCollector.isRunning()) {
                this.detailCollector.reportFrameTime(bits, time);
            }
            if (this.frameCollector.isRunning()) {
                this.frameCollector.onFrameRendered(time);
            }
            if (this.delayCollector.isRunning()) {
                this.delayCollector.onDelayValue(bits, time);
            }
        }
    }

    public synchronized void onOpDelay(long delay) {
        // Delays are capped at 999 before fan-out, so 1500 is reported as 999.
        if (delay > 999) {
            delay = 999;
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.reportDelayOpTime(delay);
        }
        if (this.platformCollector.isStarted()) {
            this.platformCollector.onOpDelay(delay);
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.onOpTime(delay);
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.onRttSample(delay);
        }
    }

    public synchronized void onLatency(long delay) {
        // Uses the same 999 cap as onOpDelay but feeds only the RTT/loss collector.
        if (delay > 999) {
            delay = 999;
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.onLatency(delay);
        }
    }

    /**
     * Unlike most handlers this one is not synchronized and checks only for null, so packets reach
     * both collectors whether or not they are running.
     */
    public void onPackets(int count, int end) {
        if (this.rttLossCollector != null) {
            this.rttLossCollector.addPackets(count, end);
        }
        if (this.delayCollector != null) {
            this.delayCollector.addPackets(count, end);
        }
    }

    public synchronized void onPacketReceived(int bits, int time, long pps) {
        // Read once so the platform, detail and delay collectors all receive the same timestamp
        // for this packet.
        long now = SystemUtils.getCurrentTimeMillis();
        if (this.platformCollector.isStarted()) {
            this.platformCollector.onReceivedPacket(bits, time, now);
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.reportFrameSize(bits, time, now);
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.onFrameReceived(pps);
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.onReceivedPacket(bits, time, now);
        }
    }

    public synchronized void setWebrtcRtt(int rtt, int loss) {
        VIULogger.water(3, "QualityReportCollection_rtt_loss_op_delay4", "setWebrtcRtt: nowRtt = " + rtt + ", videoRTLossRate = " + loss);
        if (this.rttLossCollector != null) {
            this.rttLossCollector.addWebrtcRtt(rtt);
            this.rttLossCollector.addWebrtcLoss(loss);
        }
    }

    public void onSummaryEvent(int event) {
        this.summaryCollector.onSummaryEvent(event);
    }

    /**
     * The clock is read once per collector, so the platform and detail collectors may receive
     * slightly different times.
     */
    public synchronized void onFrameType(int frameType, int size) {
        if (this.platformCollector.isStarted()) {
            this.platformCollector.countIdr(frameType, size, SystemUtils.getCurrentTimeMillis());
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.reportFrameType(frameType, size, SystemUtils.getCurrentTimeMillis());
        }
    }

    public void onFrameSent(int id, long encode, int count) {
        if (this.frameCollector.isRunning()) {
            this.frameCollector.onFrameSent(encode, count);
        }
    }

    public synchronized void onEncodeTime(int id, long time, int count) {
        if (this.frameCollector.isRunning()) {
            this.frameCollector.onEncodeTime(time, count);
        }
    }

    public void onControlState(ControlStreamerState state) {
        if (this.summaryCollector.isRunning()) {
            this.summaryCollector.onControlStreamerState(state);
        }
    }

    /**
     * The rate collector is told about foreground changes whenever it exists, even when it is not
     * running.
     */
    public synchronized void setForeground(boolean isForeground) {
        if (this.platformCollector.isStarted()) {
            this.platformCollector.resetWindow(isForeground);
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.resetFrameTime(isForeground);
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.setForeground(isForeground);
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.setForeground(isForeground);
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.setForeground(isForeground);
        }
        if (this.rateCollector != null) {
            this.rateCollector.setForeground(isForeground);
        }
        if (this.summaryCollector.isRunning()) {
            this.summaryCollector.setForeground(isForeground);
        }
    }

    /**
     * The rate collector is not included, so report enabling does not affect rate collection.
     */
    public synchronized void setReportEnabled(boolean bReportEnabled) {
        if (this.platformCollector.isStarted()) {
            this.platformCollector.resetFpsStats(bReportEnabled);
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.resetStats(bReportEnabled);
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.setEnabled(bReportEnabled);
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.setEnabled(bReportEnabled);
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.setReportEnabled(bReportEnabled);
        }
        if (this.summaryCollector.isRunning()) {
            this.summaryCollector.setEnabled(bReportEnabled);
        }
    }

    /**
     * ReportHelper is paused first, so no ping callbacks reach collectors while they are being
     * stopped or paused.
     */
    public synchronized void resetCollection() {
        ReportHelper.getInstance().pause();
        if (this.platformCollector.isStarted()) {
            this.platformCollector.stop();
        }
        if (this.detailCollector.isRunning()) {
            this.detailCollector.stop();
        }
        if (this.frameCollector.isRunning()) {
            this.frameCollector.stop();
        }
        if (this.delayCollector.isRunning()) {
            this.delayCollector.pause();
        }
        if (this.rttLossCollector.isStarted()) {
            this.rttLossCollector.stop();
        }
        if (this.summaryCollector.isRunning()) {
            this.summaryCollector.pause();
        }
        if (this.rateCollector.isRunning()) {
            this.rateCollector.pause();
        }
    }
}
