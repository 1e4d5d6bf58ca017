// Stand-in for the Hm cloud-play SDK's repackaged WebSocket client com.privilin.hmcp.websocket.WebSocketConnectionHandler (not served): only the members its SDK files call.
package com.privilin.hmcp.websocket;

/** Events of a WebSocketConnection. */
public abstract class WebSocketConnectionHandler {
    /** onClose codes: closed by either side, the connection could not be made, an open connection was lost. */
    public static final int CLOSE_NORMAL = 1;
    public static final int CLOSE_CANNOT_CONNECT = 2;
    public static final int CLOSE_CONNECTION_LOST = 3;

    public abstract void onOpen();

    public abstract void onClose(int code, String reason);

    public abstract void onMessage(String payload);
}
