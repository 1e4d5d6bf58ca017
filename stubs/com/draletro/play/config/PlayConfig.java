// Stand-in for the Yt SDK's com.draletro.play.config.PlayConfig (not in the tree): play options that depend on the partner platform;
// partner mode is NetApi2's partner switch, and per-second loss rates are only gathered in partner mode.
package com.draletro.play.config;

public final class PlayConfig {
    private static final PlayConfig INSTANCE = new PlayConfig();

    private PlayConfig() {
    }

    public static PlayConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPartnerMode() {
        return NetApi2.getInstance().isMigu();
    }

    public boolean isPartnerChannel() {
        return isPartnerMode();
    }

    public boolean isLossRatePerSecondEnabled() {
        return isPartnerMode();
    }

    /** Game type 2 instead of 1; no partner platform asks for it here. */
    public boolean isAlternateGameType() {
        return isPartnerMode();
    }
}
