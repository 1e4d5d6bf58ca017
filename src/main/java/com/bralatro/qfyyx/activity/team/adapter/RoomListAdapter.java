/*
 * convert fills one row of the item_room_list layout from a RoomBean. It sets the title, game
 * name, room id, status text, member count and lock icon, and registers the join button's click.
 */
package com.bralatro.qfyyx.activity.team.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

/**
 * One row per room. btn_join is registered as a child click, which RoomFragment handles.
 */
public class RoomListAdapter extends BaseRecyclerAdapter<RoomBean> {
    public RoomListAdapter(List<RoomBean> data) {
        super(LayoutIds.item_room_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RoomBean item) {
        // nullToEmpty keeps a missing title or game name from reaching setText as null.
        helper.setText(ViewIds.tv_room_title, ImageLoader.nullToEmpty(item.title));
        helper.setText(ViewIds.tv_room_desc, ImageLoader.nullToEmpty(item.gameName));
        // tv_room_count holds the room id, not a count: id 15 gives 房间ID：15.
        helper.setText(ViewIds.tv_room_count, "房间ID：" + item.id);
        // roomStatus 1=准备中，2=等待确认，其余=游戏中
        helper.setText(ViewIds.tv_room_status, item.roomStatus == 1 ? "准备中" : item.roomStatus == 2 ? "等待确认" : "游戏中");
        // Shown as current over capacity, e.g. "2" and "/4".
        helper.setText(ViewIds.tv_member_current, String.valueOf(item.currentNum));
        helper.setText(ViewIds.tv_member_total, "/" + item.num);
        // Lock icon visibility follows hasPswd == 1; 0 or any other value takes the other branch.
        helper.setGone(ViewIds.iv_lock, item.hasPswd == 1);
        helper.addOnClickListener(ViewIds.btn_join);
    }
}
