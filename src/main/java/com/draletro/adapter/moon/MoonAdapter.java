/*
 * Adapts the stream contract onto the native MoonBridge calls. Connection start, stop and
 * interrupt are queued on one static single-thread executor shared by every instance, so they run
 * one at a time in the order they were submitted. Input sends, bridge cleanup and release call the
 * bridge directly on the caller's thread. The constructor installs a native log listener that
 * forwards log lines to the logger and report codes to the app reporter. The listener given to
 * setListener is both registered with the bridge and kept here to receive the result of
 * startConnection, so it should be set before starting.
 */
package com.draletro.adapter.moon;

import com.draletro.adapter.contract.StreamAdapter;
import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datacenter.DataCenter;
import com.draletro.core.datacenter.RoomInfo;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.gameFlow.GameFlowEvent;
import com.draletro.core.gameFlow.GameFlowManager;
import com.draletro.play.binding.input.InputBindingManager;
import com.limelight.lightstream.NativeLogListener;
import com.limelight.lightstream.jni.MoonBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoonAdapter implements StreamAdapter {

    private com.limelight.lightstream.StreamConnectionListener listener;
    /**
     * Static and created by the first constructor that finds it null; later instances reuse the
     * same thread, which keeps connect, stop and interrupt ordered across adapters.
     */
    private static ExecutorService executor;
    public MoonAdapter(){
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        // Replaces whatever log listener the bridge already had; release sets it back to null.
        MoonBridge.setLogListener(new NativeLogListener() {
            @Override
            public void onLog(int level, String msg) {
                if(msg != null)
                    VIULogger.water(level, "Common-c", msg);
            }

            @Override
            public void onReport(int code, String msg) {
                // Every native report is forwarded, with its numeric code mapped to a report enum
                // before reporting.
                AppReporter.getInstance().report(ReportCode.getEnum(code, 0, false, "common-c上报"), msg);
                // A control-connected report also notifies input binding, but only while the
                // direct scan code flow is active; otherwise it is just reported.
                if(code == ReportCode.CODE_IPUT_CONNECT_CONTROL.reportCode()){
                    if(GameFlowManager.getInstance().isActive(GameFlowEvent.directScanCode)){
                        InputBindingManager.getInstance().onControlConnected();
                    }
                }
            }
        });
    }

    @Override
    public int getReceiveBytes(int type) {
        return MoonBridge.getReceiveBytes(type);
    }

    @Override
    public int startConnection(final String host, final int appversion, final String gfeVersion, final String rtspSessionUrl, final int serverCodecModeSupport, final int width, final int height, final int bitrate, final int packetSize, final int streamingRemotely, final int audioConfiguration, final boolean supportsHevc, final boolean enableHdr, final int hevcBitratePercentageMultiplier, final int hevcDefaultBitratePercentage, final byte[] riAesKey, final byte[] riAesIv, final int videoCapabilities, final int colorSpace, final long rtpPort, final int streamConfig, final boolean isMicInput, final int encryptionFlags, final String controlPort, final String audioPort, final String videoPort, final int connectMode) {
        // The native connect runs on the executor, not on the caller's thread, so startConnection
        // returns 0 at once and the real result only reaches the listener.
        Runnable connectRunnable = new Runnable() {
            @Override
            public void run() {
                int s = 0;
                RoomInfo roomInfo = DataCenter.getInstance().getRoomInfo();
                // Without room info nothing is started and the listener is never called, so the
                // caller gets no result at all.
                if (roomInfo != null){
                    // Extended mode passes 256 in the argument that follows streamConfig;
                    // otherwise 1 is passed there.
                    if(roomInfo.extendedMode){
                        s = 256;
                    }else{
                        s = 1;
                    }
                    // Session id and the server and client params are read from the room info at
                    // run time, not taken from the method's parameters.
                    int result = MoonBridge.startConnection(host, appversion, roomInfo.getSessionId(), roomInfo.getServerParams(), roomInfo.getClientParams(), gfeVersion, rtspSessionUrl, serverCodecModeSupport, width, height, bitrate, packetSize, streamingRemotely, audioConfiguration, supportsHevc, enableHdr, hevcBitratePercentageMultiplier, hevcDefaultBitratePercentage, riAesKey, riAesIv, videoCapabilities, colorSpace, rtpPort, streamConfig, s, encryptionFlags, controlPort, audioPort, videoPort, connectMode);
                    // The listener field is read when the task runs, so a listener set or cleared
                    // after startConnection returns still decides who gets the result.
                    if(listener != null)
                        listener.onConnectionResult(result);
                }
            }
        };
        executor.execute(connectRunnable);
        return 0;
    }

    @Override
    public void stopConnection() {
        // Queued on the same executor, so a stop issued right after a start runs only after that
        // connect call has returned.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MoonBridge.stopConnection();
            }
        });
    }

    @Override
    public void interruptConnection() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MoonBridge.interruptConnection();
            }
        });
    }

    @Override
    public void cleanupBridge() {
        // Runs immediately rather than on the executor, so it can run before a connect or stop
        // that is still queued.
        MoonBridge.cleanupBridge();
    }


    @Override
    public void release() {
        // The log listener is cleared before unInit, so native log and report callbacks no longer
        // reach this adapter.
        MoonBridge.setLogListener(null);
        MoonBridge.unInit();
    }

    @Override
    public void sendMouseButton(byte action, byte button) {
        MoonBridge.sendMouseButton(action, button);
    }

    @Override
    public void sendMousePosition(byte x0, byte x1, byte y0, byte y1, short width, short height) {
        MoonBridge.sendMousePosition(x0, x1, y0,y1, width, height);
    }

    @Override
    public void sendKeyboardInput(short keyCode, byte action, byte modifier) {
        MoonBridge.sendKeyboardInput(keyCode, action, modifier);
    }

    @Override
    public void sendMouseMove(short deltaX, short deltaY, byte mouseId) {
        MoonBridge.sendMouseMove(deltaX, deltaY, mouseId);
    }

    @Override
    public void sendGameData(byte[] keystringbyte) {
        MoonBridge.sendGameData(keystringbyte);
    }

    @Override
    public void sendMouseScroll(byte cnt) {
        MoonBridge.sendMouseScroll(cnt);
    }

    @Override
    public void sendTouchEvent(byte touchType, byte pointerId, byte pressure, short width, short height) {
        MoonBridge.sendTouchEvent(touchType, pointerId, pressure, width, height);
    }

    @Override
    public void sendMultiControllerInput(short deviceNumber, short contrOllerNumber, short activeGamePadMask, byte buttonFlags, byte leftTrigger, short rightTrigger, short leftStickX, short leftStickY, short rightStickX) {
        MoonBridge.sendMultiControllerInput(deviceNumber, contrOllerNumber,activeGamePadMask,buttonFlags, leftTrigger, rightTrigger, leftStickX, leftStickY, rightStickX);
    }

    @Override
    public void setIgnored(boolean isIgnored) {

    }

    @Override
    public void sendCommonData(byte[] data, int length) {
        MoonBridge.sendCommonData(data,length);
    }

    @Override
    public void setListener(com.limelight.lightstream.StreamConnectionListener listener) {
        // Kept for connect results and also registered with the bridge; passing null clears both.
        this.listener = listener;
        MoonBridge.setupBridge(listener);
    }

    @Override
    public void setRenders(com.limelight.lightstream.av.video.VideoStreamRenderer renderer, com.limelight.lightstream.av.audio.AudioStreamRenderer audioRender) {
        MoonBridge.setRenders(renderer, audioRender);
    }
}
