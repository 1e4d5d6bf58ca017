// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnPlayNetStatusListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

import com.draletro.core.api.NetStatusInfo;

public interface OnPlayNetStatusListener {
    void onNetStatus(NetStatusInfo info);
}
