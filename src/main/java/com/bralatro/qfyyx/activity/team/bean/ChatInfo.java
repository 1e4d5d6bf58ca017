package com.bralatro.qfyyx.activity.team.bean;

/**
 * One chat message of a room.
 */
public class ChatInfo {
    public long memberId;
    public String nickname;
    public String header; // 头像地址
    public String content;
}
