/*
 * Drives one service's socket session. init builds the socket plus a pending-request manager, a
 * reconnect helper and a heartbeat helper. sendCmd tracks a request, connects if allowed and sends
 * it, while socket callbacks feed back into the helpers. Subclasses parse incoming data: replies
 * go to the pending-request manager and notifications go to every listener. On connect, pending
 * requests are resent and heartbeats start, while a close or heartbeat timeout tells the reconnect
 * helper, which may call tryReconnect. Call init before sending, and readyUnInit2 then unInit2 to
 * stop.
 */
package com.draletro.core.network.logic;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.datareport.appreport.AppReporter;
import com.draletro.core.datareport.appreport.ReportCode;
import com.draletro.core.network.NetCallbacks.DataCallback;
import com.draletro.core.network.NetCallbacks.NetListener;
import com.draletro.core.network.api.ApiRequest;
import com.draletro.core.network.api.NetConfig;
import com.draletro.core.network.logic.helper.HeartbeatHelper;
import com.draletro.core.network.logic.helper.MessageParser;
import com.draletro.core.network.logic.helper.MessageParser.ParsedMessage;
import com.draletro.core.network.logic.helper.PendingRequestManager;
import com.draletro.core.network.logic.helper.ReconnectHelper;
import com.draletro.core.network.socket.SocketClient;
import com.draletro.core.network.socket.SocketConnection;
import com.draletro.core.network.socket.SocketListener;
import com.draletro.play.utils.NetWorkUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络基础信息
 */
public abstract class BaseNetLogic implements NetLogic, SocketListener {
    /**
     * The map is keyed by the listener itself, so adding the same listener twice keeps one entry,
     * and dispatch can iterate while listeners are added or removed.
     */
    protected ConcurrentHashMap<NetListener, NetListener> listeners = new ConcurrentHashMap<>();
    protected SocketClient socket;
    protected HeartbeatHelper heartbeat;
    protected ReconnectHelper reconnect;
    /**
     * readyUnInit2 sets this field to null, and every use in this class checks for null first.
     */
    protected volatile PendingRequestManager sender;
    protected MessageParser parser = new MessageParser();
    /**
     * When this is false, tryConnect only logs. readyUnInit2 turns it off, and only setAutoConnect
     * changes it.
     */
    protected boolean autoConnect = true;
    /**
     * These count closes, connects and heartbeat replies; init and unInit2 reset all three to 0.
     */
    protected int closeCount = 0;
    protected int connectCount = 0;
    protected int receiveCount = 0;

    /**
     * Appends a " ,URL:" suffix for reports, or nothing when there is no socket.
     */
    protected String getUrlSuffix(SocketConnection c) {
        if (socket != null) {
            return " ,URL:" + socket.getUrlSuffix(c);
        }

        return "";
    }

    protected void setReconnectEnabled(boolean enabled) {
        if (reconnect != null) {
            reconnect.setEnabled(enabled);
        }
    }

    protected void setHeartbeatEnabled(boolean enabled) {
        if (heartbeat != null) {
            heartbeat.setEnabled(enabled);
        }
    }

    protected void setAutoConnect(boolean on) {
        VIULogger.water(9, getLogTag(), "enableAutoConnect() " + on);
        autoConnect = on;
    }

    /**
     * The tag is the service type's name plus "_Logic", so ACC gives ACC_Logic.
     */
    protected String getLogTag() {
        return getType() + "_Logic";
    }

    protected boolean isConnected() {
        return getConnectState() == NetConfig.ConnectState.CONNECTED;
    }

    protected boolean isConnecting() {
        return getConnectState() == NetConfig.ConnectState.CONNECTING;
    }

    @Override
    public NetConfig.ServiceType getType() {
        return resolveType();
    }


