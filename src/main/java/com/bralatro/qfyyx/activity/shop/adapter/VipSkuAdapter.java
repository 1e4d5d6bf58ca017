/*
 * Binds each SkuBean to one row of the item_vip_sku layout, filling in the label, name, price and
 * original price. It also sets text colours and a background from the bean's selected flag.
 * VipFragment owns the list and the selection: it flips selected on the beans and calls
 * notifyDataSetChanged, and convert rebuilds each row from that state.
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

public class VipSkuAdapter extends BaseRecyclerAdapter<SkuBean> {

    public VipSkuAdapter(List<SkuBean> data) {
        super(LayoutIds.item_vip_sku, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SkuBean item) {
        holder.setText(ViewIds.tv_logo_desc, ImageLoader.nullToEmpty(item.logoDesc));
        // TextUtils.isEmpty treats both null and "" as empty, so this flag is true only when the
        // bean carries label text.
        holder.setGone(ViewIds.tv_logo_desc, !TextUtils.isEmpty(item.logoDesc));
        holder.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.name));
        holder.setText(ViewIds.tv_price, TextHelper.formatNumber(item.price));
        holder.setText(ViewIds.tv_crossedPrice, "原价 ¥" + TextHelper.formatNumber(item.crossedPrice));

        // 设置文字颜色
        applyTextColor(holder, item.selected, ViewIds.tv_name, ViewIds.tv_unit, ViewIds.tv_price, ViewIds.tv_crossedPrice);
        // The two flags are negations of each other, so exactly one of the selected or unselected
        // background images is marked for each row.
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
        // The same colour goes to every id passed in, chosen by selected between the two
        // vip_cardView_text colour resources.
        int color = ContextCompat.getColor(MVPApp.getInstance(), selected ? ColorIds.vip_cardView_text_s : ColorIds.vip_cardView_text_n);
        for (int id : ids) {
            holder.setTextColor(id, color);
        }
    }
}
