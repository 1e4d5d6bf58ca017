package com.bralatro.qfyyx.activity.team.bean;

import java.util.List;

/**
 * Room state polled by owner and members. Flags are 1 for yes and 0 for no.
 */
public class RoomStatusBean {
    public int isNormal;
    public String errorMsg;
    public int roomStatus;       // 1 准备中，2 等待确认，其余 游戏中
    public int currentNum;
    public int needCheck;        // 房主需确认在线
    public int isConfirmStart;   // 参与者都已准备
    public int needConfirmStart; // 参与者需确认开始
    public String pinCode;
    public String cid;
    public List<RoomMember> members;
    public List<ChatInfo> chatInfos;
}
