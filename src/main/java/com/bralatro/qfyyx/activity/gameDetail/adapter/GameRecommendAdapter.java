/*
 * Renders recommended games from GameListBean into item_game_recommend rows, with gameName as text
 * and mainImg loaded into the image view through ImageLoader.loadResizedImage.
 */
package com.bralatro.qfyyx.activity.gameDetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

/**
 * 游戏推荐适配器
 */
public class GameRecommendAdapter extends BaseRecyclerAdapter<GameListBean> {

    public GameRecommendAdapter(List<GameListBean> data) {
        super(LayoutIds.item_game_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GameListBean item) {
        holder.setText(ViewIds.name, ImageLoader.nullToEmpty(item.gameName));
        // 200 is passed as the size argument to loadResizedImage, the same value the strategy
        // adapter uses.
        ImageLoader.loadResizedImage(holder.getView(ViewIds.image), item.mainImg, 200);
    }
}
