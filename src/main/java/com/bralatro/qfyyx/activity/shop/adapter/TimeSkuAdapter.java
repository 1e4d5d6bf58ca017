/*
 * Binds each SkuBean in the list to one row of the item_time_sku layout: a label, the name, the
 * price and the original price, plus text colours and a background picked by the bean's selected
 * flag. The adapter never changes selected itself. Callers flip that flag and refresh the adapter,
 * and convert redraws the row from it.
 */
package com.bralatro.qfyyx.activity.shop.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.ColorIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.TextHelper;

import java.util.List;

public class TimeSkuAdapter extends BaseRecyclerAdapter<SkuBean> {

    public TimeSkuAdapter(List<SkuBean> data) {
        super(LayoutIds.item_time_sku, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SkuBean item) {
        holder.setText(ViewIds.tv_logo_desc, ImageLoader.nullToEmpty(item.logoDesc));
        // The flag passed here is true only when logoDesc is neither null nor empty, so the
        // label's visibility follows whether there is text to show.
        holder.setGone(ViewIds.tv_logo_desc, !TextUtils.isEmpty(item.logoDesc));
        holder.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.name));
        holder.setText(ViewIds.tv_price, TextHelper.formatNumber(item.price));
        holder.setText(ViewIds.tv_crossedPrice, "原价 ¥" + TextHelper.formatNumber(item.crossedPrice));

        // 设置文字颜色
        applyTextColor(holder, item.selected, ViewIds.tv_name, ViewIds.tv_unit, ViewIds.tv_price, ViewIds.tv_crossedPrice);

        // The two background flags are always opposites, so each row swaps between its selected
        // and unselected image as the selected flag changes.
        holder.setGone(ViewIds.iv_un_select_bg, !item.selected);
        holder.setGone(ViewIds.iv_select_bg, item.selected);
    }

    /**
     * 应用文本颜色
     *
     * @param holder   BaseViewHolder
     * @param selected 是否选中
     */
    private void applyTextColor(BaseViewHolder holder, boolean selected, int... ids) {
        // The colour is resolved once per call from the application context and applied to every
        // listed id. That includes tv_unit, which gets no text in convert but still follows the
        // selection colour.
        int color = ContextCompat.getColor(MVPApp.getInstance(), selected ? ColorIds.vip_cardView_text_s : ColorIds.vip_cardView_text_n);
        for (int id : ids) {
            holder.setTextColor(id, color);
        }
    }
}
