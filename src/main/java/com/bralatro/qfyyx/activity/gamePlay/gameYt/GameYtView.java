/*
 * Callbacks through which GameYtPresenter hands a loaded game detail and a play token to the
 * screen.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameYt;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameTokenBean;

public interface GameYtView extends LoadableView {

    void showGameDetail(GameDetailBean bean);

    void showGameToken(GameTokenBean bean);

}
