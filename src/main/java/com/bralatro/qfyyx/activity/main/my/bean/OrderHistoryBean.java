/*
 * One order record, whose payAmount OrderHistoryAdapter formats to one decimal place.
 */
package com.bralatro.qfyyx.activity.main.my.bean;

public class OrderHistoryBean {
    public String orderSn;
    public String gameName;
    public int orderType;
    public String createTime;
    public double payAmount;
}
