// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.ReportSender (not in the tree): posts a quality report as JSON
// to the report URL from the quality config, trying up to maxFail times; a report without a URL is dropped.
package com.draletro.core.datareport.qualityReport;

import android.text.TextUtils;
import android.util.Log;

import com.draletro.play.utils.AppExecutors;
import com.draletro.play.utils.HttpClientFactory;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class ReportSender {
    private static final ReportSender INSTANCE = new ReportSender();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private volatile boolean started;

    private ReportSender() {
    }

    public static ReportSender getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }

    public void send(final String url, final JSONObject content, boolean immediately, final int maxFail, final int eventCode) {
        if (!started || TextUtils.isEmpty(url) || content == null) {
            return;
        }
        AppExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, content.toString())).build();
                for (int attempt = 1; attempt <= Math.max(1, maxFail); attempt++) {
                    try (Response response = HttpClientFactory.getInstance().getDefaultClient().newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            return;
                        }
                    } catch (Exception e) {
                        Log.w("ReportSender", "report " + eventCode + " attempt " + attempt + ": " + e);
                    }
                }
            }
        });
    }
}