    @Override
    public void init() {
        VIULogger.water(8, getLogTag(), "API-> init()");
        // A second init while a socket exists does nothing, so the existing counters and helpers
        // are kept.
        if (socket != null) {
            return;
        }

        connectCount = 0;
        closeCount = 0;
        receiveCount = 0;
        socket = createSocket();
        socket.setListener(this);

        // Pending requests are tracked here, and on a request timeout the same payload is sent
        // again through the socket.
        sender = new PendingRequestManager(getType()) {
            @Override
            public void onRequestTimeout(ApiRequest req) {
                sendPayload(req.data);
            }
        };
        sender.scheduleTimeoutCheck();

        // The reconnect helper's doReconnect runs tryReconnect.
        reconnect = new ReconnectHelper(getType()) {
            @Override
            public void doReconnect() {
                tryReconnect();
            }
        };

        // The heartbeat helper sends through this class's sendCmd. On a heartbeat timeout it
        // reports the URL and tells the reconnect helper of a disconnect.
        heartbeat = new HeartbeatHelper(getType()) {
            @Override
            public void sendCmd(String reqId, int cmdID, byte[] data, DataCallback cb, int timeout) {
                BaseNetLogic.this.sendCmd(reqId, cmdID, data, cb, timeout);
            }

            @Override
            public void onTimeout(SocketConnection c) {
                AppReporter.getInstance().report(ReportCode.CODE_INIT_SDK_HEART_TIMEOUT, getUrlSuffix(c));
                if (reconnect != null) {
                    reconnect.onDisconnected();
                }
            }

            @Override
            public void sendData(DataCallback cb) {
                BaseNetLogic.this.sendData(cb);
            }

            @Override
            public void onTick() {
            }
        };
    }

    @Override
    public void unInit2() {
        VIULogger.water(8, getLogTag(), "API-> unInit()");
        // Helpers are dropped first. Then the socket is released and set to null, which lets a
        // later init build a new one.
        readyUnInit2();
        if (socket != null) {
            socket.release();
            socket = null;
        }
        connectCount = 0;
        closeCount = 0;
        receiveCount = 0;
    }

    @Override
    public void clearCache2() {
        VIULogger.water(9, getLogTag(), "clearCache()");
        // Only the pending-request manager is touched; the socket and the other helpers stay as
        // they are.
        if (sender != null) {
            sender.clearAll();
        }
    }

    @Override
    public void addListener(NetListener l) {
        if (l != null) {
            listeners.put(l, l);
        }
    }

    @Override
    public void removeListener(NetListener l) {
        if (l != null) {
            listeners.remove(l);
        }
    }

    @Override
    public void readyUnInit2() {
        VIULogger.water(8, getLogTag(), "API-> readyUnInit()");
        // Auto-connect, heartbeat and reconnect are switched off before their helpers are released
        // and set to null.
        setAutoConnect(false);
        setHeartbeatEnabled(false);
        setReconnectEnabled(false);

        if (sender != null) {
            sender.release();
            sender = null;
        }
        if (listeners != null) {
            listeners.clear();
        }
        if (reconnect != null) {
            reconnect.release();
            reconnect = null;
        }
        if (heartbeat != null) {
            heartbeat.release();
            heartbeat = null;
        }
        // The socket is only stopped here, not released or nulled, so init still returns early
        // until unInit2 runs.
        if (socket != null) {
            socket.stop();
        }
    }

    @Override
    public NetConfig.ConnectState getConnectState() {
        // Returns IDLE whenever no socket exists, for example before init or after unInit2.
        return socket != null ? socket.getState() : NetConfig.ConnectState.IDLE;
    }

    // ====================== 核心方法 ====================== //
    @Override
    public void sendCmd(String reqId, int cmdID, Object data, DataCallback cb, int timeout) {
        // Null data is rejected before anything is tracked or connected.
        if (data == null) {
            VIULogger.water(6, getLogTag(), "API-> send fail, data is null,cmdID:" + cmdID);
            return;
        }
        // The request is tracked before the payload goes out. After readyUnInit2 there is no
        // sender, but the payload is still sent if a socket exists.
        if (sender != null) {
            ApiRequest req = new ApiRequest(reqId, cmdID, data, cb, timeout);
            sender.addRequest(req);
        }
        // A disconnected socket starts connecting here, and the send follows right away whatever
        // the state. onConnected2 later resends all pending requests.
        tryConnect();
        // ok only means a socket existed to take the data, not that the data was delivered.
        boolean ok = sendPayload(data);
        if (ok) {
            VIULogger.water(3, getLogTag(), "API-> send success,cmdID:" + cmdID + ",reqId:" + reqId + ",timeoutMS:" + timeout);
        } else {
            VIULogger.water(6, getLogTag(), "API-> send fail,cmdID:" + cmdID + ",reqId:" + reqId + ",timeoutMS:" + timeout);
        }
    }

    private boolean sendPayload(Object data) {
        if (data == null) {
            VIULogger.water(6, getLogTag(), "API-> send fail, data is null");
            return false;
        }
        if (socket != null) {
            socket.send(data);
            return true;
        }
        VIULogger.water(6, getLogTag(), "API-> send fail, socket is null");
        return false;
    }

