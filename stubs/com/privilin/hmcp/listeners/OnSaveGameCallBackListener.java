// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.OnSaveGameCallBackListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

public interface OnSaveGameCallBackListener {
    void success(boolean result);

    void fail(String errorInfo);
}
