/*
 * Names the four web socket callbacks: open, failure, closing and closed.
 */
package com.draletro.core.network.http;

public enum WebSocketEvent {

    onOpen,
    onFailure,
    onClosing,
    onClosed,
}
