/*
 * Supplies the client configuration entity from three sources: a response passed in by the caller,
 * a config.json file cached through FileUtils, and a JSON document built into this class. It also
 * keeps a separate server-info file for each access key. parseCloudConfig accepts a response only
 * when it parses and carries a ret code of 0. It then writes the hot-plugin and upload-logger
 * switches to preferences, saves the entity and returns it; on any other outcome it falls back to
 * getConfig, which tries the cached file and then the built-in document. fetchServerConfig and
 * loadCachedServerInfo form a parallel save-and-reload pair for server info. Nearly every path
 * reads the access key from DataCenter's current params, so those params must be set before these
 * methods run.
 */
package com.draletro.core.cloudconfigcenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.draletro.core.cloudconfigcenter.entity.CloudJsonEntity;
import com.draletro.core.cloudconfigcenter.entity.HotPluginEntity;
import com.draletro.core.cloudconfigcenter.entity.ServerConfigInfo;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.DeviceInfo;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.helper.PreferenceStore;
import com.draletro.play.config.PlayConfig;
import com.draletro.play.utils.FileUtils;
import com.draletro.play.utils.RetryHttpClient;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances hold only the Context used to resolve file paths; the built-in config and the address
 * lookup are static and need no instance. No entity is kept in memory between calls, so every
 * getConfig, load or parse call rereads and reparses its source, and two calls can return
 * different objects even when nothing changed on disk.
 */
public class CloudConfigManager {

    /**
     * Passed to every VIULogger.water call in this class so that all of its log lines share one
     * tag.
     */
    private final static String TAG = "CloudConfigManager";
    /**
     * parseCloudConfig writes the re-serialized entity under this file name and loadCachedConfig
     * reads it back, so both sides depend on this single constant.
     */
    private final static String CONFIG_JSON = "config.json";
    /**
     * Used only to build file paths through FileUtils.getFilePath. The static methods never touch
     * it, and the preference writes take their context from DeviceInfo instead.
     */
    private Context context;

    /**
     * Stores the context as given; no file, network or preference work happens until one of the
     * instance methods is called.
     */
    public CloudConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Two-step fallback: the cached config.json first, then the built-in JSON. Each call sends one
     * report code, either the cache-success code below or the local-file success or failure code
     * sent inside loadBuiltinConfig. The result is null only when the cache is missing or
     * unreadable and the built-in document also fails to parse.
     */
    public CloudJsonEntity getConfig() {
        // Returns null when the file is absent or its content does not parse. A parsed entity
        // comes back without any check of its ret code or body. Within this class the file is
        // written only by parseCloudConfig, after its ret-code check.
        CloudJsonEntity entity = loadCachedConfig();
        // Any non-null parse counts as a cache hit, even one whose body is null.
        if (entity != null) {
            // Reported only on the cache path; the built-in path reports inside loadBuiltinConfig,
            // so getConfig never reports twice.
            AppReporter.getInstance().report(ReportCode.CODE_CONFIG_CACHE_FILE_SUCCESS);
            return entity;
        } else {
            // Reached on a cache miss, so a first launch or an unreadable cache file still gets a
            // configuration as long as the built-in document parses.
            return loadBuiltinConfig();
        }
    }

