/*
 * Collects time-stamped detail values for the quality report into one JSON object, grouped by key.
 * The constructor stores the config_version taken from the data center's config. Each add call
 * appends a {time, value} object to the array under its key, creating that array the first time
 * the key is seen. getRoot hands out the live object, so entries added after it is read still show
 * up in it.
 */
package com.draletro.core.datareport.qualityReport.entity;

import android.util.Log;

import com.draletro.core.common.DebugConfig;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.qualityReport.QualityReportDataCenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 质量上报的明细数据
 */
public class DetailReport {
    private JSONObject root = new JSONObject();
    public JSONObject getRoot() {
        return root;
    }
    private String TAG = "QualityReportData_details";
    private boolean debug = false;
    // 添加带帧序号的数据详情
    public void addIndexedEntry(int arrayIndex, String subKey, long time, Object value) {
        try {
            // optJSONArray returns null both for an absent key and for a key holding a non-array
            // value, so in either case a fresh array is stored under subKey.
            JSONArray arrayObj = this.root.optJSONArray(subKey);
            if (arrayObj == null) {
                arrayObj = new JSONArray();
                this.root.put(subKey, arrayObj);
            }
            arrayObj.put(new JSONObject()
                    .put("time", time)
                    .put("value", value)
            );
            if(DebugConfig.isDebug && debug) {
                VIULogger.water(Log.VERBOSE, TAG, "frameIndex:" + arrayIndex + ", put " + subKey + " : " + value);
            }
        } catch (Exception e) {
            if(DebugConfig.isDebug && debug) {
                VIULogger.water(Log.VERBOSE, TAG, "add exception:" + subKey);
            }
        }
    }
    // 添加一般性数据的详情
    public void addEntry(String rootKey, long time, Object value) {
        addIndexedEntry(0, rootKey, time, value);
    }
    public DetailReport() {
        try {
            String version = QualityReportDataCenter.getInstance().getConfig().DETAIL_VERSION;
            this.root.put("config_version", version);
        } catch (Exception e) {
            VIULogger.water(Log.ERROR, TAG, "composeJSON exception:" + e.toString());
        }
    }
}
