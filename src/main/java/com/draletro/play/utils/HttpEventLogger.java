/*
 * Records the timing of each stage of an OkHttp call. Every overridden event callback first
 * forwards to the base listener and then passes a step name to logStep. logStep writes how many
 * milliseconds have passed since this listener was built and since the previous logged step.
 * Because startTime and lastTime are shared by all callbacks of one instance, the "from last step"
 * value is the gap between consecutive events reaching that instance. dnsEnd also reports the
 * resolved addresses to AppReporter, and it does so whether or not logging is enabled.
 */
package com.draletro.play.utils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpEventLogger extends EventListener {
    /**
     * startTime is fixed when the listener is built, while lastTime moves forward with each logged
     * step; when enabled is false neither one changes after construction.
     */
    long startTime;
    long lastTime;
    boolean enabled;
    String label;
    String tag = "OKHttpEvents";

    public HttpEventLogger(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        // Both marks start at the same instant, so the first logged step shows equal "from start"
        // and "from last step" values.
        startTime = lastTime = System.currentTimeMillis();
    }

    void logStep(String step) {
        if (enabled) {
            long now = System.currentTimeMillis();
            // Example: built at 1000 ms, callStart at 1005 and dnsStart at 1020 give a dnsStart
            // line of "from start:20ms, from last step:15ms".
            String message = String.format("%s-%s : from start:%dms, from last step:%dms", label, step, (now - startTime), (now - lastTime));
            // Advancing lastTime only after the message is formatted lets the message hold the gap
            // since the prior step before the mark moves.
            lastTime = now;
            VIULogger.water(9, tag, message);
        }
    }


    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        logStep("callEnd");
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // The exception text is added to the step name, and a null message appears as the literal
        // "null".
        logStep("callFailed-"+ioe.getMessage());
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        logStep("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        logStep("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // The failing socket address is included so that attempts against several resolved
        // addresses can be told apart in the log.
        logStep("connectFailed-"+inetSocketAddress.toString()+"-"+ioe.getMessage());
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        logStep("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        logStep("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        logStep("connectionReleased");
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        logStep("dnsEnd");
        // The report is skipped for an empty result list; otherwise it reads like "dns result
        // [a][b]", with one bracketed entry per address in list order.
        if (inetAddressList.size() > 0) {
            String dnsres = "dns result ";
            for (Iterator<InetAddress> it = inetAddressList.iterator(); it.hasNext(); ) {
                InetAddress addr = it.next();
                dnsres += String.format("[%s]", addr.toString());
            }
            AppReporter.getInstance().report(ReportCode.CODE_HTTP_DNS_SUCCESS, dnsres);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        // The domain being resolved is added here, so dnsEnd does not need to repeat it.
        logStep("dnsStart-"+domainName);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        // The byteCount argument is not logged; only the moment the body finished is recorded.
        logStep("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        logStep("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        logStep("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        logStep("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        logStep("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        logStep("responseBodyStart");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        logStep("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        logStep("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        logStep("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        logStep("secureConnectStart");
    }
}
