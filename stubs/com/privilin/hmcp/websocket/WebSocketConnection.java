// Stand-in for the Hm cloud-play SDK's repackaged WebSocket client com.privilin.hmcp.websocket.WebSocketConnection (not served): only the members its SDK files call; OkHttp's WebSocket does the work.
package com.privilin.hmcp.websocket;

import android.content.Context;

import com.privilin.hmcp.websocket.exceptions.WebSocketException;
import com.privilin.hmcp.websocket.types.WebSocketOptions;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** A text WebSocket connection that reports to a WebSocketConnectionHandler. */
public class WebSocketConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String name;
    private volatile WebSocket socket;
    private volatile WebSocketConnectionHandler handler;
    private volatile boolean connected;
    /** Counts connects and cut-offs; a socket's events count only while it is the latest. */
    private volatile int generation;

    public WebSocketConnection(String name, Context context) {
        this.name = name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(String uri, WebSocketConnectionHandler handler, WebSocketOptions options) throws WebSocketException {
        Request request;
        try {
            request = new Request.Builder().url(uri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException(name + ": bad address " + uri);
        }
        this.handler = handler;
        int mine = ++generation;
        OkHttpClient client = CLIENT.newBuilder().pingInterval(options.pingToleranceSeconds(), TimeUnit.SECONDS).build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            /** The handler, while this socket is still the connection's. */
            private WebSocketConnectionHandler current() {
                return mine == generation ? handler : null;
            }

            private void closed(int code, String reason) {
                WebSocketConnectionHandler h = current();
                if (h != null) {
                    socket = null;
                    connected = false;
                    h.onClose(code, reason);
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                WebSocketConnectionHandler h = current();
                if (h != null) {
                    connected = true;
                    h.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WebSocketConnectionHandler h = current();
                if (h != null) {
                    h.onMessage(text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(WebSocketConnectionHandler.CLOSE_NORMAL, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(connected ? WebSocketConnectionHandler.CLOSE_CONNECTION_LOST
                        : WebSocketConnectionHandler.CLOSE_CANNOT_CONNECT, String.valueOf(t.getMessage()));
            }
        });
    }

    public void sendMessage(String payload) {
        WebSocket s = socket;
        if (s != null) {
            s.send(payload);
        }
    }

    /** Drops the connection; the handler hears of it only when notify is true. */
    public void cutOff(boolean notify) {
        WebSocket s = socket;
        WebSocketConnectionHandler h = handler;
        socket = null;
        handler = null;
        connected = false;
        generation++;
        if (s != null) {
            s.cancel();
            if (notify && h != null) {
                h.onClose(WebSocketConnectionHandler.CLOSE_NORMAL, "cut off");
            }
        }
    }
}
