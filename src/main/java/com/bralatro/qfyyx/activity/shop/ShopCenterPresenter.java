/*
 * Submits a purchase order and relays BasePayFlow events to the ShopView. createOrder shows
 * loading, builds a RequestBean for a single item from the caller's shelf id, pay type and order
 * type, and sends it on the io scheduler, with results delivered on the main thread. On a
 * successful response the order is stored in payingOrder and passed to onSubmitOrder. On a failed
 * response or a network error, loading is hidden and a toast is shown.
 */
package com.bralatro.qfyyx.activity.shop;

import log.Logger;
import toast.ToastUtils;

import com.bralatro.qfyyx.base.BasePayFlow;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import pay.PayType;

public class ShopCenterPresenter extends BasePayFlow {

    private final ShopView mView;

    public ShopCenterPresenter(ShopView mView) {
        this.mView = mView;
    }

    @Override
    protected void onPaySuccess(SubmitOrderBean orderBean) {
        mView.onPaySuccess(orderBean);
    }

    @Override
    protected void onPayFinished() {
        mView.hideLoading();
    }

    @Override
    protected void onQueryStart() {
        mView.showLoading();
    }

    /**
     * The base flow's confirm-payment hook is reported to the view as a payment error.
     */
    @Override
    protected void showConfirmPaymentDialog() {
        mView.onPayError();
    }

    public void createOrder(String shelvesId, int payType, String orderType) {
        mView.showLoading();
        // Logs both the readable pay-type description and the raw number.
        Logger.info("支付","【支付】① 下单-提交 payType=" + PayType.describe(payType) + "(" + payType + "), orderType=" + orderType + ", shelvesId=" + shelvesId);
        RequestBean params = new RequestBean();
        params.payType = String.valueOf(payType);
        params.shelvesId = shelvesId;
        params.orderType = orderType;
        // orderSource and goodNum are fixed for every order from this screen, so the quantity is
        // always one.
        params.orderSource = "11";
        params.goodNum = "1";
        UserBean user = Store.getLoginInfo().userBean;
        // With no user bean the mobile field is sent as an empty string rather than null.
        params.mobile = user == null ? "" : user.mobile;

        // Registered through BasePayFlow's addSubscription and not kept in a local variable.
        addSubscription(RetrofitClient.getApiService().submitOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<SubmitOrderBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("支付","【支付】① 下单-异常（网络错误）", e);
                        // Loading is hidden here because onCompleted does nothing, so this branch
                        // must clear it itself.
                        mView.hideLoading();
                        ToastUtils.showError("发起支付异常，请检查网络！");
                    }

                    @Override
                    public void onNext(ApiResult<SubmitOrderBean> orderBeanApiResult) {
                        // Both the success flag and non-null data are required. A success response
                        // with null data takes the failure branch and shows msg.
                        if (orderBeanApiResult.isSuccess() && orderBeanApiResult.data != null) {
                            SubmitOrderBean orderBean = orderBeanApiResult.data;
                            // Stored before the view is called, so payingOrder is already set when
                            // onSubmitOrder acts on it.
                            payingOrder = orderBean;
                            Logger.info("支付","【支付】① 下单-成功 orderSn=" + orderBean.orderSn
                                    + ", 金额=" + orderBean.payAmount + ", 商品=" + orderBean.goodsName);
                            // Loading is left showing on this branch; only the failure and error
                            // branches hide it here.
                            mView.onSubmitOrder(payType, orderBean);
                        } else {
                            Logger.info("支付","【支付】① 下单-失败（接口非成功）msg=" + orderBeanApiResult.msg);
                            mView.hideLoading();
                            ToastUtils.showMessage(orderBeanApiResult.msg);
                        }
                    }
                }));
    }
}
