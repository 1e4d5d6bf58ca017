package com.bralatro.qfyyx.model;

public class AppUpgradeBean {
    /**
     * updateLog : string
     * versionCode : 0
     * isPrompt : 0
     * isForce : 0
     * packageUrl : string
     * packageType : string
     * versionName : string
     * packageSize : string
     */

    public String updateLog;
    public Integer versionCode;
    public Integer isPrompt;
    public Integer isForce;
    public String packageUrl;
    public String packageType;
    public String versionName;
    public String packageSize;

    /**
     * isForce is boxed, so an absent value stays null. Only 1 means forced; null, 0 or any other
     * number does not.
     */
    public boolean isForce() {
        return isForce != null && isForce == 1;
    }
}
