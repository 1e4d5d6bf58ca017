/*
 * OkHttp interceptor that logs each request with its connection and timeouts and reports it under
 * networkInterceptStart. It then passes the request on and logs the response. Unlike
 * AppInterceptor it does no traffic tagging, and an exception from proceed reaches the caller
 * before the response is logged.
 */
package com.draletro.core.network.http;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.play.utils.NetInfoJson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    private String tag;
    private ReportCode reportCode;

    /**
     * This factory sets the log tag and the ReportCode, which the public constructor leaves null.
     */
    public static NetInterceptor create(String tag, ReportCode reportCode)
    {
        NetInterceptor ik = new NetInterceptor();
        ik.tag = tag;
        ik.reportCode = reportCode;
        return ik;
    }

    public NetInterceptor() { }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // A null chain is logged and answered with null rather than an exception.
        if (chain == null)
        {
            VIULogger.water(9, "CommonNetInterceptor", "interceptor net error for interceptor chain is null");
            return null;
        }
        Request request = chain.request();
        String requestMsg = tag + "-netInterceptor: request: "
                + request
                +  " connection: " + chain.connection()
                + " connectTimeout: " + chain.connectTimeoutMillis()
                + " readTimeout: " + chain.readTimeoutMillis();
        VIULogger.water(9, "CommonNetInterceptor", requestMsg);
        AppReporter.getInstance().report(reportCode, NetInfoJson.buildNetInfo(requestMsg, HttpEvent.networkInterceptStart.toString()));
        // If proceed throws, the exception propagates and the response log line below is skipped.
        Response response = chain.proceed(request);
        VIULogger.water(9, "CommonNetInterceptor", tag + "-netInterceptor: response: "
                + response);
        return response;
    }

}
