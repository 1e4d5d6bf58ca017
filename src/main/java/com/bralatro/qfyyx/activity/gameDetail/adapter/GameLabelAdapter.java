/*
 * Shows label strings, one per item_label_name row. Each string is set on tv_label after
 * ImageLoader.nullToEmpty, and rows add no click handling of their own.
 */
package com.bralatro.qfyyx.activity.gameDetail.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

/**
 * 游戏标签适配器
 */
public class GameLabelAdapter extends BaseRecyclerAdapter<String> {

    public GameLabelAdapter(List<String> data) {
        super(LayoutIds.item_label_name, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(ViewIds.tv_label, ImageLoader.nullToEmpty(item));
    }
}
