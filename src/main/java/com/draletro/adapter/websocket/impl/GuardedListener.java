/*
 * Wraps a StreamCallback so that events stop once it is closed, either through onClose or through
 * markClosed. All flags are atomic, so callbacks from several socket threads can share one guard.
 */
package com.draletro.adapter.websocket.impl;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class GuardedListener implements StreamCallback {

    private final AtomicBoolean closed;
    private final StreamCallback delegate;
    private final AtomicInteger errorCount = new AtomicInteger(0);

    @Override
    public void onOpen() {
        if (!closed.get()) {
            delegate.onOpen();
        }
    }

    @Override
    public void onData(byte[] data) {
        if (!closed.get()) {
            delegate.onData(data);
        }
    }

    @Override
    public void onText(byte[] data) {
        if (!closed.get()) {
            delegate.onText(data);
        }
    }

    @Override
    public void onFailure(int errCode) {
        // Counts failures from creation and forwards only the third, so the first two and any
        // after the third are dropped; once closed, failures are no longer counted.
        if (!closed.get() && errorCount.incrementAndGet() == 3) {
            delegate.onFailure(errCode);
        }
    }

    @Override
    public void onBinary(byte[] data) {
        if (!closed.get()) {
            delegate.onBinary(data);
        }
    }

    @Override
    public void onClose(int errCode) {
        // compareAndSet lets exactly one onClose through even if several channels close at once;
        // after markClosed a later onClose is swallowed without notifying.
        if (closed.compareAndSet(false, true)) {
            delegate.onClose(errCode);
        }
    }

    public GuardedListener(StreamCallback delegate) {
        this.delegate = delegate;
        this.closed = new AtomicBoolean(false);
    }

    public void markClosed() {
        closed.set(true);
    }
}
