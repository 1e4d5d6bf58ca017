/*
 * Shows each game's name in the ViewIds.name view, using an empty string when the name is null.
 * The adapter is constructed through the base adapter with layout id 0 and a null list.
 */
package com.bralatro.qfyyx.activity.search.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class HotSearchAdapter extends BaseRecyclerAdapter<GameListBean> {
    private Context context;
    protected HotSearchAdapter() {
        super(0, null);
    }
    @Override
    public void convert(BaseViewHolder holder, GameListBean item) {
        holder.setText(ViewIds.name, ImageLoader.nullToEmpty(item.gameName));
    }
    private List<GameListBean> list;

}