    /**
     * 内置配置，数据格式BodyBean 和 RetBean
     */
    public static CloudJsonEntity loadBuiltinConfig() {
        // The document has the same shape as a server response: a body and a ret object whose code
        // is 0. The body holds an address list, a decoder block list of device identifier strings,
        // a few numeric timing fields, a log flag, and networkQuality and qosReportConfig entries
        // keyed by access key. Each address entry pairs an access key and secret with an app id,
        // biz id, union flag and log, union and water URLs; some entries also carry auth fields.
        // findAddressByAccessKey matches on the access key alone, so when a key appears in two
        // entries only the earlier one can be found.
        String CONFIG_JSON_ASSET = "{\n" +
                "    \"body\": {\n" +
                "        \"address\": [\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_01\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_01\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_02\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_02\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_03\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_03\",\n" +
                "                \"appId\": \"tenant_a_paas\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_04\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_04\",\n" +
                "                \"appId\": \"tenant_a_paas\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_05\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_05\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay_sdk_tvbox\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_06\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_06\",\n" +
                "                \"appId\": \"tenant_a_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_07\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_07\",\n" +
                "                \"appId\": \"tenant_a_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_08\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_08\",\n" +
                "                \"appId\": \"tenant_a_paas_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_09\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_09\",\n" +
                "                \"appId\": \"tenant_a_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_10\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_10\",\n" +
                "                \"appId\": \"tenant_a_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_tvbox\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_11\",\n" +
                "                \"accessSecret\": \"ACCESS_KEY_11\",\n" +
                "                \"appId\": \"vendor\",\n" +
                "                \"bizId\": \"lightplay_sdk\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"10.86.0.105:18108\",\n" +
                "                \"water_url\": \"http://10.86.0.105:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_12\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_12\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay_sdk_sc_iptv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-sciptv-zj.media.example:18128/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"sciptv-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report-sciptv-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_13\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_13\",\n" +
                "                \"appId\": \"tenant_b\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.partner.example/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access.partner.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.partner.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_14\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_14\",\n" +
                "                \"appId\": \"tenant_b\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access.partner.example:18108\",\n" +
                "                \"water_url\": \"http://10.86.0.105:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_15\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_15\",\n" +
                "                \"appId\": \"tenant_b_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.partner.example/v1/logger?name=hb-tenant_a\",\n" +
                "                \"union_url\": \"203.0.113.1:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.1:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_16\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_16\",\n" +
                "                \"appId\": \"tenant_b_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.partner.example/v1/logger?name=hb-tenant_a\",\n" +
                "                \"union_url\": \"203.0.113.1:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.1:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_17\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_17\",\n" +
                "                \"appId\": \"tenant_b\",\n" +
                "                \"bizId\": \"lightplay_sdk_sc_iptv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.2:18128/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.2:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.2:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_18\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_18\",\n" +
                "                \"appId\": \"tenant_b\",\n" +
                "                \"bizId\": \"lightplay_sdk_js_iptv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.3:18128/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.3:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.3:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_19\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_19\",\n" +
                "                \"appId\": \"tenant_b\",\n" +
                "                \"bizId\": \"lightplay_sdk_gd_iptv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.4:18128/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.4:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.4:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_20\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_20\",\n" +
                "                \"appId\": \"tenant_c_xj\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_public\",\n" +
                "                \"isUnion\": false,\n" +
                "                \"log_url\": \"http://203.0.113.5:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.6:18084\",\n" +
                "                \"water_url\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_21\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_21\",\n" +
                "                \"appId\": \"tenant_c_xj\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_private\",\n" +
                "                \"isUnion\": false,\n" +
                "                \"log_url\": \"http://10.254.254.10:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"10.254.254.10:18084\",\n" +
                "                \"water_url\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_22\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_22\",\n" +
                "                \"appId\": \"tenant_d\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": false,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"access.stream.example:18084\",\n" +
                "                \"water_url\": \"http://pl-report.stream.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_23\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_23\",\n" +
                "                \"appId\": \"tenant_d\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": false,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"access.stream.example:18084\",\n" +
                "                \"water_url\": \"http://pl-report.stream.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_24\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_24\",\n" +
                "                \"appId\": \"tenant_e\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk-tenant_e1v3\",\n" +
                "                \"union_url\": \"203.0.113.7:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.7:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_25\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_25\",\n" +
                "                \"appId\": \"tenant_f_beta\",\n" +
                "                \"authUrl\": \"http://beta-05-api-bnd.cloud.example:18288/v1/api/cauth\",\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isAuth\": true,\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-05-report.cloud.example:38299/v1/logger?name=lpa-sdk-tenant_f\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-05-union-access.cloud.example:18308\",\n" +
                "                \"water_url\": \"http://beta-05-pl-report.cloud.example:18294/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_26\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_26\",\n" +
                "                \"appId\": \"tenant_f\",\n" +
                "                \"authUrl\": \"http://203.0.113.8:18108/v1/api/authenticate\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isAuth\": true,\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.vendor.example/v1/logger?name=lpa-sdk-tenant_f\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"203.0.113.8:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.8:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_27\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_27\",\n" +
                "                \"appId\": \"tenant_g_cq\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.9:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.9:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.9:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_28\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_28\",\n" +
                "                \"appId\": \"tenant_g_cq\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_public\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.9:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.9:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.9:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_29\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_29\",\n" +
                "                \"appId\": \"tenant_g_cq\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_private\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://192.168.34.81:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"192.168.34.81:18108\",\n" +
                "                \"water_url\": \"http://192.168.34.81:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_30\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_30\",\n" +
                "                \"appId\": \"tenant_c_zj\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.10:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.10:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.10:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_31\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_31\",\n" +
                "                \"appId\": \"tenant_c_zj\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_public\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.10:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.10:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.10:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_32\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_32\",\n" +
                "                \"appId\": \"tenant_c_zj\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_private\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.11:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.11:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.11:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_33\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_33\",\n" +
                "                \"appId\": \"tenant_h\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.12:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.12:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.12:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_34\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_34\",\n" +
                "                \"appId\": \"tenant_h\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_public\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.12:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.12:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.12:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_35\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_35\",\n" +
                "                \"appId\": \"tenant_g_cq\",\n" +
                "                \"bizId\": \"lightplay_sdk_tv_private\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://203.0.113.12:17080/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"203.0.113.12:18108\",\n" +
                "                \"water_url\": \"http://203.0.113.12:17080//v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_36\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_36\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay_sdk_gd_iptv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-gdiptv-zj.media.example:18128/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"gdiptv-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report-gdiptv-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_37\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_37\",\n" +
                "                \"appId\": \"tenant_i\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_i\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_38\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_38\",\n" +
                "                \"appId\": \"tenant_j_beta\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-02-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-02-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-02-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_39\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_39\",\n" +
                "                \"appId\": \"tenant_j_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-02-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-02-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-02-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_40\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_40\",\n" +
                "                \"appId\": \"tenant_j\",\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_i\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_41\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_41\",\n" +
                "                \"appId\": \"tenant_j\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_i\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_42\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_42\",\n" +
                "                \"appId\": \"tenant_k_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"lightplay_sdk_tv\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-05-report.cloud.example:38299/v1/logger?name=lpa-sdk-tenant_i\",\n" +
                "                \"union_url\": \"beta-05-union-access.cloud.example:18308\",\n" +
                "                \"water_url\": \"http://beta-05-pl-report.cloud.example:18294/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_43\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_43\",\n" +
                "                \"appId\": \"tenant_l_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_l\",\n" +
                "                \"union_url\": \"beta-03-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_44\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_44\",\n" +
                "                \"appId\": \"tenant_l\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_l\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_44\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_44\",\n" +
                "                \"appId\": \"tenant_l\",\n" +
                "                \"authType\": 2,\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_l\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_45\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_45\",\n" +
                "                \"appId\": \"tenant_m_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_m\",\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_46\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_46\",\n" +
                "                \"appId\": \"tenant_m_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_m\",\n" +
                "                \"union_url\": \"203.0.113.13:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_47\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_47\",\n" +
                "                \"appId\": \"tenant_j-ds-app-beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-02-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_48\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_48\",\n" +
                "                \"appId\": \" tenant_j-ds-app-alpha-02\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"alpha-02-api-bnd.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_49\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_49\",\n" +
                "                \"appId\": \"tenant_j-ds-app\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_50\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_50\",\n" +
                "                \"appId\": \"tenant_m\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"lightplay_sdk_android\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_m\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_51\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_51\",\n" +
                "                \"appId\": \"vendor\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"4\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=tart-cloud\",\n" +
                "                \"union_url\": \"https://203.0.113.14:28108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_52\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_52\",\n" +
                "                \"appId\": \"tenant_n\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \" lightplay_sdk_android_micro\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_n\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_53\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_53\",\n" +
                "                \"appId\": \"tenant_j_micro\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_54\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_54\",\n" +
                "                \"appId\": \"tenant_j_ds_micro_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"beta-02-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_55\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_55\",\n" +
                "                \"appId\": \"tenant_j_ds_micro\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_56\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_56\",\n" +
                "                \"appId\": \"tenant_j_ds\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_57\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_57\",\n" +
                "                \"appId\": \"tenant_j_ds_beta\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"beta-02-union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_58\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_58\",\n" +
                "                \"appId\": \"tenant_j_cpgame\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_59\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_59\",\n" +
                "                \"appId\": \"tenant_o\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_60\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_60\",\n" +
                "                \"appId\": \"tenant_p\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_61\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_61\",\n" +
                "                \"appId\": \"tenant_q\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_62\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_62\",\n" +
                "                \"appId\": \"tenant_r\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_63\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_63\",\n" +
                "                \"appId\": \"tenant_s-mobile\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_64\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_64\",\n" +
                "                \"appId\": \"tenant_t\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"tenant_a\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"https://report-zj.media.example:15050/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"https://union-access-zj.media.example:18112\",\n" +
                "                \"water_url\": \"https://pl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_65\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_65\",\n" +
                "                \"appId\": \"tenant_s-mobile-formal\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_66\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_66\",\n" +
                "                \"appId\": \"tenant_a_wd\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_67\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_67\",\n" +
                "                \"appId\": \"tenant_a\",\n" +
                "                \"bizId\": \"lightplay-sdk-onegame\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15051/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"union-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"https://tpl-report-zj.media.example:18114/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_68\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_68\",\n" +
                "                \"appId\": \"tenant_a_beta\",\n" +
                "                \"bizId\": \"lightplay-sdk-onegame\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report-zj.media.example:15041/v1/logger?name=lpa-sdk\",\n" +
                "                \"union_url\": \"tunion-access-zj.media.example:18108\",\n" +
                "                \"water_url\": \"http://tpl-report-zj.media.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_69\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_69\",\n" +
                "                \"appId\": \"mvp_17507\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_70\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_70\",\n" +
                "                \"appId\": \"tenant_j-7day\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_71\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_71\",\n" +
                "                \"appId\": \"mvp_10117\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_72\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_72\",\n" +
                "                \"appId\": \"mvp_10117\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_73\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_73\",\n" +
                "                \"appId\": \"mvp_68\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_74\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_74\",\n" +
                "                \"appId\": \"mvp_75\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_75\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_75\",\n" +
                "                \"appId\": \"mvp_69\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_76\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_76\",\n" +
                "                \"appId\": \"mvp_69\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_77\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_77\",\n" +
                "                \"appId\": \"mvp_75\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_78\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_78\",\n" +
                "                \"appId\": \"tenant_j-store\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_79\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_79\",\n" +
                "                \"appId\": \"mvp_68\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_80\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_80\",\n" +
                "                \"appId\": \"mvp_77\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://beta-06-report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"beta-06-uacc.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://beta-06-pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_81\",\n" +
                "                \"accessSecret\": \"ACCESS_SECRET_81\",\n" +
                "                \"appId\": \"mvp_77\",\n" +
                "                \"authVer\": 3,\n" +
                "                \"bizId\": \"biz-basic\",\n" +
                "                \"isUnion\": true,\n" +
                "                \"log_url\": \"http://report.cloud.example:38099/v1/logger?name=lpa-sdk-tenant_j\",\n" +
                "                \"needSdkRotate\": true,\n" +
                "                \"union_url\": \"union-access.cloud.example:18108\",\n" +
                "                \"water_url\": \"http://pl-report.cloud.example:18094/v1/client/report\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"compatibaleKeyboardCmd\": [],\n" +
                "        \"decoderBlockList\": [\n" +
                "            \"Skyworth-8H20_G2A-bigfish-hi3751\",\n" +
                "            \"HiDPT-Konka Android TV 551-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H18Z_E388A-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H52 G3-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H20_F5-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H48_G20-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H53_F6A-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H29_G320-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H46_V20-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H29_E33A-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H67 V1-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H52 G3-bigfish-hi3751\",\n" +
                "            \"Skyworth-8H23_M7SH-bigfish-hi3751\",\n" +
                "            \"Fiberhome-HG680-KA-Hi3798MV310-bigfish\",\n" +
                "            \"Skyworth-n311-n311-amlogic\",\n" +
                "            \"Skyworth-8H55 M7S-bigfish-hi3751\",\n" +
                "            \"HiSTBAndroidV6-CM201-2-Hi3798MV300-bigfish\",\n" +
                "            \"Mstar-TT358K512-persimmon-mainz\",\n" +
                "            \"Fiberhome-HG680-KA-Hi3798MV300-bigfish\",\n" +
                "            \"haier-HRA962X2_2G_ALI6G-HRA962X2_2G_ALI6G-amlogic\",\n" +
                "            \"SKYWORTH-M301H_CW0_AH-Hi3798MV300-bigfish\",\n" +
                "            \"SKYWORTH-M301H_CW9-Hi3798MV300-bigfish\",\n" +
                "            \"Hisense-VIDAA_TV-msd938_STB-maserati\",\n" +
                "            \"SKYWORTH-8H18Z_E388A-bigfish-hi3751\",\n" +
                "            \"BAOFENG_TV-BAOFENG_TV AML_T962-p392_2g_8g-amlogic\",\n" +
                "            \"Philips-8H94A_P6132-bigfish-hi3751\",\n" +
                "            \"KONKA-Konka Android TV 553-bigfish-hi3751\",\n" +
                "            \"Hisense-VIDAA_TV-hisense848-m7221\"\n" +
                "        ],\n" +
                "        \"exchangeResourceTime\": 20,\n" +
                "        \"exchangeStreamExpire\": 20,\n" +
                "        \"logOpen\": false,\n" +
                "        \"maxDecodeBlockTime\": 10,\n" +
                "        \"networkQuality\": [\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_44\",\n" +
                "                \"condition\": {\n" +
                "                    \"Enable\": true,\n" +
                "                    \"MinFps\": 15,\n" +
                "                    \"RTTDurationMs\": 4000,\n" +
                "                    \"RTTMax\": 120,\n" +
                "                    \"durationMs\": 9000,\n" +
                "                    \"fpsDurationMs\": 1000,\n" +
                "                    \"frequency\": 6,\n" +
                "                    \"rule\": \"OR\"\n" +
                "                },\n" +
                "                \"intervalTime\": 60000,\n" +
                "                \"lossRate\": 300,\n" +
                "                \"rtt\": 80\n" +
                "            }\n" +
                "        ],\n" +
                "        \"qosReportConfig\": [\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_02\",\n" +
                "                \"detailReportEnable\": true,\n" +
                "                \"detailReportUrl\": \"http://fsd-report-zj.media.example:18096/v1/client/report\",\n" +
                "                \"lagLevel\": [\n" +
                "                    100,\n" +
                "                    200,\n" +
                "                    500\n" +
                "                ],\n" +
                "                \"period\": 60,\n" +
                "                \"periodReportEnable\": true,\n" +
                "                \"periodReportUrl\": \"https://fsf-report-zj.media.example:18154/v1/client/report\",\n" +
                "                \"uuidLists\": [\n" +
                "                    5,\n" +
                "                    137,\n" +
                "                    2152788\n" +
                "                ]\n" +
                "            },\n" +
                "            {\n" +
                "                \"accessKey\": \"ACCESS_KEY_01\",\n" +
                "                \"detailReportEnable\": true,\n" +
                "                \"detailReportUrl\": \"http://fsd-report-zj.media.example:18096/v1/client/report\",\n" +
                "                \"lagLevel\": [\n" +
                "                    100,\n" +
                "                    200,\n" +
                "                    500\n" +
                "                ],\n" +
                "                \"period\": 60,\n" +
                "                \"periodReportEnable\": true,\n" +
                "                \"periodReportUrl\": \"https://fsf-report-zj.media.example:18154/v1/client/report\",\n" +
                "                \"uuidLists\": [\n" +
                "                    5,\n" +
                "                    137,\n" +
                "                    2152788\n" +
                "                ]\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"key_name\": \"客户端配置中心\",\n" +
                "    \"ret\": {\n" +
                "        \"code\": 0,\n" +
                "        \"info\": \"\",\n" +
                "        \"msg\": \"success\"\n" +
                "    }\n" +
                "}";
        // Starts null so that a parse failure falls through to the failed report code and the
        // method returns null instead of throwing.
        CloudJsonEntity entity = null;
        try {
            // The anonymous TypeToken subclass hands Gson the target type. A new Gson instance
            // parses the constant on every call, so each caller receives its own freshly built
            // entity and can modify it without affecting later callers.
            entity = new Gson().fromJson(CONFIG_JSON_ASSET, new TypeToken<CloudJsonEntity>() {
            }.getType());
        } catch (Exception e) {
            // Any exception from Gson, such as a syntax error introduced while editing the
            // document above, is logged together with its stack text and then swallowed.
            VIULogger.water(9, TAG, "loadAsset config parse error: " + e.getMessage() + "\n" + VIULogger.toPrintText(e));
        }

        // Success or failure depends only on whether an entity came back, not on the ret code or
        // the body inside it.
        AppReporter.getInstance().report(entity != null ? ReportCode.CODE_CONFIG_LOCAL_FILE_SUCCESS :
                ReportCode.CODE_CONFIG_LOCAL_FILE_FAILED);
        // May be null; getConfig passes that null straight on to its own caller.
        return entity;
    }

