// Stand-in for the SDK's WebRTC fork's org.zallenor.DataChannel (not served): only the members its files call.
// The native peer connection behind a channel is not rebuilt: a channel has a label, a state and one observer, and
// stays CONNECTING until it is disposed, so nothing is sent.
package org.zallenor;

import java.nio.ByteBuffer;

public class DataChannel {

    public enum State {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    /** One message: its bytes and whether they are binary or UTF-8 text. */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);

        default void onWritableState(boolean writable) {
        }
    }

    private final String label;
    private State state = State.CONNECTING;
    private Observer observer;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public State state() {
        return state;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public void unregisterObserver() {
        observer = null;
    }

    /** Sends on an open channel; answers whether the message was taken. */
    public boolean send(byte[] data, boolean binary) {
        return state == State.OPEN;
    }

    public void dispose() {
        state = State.CLOSED;
        observer = null;
    }
}
