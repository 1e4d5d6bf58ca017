/*
 * Holds the quality-report settings parsed from a JSON config: on/off flags, UUID and IP whitelist
 * patterns, report intervals and endpoint URLs for the platform, detail, frame-rate and
 * RTT/loss-rate reports. ComposeFromJson builds an instance with Gson. checkPermit then checks the
 * platform interval and turns the platform and detail reports off unless this client's UUID or IP
 * matches their whitelist. Callers query the is*EnabledSystem methods afterwards. checkPermit
 * changes the flags in place, so the enabled answers depend on whether it has run.
 */
package com.draletro.core.datacenter.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.play.config.PlayConfig;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class QualityReportConfigInfo
{
    /**
     * Log tag. Because it is public static, toString's reflective field dump also lists it.
     */
    public static String TAG = "QualityReportConfigInfo";

    //////////////////////////////////// platform report
    /*上报标志 0:停止上报，1:启动上报*/
    public int PLATFORM_SYSTEM_ENABLED = 0;
    /*UUID白名单，与IP地址2选1*/
    public String PLATFORM_UUID_WHITE_LIST = "";
    /*IP白名单，与UUID地址2选1*/
    public String PLATFORM_IP_WHITE_LIST = "";
    /*上报间隔时间,单位秒,取值60 120 300 600*/
    public int PLATFORM_REPORT_FREQ_SEC = 0;
    public int PLATFORM_SENDER_FAIL_MAXCOUNT = 0;
    /*上报平台地址*/
    public String PLATFORM_REPORT_URL = "";
    public String PLATFORM_REPORT_URL_DEBUG = "";
    /**
     * Added to each platform report's JSON as config_version by
     * QualityReportData_platform.composeJSON.
     */
    public String PLATFORM_VERSION = "";



    //////////////////////////////////// detail report
    /*上报标志 0:停止上报，1:启动上报*/
    public int DETAIL_SYSTEM_ENABLED = 0;
    /*UUID白名单，与IP地址2选1*/
    public String DETAIL_UUID_WHITE_LIST = "";
    /*IP白名单，与UUID地址2选1*/
    public String DETAIL_IP_WHITE_LIST = "";
    /*上报间隔时间,单位秒*/
    public int DETAIL_REPORT_FREQ_SEC = 0;
    public int DETAIL_SENDER_FAIL_MAXCOUNT = 0;
    /*上报平台地址*/
    public String DETAIL_REPORT_URL = "";
    public String DETAIL_REPORT_URL_DEBUG = "";
    public String DETAIL_VERSION = "";



    ///////////////////////// frame rate report
    public int FPS_SYSTEM_ENABLE = 0;
    /**
     * Used instead of FPS_SYSTEM_ENABLE when PlayConfig reports a partner channel; any nonzero
     * value enables.
     */
    public int FPS_SYSTEM_ENABLE_2 = 0;
    public int FPS_DROP_MIN_PERCENT = 0;
    public int FPS_LOW_MIN_PERCENT = 0;
    public String FPS_REPORT_URL = "";
    public String FPS_REPORT_URL_DEBUG = "";
    public String FPS_REPORT_SSL_URL = "";


    ////////////////////////// rtt loss rate report
    public int VIDEO_KA_MIN_MS = 0;
    public int RTT_LOSSRATE_SYSTEM_ENABLE = 0;
    /**
     * Used instead of RTT_LOSSRATE_SYSTEM_ENABLE on a partner channel; any nonzero value enables.
     */
    public int RTT_LOSSRATE_SYSTEM_ENABLE_2 = 0;
    public int VIDEO_BLACK_MIN_TIME_MS = 0;
    public int RTT_MIN_MS = 0;
    public int RTT_PING_INTERVAL_MS = 0;
    public int RTT_PING_TIMOUT_MS = 0;

    /**
     * Gson builds the object through the class's no-arg constructor, so fields missing from the
     * JSON keep the defaults declared above. The input must hold a JSON object, because the result
     * is logged through toString before it is returned.
     */
    public static QualityReportConfigInfo ComposeFromJson(String res_json)
    {
        Gson helper = new Gson();
        QualityReportConfigInfo info = (QualityReportConfigInfo) helper.fromJson(res_json,new TypeToken< QualityReportConfigInfo >() {}.getType());
        VIULogger.water(9, TAG,"parse config:" + info.toString());
        return info;
    }

    /**
     * The interval check runs first, whatever the enabled flags say. A value such as 90 throws,
     * the catch clears both PLATFORM_SYSTEM_ENABLED and DETAIL_SYSTEM_ENABLED, and the whitelist
     * checks are skipped. A whitelist that is not a valid regex also lands in the catch with the
     * same effect. This method only lowers flags to 0 and never sets them to 1.
     */
    public void checkPermit() {
        try
        {
            if (PLATFORM_REPORT_FREQ_SEC != 60
                    && PLATFORM_REPORT_FREQ_SEC != 120
                    && PLATFORM_REPORT_FREQ_SEC != 300
                    && PLATFORM_REPORT_FREQ_SEC != 600)
            {
                throw new Exception("PLATFORM_REPORT_FREQ_SEC format error,must be{60,120,300,600}:" + PLATFORM_REPORT_FREQ_SEC);
            }

            if (isPlatformEnabledSystem())
            {
                if (false == checkMatched(PLATFORM_UUID_WHITE_LIST, PLATFORM_IP_WHITE_LIST, "platform"))
                    PLATFORM_SYSTEM_ENABLED = 0;
            }

            if (isDetailEnabledSystem())
            {
                if (false == checkMatched(DETAIL_UUID_WHITE_LIST, DETAIL_IP_WHITE_LIST, "details"))
                    DETAIL_SYSTEM_ENABLED = 0;
            }
        }
        catch (Exception e)
        {
            VIULogger.water(6, TAG,"match regex exception:" + e.toString());
            PLATFORM_SYSTEM_ENABLED = 0;
            DETAIL_SYSTEM_ENABLED = 0;
        }
    }

    /**
     * Either test passing is enough. Each list is a regex that must match the whole value, because
     * matches is used rather than find: with uuid 12345 the list 123.* matches but 234 does not. A
     * test is skipped when the value or its list is empty, so with both lists empty the result is
     * false and checkPermit disables that report. An invalid pattern throws to the caller.
     */
    boolean checkMatched(String uuid_list, String ip_list, String name) {
        String uuid = DataCenter.getInstance().getClientConfig().uuid;
        String my_ip = DataCenter.getInstance().getSdkInfo().clientAddress;

        boolean something_match = false;
        boolean test_uuid = false;
        boolean test_ip = false;
        if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(uuid_list))
        {
            if (Pattern.compile(uuid_list).matcher(uuid).matches())
            {
                test_uuid = true;
                something_match = true;
            }
        }

        if (!TextUtils.isEmpty(my_ip) && !TextUtils.isEmpty(ip_list))
        {
            if (Pattern.compile(ip_list).matcher(my_ip).matches())
            {
                test_ip = true;
                something_match = true;
            }
        }

        if (something_match)
        {
            VIULogger.water(9, TAG,String.format("[%s] match regex success! UUID:%s(%b), IP:%s(%b), UUID_LIST:%s, IP_LIST:%s",
                    name, uuid, test_uuid, my_ip, test_ip, uuid_list,ip_list));
            return true;
        }

        VIULogger.water(9, TAG,String.format("[%s] match regex fail! UUID:%s(%b), IP:%s(%b), UUID_LIST:%s, IP_LIST:%s",
                name, uuid, test_uuid, my_ip, test_ip, uuid_list,ip_list));
        return false;
    }

    public boolean isPlatformEnabledSystem()
    {
        return PLATFORM_SYSTEM_ENABLED != 0;
    }

    public boolean isDetailEnabledSystem()
    {
        return DETAIL_SYSTEM_ENABLED != 0;
    }

    /**
     * Partner channels read FPS_SYSTEM_ENABLE_2 and all others read FPS_SYSTEM_ENABLE; the channel
     * is looked up again on every call.
     */
    public boolean isFrameEnabledSystem()
    {
        boolean enable = false;
        boolean isPartner = PlayConfig.getInstance().isPartnerChannel();
        if (isPartner){
            enable = FPS_SYSTEM_ENABLE_2 != 0;
        }else {
            enable = FPS_SYSTEM_ENABLE != 0;
        }
        Log.d("qualitydebug","4800002" + ", " + "isFrameEnabledSystem isPartner = " + isPartner + ", enable = " + enable);
        return enable;
    }

    /**
     * Same partner-channel switch as isFrameEnabledSystem, choosing between
     * RTT_LOSSRATE_SYSTEM_ENABLE_2 and RTT_LOSSRATE_SYSTEM_ENABLE.
     */
    public boolean isRTTLOSSRATEEnabledSystem()
    {
        boolean enable = false;
        boolean isPartner = PlayConfig.getInstance().isPartnerChannel();
        if (isPartner){
            enable = RTT_LOSSRATE_SYSTEM_ENABLE_2 != 0;
        }else {
            enable = RTT_LOSSRATE_SYSTEM_ENABLE != 0;
        }
        Log.d("qualitydebug","" + isPartner + ", enable = " + enable);
        return enable;
    }

    /**
     * True if any of the four reports is on. Evaluation short-circuits, so the frame and RTT
     * checks, with their PlayConfig lookup and debug log, run only when the earlier checks are
     * false.
     */
    public boolean isEnabledSystem()
    {
        return isPlatformEnabledSystem() || isDetailEnabledSystem() || isFrameEnabledSystem() || isRTTLOSSRATEEnabledSystem();
    }

    @Override
    public String toString() {
        String out = "";
        try
        {
            // Lists every public field, including the static TAG, as name=value; pairs. A field
            // holding null throws inside the loop, so the result then holds only the pairs built
            // before that field.
            Class c = this.getClass();
            Field fieldlist[] = c.getFields();
            for (int i = 0; i < fieldlist.length; i++) {
                Field fld = fieldlist[i];
                out += fld.getName() + "=" + fld.get(this).toString() + "; ";
            }
        }
        catch (Exception e)
        {
            VIULogger.water(9, TAG,"toString exception:" + e.toString());
        }
        return out;
    }
}
