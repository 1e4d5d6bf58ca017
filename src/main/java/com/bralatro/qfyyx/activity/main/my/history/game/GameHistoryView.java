/*
 * Callback for one page of game records; null means the load ended without a page.
 */
package com.bralatro.qfyyx.activity.main.my.history.game;

import com.bralatro.qfyyx.activity.main.my.bean.GameHistoryBean;
import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.PageBean;

public interface GameHistoryView extends LoadableView {

  void showGameHistory(PageBean<GameHistoryBean> data);
}
