/*
 * Records the timeline of one OkHttp call as text and reports it when the call finishes. callStart
 * resets the timer and starts the record. Each later event appends a line through describeStep
 * giving the milliseconds since the previous event. callEnd or callFailed appends a final line,
 * and flush then sends the whole text to VIULogger and to AppReporter under the ReportCode given
 * at construction. Events from different calls on one instance would interleave in the same text.
 */
package com.draletro.play.utils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.network.http.HttpEvent;
import com.draletro.core.utils.SystemUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpEventLogger extends HttpEventLogger{
    /**
     * Starts as the address plus a newline and only grows; flush reads it but does not clear it.
     */
    private String log = "";
    /**
     * Elapsed-time mark of the previous step. It is 0 until callStart sets it, so a step logged
     * before callStart shows the whole reading of SystemUtils.getElapsedMillis.
     */
    private long lastStepTime;
    private ReportCode reporter;

    /**
     * Formats one line and advances the mark. Example: with the mark at 1000 and now at 1250, a
     * dnsStart step gives "step dnsStart, last step use time in ms 250: ..." and sets the mark to
     * 1250.
     */
    private String describeStep(String step, String message){
        long now = SystemUtils.getElapsedMillis();
       String output = String.format( "step %s, last step use time in ms %s: %s\n",step ,now-lastStepTime, message);
        lastStepTime = now;
        return output;
    }

    /**
     * Falls back to a fixed text when the call or its request is null, so callStart never fails on
     * a missing request.
     */
    private String describeCall(Call call){
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                return request.toString();
            }
        }
        return "call or request is null";
    }

    /**
     * Called from callEnd and callFailed, each of which sends the full text accumulated so far.
     */
    private void flush(){
        VIULogger.water(9, "OKHttpEvents", log);
        AppReporter.getInstance().report(reporter, log);
    }

    /**
     * The record starts with the address line; the ReportCode is passed to AppReporter on every
     * flush.
     */
    public OkHttpEventLogger(String address, ReportCode reportCode){
        super(address, false);
        reporter = reportCode;
        log = address + "\n";
    }

    @Override
    public void callEnd(Call call){
        log += describeStep(HttpEvent.callEnd.toString(), "");
        flush();
    }

    @Override
    public void callFailed(Call call, IOException ioe){
        log += describeStep(HttpEvent.callFailed.toString(), " exception: " + ioe);
        flush();
    }

    @Override
    public void callStart(Call call){
        // Resets the mark without calling describeStep, so the first timed step measures from the
        // start of the call rather than from construction.
        lastStepTime = SystemUtils.getElapsedMillis();
        log += "step callStart, call: " + describeCall(call) + "\n";
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol){
        log += describeStep(HttpEvent.connectEnd.toString(), "SocketAddress: " + address + "  proxy: " + proxy + " protocol: " + protocol);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException ioe){
        // Only the exception is recorded here; the address, proxy and protocol arguments are left
        // out of the line.
        log += describeStep(HttpEvent.connectFailed.toString(), " exception: " + ioe);

    }
    @Override
    public void connectStart(Call call, InetSocketAddress address, Proxy proxy){
        log += describeStep(HttpEvent.connectStart.toString(), "SocketAddress: " + address + "  proxy: " + proxy);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection){
        log += describeStep(HttpEvent.connectionAcquired.toString(), " connection: " + connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection){
        log += describeStep(HttpEvent.connectionReleased.toString(), "");
    }
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList){
        log += describeStep(HttpEvent.dnsEnd.toString(), "ips: " + inetAddressList);
    }
    @Override
    public void dnsStart(Call call, String domainName){
        log += describeStep(HttpEvent.dnsStart.toString(),"");
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount){
        log += describeStep(HttpEvent.requestBodyEnd.toString(), " body byteCount: " + byteCount);
    }

    @Override
    public void requestBodyStart(Call call){
        log += describeStep(HttpEvent.requestBodyStart.toString(),  "");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request){
        log += describeStep(HttpEvent.requestHeadersEnd.toString(), " request: " + request);
    }

    @Override
    public void requestHeadersStart(Call call){
        log += describeStep(HttpEvent.requestHeadersStart.toString(),  "");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount){
        log += describeStep(HttpEvent.responseBodyEnd.toString(), " body byteCount: " + byteCount);
    }

    @Override
    public void responseBodyStart(Call call){
        log += describeStep(HttpEvent.responseBodyStart.toString(),  "");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response){
        log += describeStep(HttpEvent.responseHeadersEnd.toString(), " response: " + response);
    }

    @Override
    public void responseHeadersStart(Call call){
        log += describeStep(HttpEvent.responseHeadersStart.toString(),  "");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake){
        // Guards against a null handshake and records only the TLS version of a non-null one.
        String handShakeInfo = (handshake == null) ? "handshakeInfo:null" :  ("handshakeInfo: [" + handshake.tlsVersion() + "]");
        log += describeStep(HttpEvent.secureConnectEnd.toString(), handShakeInfo);
    }

    @Override
    public void secureConnectStart(Call call){
        log += describeStep(HttpEvent.secureConnectStart.toString(),"");
    }
}
