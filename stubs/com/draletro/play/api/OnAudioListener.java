// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnAudioListener (not served): only the members the SDK files call.
package com.draletro.play.api;

public interface OnAudioListener {
    void onStatus(AudioStatus status);

    enum AudioStatus {
    }
}
