// Stand-in for the Yt cloud-play SDK's com.draletro.play.api.OnUserResouceInfoCallBack (not served): only the members this app and its SDK files call.
package com.draletro.play.api;

import com.draletro.core.datacenter.entity.UserResourceInfo;
import java.util.List;

public interface OnUserResouceInfoCallBack {
    void onSuccess(List<UserResourceInfo> infos);
}
