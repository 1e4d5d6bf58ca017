/*
 * The single callback RecentlyPresenter uses, where a null list means the load failed.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.recently;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.GameListBean;

import java.util.List;

public interface RecentlyView extends LoadableView {

    public void showRecentlyPlayed(List<GameListBean> games);
}
