/*
 * Fills each order history row with a prefixed order number, the creation time, the game name and
 * the paid amount as a yuan price with one decimal place.
 */
package com.bralatro.qfyyx.activity.main.my.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class OrderHistoryAdapter extends BaseRecyclerAdapter<OrderHistoryBean> {
    public OrderHistoryAdapter(List<OrderHistoryBean> datas) {
        super(LayoutIds.item_order_history, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderHistoryBean item) {
        helper.setText(ViewIds.tv_no, "订单编号：" + ImageLoader.nullToEmpty(item.orderSn));
        helper.setText(ViewIds.tv_date, ImageLoader.nullToEmpty(item.createTime));
        helper.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.gameName));
        // String.format without a Locale follows the device's default locale for the decimal
        // separator, and %.1f rounds to one place. For example, 9.96 shows as "￥10.0" and 12 shows
        // as "￥12.0".
        String price = String.format("%.1f", item.payAmount);
        helper.setText(ViewIds.tv_amount, "￥" + price);
    }
}
