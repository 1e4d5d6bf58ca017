/*
 * Drives a payment after the SDK returns: code 0 starts polling the order status, and any other
 * code ends the attempt with a toast. Polling either confirms payment and hands the order to
 * onPaySuccess, or times out; the subclass then shows a confirm dialog, or the flow ends. Every
 * ending goes through resetPayState, which stops polling, forgets payingOrder and calls
 * onPayFinished.
 */
package com.bralatro.qfyyx.base;

import android.text.TextUtils;

import com.bralatro.qfyyx.model.PayStatusBean;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.utils.PayStatusPoller;

import log.Logger;

import pay.PayType;

import toast.ToastUtils;

public abstract class BasePayFlow extends SubscriptionManager {

    protected final PayStatusPoller payStatusPoller = new PayStatusPoller();
    protected SubmitOrderBean payingOrder;

    private void resetPayState() {
        payStatusPoller.stopPolling();
        payingOrder = null;
        onPayFinished();
    }

    @Override
    public void clear() {
        payStatusPoller.stopPolling();
        super.clear();
    }

    public void retryPay() {
        Logger.info("支付", "【支付】⑤ 结束-用户选择重新支付，复位支付状态");
        resetPayState();
    }

    public void onPayResult(int code, String msg) {
        Logger.info("支付", "【支付】③ SDK-" + PayType.resultName(code) + " orderSn=" + getPayingOrderSn() + ", msg=" + msg);

        // Only code 0 counts as success, and even then only after polling confirms the order.
        if (code == 0) {
            queryPayStatus(true);
            return;
        }

        resetPayState();

        if (code == 1) {
            Logger.info("支付", "【支付】⑤ 结束-用户取消支付");
            ToastUtils.showMessage(TextUtils.isEmpty(msg) ? "支付已取消" : msg);
        } else {
            Logger.info("支付", "【支付】⑤ 结束-支付失败，直接提示并复位");
            ToastUtils.showMessage(TextUtils.isEmpty(msg) ? "支付失败" : msg);
        }
    }

    public void queryPayStatus(boolean autoFlow) {
        onQueryStart();
        payStatusPoller.startPolling(getPayingOrderSn(), new PayStatusPoller.PayStatusCallback() {
            @Override
            public void onPaid(PayStatusBean bean) {
                // Captured before resetPayState nulls payingOrder, so onPaySuccess still receives
                // the paid order.
                SubmitOrderBean order = payingOrder;
                Logger.info("支付", "【支付】⑤ 结束-支付成功（查单确认）orderSn=" + getPayingOrderSn() + ", payStatusMsg=" + (bean == null ? "" : bean.payStatusMsg));
                resetPayState();
                onPaySuccess(order);
            }

            @Override
            public void onTimeout() {
                // With autoFlow true, the order and state stay in place for the confirm dialog;
                // with false, the attempt ends here.
                if (autoFlow) {
                    Logger.info("支付", "【支付】④ 查单-未确认支付成功，弹「请确认支付是否已完成」orderSn=" + getPayingOrderSn());
                    showConfirmPaymentDialog();
                } else {
                    Logger.info("支付", "【支付】⑤ 结束-查单未确认支付成功 orderSn=" + getPayingOrderSn());
                    resetPayState();
                    ToastUtils.show("暂未查询到支付结果，请稍后在「订单记录」确认");
                }
            }
        });
    }

    protected abstract void onQueryStart();

    protected abstract void showConfirmPaymentDialog();
    protected abstract void onPaySuccess(SubmitOrderBean order);

    protected abstract void onPayFinished();

    private String getPayingOrderSn() {
        // Returns an empty string when no order is being paid, so the poller and logs get ""
        // instead of null.
        if (payingOrder == null || payingOrder.orderSn == null) {
            return "";
        }
        return payingOrder.orderSn;
    }
}
