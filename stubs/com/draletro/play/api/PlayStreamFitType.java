// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.PlayStreamFitType (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

public enum PlayStreamFitType {
    Rotate_activity
}
