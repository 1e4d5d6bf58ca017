/*
 * Accepts data together with its packet time and its queue time.
 */
package com.draletro.adapter.xrtc.base.datachannel;

public interface DataSink<T> {
    void send(T data, long packetTime, long queueTime);
}
