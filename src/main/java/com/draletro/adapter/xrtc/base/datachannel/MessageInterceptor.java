/*
 * Hook that receives each packet with its packet and queue times and returns a boolean.
 */
package com.draletro.adapter.xrtc.base.datachannel;

public interface MessageInterceptor<T> {
    /**
     * 拦截数据包
     */
    boolean intercept(T packet, long packetTime, long queueTime);
}
