/*
 * OkHttp interceptor that tags the calling thread with the current user ID and logs the request
 * with its connection and timeouts. It reports that text under appInterceptStart, passes the
 * request on, logs the response and then resets the tag. The create factory supplies the log tag
 * and the ReportCode used for the report.
 */
package com.draletro.core.network.http;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.utils.TrafficTagUtils;
import com.draletro.play.utils.NetInfoJson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AppInterceptor implements Interceptor {

    private String tag;
    private ReportCode reportCode;

    /**
     * The public constructor leaves tag and reportCode null, and a null tag prints as "null" in
     * the log text, so this factory is the way to set both.
     */
    public static AppInterceptor create(String tag, ReportCode reportCode)
    {
        AppInterceptor ik = new AppInterceptor();
        ik.tag = tag;
        ik.reportCode = reportCode;
        return ik;
    }

    public AppInterceptor() { }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A null chain is logged and answered with null rather than an exception.
        if (chain == null)
        {
            VIULogger.water(9, "CommonAppInterceptor", "interceptor app error for interceptor chain is null");
            return null;
        }

        // The thread is tagged before the request proceeds, and the finally block below undoes the
        // tag.
        int uid = DataCenter.getInstance().getUserInfo().getUid();
        TrafficTagUtils.tagThreadWithUid(uid);

        Request request = chain.request();
        String requestMsg = tag + "-appInterceptor: request: "
            + request
            +  " connection: " + chain.connection()
            + " connectTimeout: " + chain.connectTimeoutMillis()
            + " readTimeout: " + chain.readTimeoutMillis();
        VIULogger.water(9, "CommonAppInterceptor", requestMsg);
        // The report carries the same request text that was logged, labelled with the
        // appInterceptStart event name.
        AppReporter.getInstance().report(reportCode, NetInfoJson.buildNetInfo(requestMsg, HttpEvent.appInterceptStart.toString()));
        try {
            Response response = chain.proceed(request);
            VIULogger.water(9, "CommonNetInterceptor", tag + "-appInterceptor: response: "
                    + response);
            return response;
        } finally {
            // This runs on both a normal return and an exception from proceed, so the thread never
            // keeps the tag after this call.
            TrafficTagUtils.resetSocketTag();
        }
    }

}
