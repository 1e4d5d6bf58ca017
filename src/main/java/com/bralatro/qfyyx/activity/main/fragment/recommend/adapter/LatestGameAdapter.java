/*
 * Binds newly listed games to rows in the latest game layout. Each row shows the creation date and
 * game name, with null shown as empty, plus the game's main image.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class LatestGameAdapter extends BaseRecyclerAdapter<GameListBean> {
    public LatestGameAdapter(List<GameListBean> data){
        super(LayoutIds.item_latest_game, data);
    }
    @Override
    public void convert(BaseViewHolder h, GameListBean i) {
        h.setText(ViewIds.tv_date, ImageLoader.nullToEmpty(i.createDate));
        h.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(i.gameName));
        // Passes the size value 300 to the resized load for the row's main image.
        ImageLoader.loadResizedImage(h.getView(ViewIds.image), i.mainImg, 300);
    }}
