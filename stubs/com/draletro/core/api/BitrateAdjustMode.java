// Stand-in for the Yt cloud-play SDK's com.draletro.core.api.BitrateAdjustMode (not served): only the members this app and its SDK files call.
package com.draletro.core.api;

public enum BitrateAdjustMode {
    FLUENCY_FIRST
}
