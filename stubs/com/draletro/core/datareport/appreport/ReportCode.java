// Stand-in for the Yt SDK's event-report codes com.draletro.core.datareport.appreport.ReportCode (not in the tree): only the codes the SDK files compiled here name.
package com.draletro.core.datareport.appreport;

public enum ReportCode {
    CODE_REQ_LAUNCH_GAME_SUCC,
    CODE_QUEUE_INFO_SUCC,
    CODE_HTTP_DNS_SUCCESS
}
