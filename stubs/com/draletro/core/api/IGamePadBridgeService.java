// Stand-in for the Yt cloud-play SDK's gamepad bridge (not served): what the gamepad layer com.controller asks of the SDK's
// play session through APIFactory.getIGamePadBridgeService(); only the members it calls.
package com.draletro.core.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.draletro.play.api.LightPlayView;

public interface IGamePadBridgeService {
    Context getContext();

    Activity getActivity();

    LightPlayView getLpView();

    ViewGroup getParentView();

    int getGid();

    String getUUID();

    String getGamePadUrl();

    String getControllerRsp();

    boolean isPlaying();

    boolean isPhone();

    boolean isFullScreen();

    boolean isRelativeMode();

    boolean isInZoom();

    boolean isSpecialInputMode();

    boolean isJoinWatchMode();

    boolean hasAllocateControl();

    boolean isPhysicalInputDeviceDisable();

    boolean isExistInputDevices();

    void setExistInputDevice(boolean exist);

    boolean isGamePadEffectDevice();

    void waterLog(String tag, String msg);

    void debugLog(String tag, String msg);

    void errorLog(String tag, String msg);

    void reportWater(int code, int value, boolean immediately, String msg);
}
