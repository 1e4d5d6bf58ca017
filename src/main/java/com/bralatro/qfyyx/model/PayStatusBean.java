package com.bralatro.qfyyx.model;

/**
 * payStatus is only a boolean. The three-way state lives in payStatusMsg as text.
 */
public class PayStatusBean {
    public boolean payStatus;
    public String payStatusMsg; //0成功 1失败 2待支付
}
