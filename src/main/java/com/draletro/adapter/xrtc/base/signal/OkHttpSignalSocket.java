/*
 * Wraps an OkHttp WebSocket as a SignalSocket. The constructor picks the HTTP client and builds
 * the GET request, connect() opens the socket, and the inner WebSocketListener turns OkHttp
 * callbacks into SocketListener calls while updating the shared state field. Text frames are
 * forwarded as they arrive, and binary frames are decoded as UTF-8 and forwarded as strings.
 * send() drops messages unless the state is Connected. The listener field is read from the
 * callbacks, so setListener(null) stops any further notifications.
 */
package com.draletro.adapter.xrtc.base.signal;

import com.draletro.adapter.xrtc.base.util.Log2;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.network.http.AppInterceptor;
import com.draletro.play.utils.HttpClientFactory;
import com.draletro.play.utils.WebSocketEventLogger;

import java.net.URI;

import okio.ByteString;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class OkHttpSignalSocket implements SignalSocket {
    private SocketListener listener;
    private WebSocket webSocket;
    private Request request;
    private OkHttpClient httpClient;
    /**
     * Starts as Disconnect. connect() and the listener callbacks write it, and send() reads it.
     */
    private ConnectionState state = ConnectionState.Disconnect;
    private final WebSocketListener wsListener;

    private static final String TAG = "OkHttpSocket";

    public OkHttpSignalSocket(URI url) {
        wsListener = new WebSocketEventLogger("signal wss", ReportCode.CODE_SIGNAL_WSS_STEP) {

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (listener != null) {
                    listener.onMessage(text);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                String data = bytes.utf8();
                if (listener != null) {
                    listener.onMessage(data);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // During a close, onClosing and onClosed can both arrive. Only the first one finds
                // a state other than Disconnect, so listener.onClose fires at most once per
                // connection.
                if (state != ConnectionState.Disconnect) {
                    state = ConnectionState.Disconnect;
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                if (state != ConnectionState.Disconnect) {
                    state = ConnectionState.Disconnect;
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            }

            @Override
            public void onFailure(WebSocket webSocket,
                                  Throwable t,
                                  Response response) {
                super.onFailure(webSocket, t, response);
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("Throwable: [t = ").append(t.getMessage()).append("]");
                if (response != null) {
                    errorBuilder.append(", response: [code = ").append(response.code())
                            .append(", msg = ").append(response.message()).append("]");
                } else {
                    errorBuilder.append(", response is NULL");
                }
                String errorMsg = errorBuilder.toString();
                if (listener != null) {
                    listener.onFailure(errorMsg);
                }
                // Disconnect is set after the listener is notified. Any close callback that comes
                // later then skips onClose, so a failed connection reports failure and not also a
                // close.
                state = ConnectionState.Disconnect;
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log2.d(TAG, "OkHttpSocket onOpen, response:" + response.code());
                state = ConnectionState.Connected;
                if (listener != null) {
                    listener.onOpen();
                }
            }
        };

        String urlString = url.toString();
        HttpClientFactory httpClientFactory = HttpClientFactory.getInstance();
        httpClient = urlString.startsWith("wss") ? httpClientFactory.newSslClient(
                AppInterceptor.create("signal wss", ReportCode.CODE_SIGNAL_WSS_STEP),
                null, null) : httpClientFactory.getDefaultClient();
        request = new Request.Builder()
                .get()
                .url(urlString)
                .build();
    }

    @Override
    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void connect() {
        Log2.d(TAG, "OkHttpSocket connect.. ");
        // The state is Connecting until onOpen sets Connected, so calls to send() in between are
        // discarded.
        state = ConnectionState.Connecting;
        webSocket = httpClient.newWebSocket(request, wsListener);
    }

    @Override
    public void send(String msg) {
        if (state == ConnectionState.Connected) {
            // Messages sent while Connecting or after a close are silently dropped, with no error
            // or queueing here.
            webSocket.send(msg);
        }
    }

    @Override
    public void disconnect() {
        Log2.d(TAG, "OkHttpSocket disconnect.");
        // This needs connect() to have run first; otherwise webSocket is still null. 1000 is the
        // WebSocket normal-closure status code.
        webSocket.close(1000, "close..");
    }
}
