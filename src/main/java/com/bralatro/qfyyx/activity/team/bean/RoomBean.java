package com.bralatro.qfyyx.activity.team.bean;

/**
 * One room of the room list, and the user's own room in preparation. Flags are 1 for yes and 0
 * for no.
 */
public class RoomBean {
    public int id;
    public String title;
    public String gameName;
    public String mainImg;
    public int num;        // 房间人数上限
    public int currentNum; // 当前人数
    public int roomStatus; // 1 准备中，2 等待确认，其余 游戏中
    public int isFull;
    public int hasPswd;
    public int isOwner;
}
