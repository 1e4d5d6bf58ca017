/*
 * Implements the stream contract over a WebSocket session that is created on the first
 * startConnection and configured from the stream config's WebSocket settings. Listener and
 * renderers may be set before or after that. They are stored in fields and copied onto the session
 * when it is created, or passed straight through once it exists. Every input send is built into a
 * control packet and handed to the session, and is dropped while no session exists. Most
 * startConnection parameters are not used, and getReceiveBytes reports 0.
 */
package com.draletro.adapter.websocket;

import com.draletro.adapter.contract.StreamAdapter;
import com.draletro.adapter.websocket.impl.WebSocketSession;
import com.draletro.core.controlstreamer.ControlPackets;
import com.draletro.core.datacenter.DataCenter;

public class WebSocketAdapter implements StreamAdapter {

    private WebSocketSession delegate;
    private com.limelight.lightstream.StreamConnectionListener listener;
    private com.limelight.lightstream.av.video.VideoStreamRenderer videoRenderer;
    private com.limelight.lightstream.av.audio.AudioStreamRenderer audioRenderer;

    @Override
    public int getReceiveBytes(int type) {
        return 0;
    }

    @Override
    public int startConnection(String host, int appversion, String gfeVersion, String rtspSessionUrl, int serverCodecModeSupport, int width, int height, int bitrate, int packetSize, int streamingRemotely, int audioConfiguration, boolean supportsHevc, boolean enableHdr, int hevcBitratePercentageMultiplier, int hevcDefaultBitratePercentage, byte[] riAesKey, byte[] riAesIv, int videoCapabilities, int colorSpace, long rtpPort, int streamConfig, boolean isMicInput, int encryptionFlags, String controlPort, String audioPort, String videoPort, int connectMode) {
        // The session is reused across later starts; only the first start creates and configures
        // it, so the WebSocket config is read once.
        if (delegate == null) {
            delegate = new WebSocketSession();
            delegate.setConfig(DataCenter.getInstance().getStreamConfig().webSocketConfig);
            if (listener != null) {
                delegate.setListener(listener);
            }
            // The audio renderer is applied only together with the video renderer, because
            // setRenders stores both at once.
            if (videoRenderer != null) {
                delegate.setRenders(videoRenderer, audioRenderer);
            }
        }
        // Returns 0 whatever happens inside start.
        delegate.start();
        return 0;
    }

    @Override
    public void stopConnection() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public void interruptConnection() {
    }

    @Override
    public void release() {
        // The session is released but the field keeps it, so a later startConnection reuses that
        // same object instead of creating a new one.
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public void cleanupBridge() {
        // Detaches the listener from both the adapter and the session but does not stop the
        // session.
        listener = null;
        if (delegate != null) {
            delegate.setListener((com.limelight.lightstream.StreamConnectionListener) null);
        }
    }

    @Override
    public void sendMouseButton(byte action, byte button) {
        sendPacket(ControlPackets.buildMouseButton(action, button));
    }

    @Override
    public void sendMousePosition(byte x0, byte x1, byte y0, byte y1, short width, short height) {
        sendPacket(ControlPackets.buildMousePosition(x0, x1, y0, y1, width, height));
    }

    @Override
    public void sendKeyboardInput(short keyCode, byte modifiers, byte action) {
        sendPacket(ControlPackets.buildKeyboardInput(keyCode, modifiers, action));
    }

    @Override
    public void sendMouseScroll(byte scrollAmount) {
        sendPacket(ControlPackets.buildMouseScroll(scrollAmount));
    }

    @Override
    public void sendGameData(byte[] data) {
        sendPacket(ControlPackets.buildGameData(data));
    }

    @Override
    public void sendTouchEvent(byte eventType, byte pointerId, byte x, short y, short rotation) {
        // Touch mode 1 sends the integer touch packet; any other mode sends the float variant,
        // with y and rotation widened, for example y 540 becomes 540.0f.
        if (DataCenter.getInstance().getStreamConfig().getTouchMode() == 1) {
            sendPacket(ControlPackets.buildTouchEvent(eventType, pointerId, x, y, rotation));
        } else {
            sendPacket(ControlPackets.buildFloatTouchEvent(eventType, pointerId, x, (float) y, (float) rotation));
        }
    }

    @Override
    public void sendMultiControllerInput(short headerA, short headerB, short buttonFlags, byte leftTrigger, byte rightTrigger, short leftStickX, short leftStickY, short rightStickX, short rightStickY) {
        sendPacket(ControlPackets.buildControllerInput(headerA, headerB, buttonFlags, leftTrigger, rightTrigger, leftStickX, leftStickY, rightStickX, rightStickY));
    }

    @Override
    public void sendMouseMove(short deltaX, short deltaY, byte headerB) {
        sendPacket(ControlPackets.buildMouseMove(deltaX, deltaY, headerB));
    }

    @Override
    public void setListener(com.limelight.lightstream.StreamConnectionListener listener) {
        this.listener = listener;
        if (delegate != null) {
            delegate.setListener(listener);
        }
    }

    @Override
    public void setRenders(com.limelight.lightstream.av.video.VideoStreamRenderer renderer, com.limelight.lightstream.av.audio.AudioStreamRenderer audioRender) {
        this.videoRenderer = renderer;
        this.audioRenderer = audioRender;
        if (delegate != null) {
            delegate.setRenders(renderer, audioRender);
        }
    }

    @Override
    public void setIgnored(boolean isIgnored) {}

    @Override
    public void sendCommonData(byte[] data, int length) {
        // length is ignored and the whole array is sent as it is.
        sendPacket(data);
    }

    /**
     * Every send goes through here, so input arriving before the first startConnection is dropped.
     */
    private void sendPacket(byte[] data) {
        if (delegate != null) {
            delegate.send(data);
        }
    }
}
