// Stand-in for the Yt SDK's audio player binding com.draletro.play.binding.audio.AudioBinding (not in the tree): the audio renderer is not rebuilt, so there is no playing track to refresh.
package com.draletro.play.binding.audio;

public final class AudioBinding {
    private static final AudioBinding INSTANCE = new AudioBinding();

    private AudioBinding() {
    }

    public static AudioBinding getInstance() {
        return INSTANCE;
    }

    /** Re-reads the session's audio state; without an audio track nothing changes. */
    public void refreshState() {
    }
}
