// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.GameType (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public enum GameType {
    STEAM, LEGEND, CLOUD_NATIVE_GAME, PASS_THROUGH
}
