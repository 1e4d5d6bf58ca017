/*
 * Launches the WeChat or Alipay payment SDK for a submitted order and relays each outcome to the
 * BasePayFlow that the subclass assigns to payFlow. waitingSdkResult stays true from launch until
 * a result arrives, and while it is true, returning to the activity triggers a status query.
 * WeChat results come through an EventBus event and Alipay results from a background thread. A
 * retry dialog lets the user either confirm payment or start over.
 */
package com.bralatro.qfyyx.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bralatro.qfyyx.dialog.RetryDialog;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.model.WxPayResultEvent;
import com.bralatro.qfyyx.utils.WxPayHelper;

import java.util.Map;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pay.PayType;

import toast.ToastUtils;

public abstract class BasePayActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> implements RetryDialog.RetryListener {

    private RetryDialog payConfirmDialog;
    protected BasePayFlow payFlow;
    /**
     * Set when an SDK is launched; cleared by any result, a failed WeChat launch, an error dialog
     * or onRetry.
     */
    protected boolean waitingSdkResult;

    @Override
    public void onConfirm() {
        Logger.info("支付", "【支付】④ 用户确认「已完成支付」，开始查单");
        // With autoFlow false, a polling timeout ends the attempt with a toast instead of asking
        // again.
        payFlow.queryPayStatus(false);
    }

    /**
     * payFlow must be assigned before this runs, since every result path and onResume call into
     * it; any other pay type is ignored.
     */
    public void onSubmitOrder(int payType, SubmitOrderBean bean) {
        Logger.info("支付", "【支付】第②步-拉起 SDK：payType=" + payType + " orderSn=" + bean.orderSn + " formBody=" + (bean.formBody != null) + " prepayId=" + bean.prepayId);
        if (payType == PayType.PAY_TYPE_WX) {
            waitingSdkResult = true;
            boolean ok = WxPayHelper.startWeChatPay(this, bean);
            Logger.info("支付", "【支付】③ 微信 requestWxPay 结果 ok=" + ok);
            if (!ok) {
                Logger.info("支付", "【支付】⑤ 结束-微信拉起失败，复位");
                waitingSdkResult = false;
                hideLoading();
                ToastUtils.show("微信支付拉起失败，请重试");
            }
            return;
        }

        if (payType == PayType.PAY_TYPE_ALIPAY) {
            waitingSdkResult = true;
            // payV2 blocks until the Alipay screen returns, so it runs off the main thread.
            new Thread(() -> runAlipayPay(bean)).start();
        }

    }

    private void runAlipayPay(SubmitOrderBean bean) {
        PayTask payTask = new PayTask(this);
        Map<String, String> result = payTask.payV2(bean.formBody, true);
        String resultStatus = result.get("resultStatus");
        String memo = result.get("memo");
        int code;
        // Codes follow BasePayFlow.onPayResult: 0 starts status polling, 1 is a cancel with a
        // fixed message, and 2 is a failure that keeps Alipay's memo when one is present.
        if ("9000".equals(resultStatus)) {
            code = 0;
            memo = "";
        } else if ("6001".equals(resultStatus)) {
            code = 1;
            memo = "支付已取消";
        } else {
            code = 2;
            if (TextUtils.isEmpty(memo)) {
                memo = "支付失败";
            }
        }

        Logger.info("支付", "【支付】③ 支付宝-返回 resultStatus=" + resultStatus + ", 结果=" + PayType.resultName(code));

        final int finalCode = code;
        final String finalMemo = memo;
        runOnUiThread(() -> onPayResult(finalCode, finalMemo));
    }

    private void onPayResult(int code, String msg) {
        waitingSdkResult = false;
        if (payConfirmDialog != null && payConfirmDialog.isVisible()) {
            payConfirmDialog.dismiss();
        }
        payFlow.onPayResult(code, msg);
    }

    public void onPayError() {
        // A visible dialog means the user is already being asked, so repeated errors do not stack
        // dialogs.
        if (payConfirmDialog != null && payConfirmDialog.isVisible()) {
            return;
        }
        waitingSdkResult = false;
        hideLoading();
        payConfirmDialog = RetryDialog.newInstance(this, this);
    }

    @Override
    public void onRetry() {
        Logger.info("支付", "【支付】⑤ 用户选择「支付遇到问题，重新支付」，复位支付状态");
        waitingSdkResult = false;
        payFlow.retryPay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (payConfirmDialog != null && payConfirmDialog.isVisible()) {
            payConfirmDialog.dismiss();
        }
        payConfirmDialog = null;
        if (payFlow != null) {
            payFlow.clear();
        }
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingSdkResult) {
            // Covers returning from the payment app without a result event; polling with autoFlow
            // true ends in the confirm dialog if it times out.
            payFlow.queryPayStatus(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResult(WxPayResultEvent event) {
        Logger.info("支付", "【支付】③ 页面收到微信回调 result=" + event.result + ", 等待支付结果=" + waitingSdkResult + ", msg=" + event.msg);
        // Events that arrive when no payment is pending, including repeats after a result was
        // handled, are dropped.
        if (!waitingSdkResult) {
            return;
        }
        waitingSdkResult = false;
        if (payConfirmDialog != null && payConfirmDialog.isVisible()) {
            payConfirmDialog.dismiss();
        }
        payFlow.onPayResult(event.result, event.msg);
    }
}
