/*
 * Gathers frame-pipeline events into per-second FrameSample buckets and folds each finished bucket
 * into a per-minute FrameReportEntity keyed by second. Event methods write to the current sample
 * without locking, using volatile fields and synchronized interval lists. Each one-second tick
 * swaps in a fresh sample, copies counts, interval statistics and the latest Stats snapshot into
 * currentReport, and resets the rate counter. When currentSecond() reaches 60 the report is
 * replaced and the old one uploaded. The ticker's finish callback uploads whatever remains and
 * leaves currentReport null until start runs again.
 */
package com.draletro.core.datareport.qualityReport.collection;

import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;
import com.draletro.core.datareport.qualityReport.ReportSender;
import com.draletro.core.datareport.qualityReport.entity.FrameReportEntity;
import com.draletro.core.datareport.qualityReport.helper.IntervalTimer;
import com.draletro.core.datareport.qualityReport.helper.ReportBuilder;
import com.draletro.core.datareport.qualityReport.helper.ReportScheduler;
import com.draletro.core.datareport.qualityReport.helper.ScheduleCallback;
import com.draletro.core.datareport.qualityReport.math.FrameRateCounter;
import com.draletro.core.datareport.qualityReport.math.MathUtils;
import com.draletro.play.utils.AppExecutors;

