// Stand-in for the Yt SDK's com.draletro.adapter.websocket.impl.StreamCallback (not in the tree): the stream socket callbacks that GuardedListener wraps.
package com.draletro.adapter.websocket.impl;

public interface StreamCallback {
    void onOpen();

    void onData(byte[] data);

    void onText(byte[] data);

    void onFailure(int errCode);

    void onBinary(byte[] data);

    void onClose(int errCode);
}