    /**
     * Linear scan of the body's address list for the entry whose access key equals the current
     * params' access key. The comparison uses String.equals, so case and surrounding spaces must
     * match exactly. The result is null for a null entity or body, a null or empty list, a missing
     * params object or key, or no match. Example: if the current key equals the key of the third
     * entry, indices 0 and 1 fail the comparison and index 2 is returned.
     */
    public static CloudJsonEntity.BodyBean.AddressBean findAddressByAccessKey(CloudJsonEntity cloudJsonEntity) {
        // Guards against a failed parse upstream, since loadBuiltinConfig and getConfig can both
        // return null.
        if (cloudJsonEntity == null || cloudJsonEntity.getBody() == null) {
            return null;
        }

        // Fetched once, so the loop walks a single list reference.
        List<CloudJsonEntity.BodyBean.AddressBean> list = cloudJsonEntity.getBody().getAddress();
        // An empty list returns before the params are consulted at all.
        if (list == null || list.size() == 0) {
            return null;
        }

        // The first match wins; later entries with the same access key are never returned.
        for (int index = 0; index < list.size(); index++) {
            // Entries are taken in list order, which is the order they appear in the JSON.
            CloudJsonEntity.BodyBean.AddressBean addressBean = list.get(index);
            // The params check runs inside the loop, on the first element, so a missing params
            // object or key ends the search at once with null instead of scanning the list.
            if (DataCenter.getInstance().getCurrentParams() == null ||
                    DataCenter.getInstance().getCurrentParams().accessKey == null) {
                return null;
            }
            // The params' key has just been checked as non-null, so an entry whose own access key
            // is null simply fails to match here rather than throwing.
            if (DataCenter.getInstance().getCurrentParams().accessKey.equals(addressBean.getAccessKey())) {
                return addressBean;
            }
        }
        // The whole list was scanned and no entry matched.
        return null;
    }

