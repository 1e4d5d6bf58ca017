/*
 * Holds timeout durations in milliseconds, their key strings, timer ids with their tick intervals,
 * and retry limits as public static fields. It also has a helper that derives a prefixed id from a
 * key. None of the fields is final, so any code can reassign them at runtime.
 */
package com.draletro.core.common.timeout;

public final class TimeoutConfig {
    // ~~~~~~ 基础参数键 ~~~~~~ //
    public static String startLsAndGsmKey = "TIMEOUT_START_LSANDGSM_N";
    public static long startLsAndGsmMs = 60000L;
    public static long startLsAndGsmRetryMs = 20000L;
    public static String firstFrameRetryKey = "TIMEOUT_REMDER_FIRST_FRAME_RETRY_N";
    public static long firstFrameRetryTimeoutMs = 20000L;
    public static long firstFrameRetryIntervalMs = 10000L;
    public static String avcConnectedKey = "TIMEOUT_AVC_CONNECTED";
    public static long avcConnectedMs = 10000L;
    public static String allocateResourceKey = "TIMEOUT_ALLOCATE_RESOURCE";
    public static long allocateResourceMs = 30000L;
    public static String lsConnectTimeoutKey = "TIMEOUT_LS_CONNECT_TIMEOUT_N";
    /**
     * 10 * 60 * 1000L is 600000 ms, which is ten minutes, computed in long arithmetic.
     */
    public static long lsConnectTimeoutMs = 10 * 60 * 1000L;
    // ~~~~~~ 定时器 ID及间隔 ~~~~~~ //
    public static String retrieveTimerId = "TIMER_ID_RETRIVE";
    public static long retrieveIntervalMs = 1000;
    public static String gameFlowTimerId = "TIMER_ID_GAMEFLOW";
    public static long gameFlowIntervalMs = 100;
    public static String debugViewTimerId = "TIMER_ID_UPDATE_DEBUG_VIEW";
    public static long debugViewIntervalMs = 100;
    public static String reconnectTimerId = "TIMER_ID_RECONNECT_time";
    /**
     * 10 * 60 * 1000 is computed as an int (600000), which fits, and is then widened to long.
     */
    public static long reconnectIntervalMs = 10 * 60 * 1000;
    public static String heartBeatTimerId = "TIMER_ID_HEART_BEAT";
    public static long heartBeatIntervalMs = 1000;

    // ~~~~~~ 其他固定配置 ~~~~~~ //
    public static int retryDelayMs = 3000;
    public static long defaultTimeoutMs = 20000L;
    public static int maxRetryCount = 10;

    /**
     * Prepends "_CLASS_ID_" to the key, so "TIMEOUT_AVC_CONNECTED" becomes
     * "_CLASS_ID_TIMEOUT_AVC_CONNECTED". String concatenation turns a null key into
     * "_CLASS_ID_null".
     */
    public static String classIdFor(String key) {
        return "_CLASS_ID_" + key;
    }


}
