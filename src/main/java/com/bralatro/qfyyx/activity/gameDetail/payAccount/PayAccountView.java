/*
 * View contract that the pay-account presenter drives with package lists, submitted orders,
 * payment errors and purchase success.
 */
package com.bralatro.qfyyx.activity.gameDetail.payAccount;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.SubmitOrderBean;

import java.util.List;

import s6.SkuBean2;

public interface PayAccountView extends LoadableView {
    void showSkuList(List<SkuBean2> list);

    void onSubmitOrder(int payType, SubmitOrderBean bean);

    void onPayError();

    void onBuySuccess();
}
