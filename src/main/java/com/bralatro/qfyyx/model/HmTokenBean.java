/*
 * Session token data without behavior; random is a timestamp kept as text, and playingTime is a
 * long.
 */
package com.bralatro.qfyyx.model;

/**
 * 服务器会话令牌token
 */

public class HmTokenBean {

    public String random;        // 随机数（时间戳）
    public int priority;        //云游戏游玩权限，0代表普通用户，1代表先享用户
    public String ctoken;
    public String hmyUid;
    public long playingTime; // 获取机号前最后一次云游戏时间戳
}
