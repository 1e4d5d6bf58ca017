// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.HmcpPlayerListener (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;

/**
 * Callbacks of a HmcpVideoView; the view finds the listener in its context (the hosting activity implements it).
 * The stand-in reports HmcpPlayerStatusCallback, onSceneChanged and onPermissionNotGranted.
 */
public interface HmcpPlayerListener {
    /** statusJson holds the code under StatusCallbackUtil.STATUS and, for some codes, a "data" text. */
    void HmcpPlayerStatusCallback(String statusJson);

    void onSceneChanged(String sceneJson);

    void onPlayStatus(int status, long position, String error);

    void onError(ErrorType errorType, String exception);

    void onMessage(String message);

    void onSuccess();

    void onExitQueue();

    void onInputMessage(String message);

    void onInputDevice(int inputDeviceId, int state);

    void onInterceptIntent(String content);

    void onPermissionNotGranted(String permissions);

    void onNetworkChanged(NetWorkState netWorkState);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onCloudDeviceStatus(String status);

    void onMiscResponse(String data);

    void onPlayerError(String errorType, String error);
}
