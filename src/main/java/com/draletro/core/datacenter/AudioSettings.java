/*
 * Holds audio playback state: an enable flag, mute, pause, the effect switch, gain, level and
 * offset. setPaused and setMuted store the value and then call AudioBinding.refreshState so the
 * binding picks up the change; the other setters only assign. reset restores paused, level and
 * forced.
 */
package com.draletro.core.datacenter;

import com.draletro.play.binding.audio.AudioBinding;

public class AudioSettings {

    public boolean enabled;

    private boolean muted;

    private boolean effectEnabled = true;

    public boolean switchOn = false;

    public boolean lowLatency = false;

    public int gain = 70;

    public boolean forced = false;

    public int level = 3;

    public int offset = 0;

    private boolean paused = false;

    /**
     * Gain, muted, effectEnabled, offset, enabled and switchOn keep their values through a reset.
     */
    public void reset() {
        paused = false;
        level = 3;
        forced = false;
    }

    public int getLevel() {
        return level;
    }

    public int getOffset() {
        return offset;
    }

    public void setPaused(boolean paused) {
        // Assigned before the refresh so that refreshState sees the new value.
        this.paused = paused;
        AudioBinding.getInstance().refreshState();
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isEffectEnabled() {
        return effectEnabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        AudioBinding.getInstance().refreshState();
    }

    public void setEffectEnabled(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }

    public boolean isPaused() {
        return paused;
    }
}