    /**
     * 解析数据，成功则写入config.json，否则读取本地配置
     */
    public CloudJsonEntity parseCloudConfig(String tsResp) {
        // A response that fails to parse, has no ret, or has a nonzero ret code goes straight to
        // the fallback. Otherwise the two preference switches are applied first; the entity is
        // then saved unless its body is null and the current params say a body is required.
        // Whenever the save path is not taken, the method logs the reason held in loadJson and
        // returns getConfig's result. That result comes from the earlier cache or the built-in
        // config, never from the rejected response.
        String loadJson = null;
        // Stays null when Gson throws, which routes the method into the fallback branch.
        CloudJsonEntity cloudJsonEntity = null;
        try {
            // A null response makes Gson return null instead of throwing, and the check below
            // treats that the same as a parse failure.
            cloudJsonEntity = new Gson().fromJson(tsResp,
                    new TypeToken<CloudJsonEntity>() {
                    }.getType());
        } catch (Exception e) {
            // Only a fixed message goes to the log here, with the stack printed through
            // printStackTrace, so the raw response text is not part of this log line.
            VIULogger.water(6, TAG, "entity inflect exception");
            e.printStackTrace();
        }


        // Three rejection cases share one message. For example, a well-formed response whose ret
        // code is 1 is rejected exactly like unparseable text, and neither one changes the
        // preferences.
        if (cloudJsonEntity == null
                || cloudJsonEntity.getRet() == null
                || cloudJsonEntity.getRet().getCode() != 0) {
            // loadJson holds a log message for the fallback path, not JSON; this prefix is the
            // only thing that marks the rejection case in the log.
            loadJson = "loadLocal: ";
        } else {
            // analysis hot open
            applyHotPluginConfig(cloudJsonEntity);
            // analysis upload file
            applyUploadFileLogger(cloudJsonEntity);
            // Both preference switches have already been applied by this point. A response
            // rejected here for a missing body has therefore still overwritten them, leaving the
            // plugin flag off, the uuid rules empty and the upload logger on. isBodyOptional is
            // read from the current params, which must be set. When the body is optional, an
            // entity with a null body is saved and returned.
            if (cloudJsonEntity.getBody() == null && !DataCenter.getInstance().getCurrentParams().isBodyOptional()) {
                // Appends the entity's toString to the log message so that the rejected response
                // can be inspected afterwards.
                loadJson = "params error" + cloudJsonEntity.toString();
            } else {
                // 保存到文件中
                try {
                    // The entity is re-serialized instead of saving tsResp, so fields that
                    // CloudJsonEntity does not map are dropped from the cached file.
                    // loadCachedConfig then reads back exactly what Gson can map.
                    String cloudConfigResp = new Gson().toJson(cloudJsonEntity);
                    // Reported before the write, so a write that returns false still counts as a
                    // new-file success.
                    AppReporter.getInstance().report(ReportCode.CODE_CONFIG_NEW_FILE_SUCCESS);
                    // The path comes from FileUtils with the CONFIG_JSON name, the same call
                    // loadCachedConfig makes; the boolean result is only logged.
                    boolean bl = FileUtils.writeStringToFile(cloudConfigResp,
                            FileUtils.getFilePath(context, CONFIG_JSON), false);
                    // A false result is logged, but the fresh entity is still returned, so the
                    // caller uses the new config even when it was not cached.
                    VIULogger.water(4, TAG, bl ? "write config file success" : "write config file failed");
                    // On success the method returns the parsed response object itself, not a copy
                    // reread from disk.
                    return cloudJsonEntity;
                } catch (Exception e) {
                    // Only an exception from serializing, reporting or writing lands here, and it
                    // sends the method to the fallback even though the response itself passed
                    // every check.
                    loadJson = "write failed:" + e.getMessage();
                }
            }
        }
        // Logged for every fallback cause: rejection, a missing required body, or a write that
        // threw.
        VIULogger.water(6, TAG, loadJson);

        // The rejected response is discarded; the result comes from the cached file or, failing
        // that, the built-in document, and getConfig sends its own report code.
        cloudJsonEntity = getConfig();

        return cloudJsonEntity;
    }


