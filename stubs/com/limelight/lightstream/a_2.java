// Stand-in for the renamed moonlight-common stream connection that the Yt SDK calls com.limelight.lightstream.a_2 (not served):
// only the members the SDK files call, under the names they call.
package com.limelight.lightstream;

public interface a_2 {
    /** Flushes what the connection has queued. */
    void a(long timeoutMs);

    /** Stops the connection. */
    void c(int reason);

    /** Hands the connection one statistic: its kind and up to three values. */
    void a(int kind, int value1, int value2, int value3);
}
