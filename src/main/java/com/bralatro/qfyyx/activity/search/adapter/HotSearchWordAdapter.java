/*
 * Binds each hot-search word into the name view of an item_hot_search row.
 */
package com.bralatro.qfyyx.activity.search.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HotSearchWordAdapter extends BaseRecyclerAdapter<String> {
    public HotSearchWordAdapter(List<String> list) {
        super(LayoutIds.item_hot_search, list);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // TextUtils.isEmpty is also true for null, so a null word is shown as an empty string.
        String name = TextUtils.isEmpty(item) ? "" : item;
        holder.setText(ViewIds.name, name);
    }
}
