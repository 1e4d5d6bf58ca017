/*
 * Maps a playback error message to a ReportCode and hands both to AppReporter. report appends the
 * error code and the current server IP and port segment from DataCenter to the message, then tests
 * that combined string against an ordered chain of substrings. The first hit picks the code, and
 * text that matches none falls to the HTTPS-failure code. Only the text decides the category, not
 * the numeric error code. getInstance creates one shared instance on first use and returns that
 * same instance afterwards.
 */
package com.draletro.player.utils;

import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;

/**
 * 错误上报工具类
 * 将播放错误信息转换为上报码并上报
 * 支持以下错误分类：
 * - 流启动错误（控制流、音频流、视频流、输入流）
 * - 连接错误（网络、HTTPS、SSL）
 * - 服务器错误（繁忙、找不到游戏）
 */
public class ErrorReporter {

    /**
     * 单例实例
     */
    private static ErrorReporter instance;

    /**
     * 获取单例实例
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    /**
     * 上报错误信息
     * 根据错误描述分类并上报
     *
     * @param error   错误描述
     * @param errCode 错误码
     */
    public void report(String error, long errCode) {
        // The numeric code is only appended as text. For example, report("RTSP handshake failed",
        // 5) builds "RTSP handshake failed, errcode:5, ip:" followed by the server IP, then "
        // portSeg:" and the port segment.
        String err = error + ", errcode:" + errCode;
        err = err + ", ip:" + DataCenter.getInstance().getServerInfo().getIp() + " portSeg:" + DataCenter.getInstance().getServerInfo().getPortSeg();

        if (err == null) {
            return;
        }

        // Checks run top to bottom and stop at the first match, so the order settles overlaps: a
        // message containing both "video stream establishment" and "RTSP handshake" gets the
        // video-establishment code. Matching is case-sensitive, and it runs over the appended
        // server details too.
        ReportCode code;
        // 流控制连接建立错误
        if (err.contains("control stream establishment")) {
            code = ReportCode.CODE_START_STREAM_CONTROL_ESTBLISH_FAILED;
        }
        // 音频流连接建立错误
        else if (err.contains("audio stream establishment")) {
            code = ReportCode.CODE_START_STREAM_AUDIO_ESTBLISH_FAILED;
        }
        // 视频流连接建立错误
        else if (err.contains("video stream establishment")) {
            code = ReportCode.CODE_START_STREAM_VIDEO_ESTBLISH_FAILED;
        }
        // 输入流连接建立错误
        else if (err.contains("input stream establishment")) {
            code = ReportCode.CODE_START_STREAM_INPUT_ESTBLISH_FAILED;
        }
        // 流配置错误
        else if (err.contains("Cannot configure streamer")) {
            code = ReportCode.CODE_START_STREAM_CANNOT_CONFIGUE_STREAMER_FAILED;
        }
        // Nvstreamer 初始化失败
        else if (err.contains("Nvstreamer initialization failed")) {
            code = ReportCode.CODE_START_STREAM_NVSTREAMER_INIT_FAILED;
        }
        // 控制流初始化错误
        else if (err.contains("control stream initialization")) {
            code = ReportCode.CODE_START_STREAM_CONTORL_INIT_FAILED;
        }
        // 视频流初始化错误
        else if (err.contains("video stream initialization")) {
            code = ReportCode.CODE_START_STREAM_VIDEO_INIT_FAILED;
        }
        // 音频流初始化错误
        else if (err.contains("audio stream initialization")) {
            code = ReportCode.CODE_START_STREAM_AUDIO_INIT_FAILED;
        }
        // 输入流初始化错误
        else if (err.contains("input stream initialization")) {
            code = ReportCode.CODE_START_STREAM_INPUT_INIT_FAILED;
        }
        // 平台初始化错误
        else if (err.contains("platform initialization")) {
            code = ReportCode.CODE_START_STREAM_PLATFORM_INIT_FAILED;
        }
        // 名称解析失败
        else if (err.contains("name resolution")) {
            code = ReportCode.CODE_START_STREAM_NAME_RESOLUTION_FAILED;
        }
        // RTSP 握手失败
        else if (err.contains("RTSP handshake")) {
            code = ReportCode.CODE_START_STREAM_RTSP_HANDSHEKE_FAILED;
        }
        // 启动应用失败
        else if (err.contains("start app failed")) {
            code = ReportCode.CODE_START_STREAM_START_APP_FAILED;
        }
        // 本地启动失败
        else if (err.contains("Cannot launch the game as it's been started locally")) {
            code = ReportCode.CODE_START_STREAM_START_LOCALLY_FAILED;
        }
        // Streamer 初始化失败
        else if (err.contains("Streamer could not be initialized.")) {
            code = ReportCode.CODE_START_STREAM_STREAMER_FAILED;
        }
        // SSL 握手超时
        else if (err.contains("SSL handshake timed out")) {
            code = ReportCode.CODE_START_STREAM_SSL_HANDSHAKE_TIMEOUT;
        }
        // 连接失败
        else if (err.contains("failed to connect to") || err.contains("connect timed out")) {
            code = ReportCode.CODE_START_STREAM_CONNECT_FAILED;
        }
        // 服务器繁忙
        else if (err.contains("Server is currently busy")) {
            code = ReportCode.CODE_START_STREAM_SERVER_BUSY_FAILED;
        }
        // 找不到游戏
        else if (err.contains("Cannot find the requested game")) {
            code = ReportCode.CODE_START_STREAM_CANNOT_FIND_GAME_FAILED;
        }
        // URI 语法异常
        else if (err.contains("URISyntaxException")) {
            code = ReportCode.CODE_START_STREAM_URI_EXCEPTION;
        }
        // 连接被对端关闭
        else if (err.contains("Connection closed by peer")) {
            code = ReportCode.CODE_START_STREAM_CONNECTION_CLOSE_BY_PEER;
        }
        // HTTP IO 异常
        else if (err.contains("launch http execute exception,")) {
            code = ReportCode.CODE_START_STREAM_LAUNCH_IO_FAILED;
        }
        // 其他 HTTPS 错误
        else {
            code = ReportCode.CODE_START_STREAM_HTTPS_FAILED;
        }
        // The combined string is sent with the code, not the raw message, so every report carries
        // the error code and the server details.
        AppReporter.getInstance().report(code, err);
    }
}
