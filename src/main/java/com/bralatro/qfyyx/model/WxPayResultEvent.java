/*
 * Immutable event pairing a payment result code with its message, both fixed at construction.
 */
package com.bralatro.qfyyx.model;

public class WxPayResultEvent {
    // 支付的结果
    public final int result;
    // 结果的描述信息
    public final String msg;

    public WxPayResultEvent(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }
}
