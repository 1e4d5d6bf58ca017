/*
 * A single WebSocket connection: its listener gets open, text, binary, close and error events, and
 * the state enum tracks the connection's progress.
 */
package com.draletro.adapter.websocket.base;

public interface WebSocketChannel {

    interface Listener {
        void onOpen();
        void onText(String data);
        void onBinary(byte[] data);
        void onClose();
        void onError(String data);
    }

    enum ConnectionState {
        Disconnect,//socket 断开状态
        Connecting,//socket 正在连接
        Connected //socket 已连接
    }

    void setListener(Listener listener);

    void send(byte[] data);

    void close();
}
