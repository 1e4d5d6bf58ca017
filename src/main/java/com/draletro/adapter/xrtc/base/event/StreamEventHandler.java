/*
 * Spreads stream statistics to the performance monitor, the shared session and the quality-report
 * collector, and forwards some values to an optional connection. applyStats takes StreamStats,
 * ignores them unless isValid passes, and catches any exception, so a failing sink stops only the
 * rest of that update. updateStats copies bitrate, frame-rate, loss and round-trip fields from the
 * library's Stats into the session. flush and stop act only once setConnection has supplied a
 * connection.
 */
package com.draletro.adapter.xrtc.base.event;

import com.draletro.adapter.xrtc.base.StreamEventListener;
import com.draletro.adapter.xrtc.base.stat.StreamStats;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.qualityReport.QualityReportManager;
import com.draletro.play.binding.monitor.MonitorRegistry;
import com.draletro.play.binding.monitor.MonitorSink;
import com.limelight.lightstream.a_2;

import io.welvilio.Stats;

public class StreamEventHandler implements StreamEventListener {
    /**
     * Null until setConnection is called, and every use of it is null-checked.
     */
    private a_2 connection;

    public StreamEventHandler() {
    }

    @Override
    public void flush() {
        if (connection != null) {
            connection.a(0L);
        }
    }

    @Override
    public void stop() {
        if (connection != null) {
            connection.c(0);
        }
    }

    @Override
    public void applyStats(StreamStats stats) {
        // Invalid stats reach none of the sinks; the monitor, the session and the collector all
        // keep their previous values.
        if (!stats.isValid()) {
            return;
        }

        // Updates run in order: monitor, then session, then collector, then connection. An
        // exception stops the remaining steps and is printed rather than thrown.
        try {
            MonitorSink monitor = MonitorRegistry.getInstance().getMonitor();
            monitor.setLatency(stats.latency);
            monitor.setFps(stats.fps);
            // The decode FPS is fed from the same fps value as the render FPS.
            monitor.setDecodeFps(stats.fps);
            monitor.setLoss(stats.loss);
            monitor.setJitter(stats.jitter);
            monitor.setRtt(stats.rtt);

            DataCenter.getInstance().getSession().rtt = stats.rtt;
            DataCenter.getInstance().getSession().vsync = stats.vsync;
            DataCenter.getInstance().getSession().streamWidth = stats.width;
            DataCenter.getInstance().getSession().streamHeight = stats.height;
            DataCenter.getInstance().getSession().decodeTimeMs = stats.decodeTimeMs;
            DataCenter.getInstance().getSession().packetsLost = stats.packetsLost;
            QualityReportManager.getInstance().getCollector().handleFrame(stats.fps);
            QualityReportManager.getInstance().getCollector().handleRttLatest(stats.rtt);
            QualityReportManager.getInstance().getCollector().handleRate(stats.bitrate);
            QualityReportManager.getInstance().getCollector().handleRttLoss(stats.packetsLost);
            // These calls run only after every session and collector update has succeeded, and
            // only when a connection is set.
            if (connection != null) {
                connection.a(2, stats.bitrate, stats.fps, 0);
                connection.a(4, stats.decodeTimeMs, stats.packetsLost, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateStats(Stats stats) {
        // setVideoStats receives the stats even when they are null. Every later update is null-guarded.
        QualityReportManager.getInstance().getCollector().setVideoStats(stats);
        if (stats != null) {
            DataCenter.getInstance().getSession().totalReceivedBitrate = stats.getTotalReceivedBitrate();
        }
        // The video fields, including the round-trip time and the loss rate, are updated only when
        // video receive stats are present; otherwise the session keeps its earlier values.
        if (stats != null && stats.getVideoRecvStats() != null) {
            DataCenter.getInstance().getSession().videoTotalBitrate = stats.getVideoRecvStats().getTotalBitrate();
            DataCenter.getInstance().getSession().videoMediaBitrate = stats.getVideoRecvStats().getMediaBitrate();
            DataCenter.getInstance().getSession().videoFecBitrate = stats.getVideoRecvStats().getFecBitrate();
            DataCenter.getInstance().getSession().videoRetransmitBitrate = stats.getVideoRecvStats().getRetransmitBitrate();
            DataCenter.getInstance().getSession().videoFrameRateReceived = stats.getVideoRecvStats().getFrameRateReceived();
            DataCenter.getInstance().getSession().videoFrameRateDecoded = stats.getVideoRecvStats().getFrameRateDecoded();
            // The round-trip time is capped at 999. For example, 1500 is stored as 999 and 45 is
            // stored as 45.
            DataCenter.getInstance().getSession().roundTripMs = stats.getRoundTripMs() > 999L ? 999L : stats.getRoundTripMs();
            DataCenter.getInstance().getSession().recvSideLossRate = stats.getRecvSideLossRate();
        }
        // Audio bitrate is checked separately, so it is updated even when the video stats are
        // absent.
        if (stats != null && stats.getAudioRecvStats() != null) {
            DataCenter.getInstance().getSession().audioTotalBitrate = stats.getAudioRecvStats().getTotalBitrate();
        }
    }

    public void setConnection(a_2 connection) {
        this.connection = connection;
    }
}
