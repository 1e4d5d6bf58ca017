// Stand-in for the Yt SDK's event-report codes com.draletro.core.datareport.appreport.ReportCode (not in the tree): only the codes the SDK files compiled here name.
package com.draletro.core.datareport.appreport;

public enum ReportCode {
    CODE_REQ_LAUNCH_GAME_SUCC,
    CODE_QUEUE_INFO_SUCC,
    CODE_HTTP_DNS_SUCCESS,
    CODE_FRAME_RENDERED_SWITCH_CLOSED,
    CODE_SIGNAL_WSS_STEP,
    CODE_SIGNAL_WSS_NET_CHECK,
    CODE_RTC_WSS_CONNECT_START,
    CODE_RTC_WSS_CONNECT_SUCCESS,
    CODE_RTC_WSS_CONNECT_FAIL,
    CODE_RTC_WSS_SDP_EXCHANGE
}
