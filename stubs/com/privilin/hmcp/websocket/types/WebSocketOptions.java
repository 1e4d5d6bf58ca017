// Stand-in for the Hm cloud-play SDK's repackaged WebSocket client com.privilin.hmcp.websocket.types.WebSocketOptions (not served): only the members its SDK files call.
package com.privilin.hmcp.websocket.types;

/** Keep-alive of a connection: a ping every interval; it counts as lost after the given number of pings time out. */
public class WebSocketOptions {
    private int autoPingInterval;
    private int autoPingTimeout;
    private int autoPingTimeoutCountMax = 1;

    public void setAutoPingInterval(int seconds) {
        autoPingInterval = seconds;
    }

    public void setAutoPingTimeout(int seconds) {
        autoPingTimeout = seconds;
    }

    public void setAutoPingTimeoutCountMax(int count) {
        autoPingTimeoutCountMax = count;
    }

    /** Seconds without an answer to pings after which the connection counts as lost (0: no pings). */
    public int pingToleranceSeconds() {
        return autoPingInterval <= 0 ? 0 : Math.max(autoPingInterval, autoPingTimeout * autoPingTimeoutCountMax);
    }
}
