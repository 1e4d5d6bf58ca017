/*
 * Input-method event payload that adds the typed text, an input status and an IME type to the
 * eventDataVer it inherits, with bean accessors and a readable toString.
 */
package com.privilin.hmcp.beans;

public class ReportImEvent extends ReportEventDataVer {
    /**
     * 用户输入数据
     */
    public String inputData;
    /**
     * 输入状态
     */
    public String statusType;
    /**
     * 输入法类型
     */
    public String imeType;

    public ReportImEvent() {

    }

    /**
     * Sets only inputData; statusType and imeType stay null until their setters are called.
     */
    public ReportImEvent(String inputData) {
        this.inputData = inputData;
    }

    public String getImeType() {
        return imeType;
    }

    public String getInputData() {
        return inputData;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setImeType(String imeType) {
        this.imeType = imeType;
    }

    public void setInputData(String inputData) {
        this.inputData = inputData;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    /**
     * Prints inputData as it stands, so logging this object writes the user's typed text.
     */
    @Override
    public String toString() {
        return "ReportImEvent{" +
                "inputData='" + inputData + '\'' +
                ", statusType='" + statusType + '\'' +
                ", imeType='" + imeType + '\'' +
                ", eventDataVer='" + eventDataVer + '\'' +
                '}';
    }
}