import io.welvilio.Stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FrameCollection {
    private final String TAG = "QualityReport_FPS";
    private boolean started = false;
    private boolean foreground = false;
    /**
     * Gates the frame, send and rate setters; onEncodeTime and setVideoStats write regardless of
     * it.
     */
    private boolean enabled;
    /**
     * recvTimer classifies gaps for onFrameReceived and sendTimer classifies gaps between rendered
     * frames in onFrameRendered; both live for the whole object and are never replaced at a tick.
     */
    private final IntervalTimer recvTimer;
    private final IntervalTimer sendTimer;
    private ReportScheduler ticker;
    /**
     * Null only between the finish callback and the next start; every method here that writes to
     * it checks for null first.
     */
    private volatile FrameReportEntity currentReport;
    private volatile FrameRateCounter rateCounter;
    /**
     * Swapped by reference on every tick; event methods write to whichever sample the field holds
     * at that moment.
     */
    private volatile FrameSample sample;

    public static class FrameSample {
        /**
         * Counted by onFrameReceived and written to the report's recvFps slot unless Stats
         * overwrites it for that second.
         */
        private volatile int recvFps;
        /**
         * Counted by onFrameSent and written to the report's decodeFps slot.
         */
        private volatile int decodeFps;
        /**
         * Counted by onFrameRendered, written to the report's renderFps slot and pushed to
         * PlayState as the render fps.
         */
        private volatile int sendFps;
        /**
         * sendCount and sendDelaySum come from onFrameSent, and recvCount and recvDelaySum from
         * onEncodeTime; each pair yields one per-second average.
         */
        private volatile int sendCount;
        private volatile int recvCount;
        /**
         * decodeCount holds the last setEncodeFps value and renderCount the last setRenderFps
         * value; the tick writes them into videoBitrate and audioBitrate, which Stats may
         * overwrite.
         */
        private volatile int decodeCount;
        private volatile int renderCount;
        /**
         * Rendered frames classified 2 and 1 respectively, written to renderBigJankCount and
         * renderJankCount.
         */
        private volatile int renderFps = 0;
        private volatile int recvFpsValue = 0;
        /**
         * Gaps between consecutive received, sent and rendered frames within this second, used for
         * max, min and average.
         */
        private List<Integer> frameIntervals;
        private List<Integer> sendIntervals;
        private List<Integer> decodeIntervals;
        /**
         * Start at 0 in each new sample, so the first event after a tick records no interval and a
         * gap spanning a tick boundary is not measured.
         */
        private volatile long lastRecvTime = 0;
        private volatile long lastSendTime = 0;
        private volatile long lastRenderTime = 0;
        private volatile int sendDelaySum = 0;
        private volatile int recvDelaySum = 0;
        /**
         * Last Stats object given to setVideoStats during this second; earlier ones in the same
         * second are overwritten.
         */
        private volatile Stats videoStats;

        public FrameSample() {
            // Wrapped with Collections.synchronizedList so each add from an event method and each
            // read by the tick goes through the list's own lock.
            frameIntervals = Collections.synchronizedList(new ArrayList<Integer>());
            sendIntervals = Collections.synchronizedList(new ArrayList<Integer>());
            decodeIntervals = Collections.synchronizedList(new ArrayList<Integer>());
        }
    }

    public FrameCollection() {
        this.enabled = true;
        this.recvTimer = new IntervalTimer();
        this.sendTimer = new IntervalTimer();
        this.ticker = null;
        // The foreground field is still false here, so the first report starts with false until
        // setForeground runs.
        this.currentReport = new FrameReportEntity();
        this.currentReport.setForeground(this.foreground);
        this.sample = new FrameSample();
        this.rateCounter = new FrameRateCounter();
    }

    public void reset() {
    }

    public synchronized void start() {
        VIULogger.water(3, TAG, "start");
        started = true;
        // An already-running ticker keeps its callback and current report; only started is set.
        if (ticker != null && ticker.isRunning()) {
            VIULogger.water(9, TAG, "QualityReportCollection_frame Running");
            return;
        }
        if (ticker == null) {
            ticker = new ReportScheduler(1, TimeUnit.SECONDS, true, "QF-S");
        }
        // Recreates the report that the finish callback nulled, using the current foreground flag.
        if (currentReport == null) {
            FrameReportEntity report = new FrameReportEntity();
            report.setForeground(foreground);
            currentReport = report;
        }
        ticker.start(new ScheduleCallback() {
            @Override
            public void onTick(long timestamp) {
                // The swap comes first, so events arriving while the old sample is folded go into
                // the new one.
                FrameSample lastSample = sample;
                sample = new FrameSample();
                int second = MathUtils.currentSecond();
                if (currentReport != null) {
                    // duration adds up the timestamps passed to every tick and to the finish
                    // callback.
                    currentReport.duration += timestamp;
                    // Sample values are written first; when Stats is present, recvFps, decodeFps,
                    // videoBitrate and audioBitrate for the same second are overwritten further
                    // down, so the order of these puts matters.
                    currentReport.recvFps.put(second, lastSample.recvFps);
                    currentReport.decodeFps.put(second, lastSample.decodeFps);
                    currentReport.renderFps.put(second, lastSample.sendFps);
                    // getRate is read before the reset below, so each second gets only the render
                    // times recorded since the previous tick.
                    currentReport.renderRate.put(second, rateCounter.getRate());
                    currentReport.renderBigJankCount.put(second, lastSample.renderFps);
                    currentReport.renderJankCount.put(second, lastSample.recvFpsValue);
                    currentReport.videoBitrate.put(second, lastSample.decodeCount);
                    currentReport.audioBitrate.put(second, lastSample.renderCount);
                    rateCounter.reset();
                    DataCenter.getInstance().getPlayState().setRenderFps(lastSample.sendFps);
                    // Integer averages, skipped when the sum or the count is zero: delays 10, 20
                    // and 21 over 3 frames give 17.
                    if (lastSample.sendDelaySum != 0 && lastSample.sendCount != 0) {
                        currentReport.sendDelayAvg.put(second, lastSample.sendDelaySum / lastSample.sendCount);
                    }
                    if (lastSample.recvDelaySum != 0 && lastSample.recvCount != 0) {
                        currentReport.recvDelayAvg.put(second, lastSample.recvDelaySum / lastSample.recvCount);
                    }
                    // A second with fewer than two events of a kind has no intervals, because the
                    // last-time fields start at 0, and so gets no entries for that kind.
                    if (lastSample.frameIntervals != null && !lastSample.frameIntervals.isEmpty()) {
                        currentReport.recvIntervalMax.put(second, MathUtils.max(lastSample.frameIntervals));
                        currentReport.recvIntervalMin.put(second, MathUtils.min(lastSample.frameIntervals));
                        currentReport.recvIntervalAvg.put(second, MathUtils.average(lastSample.frameIntervals));
                    }
                    if (lastSample.sendIntervals != null && !lastSample.sendIntervals.isEmpty()) {
                        currentReport.sendIntervalMax.put(second, MathUtils.max(lastSample.sendIntervals));
                        currentReport.sendIntervalMin.put(second, MathUtils.min(lastSample.sendIntervals));
                        currentReport.sendIntervalAvg.put(second, MathUtils.average(lastSample.sendIntervals));
                    }
                    if (lastSample.decodeIntervals != null && !lastSample.decodeIntervals.isEmpty()) {
                        // decodeIntervals is filled by onFrameRendered, so these slots hold gaps
                        // between rendered frames.
                        currentReport.renderIntervalMax.put(second, MathUtils.max(lastSample.decodeIntervals));
                        currentReport.renderIntervalMin.put(second, MathUtils.min(lastSample.decodeIntervals));
                        currentReport.renderIntervalAvg.put(second, MathUtils.average(lastSample.decodeIntervals));
                    }
                    if (lastSample.videoStats != null && lastSample.videoStats.getVideoRecvStats() != null) {
                        // Jank counts and times are running totals over the whole report, not
                        // per-second values, and are narrowed to int after each addition.
                        currentReport.assembleJankTime = (int) (currentReport.assembleJankTime + lastSample.videoStats.getVideoRecvStats().getAssembleJankTime());
                        currentReport.assembleJank = (int) (currentReport.assembleJank + lastSample.videoStats.getVideoRecvStats().getAssembleJank());
                        currentReport.assembleBigJankTime = (int) (currentReport.assembleBigJankTime + lastSample.videoStats.getVideoRecvStats().getAssembleBigJankTime());
                        currentReport.assembleBigJank = (int) (currentReport.assembleBigJank + lastSample.videoStats.getVideoRecvStats().getAssembleBigJank());

                        currentReport.decodeJankTime = (int) (currentReport.decodeJankTime + lastSample.videoStats.getVideoRecvStats().getDecodeJankTime());
                        currentReport.decodeJank = (int) (currentReport.decodeJank + lastSample.videoStats.getVideoRecvStats().getDecodeJank());
                        currentReport.decodeBigJankTime = (int) (currentReport.decodeBigJankTime + lastSample.videoStats.getVideoRecvStats().getDecodeBigJankTime());
                        currentReport.decodeBigJank = (int) (currentReport.decodeBigJank + lastSample.videoStats.getVideoRecvStats().getDecodeBigJank());

                        currentReport.rendererJankTime = (int) (currentReport.rendererJankTime + lastSample.videoStats.getVideoRecvStats().getRendererJankTime());
                        currentReport.rendererJank = (int) (currentReport.rendererJank + lastSample.videoStats.getVideoRecvStats().getRendererJank());
                        currentReport.rendererBigJankTime = (int) (currentReport.rendererBigJankTime + lastSample.videoStats.getVideoRecvStats().getRendererBigJankTime());
                        currentReport.rendererBigJank = (int) (currentReport.rendererBigJank + lastSample.videoStats.getVideoRecvStats().getRendererBigJank());


                        // Bitrates are divided by 1024 before the int cast, so 2048000 becomes
                        // 2000.
                        currentReport.totalReceivedBitrate.put(second, (int)(lastSample.videoStats.getTotalReceivedBitrate() / 1024));
                        currentReport.videoFecBitrate.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getFecBitrate() / 1024));
                        currentReport.retransmitBitrate.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getRetransmitBitrate() / 1024));


                        currentReport.avgAssembleMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getAvgAssembleMs()));
                        currentReport.maxAssembleMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getMaxAssembleMs()));

                        currentReport.avgQueueOrScheduleMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getAvgQueueOrScheduleMs()));
                        currentReport.maxQueueOrScheduleMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getMaxQueueOrScheduleMs()));

                        currentReport.avgDecodeMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getAvgDecodeMs()));
                        currentReport.maxDecodeMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getMaxDecodeMs()));

                        currentReport.avgRecvStartToDecodeEndMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getAvgRecvStartToDecodeEndMs()));
                        currentReport.maxRecvStartToDecodeEndMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getMaxRecvStartToDecodeEndMs()));

                        currentReport.avgRecvStartToRendererEndMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getAvgRecvStartToRendererEndMs()));
                        currentReport.maxRecvStartToRendererEndMs.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getMaxRecvStartToRendererEndMs()));


                        currentReport.recvFps.put(second, lastSample.videoStats.getVideoRecvStats().getFrameRateReceived());
                        currentReport.decodeFps.put(second, lastSample.videoStats.getVideoRecvStats().getFrameRateDecoded());

                        // The loss rate is scaled by 1000 and truncated, so 0.0125 is stored as
                        // 12.
                        currentReport.recvLossRate.put(second, (int)(lastSample.videoStats.getRecvSideLossRate() * 1000.0));
                        currentReport.roundTripMs.put(second, (int)(lastSample.videoStats.getRoundTripMs()));

                        // Replaces the setEncodeFps value stored above for this second.
                        currentReport.videoBitrate.put(second, (int)(lastSample.videoStats.getVideoRecvStats().getTotalBitrate() / 1024));
                    }

                    if(lastSample.videoStats != null && lastSample.videoStats.getDataChannelStats() != null) {
                        currentReport.sendAvgAppProcessMs.put(second,lastSample.videoStats.getDataChannelStats().getSendAvgAppProcessMs());
                        currentReport.sendMaxAppProcessMs.put(second,lastSample.videoStats.getDataChannelStats().getSendMaxAppProcessMs());
                        currentReport.sendAvgNetworkScheduleMs.put(second,lastSample.videoStats.getDataChannelStats().getSendAvgNetworkScheduleMs());
                        currentReport.sendMaxNetworkScheduleMs.put(second,lastSample.videoStats.getDataChannelStats().getSendMaxNetworkScheduleMs());
                        currentReport.sendAvgQueueDelayMs.put(second,lastSample.videoStats.getDataChannelStats().getSendAvgQueueDelayMs());
                        currentReport.sendMaxQueueDelayMs.put(second,lastSample.videoStats.getDataChannelStats().getSendMaxQueueDelayMs());
                        currentReport.sendAvgDelayMs.put(second,lastSample.videoStats.getDataChannelStats().getSendAvgDelayMs());
                        currentReport.sendMaxDelayMs.put(second,lastSample.videoStats.getDataChannelStats().getSendMaxDelayMs());
                    }

                    if(lastSample.videoStats != null && lastSample.videoStats.getAudioRecvStats() != null) {
                        currentReport.audioFecBitrate.put(second, (int)(lastSample.videoStats.getAudioRecvStats().getFecBitrate() / 1024));
                        // Replaces the setRenderFps value stored above for this second.
                        currentReport.audioBitrate.put(second, (int)(lastSample.videoStats.getAudioRecvStats().getTotalBitrate() / 1024));
                    }

                } else {
                    // Without a report the rate counter is still reset, so a report created by the
                    // next start does not inherit old render times.
                    rateCounter.reset();
                }

                // a full minute has been collected: send it and start a new report
                if (second == 60 && currentReport != null) {
                    // The swap happens before sendReport, so later ticks and events write to the
                    // new report while the old one goes to the network executor with its own
                    // connected time.
                    FrameReportEntity oldReport = currentReport;
                    currentReport = new FrameReportEntity();
                    currentReport.setForeground(foreground);
                    sendReport(oldReport, System.currentTimeMillis(), oldReport.getConnectedTime());
                }
            }
            @Override
            public void onFinish(long timestamp) {
                // After this currentReport stays null until the next start. Callbacks skip the
                // report totals and onTick takes the else branch.
                FrameReportEntity oldReport = currentReport;
                // Cleared first, so ticks and events after finish stop adding to the report being
                // uploaded.
                currentReport = null;
                if (oldReport == null) {
                    return;
                }
                oldReport.duration += timestamp;
                sendReport(oldReport, System.currentTimeMillis(), oldReport.getConnectedTime());
            }
        });
    }

    public void stop() {
        VIULogger.water(3, TAG, "stop");
        // The started guard keeps stop from touching a ticker that start never created.
        if (started) {
            ticker.stop();
        }
        started = false;
    }

    public void resume() {
        // Resumes only a ticker that start has already created.
        if (started) {
            ticker.resume();
        }
    }

    /**
     * Stores a value, not a count, so the latest call before a tick wins.
     */
    public void setEncodeFps(int fps) {
        if (!enabled) {
            return;
        }
        if (sample != null) {
            sample.decodeCount = fps;
        }
    }

    public void setRenderFps(int refreshRate) {
        if (!enabled) {
            return;
        }
        if (sample != null) {
            sample.renderCount = refreshRate;
        }
    }

    /**
     * A timestamp equal to the last rendered one is ignored, so the same frame reported twice is
     * counted once.
     */
    public void onFrameRendered(long time) {
        if (enabled && sample.lastRenderTime != time) {
            // A classification of 2 counts as a big jank and 1 as a jank, both in the report total
            // and in the sample; any other result counts only as a rendered frame.
            int interval = sendTimer.classify(time);
            if (interval == 2) {
                if (currentReport != null) {
                    currentReport.renderBigJankTotal++;
                }
                sample.renderFps++;
            } else if (interval == 1) {
                if (currentReport != null) {
                    currentReport.renderJankTotal++;
                }
                sample.recvFpsValue++;
            }
            sample.sendFps++;
            rateCounter.record(time);
            // The gap is cast to int after subtraction, so renders at 1000 and 1016 add 16.
            if (sample.lastRenderTime != 0) {
                sample.decodeIntervals.add((int) (time - sample.lastRenderTime));
            }
            sample.lastRenderTime = time;
        }
    }

    public void onFrameReceived(long time) {
        if (!enabled) {
            return;
        }
        // Same classification as for rendering, but only the report totals record jank; the sample
        // keeps just the count and the gap.
        int interval = recvTimer.classify(time);
        if (currentReport != null) {
            if (interval == 2) {
                currentReport.recvBigJankTotal++;
            } else if (interval == 1) {
                currentReport.recvJankTotal++;
            }
        }
        sample.recvFps++;
        if (sample.lastRecvTime != 0) {
            sample.frameIntervals.add((int) (time - sample.lastRecvTime));
        }
        sample.lastRecvTime = time;
    }

    /**
     * Not gated by enabled; each call adds one sample to the recvDelayAvg average for this second.
     */
    public void onEncodeTime(long time, int encodeTime) {
        sample.recvCount++;
        sample.recvDelaySum += encodeTime;
    }

    /**
     * Each call raises decodeFps and sendCount together, so both end the second equal to the
     * number of sent frames.
     */
    public void onFrameSent(long time, int sendDelay) {
        if (enabled) {
            sample.decodeFps++;
            sample.sendCount++;
            sample.sendDelaySum += sendDelay;
            if (sample.lastSendTime != 0) {
                sample.sendIntervals.add((int) (time - sample.lastSendTime));
            }
            sample.lastSendTime = time;
        }
    }

    /**
     * Disabling stops the gated methods from recording, but the ticker keeps running and writes
     * zero counts for them.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            reset();
        }
    }

    /**
     * The report is serialized later on the executor; an empty URL drops it without building
     * anything.
     */
    private void sendReport(final FrameReportEntity report, final long time, final long connectedTime) {
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                String url = QualityReportDataCenter.getInstance().getFpsReportUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                report.prepare();
                // prepare runs before toJson, and a null build result is not sent; the failure
                // limit reuses the DETAIL_SENDER_FAIL_MAXCOUNT setting.
                JSONObject content = ReportBuilder.build(4800002, report.toJson(), 60000, time, report.getUploadMode(), (int) connectedTime);
                if (content != null) {
                    ReportSender.getInstance().send(url, content, false, QualityReportDataCenter.getInstance().getConfig().DETAIL_SENDER_FAIL_MAXCOUNT, 4800002);
                }
            }
        });
    }

    /**
     * Not gated by enabled; only the last Stats set before a tick is folded in.
     */
    public void setVideoStats(Stats stats) {
        sample.videoStats = stats;
    }

    /**
     * Also updates the live report; reports created later at the minute rollover or at start take
     * the flag stored here.
     */
    public void setForeground(boolean fore) {
        foreground = fore;
        if (currentReport != null) {
            currentReport.setForeground(fore);
        }
    }

    /**
     * Reflects start and stop calls, not whether the ticker itself is running.
     */
    public boolean isRunning() {
        return started;
    }

}
