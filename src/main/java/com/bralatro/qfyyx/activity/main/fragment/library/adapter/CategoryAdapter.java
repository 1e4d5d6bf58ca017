/*
 * Renders horizontal category chips as a single-selection list: each item's isSelected flag picks
 * the chip background, and selectItem moves the flag and refreshes only the old and new rows with
 * payload updates, so currentPosition must point at whichever item holds the flag.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.model.CategoryBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter<CategoryBean> {
    /**
     * Starts at 0, matching the fragment marking the first loaded category as selected.
     */
    private int currentPosition = 0;

    public CategoryAdapter(List<CategoryBean> datas) {
        super(LayoutIds.item_category, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryBean item) {
        helper.setText(ViewIds.name, ImageLoader.nullToEmpty(item.getCategoryName()));
        helper.setBackgroundRes(ViewIds.name, item.isSelected
                ? DrawableIds.category_chip_selected
                : DrawableIds.category_chip_normal);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, CategoryBean item, List<Object> payloads) {
        // Payload rebinds redraw only the background and leave the text bound in convert.
        super.convertPayloads(helper, item, payloads);
        helper.setBackgroundRes(ViewIds.name, item.isSelected
                ? DrawableIds.category_chip_selected
                : DrawableIds.category_chip_normal);
    }

    /**
     * 获取当前选中的位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 单选：选中指定位置，取消其他选中状态
     */
    public void selectItem(int position) {
        // Out-of-range positions, including any position on an empty list, are ignored before
        // indexing.
        if (position < 0 || position >= getItemCount()) return;
        if (currentPosition != position) {
            // Example: moving from 2 to 5 clears item 2 and refreshes row 2, then sets item 5 and
            // refreshes row 5; the payload argument routes both through convertPayloads instead of
            // a full rebind.
            getData().get(currentPosition).isSelected = false;
            notifyItemChanged(currentPosition, false);
        }
        currentPosition = position;
        getData().get(position).isSelected = true;
        notifyItemChanged(position, true);
    }
}
