package com.bralatro.qfyyx.activity.main.fragment.library.latestGame;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.GameListBean;

import java.util.List;

/**
 * 最新游戏视图接口
 */
public interface LatestGameView extends LoadableView {

    /**
     * 显示游戏列表
     */
    void showGameList(List<GameListBean> games);
}
