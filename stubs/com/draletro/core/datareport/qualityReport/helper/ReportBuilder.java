// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.helper.ReportBuilder (not in the tree): wraps a quality report
// body in its envelope (event code, duration, time, upload mode, time connected).
package com.draletro.core.datareport.qualityReport.helper;

import com.draletro.core.datareport.qualityReport.QualityReportUrls.ReportUploadMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportBuilder {
    private ReportBuilder() {
    }

    /** The envelope, or null when the body is null. */
    public static JSONObject build(int eventCode, JSONObject body, int durationMs, long eventTimeMs, ReportUploadMode mode, int connectedMs) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject()
                    .put("event", eventCode)
                    .put("duration", durationMs)
                    .put("time", eventTimeMs)
                    .put("upload_mode", mode == null ? ReportUploadMode.NONE.name() : mode.name())
                    .put("connected_time", connectedMs)
                    .put("param", body);
        } catch (JSONException e) {
            return null;
        }
    }
}