    /**
     * Derives two preferences from the optional plugin section: an enable flag stored as the
     * string 1 or 0, and a uuid rule string. A main switch of 0 means per-key control: the flag
     * turns on only if some entry's key equals the current key, and that entry's rules are stored.
     * Any other main switch value enables every key with the rules ALL. Example: main switch 0
     * with entries for keys A and B gives 1 and B's rules for current key B, but 0 and an empty
     * string for key C.
     */
    private void applyHotPluginConfig(CloudJsonEntity cloudJsonEntity) {
        // These defaults mean a missing body or plugin section still writes a disabled flag and
        // empty rules, replacing whatever an earlier response stored.
        boolean isOpen = false;
        String uuidRules = "";
        // parseCloudConfig calls this only after its ret-code check, yet the body can still be
        // null, which this guard covers.
        if (cloudJsonEntity != null && cloudJsonEntity.getBody() != null) {
            // The section is optional in the JSON; the built-in document has none, so a config
            // built from it leaves plugins off.
            HotPluginEntity hotPluginEntity = cloudJsonEntity.getBody().getEnablePluginProcess();
            // Logs the section's toString, or null when the section is absent.
            VIULogger.water(9, TAG, "hotPluginEntity: " + hotPluginEntity);
            if (hotPluginEntity != null) {
                // Any nonzero value, not only 1, takes the all-keys branch below.
                if (hotPluginEntity.getMainSwitch() == 0) { // 分ak控制
                    // The per-key list holds pairs of access key and uuid rule string.
                    List<HotPluginEntity.AccessKeySwitch> accessKeySwitchList = hotPluginEntity.getAccessKeySwitch();
                    // A missing or empty list under per-key mode leaves the flag off and the rules
                    // empty.
                    if (accessKeySwitchList != null && accessKeySwitchList.size() > 0) {
                        for (int i = 0; i < accessKeySwitchList.size(); i++) {
                            // Entries are checked in list order.
                            HotPluginEntity.AccessKeySwitch accessKeySwitch = accessKeySwitchList.get(i);
                            // TextUtils.equals treats two nulls as equal, so an entry with no key
                            // matches when the current key is also null.
                            if (TextUtils.equals(accessKeySwitch.getAccessKey(), DataCenter.getInstance().getCurrentParams().accessKey)) { // 传入的ak与配置项内的AK 相等
                                isOpen = true;
                                // The entry's raw value is taken as is and may be whatever Gson
                                // produced for that field.
                                uuidRules = accessKeySwitch.getUuidRules();
                                // Stops at the first match, so a key listed twice uses the rules
                                // of its earlier entry.
                                break;
                            }
                        }
                    }
                } else { // 非0的情况下ak 全部支持plugin
                    isOpen = true;
                    // ALL is stored literally as the rule string for this branch, whatever the
                    // current key is.
                    uuidRules = "ALL";
                }
            }
        }


        // Both keys are written on every call, whichever branch ran, so each call replaces both
        // values left by the previous one instead of merging with them.
        PreferenceStore.putString(DeviceInfo.getContext(),
                "ACCESSKEY_PLUGIN_ENABLE",
                isOpen ? "1" : "0");
        // uuidRules is the matched entry's value, the empty string when nothing matched or no
        // section exists, or ALL in the all-keys branch.
        PreferenceStore.putString(DeviceInfo.getContext(),
                "ACCESSKEY_UUID_PATTERN",
                uuidRules);

        // Reads the current params again for the log line, so they must still be non-null, as they
        // were in the matching loop.
        VIULogger.water(9, TAG,
                "AK: " + DataCenter.getInstance().getCurrentParams().accessKey +
                        ", uuid: " + DataCenter.getInstance().getCurrentParams().uuid +
                        ", isPluginEnable: " + isOpen +
                        ", uuidRules: " + uuidRules);
    }

