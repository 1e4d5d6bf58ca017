/*
 * Callbacks that RecommendPresenter uses to deliver banners, hot games and latest games, and only
 * showLatestGames is ever passed null, on failure.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.content;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.HotGameBean;

import java.util.List;

public interface RecommendView extends LoadableView {

    public void showBanners(List<BannerBean> banners);
    public void showHotGames(List<HotGameBean> hotGames);
    public void showLatestGames(List<GameListBean> latestGames);
}
