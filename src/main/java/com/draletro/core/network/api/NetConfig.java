/*
 * Holds shared, mutable static settings for the network layer: enums for the service, network and
 * connection state, timing limits, command ID tables and report codes. Any change to these fields
 * affects every reader at once.
 */
package com.draletro.core.network.api;

import com.draletro.core.datareport.appreport.ReportCode;

import java.util.Arrays;
import java.util.List;

public class NetConfig {

    public static enum ServiceType {
        ACC
    }

    public static enum NetworkType {
        NETWORK_NONE, NETWORK_MOBILE, NETWORK_WIFI
    }

    public static enum ConnectState {
        IDLE, CLOSED, CONNECTING, CONNECTED
    }

    /**
     * Durations are in milliseconds where the name ends in Ms and in seconds where it ends in Sec.
     */
    public static int connectTimeoutMs = 5000;
    public static int heartbeatTimeoutMs = 5000;//心跳超时时间
    public static int reconnectTimeoutMs = 20000;
    public static int sendIntervalMs = 200;
    /**
     * ApiRequest uses this value whenever a caller passes a timeout of zero or less.
     */
    public static int requestTimeoutMs = 10000;
    public static int maxRetries = 3;
    public static int retryIntervalMs = 2000;
    public static long[] sendableCmdIds = new long[]{1L, 3L, 4L, 5L, 6L, 7L, 8L, 10L};
    public static long[] reportCmdIds = new long[]{1L
            , 5L
            , 7L
            , 10L
    };

    public static int maxReconnectTimes = 6;
    public static int maxRetryCount = 36;
    public static int minReconnectIntervalSec = 2;
    public static int maxPacketSize = 12;
    public static String connectTimeoutKey = "CONNECT_TIMEOUT_ID";

    /**
     * This list is a fixed-size Arrays.asList view, so contains works but add or remove throws
     * UnsupportedOperationException. ApiRequest clears needAck for any ID found here, including
     * REQ_STARTPLAY 10000 and REQ_STOPPLAY 10002.
     */
    public static List<Integer> ackCmdIds = Arrays.asList(5, 9, 21, ApiCmd.REQ_STARTPLAY.getCmdID(), ApiCmd.REQ_STOPPLAY.getCmdID());

    public static List<ReportCode> reportCodes = Arrays.asList(
            ReportCode.CODE_REQ_LAUNCH_GAME_SUCC
            , ReportCode.CODE_QUEUE_INFO_SUCC
    );
}
