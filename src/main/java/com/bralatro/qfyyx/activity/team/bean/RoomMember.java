/*
 * One member of a room, as listed in RoomStatusBean.members.
 */
package com.bralatro.qfyyx.activity.team.bean;

public class RoomMember {
    public long memberId;
    public int role; // 1 房主，2 参与者
    public String nickname;
    public String header; // 头像地址
}
