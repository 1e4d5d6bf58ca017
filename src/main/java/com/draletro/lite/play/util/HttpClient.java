/*
 * Wraps an OkHttp client for one URL so that blocking GET and POST calls record each network stage
 * they pass through. The constructor derives the client from HttpClientFactory's client for the
 * URL and attaches an EventTrace listener. When an IOException occurs, get and readBody append the
 * stage trace to InitReporter's error log. The trace belongs to the instance and is never cleared,
 * so it holds the stages of every call made through it, in order.
 */
package com.draletro.lite.play.util;

import com.draletro.play.utils.HttpClientFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp wrapper that records the call stages for error reports.
 */
public class HttpClient {
    /**
     * Label that tells clients apart in error-log lines.
     */
    private String label;
    private String url;
    /**
     * Shared by every call of this instance, so a later trace also contains the stages of earlier
     * calls.
     */
    private EventTrace eventTrace;
    private OkHttpClient client;

    public HttpClient(String label, String url) {
        this.label = label;
        this.url = url;

        OkHttpClient httpClient = HttpClientFactory.clientForUrl(url);
        eventTrace = new EventTrace();
        // newBuilder keeps the factory client's settings and only adds the listener.
        this.client = httpClient.newBuilder().eventListener(eventTrace).build();
    }

    /**
     * Returns the body text of a successful GET, or null on a failed request, a non-2xx status, a
     * missing body or a read error; a non-success response is closed here, and string() reads the
     * body to its end and closes it.
     */
    public String readBody() {
        Response resp = get();
        if (resp != null && resp.isSuccessful()) {
            try {
                if (resp.body() != null) {
                    return resp.body().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                InitReporter.appendErrorLog( "Http Read, label=" + label + ", Exception=" + e.getMessage() + ", stageText=" + eventTrace.getTrace());
            }
        } else if (resp != null) {
            resp.close();
        }
        return null;
    }

    /**
     * Runs a blocking GET on the calling thread and returns null after logging an IOException; the
     * caller must close any non-null Response.
     */
    public Response get() {
        Request req = new Request.Builder()
                .url(url)
                .get()
                .build();

        Response resp = null;
        try {
            resp = client.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();
            InitReporter.appendErrorLog("Http Request, label=" + label + ", Exception=" + e.getMessage() + ", stageText=" + eventTrace.getTrace());
        }
        return resp;
    }

    /**
     * Posts to the url argument rather than the constructor's URL, with a UTF-8 body typed as JSON
     * or text/x-markdown; an IOException yields null with no error-log entry, and the caller must
     * close any non-null Response.
     */
    public Response post(String url, String body, boolean isJson) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse(isJson?"application/json; charset=utf-8":"text/x-markdown; charset=utf-8"), body);

        Request req = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Response resp = null;
        try {
            Call call = client.newCall(req);
            resp = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * Records OkHttp event callbacks as a chain of names each ending in ">", so a refused
     * connection might read "callStart>dnsStart>dnsEnd>connectStart>connectFailed>callFailed>".
     */
    private static class EventTrace extends EventListener {
        private final StringBuilder trace = new StringBuilder();

        public String getTrace() {
            return trace.toString();
        }

        @Override
        public void callEnd(Call call) {
            trace.append("callEnd>");
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            trace.append("callFailed>");
        }

        @Override
        public void callStart(Call call) {
            trace.append("callStart>");
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            trace.append("connectEnd>");
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            trace.append("connectFailed>");
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            trace.append("connectStart>");
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            trace.append("connectionAcquired>");
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            trace.append("connectionReleased>");
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            trace.append("dnsEnd>");
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            trace.append("dnsStart>");
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            trace.append("requestBodyEnd>");
        }

        @Override
        public void requestBodyStart(Call call) {
            trace.append("requestBodyStart>");
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            trace.append("requestHeadersEnd>");
        }

        @Override
        public void requestHeadersStart(Call call) {
            trace.append("requestHeadersStart>");
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            trace.append("responseBodyEnd>");
        }

        @Override
        public void responseBodyStart(Call call) {
            trace.append("responseBodyStart>");
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            trace.append("responseHeadersEnd>");
        }

        @Override
        public void responseHeadersStart(Call call) {
            trace.append("responseHeadersStart>");
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            trace.append("secureConnectEnd>");
        }

        @Override
        public void secureConnectStart(Call call) {
            trace.append("secureConnectStart>");
        }
    }

}
