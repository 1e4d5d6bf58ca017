/*
 * Sends the bind-mobile and verification-code requests for a BindMobileView. Each builds a
 * RequestBean, runs the call on the io scheduler, and delivers the result on the Android main
 * thread. Each subscription is registered through addSubscription from SubscriptionManager.
 * Transport errors go to the view's showError. A response that is not a success, or that has no
 * usable data, is shown as a toast of the server message, and the view's result callback is not
 * called.
 */
package com.bralatro.qfyyx.activity.main.my.bindMobile;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.ResultBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindMobilePresenter extends SubscriptionManager {
    private final BindMobileView mView;

    public BindMobilePresenter(BindMobileView view) {
        mView = view;
    }

    public void bindMobile(String mobile, String code, String type) {
        RequestBean request = new RequestBean();
        request.mobile = mobile;
        request.code = code;
        request.type = type;
        // When data is present on a successful response, the integer is forwarded unchanged to
        // onBindResult, which reads 1, 2 and 3.
        addSubscription(RetrofitClient.getApiService().bindMobile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<Integer> result) {
                        if (result.isSuccess() && result.data != null) {
                            mView.onBindResult(result.data);
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                }));
    }

    public void sendVerifyCode(String mobile) {
        RequestBean request = new RequestBean();
        request.mobile = mobile;
        // This request always sends type "4", whatever kind of bind follows.
        request.type = "4";
        addSubscription(RetrofitClient.getApiService().sendVerifyCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<ResultBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<ResultBean> result) {
                        // Success also requires data.result to be true, so a successful response
                        // carrying false is treated like a failure and only toasts msg.
                        if (result.isSuccess() && result.data != null && result.data.result) {
                            mView.onVerifyCodeSent();
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                }));
    }
}
