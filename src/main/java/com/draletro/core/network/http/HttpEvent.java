/*
 * Names the stages of an HTTP call from start through DNS, connect, request and response to end or
 * failure, plus interceptor start and end markers.
 */
package com.draletro.core.network.http;

public enum HttpEvent {

    callStart,
    dnsStart, dnsEnd,
    connectStart,
    secureConnectStart, secureConnectEnd,
    connectEnd, connectFailed,
    connectionAcquired, connectionReleased,
    requestHeadersStart, requestHeadersEnd,
    requestBodyStart, requestBodyEnd,

    responseHeadersStart, responseHeadersEnd,
    responseBodyStart, responseBodyEnd,
    callEnd, callFailed,

    appInterceptStart, appInterceptEnd,
    networkInterceptStart, networkInterceptEnd,
}
