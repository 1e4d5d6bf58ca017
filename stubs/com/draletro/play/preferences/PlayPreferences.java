// Stand-in for the Yt SDK's com.draletro.play.preferences.PlayPreferences (not in the tree): the stream preferences a player view reads.
package com.draletro.play.preferences;

public final class PlayPreferences {
    public String host;
    public int appId;
    public boolean showMouseCursor = true;
    public boolean vsync;
    public boolean muted;
}
