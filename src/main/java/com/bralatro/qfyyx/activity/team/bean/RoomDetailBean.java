package com.bralatro.qfyyx.activity.team.bean;

/**
 * Room detail. isNormal 1 means the room exists and the user is in it; otherwise errorMsg says why
 * and the other fields are empty. pswd is sent to the owner only.
 */
public class RoomDetailBean {
    public int isNormal;
    public String errorMsg;
    public int id;
    public int isOwner;
    public int gameConfigId;
    public String gameName;
    public String mainImg;
    public String title;
    public String pswd;
    public int hasPswd;
    public int num;           // 房间人数上限
    public String teamTutorial; // 组队教程
}
