/*
 * Holds one outgoing command with its payload, callback, timeout, ack flag and timestamps; total
 * and send costs are derived from the timestamps.
 */
package com.draletro.core.network.api;

import com.draletro.core.network.NetCallbacks.DataCallback;

public class ApiRequest {
    public String reqId;
    public int cmdId;
    public int replyCmdId;
    public Object data;
    public DataCallback callback;
    public int timeoutMs;
    public boolean needAck;
    public long startTime;  // 发起时间
    public long sendTime;   // 发送时间
    public long endTime;    // 结束时间

    public ApiRequest(String reqId, int cmdId, Object object, DataCallback cb, int timeoutMs) {
        this.reqId = reqId;
        this.cmdId = cmdId;
        // The reply is expected on the next command ID, so REQ_STARTPLAY 10000 expects 10001.
        this.replyCmdId = cmdId + 1;
        this.callback = cb;
        // A timeout of zero or less falls back to the shared NetConfig.requestTimeoutMs, which is
        // 10000 ms by default.
        this.timeoutMs = timeoutMs <= 0 ? NetConfig.requestTimeoutMs : timeoutMs;
        // needAck is false for IDs listed in NetConfig.ackCmdIds, such as 10000, and true for
        // every other ID.
        this.needAck = !(NetConfig.ackCmdIds.contains(cmdId));
        this.startTime = System.currentTimeMillis();
        this.sendTime = System.currentTimeMillis();
        this.data = object;

    }

    // 获取总耗时
    public long getTotalCost() {
        // Yields 0 until endTime is set, and this class never sets endTime.
        return startTime > 0 && endTime > 0 ? endTime - startTime : 0;
    }

    // 获取发送耗时
    public long getSendCost() {
        return sendTime > 0 && endTime > 0 ? endTime - sendTime : 0;
    }

}
