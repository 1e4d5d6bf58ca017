// Stand-in for the Yt gamepad SDK's com.controller.gamepad.IGamePadService (not served): the gamepad service the app and the
// first commit's GamePadServiceImpl, GamePadServiceImplProxy and GamePadManager use; the members they implement.
package com.controller.gamepad;

import android.content.res.Resources;
import android.view.View;

import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.controller.listener.OnGamePadFinishListener;

import java.util.List;

public interface IGamePadService {
    void loadControllerInfoAndDisplay();

    void showGamePad();

    void loadControllerInfoAndDisplay(OnGamePadFinishListener listener);

    void showGamePad(OnGamePadFinishListener listener);

    Object debug_get(String key);

    void debug_set(String key, Object value, Object value1, Object value2, Object value3);

    ProvideVirtualControlEntity getCurrentVirtualType();

    int getMouseMode();

    int getMouseSensitivity();

    List<ProvideVirtualControlEntity> getSupportMode();

    int getVirtualControlAlpha();

    void hideGamePad();

    void hideKeyboard();

    void hideTvKeyboard();

    boolean isDescShow();

    boolean isHideGamePad();

    boolean isKeyboardShowing();

    boolean isMouseEnable();

    void onDestroy();

    boolean setAutoMouseMode();

    void setMouseEnable(boolean enable);

    void setMouseMode(int mode);

    void setMouseSensitivity(int sensitivity);

    void setOnTouchCallback(View.OnTouchListener listener);

    void setPluginPacketName(String packetName);

    void setResource(Resources resources, String packetName);

    void setVirtualControlAlpha(int percent);

    void setVirtualControlType(ProvideVirtualControlEntity entity);

    void showInputText();

    void showKeyboard();

    void showLocalGameInput();

    void showNameDesc(boolean show);

    void showTvKeyboard();

    void startEditHandleMode();

    void toggleDesc(boolean desc);
}