    /**
     * 请求server配置信息并写入文件
     */
    public ServerConfigInfo fetchServerConfig() {
        // Requests server info for the current access key, parses it, and on success saves it
        // under a file name built from that key so loadCachedServerInfo can read it back later.
        // The result is null, after a failure report, when the response is missing, unparseable or
        // has no body; the parsed entity is still returned if saving fails. The client is built
        // with a retry limit of 1 and a three-second timeout, and the response string is returned
        // directly from the call, so the calling thread waits for it.
        RetryHttpClient httpClient =
                new RetryHttpClient.Builder()
                        .setMaxRetries(1)
                        .setTimeoutSeconds(3)
                        .build();
        // The access key is the only parameter sent, placed into the map as is.
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessKey", DataCenter.getInstance().getCurrentParams().accessKey);
        // The URL comes from PlayConfig; the full response is logged before any parsing.
        String tsResponse = httpClient.getString(PlayConfig.getInstance().getServerConfigUrl(), params);
        VIULogger.water(9, TAG, "receive rsp :" + tsResponse);
        // Stays null when Gson throws, which leads to the failure report below.
        ServerConfigInfo entity = null;
        try {
            // A null response gives a null entity from Gson rather than an exception; both cases
            // end in the same failure branch.
            entity = new Gson().fromJson(tsResponse, new TypeToken<ServerConfigInfo>() {
            }.getType());
        } catch (Exception e) {
            VIULogger.water(9, TAG, "loadAsset SERVER_INFO_JSON parse error: " +
                    e.getMessage() + "\n" + VIULogger.toPrintText(e));
        }

        // A parsed response without a body is treated like no response at all: the failure code is
        // reported, nothing is written, and any earlier server-info file is left untouched.
        if (entity == null || entity.getBody() == null) {
            AppReporter.getInstance()
                    .report(ReportCode.CODE_SERVER_CONFIG_FILE_FAILED);
            // Callers must handle null here; this method itself does not fall back to the cached
            // file.
            return null;
        }

        try {
            // Re-serializes the parsed entity, so only the fields ServerConfigInfo maps end up in
            // the file.
            String serverInfoResp = new Gson().toJson(entity);
            // Success is reported as soon as the response has a body, before the write and
            // whatever its outcome.
            AppReporter.getInstance().report(ReportCode.CODE_SERVER_CONFIG_FILE_SUCCESS);
            // Each access key gets its own file; for example, key K produces K-serverInfo.json.
            // loadCachedServerInfo builds the same name, so both calls must run under the same
            // current key. A null key becomes the text null in the name through string
            // concatenation.
            String fileName = DataCenter.getInstance().getCurrentParams().accessKey + "-serverInfo.json";
            boolean bl = FileUtils.writeStringToFile(serverInfoResp,
                    FileUtils.getFilePath(context, fileName), false);
            // The write result is only logged, with the same message text as the config-file
            // write.
            VIULogger.water(4, TAG, bl ? "write config file success" : "write config file failed");
        } catch (Exception e) {
            // Write exceptions are logged and swallowed so the caller still receives the parsed
            // entity.
            VIULogger.water(6, TAG, "write failed:" + e.getMessage());
        }

        // Non-null here, with a non-null body.
        return entity;
    }

