/*
 * Generic BaseQuickAdapter base that fixes the holder type to BaseViewHolder and passes the item
 * layout and data on.
 */
package com.bralatro.qfyyx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId,data);
    }
}
