/*
 * Lists GameVersionBean items, one per item_other_version row. gameConfigName, passed through
 * ImageLoader.nullToEmpty, is the only field shown, and it goes on tv_name.
 */
package com.bralatro.qfyyx.activity.gameDetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.model.GameVersionBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

/**
 * 其他版本适配器
 */
public class OtherVersionAdapter extends BaseRecyclerAdapter<GameVersionBean> {

    public OtherVersionAdapter(List<GameVersionBean> data) {
        super(LayoutIds.item_other_version, data);
    }

    @Override
    public void convert(BaseViewHolder holder, GameVersionBean item) {
        holder.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.gameConfigName));
    }
}
