/*
 * Callbacks through which the presenter pushes loaded lists to the screen on the main thread;
 * showError comes from LoadableView.
 */
package com.bralatro.qfyyx.activity.search;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.GameListBean;

import java.util.List;

public interface SearchView extends LoadableView {
    void showHistory(List<String> list);

    void showPeople(List<GameListBean> list);

    void showLatest(List<GameListBean> list);

    void showSearchResult(List<GameListBean> list);
}
