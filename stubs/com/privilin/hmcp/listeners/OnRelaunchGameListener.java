// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.OnRelaunchGameListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

public interface OnRelaunchGameListener {
    void success(boolean success);

    void fail(String errorInfo);
}
