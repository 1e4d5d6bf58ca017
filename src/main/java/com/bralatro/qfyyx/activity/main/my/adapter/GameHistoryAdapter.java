/*
 * Fills each game history row with the game name, the time used in whole minutes, and the billing
 * start time taken from a GameHistoryBean.
 */
package com.bralatro.qfyyx.activity.main.my.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.my.bean.GameHistoryBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class GameHistoryAdapter extends BaseRecyclerAdapter<GameHistoryBean> {
    public GameHistoryAdapter(List<GameHistoryBean> datas) {
        super(LayoutIds.item_game_history, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, GameHistoryBean item) {
        helper.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.gameName));
        // gameConsumeTime is in seconds, and dividing the double by 60 keeps the fraction so that
        // ceil rounds any part minute up. So 90 s gives 1.5 and shows as 2分钟, and 0 s shows as
        // 0分钟.
        helper.setText(ViewIds.tv_time, (int) Math.ceil(item.gameConsumeTime / 60) + "分钟");
        helper.setText(ViewIds.tv_date, ImageLoader.nullToEmpty(item.chargingStartTime));
    }
}
