// Stand-in for the Yt cloud-play SDK's com.draletro.lite.play.impl.EventDispatcher (not served): SdkProxy hands it every
// status and error the plugin reports; it keeps the latest of each for the lite layer until reset.
package com.draletro.lite.play.impl;

public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private int lastStatus;
    private int lastErrorCode;
    private String lastMessage;

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void dispatchStatus(int status, int value1, int value2, int reportCode, String message) {
        lastStatus = status;
        lastMessage = message;
    }

    public synchronized void dispatchError(int errorCode, int reportCode, String message) {
        lastErrorCode = errorCode;
        lastMessage = message;
    }

    public synchronized void reset() {
        lastStatus = 0;
        lastErrorCode = 0;
        lastMessage = null;
    }
}
