// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.OnInitCallBackListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String errorMsg);
}
