// Stand-in for the Yt cloud-play SDK's entry point com.draletro.core.api.APIFactory (not served): only the members the app and the
// gamepad layer call. The SDK is present only as its hot-update ("lite") plugin, so the ILightPlay it hands out is the first
// commit's SdkProxy, which forwards through DexContext to the plugin.
package com.draletro.core.api;

import android.content.Context;

import com.draletro.lite.play.dex.DexContext;
import com.draletro.lite.play.impl.SdkProxy;
import com.draletro.play.gamepadcontroller.IGamePadInput;

import java.nio.ByteBuffer;

public final class APIFactory {
    private static volatile boolean hotUpdateEnabled;

    private APIFactory() {
    }

    /** Loads the SDK plugin; true once it is loaded. */
    public static void enableHotUpdate(Context context) {
        hotUpdateEnabled = DexContext.getInstance().load(context);
    }

    public static boolean shouldUseLite() {
        return hotUpdateEnabled && DexContext.getInstance().getLightPlay() != null;
    }

    public static ILightPlay createILightPlay() {
        if (!shouldUseLite()) {
            throw new IllegalStateException("Yt SDK plugin not loaded: call enableHotUpdate first");
        }
        return SdkProxy.getInstance();
    }

    /** The loaded SDK's side of the gamepad layer (its session, views and logs); null before the plugin is loaded. */
    public static IGamePadBridgeService getIGamePadBridgeService() {
        return (IGamePadBridgeService) DexContext.getInstance().getLightPlay();
    }

    /** The game's input channel: packets go to the loaded SDK session as game data, and are dropped while none is loaded. */
    public static IGamePadInput createGamePadInput() {
        return GAME_INPUT;
    }

    /** Key events travel on the same input channel. */
    public static IGamePadInput getKeyInput() {
        return GAME_INPUT;
    }

    private static final IGamePadInput GAME_INPUT = new IGamePadInput() {
        @Override
        public void sendControlPacket(byte[] packet) {
            if (shouldUseLite()) {
                createILightPlay().sendGameData(packet);
            }
        }

        @Override
        public void sendKeyboardInput(short keyCode, byte action, byte modifiers) {
            sendControlPacket(ByteBuffer.allocate(4).putShort(keyCode).put(action).put(modifiers).array());
        }

        @Override
        public void sendKeyEvent(int keyCode) {
            sendKeyboardInput((short) keyCode, (byte) 3, (byte) 0);
            sendKeyboardInput((short) keyCode, (byte) 4, (byte) 0);
        }
    };
}