    public ServerConfigInfo loadCachedServerInfo() {
        // Reads the file that fetchServerConfig wrote for the current params' access key, so
        // switching keys switches to a different file. No report code is sent on this path, unlike
        // the fetch. The result is a usable entity with a body, or null.
        String fileName = DataCenter.getInstance().getCurrentParams().accessKey + "-serverInfo.json";
        // Unlike loadCachedConfig there is no existence check first: whatever readFile returns for
        // an absent file goes straight to Gson, and a parse exception is logged and treated as no
        // cache.
        String fileContent = FileUtils.readFile(FileUtils.getFilePath(context, fileName));
        // Stays null when parsing throws.
        ServerConfigInfo entity = null;
        try {
            entity = new Gson().fromJson(fileContent,
                    new TypeToken<ServerConfigInfo>() {
                    }.getType());
        } catch (Exception e) {
            // Reuses the fetch path's log text, so the two parse failures look the same in the
            // log.
            VIULogger.water(9, TAG, "loadAsset SERVER_INFO_JSON parse error: " +
                            e.getMessage() + "\n" + VIULogger.toPrintText(e));
        }
        // No parsable content means no cached server info.
        if (entity == null) {
            return null;
        }

        // Returned only with a body, the same condition fetchServerConfig required before saving.
        if (entity.getBody() != null) {
            return entity;
        }
        // A parsed file without a body is reported to the caller as no cache.
        return null;
    }

