// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.OnContronListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.ControlInfo;

import java.util.List;

/** Answers of the control (team play) calls: taking control, losing it, and the owner's pin code. */
public interface OnContronListener {
    void contronResult(boolean success, String error);

    void contronLost();

    void controlQuery(boolean success, List<ControlInfo> controlInfoList, String error);

    void controlDistribute(boolean success, List<ControlInfo> controlInfoList, String error);

    void pinCodeResult(boolean success, String requestNo, String pinCode, String error);
}
