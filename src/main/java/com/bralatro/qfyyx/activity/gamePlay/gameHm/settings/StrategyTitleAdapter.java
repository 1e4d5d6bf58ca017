/*
 * Lists strategy titles, each with a one-based index taken from its row's adapter position, and
 * shows a default label when a title is empty.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

import java.util.List;

public class StrategyTitleAdapter extends BaseRecyclerAdapter<GameStrategyAdapter.StrategyBean> {

    public StrategyTitleAdapter(List<GameStrategyAdapter.StrategyBean> data) {
        super(LayoutIds.item_strategy_title, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GameStrategyAdapter.StrategyBean bean) {
        // getAdapterPosition is negative when the holder has no position yet, for example -1.
        // Clamping to 0 makes such a row show 1 rather than 0.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            position = 0;
        }
        holder.setText(ViewIds.tv_index, String.valueOf(position + 1));
        holder.setText(ViewIds.tv_title, TextUtils.isEmpty(bean.title) ? "攻略" : bean.title);
    }

}
