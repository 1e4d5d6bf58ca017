package com.bralatro.qfyyx.activity.team.bean;

/**
 * A game that can be played in a team room.
 */
public class TeamGameBean {
    public int id;
    public String gameName;
    public int multiNum; // 最多可组队人数
    public String coverImg;
}
