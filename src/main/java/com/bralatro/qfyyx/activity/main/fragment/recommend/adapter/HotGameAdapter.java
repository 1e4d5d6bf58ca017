/*
 * Binds hot game entries to rows in the hot game layout. Each row shows the game name and star
 * text, with null shown as empty, plus a large cover image and a small main image.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.HotGameBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class HotGameAdapter extends BaseRecyclerAdapter<HotGameBean> {
    public HotGameAdapter(List<HotGameBean> data) {
        super(LayoutIds.item_hot_game, data);
    }

    @Override
    public void convert(BaseViewHolder h, HotGameBean i) {
        h.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(i.gameName));
        h.setText(ViewIds.tv_star, ImageLoader.nullToEmpty(i.star));
        // The cover and the small image each pass their own size value to the resized load.
        ImageLoader.loadResizedImage(h.getView(ViewIds.image), i.coverImg, 400);
        ImageLoader.loadResizedImage(h.getView(ViewIds.iv_small_img), i.mainImg, 200);
    }
}
