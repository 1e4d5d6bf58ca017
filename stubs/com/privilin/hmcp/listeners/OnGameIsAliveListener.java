// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.OnGameIsAliveListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.CheckCloudServiceResult;

import java.util.List;

public interface OnGameIsAliveListener {
    void success(List<CheckCloudServiceResult.ChannelInfo> channelInfoList);

    void fail(String errorInfo);
}
