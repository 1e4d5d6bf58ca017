/*
 * Callbacks TeamPresenter uses to deliver the preparing room and the outcome of leaving or
 * dismissing it.
 */
package com.bralatro.qfyyx.activity.team;

import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.base.LoadableView;

public interface TeamView extends LoadableView {
    void showPreparingRoom(RoomBean bean);

    void onLeaveRoomResult(boolean success, String msg);

    void onDismissRoomResult(boolean success, String msg);
}
