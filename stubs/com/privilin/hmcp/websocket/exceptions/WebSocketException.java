// Stand-in for the Hm cloud-play SDK's repackaged WebSocket client com.privilin.hmcp.websocket.exceptions.WebSocketException (not served): only the members its SDK files call.
package com.privilin.hmcp.websocket.exceptions;

/** A connection that cannot be started. */
public class WebSocketException extends Exception {
    public WebSocketException(String message) {
        super(message);
    }
}