    /**
     * 从文件读取json文件；如果从文件读取错误, 将会返回空
     */
    public CloudJsonEntity loadCachedConfig() {
        // The existence check handles the first-launch case without reading or parsing anything. A
        // file that exists but does not parse yields null after logging, which getConfig treats
        // like a missing file. No report code is sent here; getConfig reports the cache hit
        // itself.
        if (!FileUtils.isConfigJsonExists(context)) {
            return null;
        }

        // Read from the same CONFIG_JSON path that parseCloudConfig writes.
        String cloudConfigResp = FileUtils.readFile(FileUtils.getFilePath(context, CONFIG_JSON));
        // Stays null when Gson throws, which is how a damaged file turns into a fallback.
        CloudJsonEntity cloudJsonEntity = null;
        try {
            cloudJsonEntity = new Gson().fromJson(cloudConfigResp,
                    new TypeToken<CloudJsonEntity>() {
                    }.getType());

        } catch (Exception e) {
            // The parse error is logged with its stack text and swallowed, so the caller sees only
            // a null result.
            VIULogger.water(9, TAG, "loadCache config parse error: " + e.getMessage() + "\n" +
                    VIULogger.toPrintText(e));
        }

        // Null means absent or unparseable; a parsed entity comes back without any check of its
        // ret code or body.
        return cloudJsonEntity;
    }

    /**
     * Sets the UPLOAD_FILE_LOGGER preference to 1 or 0. It starts enabled, so a missing body or
     * upload section leaves it on. A main switch of 1 keeps it on unless the current access key is
     * in the black list; any other value turns it off for every key. Example: switch 1 with black
     * list A and B gives 0 for key B and 1 for key C, while switch 0 gives 0 for both.
     */
    private void applyUploadFileLogger(CloudJsonEntity cloudJsonEntity) {
        // Defaults to on, the opposite of the plugin flag's default.
        boolean isOpen = true;
        // A null body skips every check and keeps the default on.
        if (cloudJsonEntity != null && cloudJsonEntity.getBody() != null) {
            // The built-in document has no such section, so a config built from it leaves upload
            // logging on.
            CloudJsonEntity.BodyBean.UploadFileLogger uploadFileLogger = cloudJsonEntity.getBody().getUploadFileLogger();
            if (uploadFileLogger != null) {
                // Only exactly 1 enables; 0, 2 or negative values all take the off branch.
                if (uploadFileLogger.getMainSwitch() == 1) {
                    List<String> backList = uploadFileLogger.getBlackList();
                    // A missing or empty black list leaves every key enabled.
                    if (backList != null && backList.size() > 0) {
                        for (int i = 0; i < backList.size(); i++) {
                            // TextUtils.equals also matches a null list entry against a null
                            // current key.
                            if (TextUtils.equals(backList.get(i), DataCenter.getInstance().getCurrentParams().accessKey)) { // 传入的ak与配置项内的AK 相等
                                isOpen = false;
                                // One match is enough; the rest of the list is not checked.
                                break;
                            }
                        }
                    }
                } else {
                    // With the main switch off, the black list is not consulted at all.
                    isOpen = false;
                }
            }
        }

        // Written on every call, so each call replaces the value stored by the previous response.
        PreferenceStore.putString(DeviceInfo.getContext(),
                "UPLOAD_FILE_LOGGER",
                isOpen ? "1" : "0");

        // Logs the current key together with the result so the decision can be traced per key.
        VIULogger.water(9, TAG,
                "AK: " + DataCenter.getInstance().getCurrentParams().accessKey +
                        ",isOpenFileLogger: " + isOpen);
    }
}
