// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnVibrateDataListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public interface OnVibrateDataListener {
    void onVibrateData(String info);
}
