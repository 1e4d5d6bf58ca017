// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.rtc.widgets.beans.IWebSocketConnectionEvent (not served): only the members its SDK files call.
package com.privilin.hmcp.rtc.widgets.beans;

/** What the RTC signalling socket reports to its session. */
public interface IWebSocketConnectionEvent {
    void onWebSocketConnected();

    void onWebSocketDisconnected(int code);

    /** A progress line: connecting, reconnecting, connect error. */
    void onWebSocketConnectStatus(String status);

    void onWebSocketRecvMessage(String message);
}
