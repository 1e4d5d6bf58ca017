/*
 * Callbacks MyPresenter uses to update the page.
 */
package com.bralatro.qfyyx.activity.main.fragment.my;

import com.bralatro.qfyyx.base.LoadableView;

/**
 * 「我的」页视图接口
 */
public interface MyView extends LoadableView {

    /**
     * 兑换成功
     */
    void onExchangeSuccess();


    /**
     * Receives the formatted lowest hourly price, or null when none is positive.
     */
    void showCardTimeMinPrice(String price);
}
