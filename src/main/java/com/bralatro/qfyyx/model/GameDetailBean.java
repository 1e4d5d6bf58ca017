/*
 * Game detail response whose getVersionList turns the JSON array text held in
 * version.gameConfigJson into GameVersionBean objects. The first call filters the parsed list and
 * caches it in versionList, so later calls return the same list without parsing again. A null
 * version or a null gameConfigJson yields null instead.
 */
package com.bralatro.qfyyx.model;

import com.google.gson.reflect.TypeToken;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBean {

    /**
     * zennoRioId : db3afc43ad9640be897829fd9edb4244
     * gameName : 赛博朋克2077XXX
     * gameDesc : 满满都是未知的惊喜在等待着你。黑客帝国的灵魂终将破碎。而无法掌控这一切的你只能找到更加极致的沉迷之乡。
     * star : 2.5
     * defaultStart : 是否默认启动（0否1是）
     * gameType : 转区状态(0 未知 1 可转 2 不可转)
     * categoryNameList : ["乐队前线","黄金矿工","涩涩帝国"]
     * gameConfigJson : [{"gameConfigId":"xxxxx","gameConfigName":"正常版本","gameConfigJson":[]}]
     * recommonDesc : 推荐语
     * vendor : 对接方
     */

    public String zennoRioId;
    public String gameName;
    public String gameDesc;
    public String star;
    public String mainImg;
    public String coverImg;
    public String defaultStart;
    public int gameType;
    public String recommonDesc;
    public String cloudVendor;
    public String hmPackage;  // 云游戏参数
    public String hmBid;      // 云游戏参数
    public String id;
    public int status;
    public int onMode;
    public int inputMode;
    public int multiNum;
    public int isDenuvo;
    public int isMaintenance;//是否维护中 1-是 其它-不是
    public int shSupport;
    public String[] publicImgUrlsList;
    public String[] categoryNameList;
    public String[] videoUrlsList;
    public String gameInfoId;//游戏id
    public boolean hasAccount;//是否有账号
    public boolean hasGameAccountShelves;//是否能在自己账号上游玩
    public GameVersionBean version; //游戏版本
    /**
     * Filled lazily by getVersionList and never reset, so changes to version after the first
     * successful call are not reflected here.
     */
    private ArrayList<GameVersionBean> versionList; //筛选出可用的版本列表

    public List<GameStrategyAdapter.StrategyBean> strategyList;

    // 该接口返回的 gameConfigJson 是一个转义字符，所以需要解析以下
    /*"gameConfigJson": [
                    {
                        "gameConfigId": "xxxxx",
                        "gameConfigName": "正常版本",
                        "gameConfigJson": []
                    }
                ]*/
    public ArrayList<GameVersionBean> getVersionList() {
        if (version == null || version.gameConfigJson == null) {
            return null;
        }
        // The cache check comes after the null checks, so a cached list is only returned while
        // version and its JSON are still present.
        if (versionList != null) {
            return versionList;
        }

        versionList = new ArrayList<>();
        Gson gson = new Gson();
        List<GameVersionBean> list = gson.fromJson(version.gameConfigJson, new TypeToken<List<GameVersionBean>>() {
        }.getType());
        // When Gson yields null, the empty list created above stays cached and is returned.
        if (list == null) {
            return versionList;
        }
        for (GameVersionBean bean : list) {
            // Entries whose gameConfigId equals this game's id are dropped; with three entries and
            // one matching id, two are kept.
            if (!bean.gameConfigId.equals(id)) {
                versionList.add(bean);
            }
        }
        return versionList;
    }
}
