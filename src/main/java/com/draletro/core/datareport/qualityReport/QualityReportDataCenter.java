/*
 * Shared holder for the quality-report configuration. It starts from a default
 * QualityReportConfigInfo and swaps in a new one whenever a fetch succeeds. Upload URLs are read
 * from the current config, with the debug variant chosen when the DataCenter settings report
 * debugMode 1. scheduleConfigUpdate posts fetchConfig to a Handler. fetchConfig then sends an
 * asynchronous GET, and its callback parses the response into a replacement config.
 */
package com.draletro.core.datareport.qualityReport;

import android.os.Handler;
import android.text.TextUtils;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.entity.QualityReportConfigInfo;
import com.draletro.core.dns.DnsSelector;
import com.draletro.play.utils.HttpClientFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class QualityReportDataCenter {
    private static volatile QualityReportDataCenter instance = null;
    static String TAG = "QualityReportDataCenter";
    /**
     * Replaced as a whole on a successful fetch, so code that kept an earlier getConfig result
     * keeps reading the old values.
     */
    QualityReportConfigInfo config = new QualityReportConfigInfo();

    public QualityReportConfigInfo getConfig() {
        return this.config;
    }

    public static QualityReportDataCenter getInstance() {
        if (instance == null) {
            synchronized (QualityReportDataCenter.class) {
                if (instance == null) {
                    VIULogger.water(3, TAG, "new QualityReportDataCenter");
                    instance = new QualityReportDataCenter();
                }
            }
        }
        return instance;
    }

    /**
     * debugMode 1 selects the debug URL, and any other value selects the release URL.
     */
    public String getPlatformReportUrl() {
        if (DataCenter.getInstance().getSettings().debugMode == 1) {
            return this.config.PLATFORM_REPORT_URL_DEBUG;
        }
        return this.config.PLATFORM_REPORT_URL;
    }

    public String getDetailReportUrl() {
        if (DataCenter.getInstance().getSettings().debugMode == 1) {
            return this.config.DETAIL_REPORT_URL_DEBUG;
        }
        return this.config.DETAIL_REPORT_URL;
    }

    /**
     * Outside debug mode the SSL variant of the FPS URL is returned.
     */
    public String getFpsReportUrl() {
        if (DataCenter.getInstance().getSettings().debugMode == 1) {
            return this.config.FPS_REPORT_URL_DEBUG;
        }
        return this.config.FPS_REPORT_SSL_URL;
    }

    public void scheduleConfigUpdate() {
        // A Handler built with no arguments binds to the calling thread's Looper, so this must be
        // called on a thread that has one. Otherwise Android throws at construction.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                QualityReportDataCenter.this.fetchConfig();
            }
        });
    }

    public void onConfigUpdateDone() {
    }

    public void fetchConfig() {
        // Derives a client from the shared default with 3-second connect and read timeouts and a
        // DnsSelector resolver, leaving the default client's own settings unchanged.
        OkHttpClient okhttpClient = HttpClientFactory.getInstance().getDefaultClient().newBuilder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).dns(new DnsSelector()).build();
        String url = QualityReportUrls.getConfigUrl();
        VIULogger.water(9, TAG, "update config begin:" + url);
        // An empty URL ends the update with no request, though the log line above still records
        // the attempt.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            okhttpClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    VIULogger.water(9, QualityReportDataCenter.TAG, String.format("update config fail:%s", e.toString()));
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The response must be a JSON object whose "body" member is itself a
                        // string of config JSON. A missing key or any parse error is logged, and
                        // the current config is kept.
                        String body = new JSONObject(response.body().string()).getString("body");
                        VIULogger.water(3, QualityReportDataCenter.TAG, "receive config:" + body);
                        QualityReportDataCenter.this.config = QualityReportConfigInfo.ComposeFromJson(body);
                    } catch (Exception ex) {
                        VIULogger.water(6, QualityReportDataCenter.TAG, ex.toString());
                    }
                    call.cancel();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the request, such as the
            // IllegalArgumentException that Request.Builder.url throws for a malformed URL.
            VIULogger.water(6, TAG, e.toString());
        }
    }
}
