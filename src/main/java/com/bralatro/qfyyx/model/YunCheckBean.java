package com.bralatro.qfyyx.model;

public class YunCheckBean {


    /**
     * remainingTime : 6499
     */

    public long remainingTime;
    /**
     * queueNum and the two free-queue counts are primitives, so absent values read as 0.
     */
    public int queueNum;
    /**
     * multiNum is a String here but an int in GameDetailBean. Convert it when moving values
     * between the two.
     */
    public String multiNum;
    public String vendor;
    public String zennoRioId;
    public String gameInfoName;
    public String mainImg; // 宽一点的图
    public String ballImg; // 圆一点的icon
    public String defaultStart; // 0 否 其他是
    public String zennoRioConfigId; // 游戏配置id
    public String maintenanceTime; //维护倒计时
    public int channelType;    //1-黑鲨    其它-默认使用的渠道
    public String random;      //时间戳

    public int gameType;       //游戏转区状态   ( 0未知 1可转 2不可转 )
    public int freeQueueNum;   // 免费版当前排队人数
    public int freeQueueTotalNum; // 免费版排队总人数
}
