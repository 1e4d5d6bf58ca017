/*
 * Binds each package to an item_pay_account row: a cover image resized to 200, the name, a fixed
 * description, and the price and original price with a yuan sign. The check overlay follows the
 * item's selected flag, which the activity sets before it refreshes the list.
 */
package com.bralatro.qfyyx.activity.gameDetail.payAccount.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.utils.TextHelper;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

import s6.SkuBean2;

public class AccountSkuListAdapter extends BaseRecyclerAdapter<SkuBean2> {

    public AccountSkuListAdapter(List<SkuBean2> dataList) {
        super(LayoutIds.item_pay_account, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, SkuBean2 item) {
        ImageLoader.loadImage(helper.getView(ViewIds.iv_cover), ImageLoader.resizedUrl(item.img, 200));
        helper.setText(ViewIds.tv_game_name, ImageLoader.nullToEmpty(item.name));
        helper.setText(ViewIds.tv_game_desc, "steam正版账号");
        helper.setText(ViewIds.tv_price, "￥" + TextHelper.formatNumber(item.price.doubleValue()));
        helper.setText(ViewIds.tv_org_price, "￥" + TextHelper.formatNumber(item.originPrice.doubleValue()));
        // Reflects the flag that selectSku sets on the chosen item and clears on the previous one.
        helper.setGone(ViewIds.fl_check, item.selected);
    }
}
