/*
 * Callbacks through which the presenter delivers categories and game pages; a null page means
 * failure, and categoryId names the category requested.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.comprehensiveGame;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.CategoryBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.PageBean;

import java.util.List;

public interface ComprehensiveGameView extends LoadableView {
    void onCategoriesLoaded(List<CategoryBean> categories);
    void onGameListLoaded(PageBean<GameListBean> page, int categoryId);
}
