/*
 * Moves byte messages in both directions over the data channel. send hands outgoing packets and
 * their two timestamps to an optional interceptor. handleMessage forwards incoming messages to the
 * control streamer's sender unless a message equals the four-byte skip pattern. Both methods log a
 * hex dump when the channel config's debug flag is set.
 */
package com.draletro.adapter.xrtc.base.datachannel;

import android.util.Log;

import com.draletro.core.controlstreamer.ControlStreamer;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.DataChannelConfig;
import com.draletro.core.utils.ByteUtils;

public class DataChannelHandler implements DataSink<byte[]> {

    private static final byte[] skipPattern = new byte[4];
    private MessageInterceptor<byte[]> messageListener;
    private DataChannelConfig streamConfig;

    public DataChannelHandler() {
        // The config object is fetched once at construction, and its debug flag is then read on
        // every send and on every incoming message.
        streamConfig = DataCenter.getInstance().getChannelConfig();
    }

    public void setMessageListener(MessageInterceptor<byte[]> messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public void send(byte[] message, long packetTime, long queueTime) {
        if (streamConfig.debugLogging) {
            Log.d("DataChannel", "send: " + ByteUtils.toHex(message));
        }
        // With no interceptor set, the packet is dropped silently, and the boolean that intercept
        // returns is ignored.
        if (messageListener != null) {
            messageListener.intercept(message, packetTime, queueTime);
        }
    }

    public boolean handleMessage(byte[] message) {
        if (streamConfig.debugLogging) {
            Log.d("DataChannel", "onMessage: " + ByteUtils.toHex(message));
        }
        // This returns false for the skip pattern and true after forwarding. Only a message that
        // is exactly four bytes long can match.
        if (arraysEqual(message, skipPattern)) {
            return false;
        }
        ControlStreamer.getInstance().getSender().send(message, 0);
        return true;
    }

    /**
     * Lengths are compared first. Then every byte is checked without stopping early, and any
     * single difference makes the result false.
     */
    private static boolean arraysEqual(byte[] a, byte[] b) {
        if (a.length != b.length) {
            return false;
        }
        boolean result = true;
        for (int i = 0; i < b.length; i++) {
            if (a[i] != b[i]) {
                result = false;
            }
        }
        return result;
    }
}
