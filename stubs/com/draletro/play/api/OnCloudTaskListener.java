// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnCloudTaskListener (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

import android.os.Bundle;

public interface OnCloudTaskListener {
    void onTaskReceive(int task, Bundle bundle);
}
