// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnGamePadDataListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public interface OnGamePadDataListener {
    void onGamePadData(String info);
}
