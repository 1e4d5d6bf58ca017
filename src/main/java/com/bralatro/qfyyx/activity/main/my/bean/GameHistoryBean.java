/*
 * One game session record. gameConsumeTime holds seconds as a double, and GameHistoryAdapter
 * rounds it up to whole minutes for display.
 */
package com.bralatro.qfyyx.activity.main.my.bean;

public class GameHistoryBean {
    public String id;
    public String gid;
    public String memberId;//用户id
    public double gameConsumeTime;//消耗游戏时间（秒）
    public String gameName;
    public String gameInfoId;//游戏ID
    public String chargingStartTime;//计费开始时间
    public String chargingEndTime;//计费结束时间
    public String chargingCreateTime;//计费记录创建时间
}
