/*
 * Callback contract from RoomDetailPresenter to RoomDetailActivity: each method reports one
 * request's success flag and message, plus the reply body where the request returns one.
 */
package com.bralatro.qfyyx.activity.team.roomDetail;

import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.YunCheckBean;

/**
 * On a network error the presenter passes false and null data.
 */
public interface RoomDetailView extends LoadableView {
    void onRoomDetailLoaded(boolean success, String msg, RoomDetailBean data);

    void onOwnerStatusLoaded(boolean success, String msg, RoomStatusBean data);

    void onMemberStatusLoaded(boolean success, String msg, RoomStatusBean data);

    void onLeaveRoomResult(boolean success, String msg);

    void onDissolveResult(boolean success, String msg);

    void onReadyStartResult(boolean success, String msg);

    void onCheckConfirmResult(boolean success, String msg);

    void onCancelStartResult(boolean success, String msg);

    void onZennoRioChecked(boolean success, String msg, YunCheckBean data);
}
