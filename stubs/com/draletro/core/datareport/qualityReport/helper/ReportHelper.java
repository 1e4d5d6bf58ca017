// Stand-in for the Yt SDK's RTT pinger com.draletro.core.datareport.qualityReport.helper.ReportHelper (not in the tree): the pings go
// over the control stream, which is not rebuilt here, so no ping is sent and the listener never hears of one.
package com.draletro.core.datareport.qualityReport.helper;

public final class ReportHelper {
    private static final ReportHelper INSTANCE = new ReportHelper();

    /** What a ping round gives. */
    public interface RttListener {
        void onPing(long time);

        void onPong(long id, int rtt);

        void onTimeout();
    }

    private ReportHelper() {
    }

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    /** Pings every intervalMs, waiting timeoutMs for each answer. */
    public void start(int intervalMs, int timeoutMs, int payload, RttListener listener) {
    }

    public void pause() {
    }

    public void stop() {
    }
}
