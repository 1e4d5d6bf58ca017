/*
 * Callbacks through which the presenter delivers each loaded result to the game detail screen;
 * loading display comes from LoadableView.
 */
package com.bralatro.qfyyx.activity.gameDetail;

import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.SteamPathBean;
import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.CheckMemberBean;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.YunCheckBean;

import java.util.List;

public interface GameDetailView extends LoadableView {
    void onGameDetailLoaded(GameDetailBean detail);
    void onRecommendLoaded(List<GameListBean> recommends);
    void onAccountsLoaded(List<AccountBean> accounts);
    /**
     * Delivers a start-check result together with the launch paths.
     */
    void onYunCheckResult(YunCheckBean bean, SteamPathBean steamPath);
    void onMemberChecked(CheckMemberBean checkMemberBean);
}
