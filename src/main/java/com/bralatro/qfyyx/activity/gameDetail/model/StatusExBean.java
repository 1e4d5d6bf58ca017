/*
 * Plain holder of streaming session averages such as frame rates, bitrate, jank and packet loss.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

public class StatusExBean {
    public String jank_avg;
    public String receive_fps_avg;
    public String render_fps_avg;
    public String server_render_fps_avg;
    public String server_send_fps_avg;
    public String bitrate_avg;
    /**
     * The only numeric field; every other metric is kept as a String.
     */
    public double rtt_avg;
    public String server_send_bitrate_avg;
    public String stutter_time;
    public String op_delay_avg;
    public String big_jank_avg;
//    丢包率
    public String  lossRate_avg;
}
