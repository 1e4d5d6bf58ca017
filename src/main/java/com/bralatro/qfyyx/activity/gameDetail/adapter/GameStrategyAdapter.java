/*
 * Renders strategy entries as item_game_strategy rows. The title is set as text, and img is loaded
 * through ImageLoader.loadResizedImage with size argument 200. The nested StrategyBean is the row
 * data; it is Serializable, so it can be put into a Bundle or Intent.
 */
package com.bralatro.qfyyx.activity.gameDetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏攻略适配器
 */
public class GameStrategyAdapter extends BaseRecyclerAdapter<GameStrategyAdapter.StrategyBean> {

    public GameStrategyAdapter(List<StrategyBean> data) {
        super(LayoutIds.item_game_strategy, data);
    }

    @Override
    public void convert(BaseViewHolder holder, StrategyBean item) {
        holder.setText(ViewIds.name, ImageLoader.nullToEmpty(item.title));
        ImageLoader.loadResizedImage(holder.getView(ViewIds.image), item.img, 200);
    }

    /**
     * Only title and img are read by this adapter; id, gameConfigId and content are not read here.
     */
    public static class StrategyBean implements Serializable {
        public String id;
        public String gameConfigId;
        public String title;
        public String img;
        public String content;
    }
}
