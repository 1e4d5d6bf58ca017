/*
 * Loads the account packages for a game and submits purchase orders for the pay-account screen.
 * Each request runs on the io scheduler, its result is delivered on the main thread, and the
 * subscription is registered with addSubscription. requestSkuList sends the game config id and
 * hands the list to the view. submitOrder builds a one-unit order, keeps the returned order in
 * payingOrder and calls the view's onSubmitOrder. Later payment outcomes come in through the
 * overridden BasePayFlow hooks, which map to loading, success and error calls on the view.
 */
package com.bralatro.qfyyx.activity.gameDetail.payAccount;

import log.Logger;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.BasePayFlow;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import s6.SkuBean2;

import pay.PayType;

public class PayAccountPresenter extends BasePayFlow {
    private final PayAccountView mView;

    @Override
    protected void onPaySuccess(SubmitOrderBean orderBean) {
        // After the toast, the view's onBuySuccess closes the activity.
        ToastUtils.showSuccess("购买成功，可到「我的-我的资产-订单记录」提取账号");
        mView.onBuySuccess();
    }

    @Override
    protected void onQueryStart() {
        mView.showLoading();
    }

    @Override
    protected void onPayFinished() {
        mView.hideLoading();
    }

    @Override
    protected void showConfirmPaymentDialog() {
        // The base flow's confirm-payment step is turned into a payment error on the view.
        mView.onPayError();
    }

    public PayAccountPresenter(PayAccountView view) {
        mView = view;
    }

    /**
     * 获取账号列表
     */
    public void requestSkuList(String yyxGameConfigId) {
        RequestBean requestBean = new RequestBean();
        requestBean.yyxGameConfigId = yyxGameConfigId;
        Observable<ApiResult<List<SkuBean2>>> observable = RetrofitClient.getApiService().getAccountSkuList(requestBean);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<SkuBean2>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures go to the view's showError; no loading state is touched
                        // here.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<SkuBean2>> baseBean) {
                        // A success flag with null data is treated like a failure and shows the
                        // server message.
                        if (baseBean.isSuccess() && baseBean.data != null) {
                            mView.showSkuList(baseBean.data);
                        } else {
                            ToastUtils.showToast(baseBean.msg);
                        }
                    }
                }));
    }

    public void submitOrder(String shelvesId, int payType) {
        // Loading is shown before the request; every failure path hides it, but the success path
        // leaves it on for the payment step that follows.
        mView.showLoading();
        Logger.info("支付", "【支付】① 下单-提交 payType=" + PayType.describe(payType) + "(" + payType + "), orderType=15, shelvesId=" + shelvesId);
        RequestBean requestBean = new RequestBean();
        requestBean.payType = String.valueOf(payType);
        requestBean.shelvesId = shelvesId;
        requestBean.orderType = "15";
        requestBean.orderSource = "11";
        // One unit of the chosen package is ordered each time.
        requestBean.goodNum = "1";
        UserBean userBean = Store.getLoginInfo().userBean;
        // An empty mobile is sent when the login info holds no user.
        requestBean.mobile = userBean == null ? "" : userBean.mobile;
        Observable<ApiResult<SubmitOrderBean>> observable = RetrofitClient.getApiService().submitOrder(requestBean);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<SubmitOrderBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("支付", "【支付】① 下单-异常（网络错误）", e);
                        mView.hideLoading();
                        ToastUtils.showError("发起支付异常，请检查网络！");
                    }

                    @Override
                    public void onNext(ApiResult<SubmitOrderBean> baseBean) {
                        if (baseBean.isSuccess() && baseBean.data != null) {
                            SubmitOrderBean orderBean = baseBean.data;
                            // The order is stored in the inherited field before the view starts
                            // payment with it.
                            payingOrder = orderBean;
                            Logger.info("支付", "【支付】① 下单-成功 orderSn=" + orderBean.orderSn + ", 金额=" + orderBean.payAmount + ", 商品=" + orderBean.goodsName);
                            // The pay type from the call is passed back so the view pays with the
                            // method the user picked.
                            mView.onSubmitOrder(payType, orderBean);
                        } else {
                            Logger.info("支付", "【支付】① 下单-失败（接口非成功）msg=" + baseBean.msg);
                            mView.hideLoading();
                            ToastUtils.showToast(baseBean.msg);
                        }
                    }
                }));
    }

}
