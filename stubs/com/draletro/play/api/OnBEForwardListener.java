// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnBEForwardListener (not served): only the members the SDK files call.
package com.draletro.play.api;

public interface OnBEForwardListener {
    void onForwardMessage(String message);
}
