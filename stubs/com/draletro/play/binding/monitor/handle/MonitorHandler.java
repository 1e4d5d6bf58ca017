// Stand-in for the Yt SDK's com.draletro.play.binding.monitor.handle.MonitorHandler (not in the tree): the RTT the monitor shows; no
// correction of the measured RTT is known here, so it is shown as measured.
package com.draletro.play.binding.monitor.handle;

public final class MonitorHandler {
    private MonitorHandler() {
    }

    public static int adjustRtt(int rtt) {
        return rtt;
    }
}
