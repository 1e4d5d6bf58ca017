// Stand-in for the Yt SDK's control-stream client com.draletro.core.controlstreamer.ControlStreamer (not in the tree): the control
// protocol that would read these messages is not rebuilt, so its sender only counts what it is handed.
package com.draletro.core.controlstreamer;

import android.util.Log;

public final class ControlStreamer {
    private static final ControlStreamer INSTANCE = new ControlStreamer();
    private final Sender sender = new Sender();

    private ControlStreamer() {
    }

    public static ControlStreamer getInstance() {
        return INSTANCE;
    }

    public Sender getSender() {
        return sender;
    }

    public static final class Sender {
        private long bytes;

        public synchronized void send(byte[] message, int flags) {
            bytes += message.length;
            Log.d("ControlStreamer", "message of " + message.length + " bytes (" + bytes + " in all), flags " + flags);
        }
    }
}
