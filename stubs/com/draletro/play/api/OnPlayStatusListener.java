// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnPlayStatusListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public interface OnPlayStatusListener {
    void onStatus(int status, int value1, int value2, int reportCode, String message);
}
