/*
 * Callbacks that RoomCreatePresenter uses to hand the game list and the room-creation outcome back
 * to the screen.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.base.LoadableView;

import java.util.List;

public interface RoomCreateView extends LoadableView {
    void showGameList(List<TeamGameBean> list);
    void onCreateResult(boolean success, String msg, int roomId);
}
