/*
 * Recycler adapter for the game picker grid in TeamGameSelectDialog: each TeamGameBean fills one
 * item_team_game_select cell, with its cover loaded through ImageLoader at size 200 and its name
 * set after ImageLoader.nullToEmpty.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class TeamGameSelectAdapter extends BaseRecyclerAdapter<TeamGameBean> {
    public TeamGameSelectAdapter(List<TeamGameBean> data) {
        super(LayoutIds.item_team_game_select, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamGameBean item) {
        ImageLoader.loadResizedImage(helper.getView(ViewIds.iv_cover), item.coverImg, 200);
        helper.setText(ViewIds.tv_game_name, ImageLoader.nullToEmpty(item.gameName));
    }
}
