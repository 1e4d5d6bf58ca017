/*
 * Carries one interval's platform-quality statistics (RTT, bitrate, loss rank, keep-alive, IDR,
 * operation delay and frame-rate counts) and turns them into the JSON body of a platform report.
 */
package com.draletro.core.datacenter.entity;

import com.google.gson.reflect.TypeToken;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;

import com.google.gson.Gson;

import org.json.JSONObject;

public class QualityReportData_platform
{
    public int rtt2_arg;
    public int rtt2_99;
    public int rtt_arg;
    public int rtt_99;
    public int video_kbps_arg;
    public int video_kbps_99;
    public int rtt_lost_count;
    public int rtt_high_count;
    public int rtp_loss_rank_arg;
    public int rtp_loss_rank_99;
    public int video_ka_count = 0;
    public int video_ka_time_ms = 0;

    public int video_idr_send_count;
    public int video_idr_receive_count;

    public long video_op_delay_avg;
    public long video_op_delay_99;

    public int fps_receive_total;
    public int fps_total;
    public int fps_drop_count = 0;
    public int fps_low_count = 0;

    public int rtt_send_count;

    /**
     * Gson serializes every field under its Java name, the string is parsed again into a
     * JSONObject, and config_version is added from the current config's PLATFORM_VERSION. Any
     * failure, including a missing config, returns null, so callers must check for it.
     */
    public JSONObject composeJSON() {
        JSONObject ret = null;
        try
        {
            Gson helper = new Gson();
            //形成一个JSONObject
            ret = new JSONObject(helper.toJson(this, new TypeToken<QualityReportData_platform>() {}.getType()));
            ret.put("config_version", QualityReportDataCenter.getInstance().getConfig().PLATFORM_VERSION);
        }
        catch (Exception e)
        {
            VIULogger.water(6,"QualityReportData_platform", "composeJSON exception:" + e.toString());
            ret = null;
        }
        return ret;
    }
}
