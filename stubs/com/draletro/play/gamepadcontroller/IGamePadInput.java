// Stand-in for the Yt SDK's game input channel com.draletro.play.gamepadcontroller.IGamePadInput (not in the tree): only the members the SDK files call.
package com.draletro.play.gamepadcontroller;

public interface IGamePadInput {
    /** A ready control packet. */
    void sendControlPacket(byte[] packet);

    /** One keyboard key: action 3 is down, 4 is up. */
    void sendKeyboardInput(short keyCode, byte action, byte modifiers);

    /** A key press: down, then up. */
    void sendKeyEvent(int keyCode);
}
