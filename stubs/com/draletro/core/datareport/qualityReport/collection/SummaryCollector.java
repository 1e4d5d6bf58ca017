// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.collection.SummaryCollector (not in the tree): counts the
// session's summary events (at most `limit` kinds) and keeps the last control-stream state while running and enabled.
package com.draletro.core.datareport.qualityReport.collection;

import com.draletro.core.controlstreamer.ControlStreamerState;
import com.draletro.core.datareport.qualityReport.entity.QualityStats;

public final class SummaryCollector {
    private boolean running;
    private boolean enabled = true;
    private int limit = Integer.MAX_VALUE;
    private final QualityStats report = new QualityStats();

    public synchronized void start() {
        running = true;
    }

    public synchronized void pause() {
        running = false;
    }

    public synchronized void stop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setForeground(boolean foreground) {
    }

    public synchronized void setLimit(int count) {
        limit = count;
    }

    public synchronized void onSummaryEvent(int event) {
        if (enabled && (report.eventCounts.containsKey(event) || report.eventCounts.size() < limit)) {
            Integer count = report.eventCounts.get(event);
            report.eventCounts.put(event, count == null ? 1 : count + 1);
        }
    }

    public synchronized void onControlStreamerState(ControlStreamerState state) {
        report.controlState = state;
    }

    public synchronized QualityStats getReport() {
        return report;
    }
}
