/*
 * Callbacks the game presenter drives on the main thread: the token, the game detail, and a
 * success flag with message for pin-code and leave-room requests.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.HmTokenBean;

public interface GameHmView extends LoadableView{
    void showHmToken(HmTokenBean tokenBean);

    void showGameDetail(GameDetailBean gameDetailBean);

    void showPinCodeResult(boolean success, String message);

    void showLeaveRoomResult(boolean success, String message);
}
