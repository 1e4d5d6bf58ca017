/*
 * Binds each game in the grid to its cover image, loaded through ImageLoader's resizing call with
 * 400, and its title.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class GameGridAdapter extends BaseRecyclerAdapter<GameListBean> {
    public GameGridAdapter(List<GameListBean> datas) {
        super(LayoutIds.item_grid_game, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, GameListBean item) {
        ImageView gameCover = helper.getView(ViewIds.gameCover);
        ImageLoader.loadResizedImage(gameCover, item.mainImg, 400);
        // A null game name is shown as empty text.
        helper.setText(ViewIds.gameTitle, ImageLoader.nullToEmpty(item.gameName));
    }
}
