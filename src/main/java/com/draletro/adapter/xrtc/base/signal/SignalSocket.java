/*
 * Transport for signaling text: connect, send and disconnect, with one listener told of open,
 * message, failure and close.
 */
package com.draletro.adapter.xrtc.base.signal;

public interface SignalSocket {
    interface SocketListener {
        void onOpen();

        void onMessage(String message);

        void onFailure(String msg);

        void onClose();
    }

    void setListener(SocketListener listener);

    void connect();

    void send(String msg);

    void disconnect();
}
