/*
 * Runs a stream over three WebSocket channels on one host and port, at the /audio, /video and
 * /control paths, each an OkHttpSocket. connect sets one ChannelListener per channel, which starts
 * each socket, and all three feed a single GuardedListener wrapping the caller's callback. When a
 * channel opens it sends its setup packets. Incoming data is routed to the callback by channel,
 * and a close or error on any channel closes all three. disconnect closes the sockets and marks
 * the guard closed, so later events are dropped.
 */
package com.draletro.adapter.websocket.impl;

import android.text.TextUtils;
import android.util.Log;

import com.draletro.adapter.websocket.base.WebSocketChannel;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.controlstreamer.ControlPackets;
import com.draletro.core.datacenter.DataCenter;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;

class AvcConnection {

    private StreamCallback listener;
    private WebSocketChannel videoSocket;
    private WebSocketChannel audioSocket;
    private WebSocketChannel controlSocket;
    private GuardedListener guardedListener;

    public void connect() {
        VIULogger.water(Log.DEBUG, "AVCConnection", "connect..");
        // A new guard on each connect, so a previous guard's closed flag and failure count do not
        // carry over.
        GuardedListener guardedListener = new GuardedListener(listener);
        videoSocket.setListener(new ChannelListener(ChannelType.Video, guardedListener));
        audioSocket.setListener(new ChannelListener(ChannelType.Audio, guardedListener));
        controlSocket.setListener(new ChannelListener(ChannelType.Control, guardedListener));
        // onOpen is reported as soon as the sockets are started, before any of them has actually
        // opened.
        guardedListener.onOpen();
        this.guardedListener = guardedListener;
    }

    private void onConnected(ChannelType type, StreamCallback listener) {
        VIULogger.water(Log.DEBUG, "AVCConnection", "onConnected,"+type.mimeType());
        if (type == ChannelType.Video) {
            byte[] videoParams = buildVideoParams();
            videoSocket.send(videoParams);
        } else if (type == ChannelType.Audio) {
            byte[] audioParams = buildAudioParams();
            audioSocket.send(audioParams);
        } else if (type == ChannelType.Control) {
            // The control channel sends the pin packet only when a pin is set, then the token and
            // RTT packets, in that order.
            String pin = DataCenter.getInstance().getRoomInfo().getPin();
            byte[] pinData = TextUtils.isEmpty(pin)
                    ? null : ControlPackets.buildDataPacket(pin);
            byte[] tokenData = ControlPackets.buildTokenPacket();
            byte[] rttData = ControlPackets.buildRttPacket();

            if (pinData != null) {
                controlSocket.send(pinData);
            }
            controlSocket.send(tokenData);
            controlSocket.send(rttData);
        }
        // Called once per opened channel; the guard forwards only the third call, so the callback
        // sees onFailure(0) once all three channels have opened.
        listener.onFailure(0);
    }

    private static byte[] buildVideoParams() {
        return ControlPackets.buildDataPacket(DataCenter.getInstance().getRoomInfo().getVideoParams());
    }

    private static byte[] buildAudioParams() {
        return ControlPackets.buildDataPacket(DataCenter.getInstance().getRoomInfo().getAudioParams());
    }

    /**
     * Routing depends only on the channel: video goes to onBinary, control to onData and audio to
     * onText, whether the frame arrived as text or binary.
     */
    private void dispatchData(ChannelType type, byte[] data, StreamCallback listener) {
        if (type == ChannelType.Video) {
            listener.onBinary(data);
        } else if (type == ChannelType.Control) {
            listener.onData(data);
        } else if (type == ChannelType.Audio) {
            listener.onText(data);
        }
    }

    private void closeSockets() {
        videoSocket.close();
        audioSocket.close();
        controlSocket.close();
    }

    /**
     * The scheme is always wss; a URI syntax error is printed and yields null.
     */
    private static URI buildUri(String host, int port, String endpoint) {
        try {
            return new URI("wss", null, host, port, endpoint, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onReset() {
    }

    public void disconnect() {
        closeSockets();
        // Copied to a local; before the first connect it is null and only the sockets are closed.
        GuardedListener guardedListener = this.guardedListener;
        if (guardedListener != null) {
            guardedListener.markClosed();
        }
    }

    public void sendControl(byte[] data) {
        controlSocket.send(data);
    }

    public AvcConnection(String host, int port, StreamCallback listener) {
        this.audioSocket = new OkHttpSocket(buildUri(host, port, "/audio"));
        this.videoSocket = new OkHttpSocket(buildUri(host, port, "/video"));
        this.controlSocket = new OkHttpSocket(buildUri(host, port, "/control"));
        this.listener = listener;
    }

    private class ChannelListener implements WebSocketChannel.Listener {
        private ChannelType type;
        private StreamCallback listener;


        public ChannelListener(ChannelType type, StreamCallback listener) {
            this.type = type;
            this.listener = listener;
        }

        @Override
        public void onOpen() {
            onConnected(type, listener);
        }

        @Override
        public void onText(String data) {
            // Text frames are encoded with the platform default charset and then handled like
            // binary frames.
            onBinary(data.getBytes(Charset.defaultCharset()));
        }

        @Override
        public void onBinary(byte[] data) {
            dispatchData(type, data, listener);
        }

        @Override
        public void onClose() {
            VIULogger.water(Log.DEBUG, "AVCConnection", "onClose.."+type.mimeType());
            // A close on one channel closes the other two; their own close callbacks reach the
            // guard too, but only the first onClose(1) is passed on.
            closeSockets();
            listener.onClose(1);
        }

        @Override
        public void onError(String data) {
            VIULogger.water(Log.DEBUG, "AVCConnection", "onError.."+type.mimeType());
            closeSockets();
            listener.onClose(1);
        }

    }
}
