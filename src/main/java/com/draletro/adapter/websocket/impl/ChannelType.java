/*
 * The three stream channels; each label appears in the connection's log messages.
 */
package com.draletro.adapter.websocket.impl;

public enum  ChannelType {

    Video("video"),
    Audio("audio"),
    Control("control");

    private final String mimeType;

    ChannelType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String mimeType() {
        return mimeType;
    }
}
