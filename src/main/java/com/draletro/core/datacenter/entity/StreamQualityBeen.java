/*
 * Holds averaged stream-quality figures for a session (bitrate, operation delay, receive and
 * render frame rates, jank, stutter, loss rate, RTT and server-side send and render rates) and
 * serializes them to JSON.
 */
package com.draletro.core.datacenter.entity;

import com.google.gson.reflect.TypeToken;
import com.draletro.core.common.log.VIULogger;

import com.google.gson.Gson;

public class StreamQualityBeen {

    // 带宽
    public double bitrate_avg = 0;

    // 操作延时
    public double op_delay_avg = 0;

    // 帧率
    public double receive_fps_avg = 0;
    public double render_fps_avg = 0;
    public double jank_avg = 0;
    public double big_jank_avg = 0;
    public int stutter_time;

    public double lossRate_avg;

    public double rtt_avg;
    // 服务器发送帧率
    public double server_send_fps_avg;
    // 服务器发送码率
    public double server_send_bitrate_avg;
    // 服务器渲染帧率
    public double server_render_fps_avg;

    /**
     * Field names become the JSON keys. On any Gson failure the error is logged and null is
     * returned instead of a string.
     */
    public String composeJSON() {
        String ret = null;
        try
        {
            Gson helper = new Gson();
            //形成一个String
            ret = helper.toJson(this,new TypeToken<StreamQualityBeen>() {}.getType());
        }
        catch (Exception e)
        {
            VIULogger.water(6,"StreamQualityBeen", "composeJSON exception:" + e.toString());
            ret = null;
        }
        return ret;
    }
}
