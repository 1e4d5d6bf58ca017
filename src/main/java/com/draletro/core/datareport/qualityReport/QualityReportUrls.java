/*
 * Chooses the URL the quality-report config is fetched from, based on the DataCenter channel. The
 * channel "migu" uses a dedicated endpoint chosen by debugMode, and channels listed in
 * CHANNEL_URLS use their entry. Every other case falls back to DEFAULT_CONFIG_RELEASE, including
 * an unlisted or null channel and any exception raised while reading the config.
 */
package com.draletro.core.datareport.qualityReport;

import android.text.TextUtils;

import com.draletro.core.datacenter.DataCenter;

import java.util.HashMap;

public class QualityReportUrls {
    /**
     * Filled by an instance initializer of an anonymous HashMap subclass. final fixes only the
     * reference, so entries can still be changed at runtime.
     */
    public static final HashMap<String, String> CHANNEL_URLS = new HashMap<String, String>() {
        {
            put("kwai", "http://config-api.service.example:18147/v1/config/groove/29/config_release");
            put("vrviu_kwai", "http://config-api.service.example:18147/v1/config/groove/29/config_release");
        }
    };
    public static final String DEDICATED_CONFIG_DEBUG = "http://channel-config.partner.example:18147/v1/config/groove/40/config_debug";
    public static final String DEDICATED_CONFIG_RELEASE = "http://channel-config.partner.example:18147/v1/config/groove/29/config_release";
    public static final String DEFAULT_CONFIG_RELEASE = "http://config-api.service.example:18147/v1/config/groove/29/config_release";

    public enum ReportUploadMode {
        FORE_ALWAYS,
        BACK_ALWAYS,
        FORE_AND_BACK,
        NONE
    }

    public static String getConfigUrl() {
        try {
            if (TextUtils.equals(DataCenter.getInstance().getConfig().channel, "migu")) {
                return getDedicatedConfigUrl();
            }
            // A channel missing from the map yields null, which TextUtils.isEmpty treats as empty,
            // so the default URL is returned.
            String url = CHANNEL_URLS.get(DataCenter.getInstance().getConfig().channel);
            if (TextUtils.isEmpty(url)) {
                return DEFAULT_CONFIG_RELEASE;
            }
            return url;
        } catch (Exception e) {
            return DEFAULT_CONFIG_RELEASE;
        }
    }

    private static final String getDedicatedConfigUrl() {
        // debugMode 1 selects the debug endpoint, and any other value selects the release
        // endpoint.
        if (DataCenter.getInstance().getSettings().debugMode == 1) {
            return DEDICATED_CONFIG_DEBUG;
        }
        return DEDICATED_CONFIG_RELEASE;
    }
}
