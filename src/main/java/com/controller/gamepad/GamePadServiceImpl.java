/*
 * Gives callers one game pad service that picks its real implementation on first use and forwards
 * its calls to it. The private lazy() step builds either GamePadServiceImplProxy or
 * GamePadManager, chosen by APIFactory.shouldUseLite(), and stores it in a volatile field guarded
 * by double-checked locking. Each forwarding method calls lazy() first. It then falls back to a
 * fixed default (null, false, -1, 70 or doing nothing) when the delegate is absent. onDestroy
 * releases the delegate and clears the field, so the next call builds a new one and asks
 * shouldUseLite() again. setAutoMouseMode neither builds nor consults a delegate.
 */
package com.controller.gamepad;

import android.content.res.Resources;
import android.view.View;

import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.controller.listener.OnGamePadFinishListener;
import com.controller.manager.GamePadManager;
import com.draletro.core.api.APIFactory;

import java.util.List;

/**
 * 游戏手柄服务
 */
public class GamePadServiceImpl implements IGamePadService {
    /**
     * Null until the first call that runs lazy(), and again after onDestroy. It is volatile so
     * that a thread skipping the lock in lazy() still sees a fully built delegate.
     */
    private volatile IGamePadService mGamePadManager;

    @Override
    public void loadControllerInfoAndDisplay() {
        loadControllerInfoAndDisplay(null);
    }

    @Override
    public void showGamePad() {
        // showGamePad is an alias. Both its forms reach the listener overload of
        // loadControllerInfoAndDisplay, which is where lazy creation happens.
        loadControllerInfoAndDisplay();
    }

    @Override
    public void loadControllerInfoAndDisplay(OnGamePadFinishListener listener) {
        lazy();
        // lazy() always assigns a non-null delegate, so this check matters only when onDestroy
        // clears the field after lazy() has run.
        if (mGamePadManager != null) {
            mGamePadManager.loadControllerInfoAndDisplay(listener);
        }
    }

    @Override
    public void showGamePad(OnGamePadFinishListener listener) {
        loadControllerInfoAndDisplay(listener);
    }

    /**
     * The unsynchronized read keeps the common path lock-free. The second check inside the lock
     * stops two threads that both saw null from each building a delegate.
     */
    private void lazy() {
        // 双重检查锁定
        if (mGamePadManager == null) {
            // The lock is the class object, so every GamePadServiceImpl instance shares it, though
            // each instance keeps its own delegate.
            synchronized (GamePadServiceImpl.class) {
                if (mGamePadManager == null) {
                    // 根据是否使用lite模式选择实现
                    mGamePadManager = APIFactory.shouldUseLite() ? new GamePadServiceImplProxy() : new GamePadManager();
                }
            }
        }
    }

    @Override
    public Object debug_get(String s) {
        lazy();
        return mGamePadManager != null ? mGamePadManager.debug_get(s) : null;
    }

    @Override
    public void debug_set(String s, Object arg, Object arg1, Object arg2, Object arg3) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.debug_set(s, arg, arg1, arg2, arg3);
        }
    }

    @Override
    public ProvideVirtualControlEntity getCurrentVirtualType() {
        lazy();
        return mGamePadManager != null ?
                mGamePadManager.getCurrentVirtualType() : null;
    }

    @Override
    public int getMouseMode() {
        lazy();
        // -1 marks a missing delegate here, while the proxy delegate itself returns 0 when its own
        // service is not loaded.
        return mGamePadManager != null ? mGamePadManager.getMouseMode() : -1;
    }

    @Override
    public int getMouseSensitivity() {
        lazy();
        return mGamePadManager != null ? mGamePadManager.getMouseSensitivity() : -1;
    }

    @Override
    public List<ProvideVirtualControlEntity> getSupportMode() {
        lazy();
        return mGamePadManager != null ? mGamePadManager.getSupportMode() : null;
    }

    @Override
    public int getVirtualControlAlpha() {
        lazy();
        // With no delegate the alpha reads as 70 rather than a sentinel, so callers cannot tell it
        // apart from a real value of 70.
        return mGamePadManager != null ? mGamePadManager.getVirtualControlAlpha() : 70;
    }

    @Override
    public void hideGamePad() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.hideGamePad();
        }
    }

    @Override
    public void hideKeyboard() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.hideKeyboard();
        }
    }

    @Override
    public void hideTvKeyboard() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.hideTvKeyboard();
        }
    }

    @Override
    public boolean isDescShow() {
        lazy();
        // Each boolean query reads a missing delegate as false.
        return mGamePadManager != null && mGamePadManager.isDescShow();
    }

    @Override
    public boolean isHideGamePad() {
        lazy();
        return mGamePadManager != null && mGamePadManager.isHideGamePad();
    }

    @Override
    public boolean isKeyboardShowing() {
        lazy();
        return mGamePadManager != null && mGamePadManager.isKeyboardShowing();
    }

    @Override
    public boolean isMouseEnable() {
        lazy();
        return mGamePadManager != null && mGamePadManager.isMouseEnable();
    }

    @Override
    public void onDestroy() {
        // There is no lazy() here, so destroying a service that was never used creates nothing.
        if (mGamePadManager != null) {
            mGamePadManager.onDestroy();
            // Clearing the field lets the next forwarding call build a new delegate instead of
            // reusing a destroyed one.
            mGamePadManager = null;
        }
    }

    @Override
    public boolean setAutoMouseMode() {
        // Answers false on its own without lazy(), so neither GamePadManager nor the proxy sees
        // this call.
        return false;
    }

    @Override
    public void setMouseEnable(boolean b) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setMouseEnable(b);
        }
    }

    @Override
    public void setMouseMode(int i) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setMouseMode(i);
        }
    }

    @Override
    public void setMouseSensitivity(int i) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setMouseSensitivity(i);
        }
    }

    @Override
    public void setOnTouchCallback(View.OnTouchListener onTouchListener) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setOnTouchCallback(onTouchListener);
        }
    }

    @Override
    public void setPluginPacketName(String s) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setPluginPacketName(s);
        }
    }

    @Override
    public void setResource(Resources resources, String s) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setResource(resources, s);
        }
    }

    @Override
    public void setVirtualControlAlpha(int i) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setVirtualControlAlpha(i);
        }
    }

    @Override
    public void setVirtualControlType(ProvideVirtualControlEntity provideVirtualControlEntity) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.setVirtualControlType(provideVirtualControlEntity);
        }
    }

    @Override
    public void showInputText() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.showInputText();
        }
    }

    @Override
    public void showKeyboard() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.showKeyboard();
        }
    }

    @Override
    public void showLocalGameInput() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.showLocalGameInput();
        }
    }

    @Override
    public void showNameDesc(boolean b) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.showNameDesc(b);
        }
    }

    @Override
    public void showTvKeyboard() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.showTvKeyboard();
        }
    }

    @Override
    public void startEditHandleMode() {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.startEditHandleMode();
        }
    }

    @Override
    public void toggleDesc(boolean b) {
        lazy();
        if (mGamePadManager != null) {
            mGamePadManager.toggleDesc(b);
        }
    }
}