    /**
     * Hands the callback to the pending-request manager's removeByCallback, and nothing is sent.
     * The heartbeat helper's sendData routes here.
     */
    @Override
    public void sendData(DataCallback cb) {
        if (sender != null && cb != null) {
            sender.removeByCallback(cb);
        }
    }

    /**
     * 尝试连接
     */
    private void tryConnect() {
        // A connection starts only from IDLE or CLOSED; CONNECTED and CONNECTING are left alone,
        // so repeated sends do not start extra connects.
        if (!isConnected() && !isConnecting()) {
            if (autoConnect) {
                VIULogger.water(8, getLogTag(), "start connect, curStatus:" + getConnectState());
                socket.connect();
            } else {
                VIULogger.water(5, getLogTag(), "start connect not allowed, curStatus:" + getConnectState());
            }
        }
    }

    //=================================================心跳============================
    @Override
    public void onHeartbeatReply(String result, SocketConnection c) {
        // A heartbeat reply increments receiveCount, resets the heartbeat timer and calls
        // onReceived on the reconnect helper.
        receiveCount++;
        if (heartbeat != null) {
            heartbeat.resetTimer();
        }
        if (reconnect != null) {
            reconnect.onReceived();
        }
    }

    // ====================== 通知分发 ====================== //
    private void dispatchNotify2(int cmdType, String reqId, Object data) {
        // Each registered listener receives the command ID, request ID and payload together with
        // this service's type.
        for (NetListener l : listeners.values()) {
            if (l != null) {
                VIULogger.water(3, getLogTag(), "dispatchNotify() ,cmdID:" + cmdType + ",to:" + l.getClass().getSimpleName());
                l.onNotify(getType(), cmdType, reqId, data);
            }
        }
    }

    /**
     * The subclass supplies the service type, the socket init uses, the conversion of raw input
     * into a ParsedMessage or null, and the handling that runs before routing.
     */
    public abstract NetConfig.ServiceType resolveType();
    public abstract SocketClient createSocket();
    public abstract MessageParser.ParsedMessage parseMessage(Object data);
    public abstract void handleParsed(ParsedMessage p, SocketConnection c);

    @Override
    public void onConnected2(SocketConnection c) {
        VIULogger.water(8, getLogTag(), "onConnected()");
        // Pending requests are resent on every connect, including the first. Then the reconnect
        // helper gets the time recorded in onConnecting, and heartbeats start on this connection.
        connectCount++;
        if (sender != null) {
            sender.resendAll();
        }
        if (reconnect != null) {
            reconnect.onConnected(connectTime);
        }
        if (heartbeat != null) {
            heartbeat.start(c);
        }
    }

    /**
     * This is set in onConnecting and passed to the reconnect helper on connect; it stays 0 if
     * onConnecting never ran.
     */
    protected long connectTime = 0;

    @Override
    public void onConnecting(SocketConnection c) {
        connectTime = System.currentTimeMillis();
    }

    @Override
    public void onClosed2(int code, String reason, boolean allow, SocketConnection c) {
        VIULogger.water(8, getLogTag(), "onClosed() ,code:" + code + ",reason:" + reason + ",remote:" + allow);
        // The heartbeat timer is reset and the reconnect helper is told of the disconnect, the
        // same step a heartbeat timeout takes.
        closeCount++;
        if (heartbeat != null) {
            heartbeat.resetTimer();
        }
        if (reconnect != null) {
            reconnect.onDisconnected();
        }
    }

    @Override
    public void onMessage(Object text, SocketConnection c) {
        // A null parse result is dropped without any log.
        ParsedMessage p = parseMessage(text);
        if (p != null) {
            // handleParsed sees every parsed message first. Non-notify messages then go only to
            // the pending-request manager, and notify messages go only to listeners.
            handleParsed(p, c);

            if (!p.isNotify) {
                if ((sender != null)) {
                    sender.dispatchResponse(p);
                }
                return;
            }
            dispatchNotify2(p.cmdType, p.requestId, p.payload);
        }
    }

    /**
     * 重连
     */
    void tryReconnect() {
        // Reconnect is skipped when there is no socket or no available network, and this method
        // schedules no retry.
        if (socket == null) {
            VIULogger.water(6, getLogTag(), "start reconnect fail, socket is null");
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable()) {
            VIULogger.water(9, getLogTag(), "start reconnect fail, network not avaliable");
            return;
        }

        VIULogger.water(9, getLogTag(), "tryReconnect");
        if (heartbeat != null) {
            // The heartbeat timer is reset before the socket is asked to reconnect.
            heartbeat.resetTimer();
        }
        socket.reconnect();
    }
}
