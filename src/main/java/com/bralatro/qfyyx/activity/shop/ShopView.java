/*
 * Callbacks through which the shop presenter reports order submission, payment success and payment
 * errors, in addition to loading display.
 */
package com.bralatro.qfyyx.activity.shop;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.SubmitOrderBean;

public interface ShopView extends LoadableView {
    void onPaySuccess(SubmitOrderBean orderBean);

    void onSubmitOrder(int payType, SubmitOrderBean orderBean);

    void onPayError();
}
