/*
 * Plain data holder for a game's queue state, ids, start value and image.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

public class QueueBean {
    public String gameInfoName;
    public int gameType;
    public int queueNum;
    public String zennoRioConfigId;
    public String zennoRioId;
    public int freeQueueNum;
    /**
     * Integer rather than int, so it can be null, unlike freeQueueNum.
     */
    public  Integer freeQueueTotalNum;
    public String defaultStart;
    public String mainImg;
    public int channelType;
}
