// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.helper.ScheduleCallback (not in the tree): ticks of a ReportScheduler.
package com.draletro.core.datareport.qualityReport.helper;

public interface ScheduleCallback {
    /** One period passed; elapsedMs is the time since the scheduler started. */
    void onTick(long elapsedMs);

    /** The scheduler stopped after elapsedMs. */
    void onFinish(long elapsedMs);
}
