// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnPlayErrorListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public interface OnPlayErrorListener {
    void onError(int errorCode, int reportCode, String errorMsg);
}
