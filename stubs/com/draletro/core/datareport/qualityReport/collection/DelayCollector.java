// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.collection.DelayCollector (not in the tree): its report is not
// rebuilt, so it only keeps whether it runs; the delay samples, packets and ids it is given are not kept.
package com.draletro.core.datareport.qualityReport.collection;

import java.util.List;

public final class DelayCollector {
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

    public void setEnabled(boolean enabled) {
    }

    public void setForeground(boolean foreground) {
    }

    public void setSampleLimit(int limit) {
    }

    public void resetIds(List<Integer> ids) {
    }

    public void disableIds(List<Integer> ids) {
    }

    public void enableIds(List<Integer> ids) {
    }

    public void setRtt(int rtt) {
    }

    public void onOpTime(long delay) {
    }

    public void onDelayValue(int id, long delay) {
    }

    public void addPackets(int count, int lost) {
    }

    public void onReceivedPacket(int id, int bits, long time) {
    }
}
