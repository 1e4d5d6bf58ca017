/*
 * Abstract WebSocket listener that keeps a timed text record of a connection's lifecycle and
 * reports it. onOpen resets the timer and starts the record, and onClosing appends a line.
 * onClosed or onFailure appends a last line and flushes the whole text to VIULogger and
 * AppReporter.
 */
package com.draletro.play.utils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.network.http.WebSocketEvent;
import com.draletro.core.utils.SystemUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class WebSocketEventLogger extends WebSocketListener {
    private String tag = "OKWssEvents";
    /**
     * Starts as the address plus a newline and only grows.
     */
    private String log = "";
    private long lastStepTime;
    private ReportCode reporter;

    /**
     * Same format as the HTTP logger: each line carries the milliseconds since the previous step,
     * and the mark then moves to now.
     */
    private String describeStep(String step, String message){
        long now = SystemUtils.getElapsedMillis();
       String output = String.format( "step %s, last step use time in ms %s: %s\n",step ,now-lastStepTime, message);
        lastStepTime = now;
        return output;
    }

    /**
     * Sends the whole accumulated text without clearing it, so a later flush repeats the earlier
     * lines.
     */
    private void flush(){
        VIULogger.water(9, tag, log);
        AppReporter.getInstance().report(reporter, log);
    }

    public WebSocketEventLogger(String address, ReportCode reportCode){
        reporter = reportCode;
        log = address + "\n";
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason){
        log += describeStep(WebSocketEvent.onClosed.toString(), " code : " + code + ", reason: " + reason);
        flush();
    }
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason){
        log += describeStep(WebSocketEvent.onClosing.toString(), " code : " + code + ", reason: " + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response){
        // t.getMessage() may be null, in which case it is printed as "null"; a missing response is
        // noted rather than dereferenced.
        String throwable = "Throwable: [t = " + t.getMessage() + "]";
        String responseInfo = (response != null) ? (", response: [code = " + response.code() + ", msg = " + response.message() + "]") : ", response is NULL";
        String desc = throwable + responseInfo;
        log += describeStep("onFailure", desc);
        flush();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response){
        // Resets the timing mark so that the next step measures from the open.
        lastStepTime = SystemUtils.getElapsedMillis();
        log += "step onOpen, webSocket: " + webSocket + " response: " + response + "\n";
    }
}
