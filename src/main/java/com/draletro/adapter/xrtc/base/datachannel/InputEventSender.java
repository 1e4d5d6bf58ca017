/*
 * Process-wide singleton that turns input events into control packets and hands them to one
 * settable sink. Each typed send method reads the RTC clock before building the packet and again
 * after, converts both readings from nanoseconds to milliseconds, and drops the packet when no
 * sink is set. sendRawBytes skips both the building and the timestamping.
 */
package com.draletro.adapter.xrtc.base.datachannel;

import android.util.Log;

import com.draletro.core.controlstreamer.ControlPackets;
import com.draletro.core.datacenter.DataCenter;

import io.welvilio.TimestampAligner;

public class InputEventSender {
    /**
     * Uses volatile with double-checked locking so that every thread sees a fully constructed
     * single instance.
     */
    private static volatile InputEventSender instance;
    /**
     * Null until setSink is called. clearSink sets it back to null, after which every send becomes
     * a no-op.
     */
    private DataSink<byte[]> sink;

    public static InputEventSender getInstance() {
        if (instance == null) {
            synchronized (InputEventSender.class) {
                if (instance == null) {
                    instance = new InputEventSender();
                }
            }
        }
        return instance;
    }

    private InputEventSender() {
    }

    public void sendMouseScroll(byte scrollAmount) {
        log("sendMouseScroll");
        // Integer division truncates to whole milliseconds. For example, 1_234_567_890 ns becomes
        // 1234 ms.
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.mouseScroll(scrollAmount);
        // Because this reading is taken after the packet is built, queueTime minus packetTime is
        // the build time in milliseconds, which is often 0.
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void sendMouseButtonEvent(byte button, byte action) {
        log("sendMouseButtonEvent");
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.mouseButton(button, action);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void sendMousePositionUp(byte action, byte button, byte x, byte y, short width, short height) {
        log("sendMousePositionUp");
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.mousePositionUp(action, button, x, y, width, height);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void sendTouchEvent(byte zoneId, byte action, byte xValue, short xPos, short yPos) {
        log("sendTouchEvent action: " + action + ", x: " + xPos + ", y:" + yPos);
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet;
        // Input mode 1 uses the overload that takes short coordinates. Any other mode casts the
        // positions to float and uses the float overload, so xPos 300 becomes 300.0f.
        int inputMode = DataCenter.getInstance().getDevice().getInputMode();
        if (inputMode == 1) {
            packet = ControlPackets.touch(zoneId, action, xValue, xPos, yPos);
        } else {
            packet = ControlPackets.touch(zoneId, action, xValue, (float) xPos, (float) yPos);
        }
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void setSink(DataSink<byte[]> sink) {
        this.sink = sink;
    }

    public void clearSink() {
        sink = null;
    }

    private static void log(String msg) {
        Log.d("LsEventSender", msg);
    }

    public void sendKeyboardInput(short keyCode, byte keyAction, byte modifiers) {
        log("sendKeyboardInput");
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.keyboard(keyCode, keyAction, modifiers);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void sendMouseMove(short deltaX , short deltaY, byte xyType) {
        log("sendMouseMove xyType");
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.mouseMove(deltaX,deltaY,xyType);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    public void sendMultiControllerInput(short controllerId, short button, short l_trigger, byte l_thumb_x, byte l_thumb_y, short r_trigger, short r_thumb_x, short r_thumb_y, short extra) {
        log("sendMultiControllerInput");
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.multiController(controllerId,button,l_trigger,l_thumb_x,l_thumb_y,r_trigger,
                r_thumb_x,r_thumb_y,extra);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    /**
     * The message is wrapped through ControlPackets.raw and stamped like the typed packets, but
     * unlike them nothing is logged.
     */
    public void sendPacket(byte[] msg) {
        long packetTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        byte[] packet = ControlPackets.raw(msg);
        long queueTime = TimestampAligner.getRtcTimeNanos() / 1_000_000L;
        if (sink != null) {
            sink.send(packet, packetTime, queueTime);
        }
    }

    /**
     * The bytes are sent exactly as given, and -1 for both times marks a packet that carries no
     * timestamps.
     */
    public void sendRawBytes(byte[] raw, int flag) {
        if (sink != null) {
            sink.send(raw, -1L, -1L);
        }
    }
}
