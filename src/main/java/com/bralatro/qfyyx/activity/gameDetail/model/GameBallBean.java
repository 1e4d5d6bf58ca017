/*
 * Plain data holder for a game's cloud entry: ids, queue counts, channel, images and name, with a
 * check for an empty record.
 */
package com.bralatro.qfyyx.activity.gameDetail.model;

public class GameBallBean {

    /** 游戏类型 */
    public int gameType;
    public int queueNum;
    /** 云端游戏ID */
    public String zennoRioId;
    /** 云端游戏配置ID */
    public String zennoRioConfigId;
    /** 免费排队人数 */
    public int freeQueueNum;
    /** 免费排队总人数 */
    public int freeQueueTotalNum;
    /** 渠道类型 */
    public int channelType;
    public String random;
    /** 主图 */
    public String mainImg;
    /** 游戏名称 */
    public String gameInfoName;
    public String defaultStart;
    public int zennoRioUserStatus;
    public String ballImg;
    /** 游戏ID */
    public String gameInfoId;

    /**
     * 判断是否为空数据（gameInfoId、zennoRioId、defaultStart 均为 null）
     */
    public boolean isEmpty() {
        // Only these three fields count; for example, a bean with just gameInfoName set still
        // returns true, while any non-null gameInfoId makes it false.
        return gameInfoId == null && zennoRioId == null && defaultStart == null;
    }
}
