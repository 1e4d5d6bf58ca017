// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.collection.RateCollector (not in the tree): its report is not
// rebuilt, so it only keeps whether it runs; the rates it is given are not kept.
package com.draletro.core.datareport.qualityReport.collection;

public final class RateCollector {
    private boolean running;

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

    public void setForeground(boolean foreground) {
    }

    public void setLatestValue(int value) {
    }
}
