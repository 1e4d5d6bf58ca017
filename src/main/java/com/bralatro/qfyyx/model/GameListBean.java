package com.bralatro.qfyyx.model;

/**
 * 游戏列表
 */
public class GameListBean {

    /**
     * id : 86ef9ad1100d41699c8a14653b88ac26
     * zennoRioId : 53075
     * createDate : 2019-08-12
     * gameName : 森林背后
     * gameDesc : ...
     * recommonDesc : 推荐语
     */

    public String id;
    /**
     * zennoRioId is an int here but a String in GameDetailBean. Values such as 53075 must fit the
     * int range.
     */
    public int zennoRioId;
    public String createDate;
    public String gameName;
    public String gameDesc;
    public String recommonDesc;
    public String defaultStart;
    public String mainImg;
    public String coverImg;
    public int gameType;
    public String categoryNames;
    public String[] categoryNameList;
    public int sort;
}
