/*
 * Callbacks the order history presenter makes on the main thread: a page of orders, null on
 * failure, and account details for one order.
 */
package com.bralatro.qfyyx.activity.main.my.history.order;

import com.bralatro.qfyyx.activity.main.my.bean.AccountInfoBean;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.PageBean;

public interface OrderHistoryView extends LoadableView {
    void showOrders(PageBean<OrderHistoryBean> pageBean);

    void showAccountInfo(AccountInfoBean accountInfoBean);
}
