/*
 * Callbacks the room list presenter uses to hand list pages and join outcomes back to the
 * fragment.
 */
package com.bralatro.qfyyx.activity.team.fragment.room;

import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.PageBean;

/**
 * 房间列表视图接口
 */
public interface RoomView extends LoadableView {

    void showRoomList(PageBean<RoomBean> pageBean);

    void showJoinResult(boolean success, String msg);
}
