/*
 * Lets callers manage one network service's logic: lifecycle through init, readyUnInit2 and
 * unInit2, listeners, sending commands with a callback and timeout, clearing pending requests, and
 * reading the type and connection state.
 */
package com.draletro.core.network.logic;

import com.draletro.core.network.NetCallbacks.DataCallback;
import com.draletro.core.network.NetCallbacks.NetListener;
import com.draletro.core.network.api.NetConfig;

public interface NetLogic {
    NetConfig.ConnectState getConnectState();
    NetConfig.ServiceType getType();
    void unInit2();
    void readyUnInit2();
    void clearCache2();
    void addListener(NetListener l);
    void removeListener(NetListener l);
    void init();
    void sendData(DataCallback cb);
    void sendCmd(String reqId, int cmdID, Object data, DataCallback cb, int timeout);
}
