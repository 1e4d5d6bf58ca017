// Stand-in for the Yt gamepad SDK's com.controller.listener.OnGamePadFinishListener (not served): called once the virtual controller is loaded.
package com.controller.listener;

public interface OnGamePadFinishListener {
    void onFinish();
}
