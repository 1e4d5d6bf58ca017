/*
 * Three connection phases that a signal socket moves through, from disconnected to connected.
 */
package com.draletro.adapter.xrtc.base.signal;

public enum ConnectionState {
    Disconnect,
    Connecting,
    Connected
}
