package com.draletro.adapter.xrtc.base.signal;

/**
 * Callback interface for messages delivered on signaling channel.
 */
public interface SignalCallback {
    /**
     * initiator echoes the flag given to SignalClient. For a non-initiator, this is called after
     * the join message is sent.
     */
    void onConnected(boolean initiator);

    void onRemoteSdp(String peer, String sdp, String type);

    void onIceCandidate(String peer, String sdpMid, int sdpMLineIndex, String candidate);

    void onError(String description);

    void onClosed();
}
