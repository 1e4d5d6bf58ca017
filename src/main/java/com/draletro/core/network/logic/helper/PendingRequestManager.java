/*
 * Tracks requests sent on one service channel until a reply or a timeout resolves them. Requests
 * are added with addRequest and matched to parsed replies by dispatchResponse. They are resent by
 * resendAll, or by checkTimeouts while still unanswered, and dropped with an onTimeout callback
 * once their overall deadline passes. Subclasses supply the actual send; scheduleTimeoutCheck
 * registers the recurring check and release removes it.
 */
package com.draletro.core.network.logic.helper;

import com.draletro.core.common.log.VIULogger;
import com.draletro.core.common.timeout.TimeoutCallback;
import com.draletro.core.common.timeout.TimeoutManager;
import com.draletro.core.common.timeout.TimeoutConfig;
import com.draletro.core.network.NetCallbacks.RequestCallback;
import com.draletro.core.network.api.ApiRequest;
import com.draletro.core.network.api.NetConfig;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PendingRequestManager {
    private String tag = "pkgManager";
    /**
     * Keyed by the request object itself, so adding the same ApiRequest twice keeps a single
     * entry. ConcurrentHashMap lets the loops below remove entries while iterating, without
     * ConcurrentModificationException.
     */
    private ConcurrentHashMap<ApiRequest, ApiRequest> pendingRequests = new ConcurrentHashMap<>();

    NetConfig.ServiceType channel;

    public PendingRequestManager(NetConfig.ServiceType channel) {
        this.channel = channel;
        // The field initializer runs before this body, so tag becomes the channel, an underscore,
        // then "pkgManager".
        this.tag = this.channel + "_" + this.tag;
    }

    /**
     * 定时检查超时
     */
    public void scheduleTimeoutCheck() {
        final String timerName = getTimerName();
        // The callback only runs checkTimeouts. release removes this timer by name, so
        // getTimerName must return the same value in both places.
        TimeoutManager.getInstance().addTimer(timerName, 1000, -1, new TimeoutCallback() {
            @Override
            public void onTimeout(String timerName, long timeoutMillis) {
                checkTimeouts();
            }
        });
    }

    String getTimerName() {
        // Combines the runtime subclass name with the channel-prefixed tag, so the input differs
        // for each subclass and channel.
        return TimeoutConfig.classIdFor(getClass().getName() + tag);
    }

    public ApiRequest findRequest(String reqId, int replyID) {
        for (ApiRequest request : pendingRequests.values()) {
            // A non-empty reqId matches only by reqId. An empty one matches the first request
            // whose replyCmdId equals replyID, in the map's unspecified iteration order.
            if (reqId.length() > 0 && request.reqId.equals(reqId)) {
                return request;
            }
            if (reqId.length() == 0 && request.replyCmdId == replyID) {
                return request;
            }
        }
        return null;
    }

    public void addRequest(ApiRequest apr) {
        pendingRequests.put(apr, apr);
    }

    public void removeByCallback(RequestCallback callback) {
        for (ApiRequest request : pendingRequests.values()) {
            if (request != null && request.callback == callback) {
                VIULogger.water(3, tag, "remove cmdID:" + request.cmdId + ",reqID:" + request.reqId);
                // Every pending request holding this exact callback object, compared by reference,
                // is removed. No callback is invoked for the removed requests.
                pendingRequests.remove(request);
            }
        }
    }

    /**
     * 派发收到的网络数据
     *
     * @param parsedMessage 网络数据
     * @return 是否成功通知
     */
    public boolean dispatchResponse(MessageParser.ParsedMessage parsedMessage) {
        ApiRequest apiRequest = findRequest(parsedMessage.requestId, parsedMessage.cmdType);
        if (apiRequest != null) {
            // Overwrites replyCmdId with the received type before the callback is handed that
            // value.
            apiRequest.replyCmdId = parsedMessage.cmdType;
            apiRequest.endTime = System.currentTimeMillis();
            VIULogger.water(3, tag, "onMessage dispatch message,rsp CmdID:" + parsedMessage.cmdType + ",reqID:" + parsedMessage.requestId + ",detalMS=" + apiRequest.getSendCost());
            RequestCallback callback = apiRequest.callback;
            if (callback != null) {
                callback.onResponse(apiRequest.replyCmdId, parsedMessage.payload, apiRequest);
            }
            // Removed only after onResponse returns, so if the callback throws, the request stays
            // pending.
            pendingRequests.remove(apiRequest);
            return true;
        } else {
            VIULogger.water(6, tag, "onMessage but not find rsp cmdID:" + parsedMessage.cmdType + ",reqID:" + parsedMessage.requestId);
            return false;
        }
    }

    public abstract void send(ApiRequest request);

    public void resendAll() {
        for (ApiRequest request : pendingRequests.values()) {
            VIULogger.water(8, tag, "onConnect() ,try send again,cmdID:" + request.cmdId + ",reqID:" + request.reqId);
            // Only sendTime is reset; startTime is not, so a resend never extends the overall
            // deadline that checkTimeouts enforces.
            request.sendTime = System.currentTimeMillis();
            send(request);
        }
    }

    void checkTimeouts() {
        long currentTime = System.currentTimeMillis();
        for (ApiRequest request : pendingRequests.values()) {
            // The overall deadline is measured from startTime, not from the last send.
            if (currentTime - request.startTime >= request.timeoutMs) {
                request.endTime = System.currentTimeMillis();
                VIULogger.water(8, tag, "final timeout, dispatch timeout,reqID=" + request.reqId + ",reqCmdID=" + request.cmdId + ",detalMS=" + request.getTotalCost());
                RequestCallback callback = request.callback;
                // Removed before onTimeout runs, so a later check cannot report the same request
                // again.
                pendingRequests.remove(request);
                if (callback != null) {
                    callback.onTimeout(request);
                }
            } else {
                long detal = currentTime - request.sendTime;
                // Integer division gives the resend interval. For example, a timeoutMs of 9000
                // with a maxRetries of 3 gives 3000, and the inner check also requires at least
                // 3000 ms and needAck before resending.
                if (detal >= request.timeoutMs / NetConfig.maxRetries) {
                    if (detal >= 3000 && request.needAck) {
                        VIULogger.water(8, tag, "timeout, try send again,cmdID:" + request.cmdId + "detalMS=" + detal);
                        request.sendTime = System.currentTimeMillis();
                        send(request);
                    }
                }
            }
        }
    }

    public void clearAll() {
        VIULogger.water(8, tag, "removeAll()");
        // Drops all pending requests without invoking any callback. Unlike release, it leaves the
        // timer registered.
        pendingRequests.clear();
    }

    public void release() {
        pendingRequests.clear();
        TimeoutManager.getInstance().removeTimer(getTimerName());
    }
}
