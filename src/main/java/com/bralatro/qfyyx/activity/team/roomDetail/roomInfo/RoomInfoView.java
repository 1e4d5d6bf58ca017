/*
 * Callbacks from RoomInfoPresenter for the edit, kick and start-game requests, each reporting a
 * success flag and a message.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.roomInfo;

import com.bralatro.qfyyx.base.LoadableView;

public interface RoomInfoView extends LoadableView {

    /**
     * 修改房间标题/密码结果回调
     */
    void onEditResult(boolean success, String msg);

    /**
     * 踢人结果回调
     */
    void onKickResult(boolean success, String msg);

    /**
     * 房主开始游戏结果回调
     */
    void onDismissResult(boolean success, String msg);
}
