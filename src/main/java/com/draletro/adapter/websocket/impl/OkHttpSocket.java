/*
 * Implements a WebSocket channel on OkHttp, using the SSL client for wss URLs. setListener opens a
 * new socket and closes any previous one. Every OkHttp callback compares its socket with the
 * current one, so events from a replaced socket are ignored. A state field gates sending, so send
 * drops data unless the current socket has reported open. Close, closing and failure events move
 * the state to Disconnect and notify the listener.
 */
package com.draletro.adapter.websocket.impl;

import android.util.Log;

import com.draletro.adapter.websocket.base.WebSocketChannel;
import com.draletro.play.utils.HttpClientFactory;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class OkHttpSocket implements WebSocketChannel {

    /**
     * Starts as Disconnect, becomes Connecting in setListener and Connected in onOpen, and returns
     * to Disconnect on close or failure.
     */
    private ConnectionState state = ConnectionState.Disconnect;

    /**
     * volatile so OkHttp callback threads see the socket setListener just installed when they make
     * the identity check.
     */
    private volatile WebSocket webSocket;
    private final Request request;
    private boolean debug = true;
    private final OkHttpClient client;

    private WebSocket currentWebSocket() {
        return webSocket;
    }

    @Override
    public void close() {
        if (debug) {
            Log.w("OkHttpSocket", "URI:"+ request.url() + ", ws:" + webSocket + ", OkHttpSocket disconnect.");
        }
        // Requests a normal closure with code 1000; the state is left for the close callbacks to
        // update.
        webSocket.close(1000, "close..");
    }

    /**
     * This method also starts the connection, and calling it again replaces the previous socket
     * and closes it.
     */
    @Override
    public void setListener(Listener listener) {
        OkHttpListener okHttpListener = new OkHttpListener(listener);
        WebSocket previous = webSocket;
        state = ConnectionState.Connecting;
        // The new socket becomes current before the old one is closed, so the old socket's close
        // callbacks fail the identity check and report nothing.
        webSocket = client.newWebSocket(request, okHttpListener);
        if (previous != null) {
            previous.close(1000, "close..");
        }
        if (debug) {
            Log.w("OkHttpSocket", "OkHttpSocket connect.. ws:" + webSocket);
        }
    }

    @Override
    public void send(byte[] data) {
        // Data sent while connecting or after a disconnect is dropped, not queued.
        if (state == ConnectionState.Connected) {
            webSocket.send(ByteString.of(data));
        }
    }

    private class OkHttpListener extends WebSocketListener {

        private Listener listener;

        OkHttpListener(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            if (debug) {
                Log.d("OkHttpSocket", "OkHttpSocket onClosed code : " + code + ", reason: " + reason);
            }
            // onClosing and onClosed both check the state, so the listener gets onClose only once
            // per socket, from whichever arrives first.
            if (ws == currentWebSocket() && state != ConnectionState.Disconnect) {
                state = ConnectionState.Disconnect;
                if (listener != null) listener.onClose();
            }

        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            if (debug) {
                Log.d("OkHttpSocket", "OkHttpSocket onClosing code : " + code + ", reason: " + reason + ", ws:" + ws);
            }
            if (ws == currentWebSocket() && state != ConnectionState.Disconnect) {
                state = ConnectionState.Disconnect;
                if (listener != null) listener.onClose();
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            StringBuilder builder = new StringBuilder();
            builder.append("Throwable: [t = ").append(t.getMessage()).append("]");
            if (response != null) {
                builder.append(", response: [")
                        .append("code = ").append(response.code())
                        .append(", msg = ").append(response.message())
                        .append("]");
            } else {
                builder.append(", response is NULL");
            }
            String desc = builder.toString();
            if (debug) {
                Log.d("OkHttpSocket", "OkHttpSocket onFailure throwable : " + t.getMessage() + ", response: " + desc);
            }
            // A failure on a replaced socket is logged but not reported.
            if (ws != currentWebSocket()) {
                return;
            }
            // A failure reports onError rather than onClose and, unlike the close callbacks, does
            // not depend on the current state.
            if (listener != null) {
                listener.onError(desc);
            }
            state = ConnectionState.Disconnect;
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (ws != currentWebSocket()) {
                return;
            }
            if (listener != null) {
                listener.onText(text);
            }
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            if (ws != currentWebSocket()) {
                return;
            }
            if (listener != null) {
                listener.onBinary(bytes.toByteArray());
            }
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (debug) {
                Log.w("OkHttpSocket", "OkHttpSocket onOpen, response:" + response.code());
            }
            if (ws != currentWebSocket()) {
                return;
            }
            state = ConnectionState.Connected;
            if (listener != null) {
                listener.onOpen();
            }
        }
    }

    public OkHttpSocket(URI uri) {
        final String url = uri.toString();
        HttpClientFactory factory = HttpClientFactory.getInstance();
        // The client is chosen from the URL text: a URL starting with wss uses the SSL client, any
        // other the default one.
        this.client = url.startsWith("wss") ? factory.getSslClient() : factory.getDefaultClient();
        this.request = new Request.Builder().get().url(url).build();
    }
}
