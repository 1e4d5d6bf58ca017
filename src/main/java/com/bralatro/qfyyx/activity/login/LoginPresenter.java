/*
 * Sends the SMS verification-code request and the phone login request. Each call runs on the io
 * scheduler, is observed on the main thread and is tracked via addSubscription. Successes go to
 * LoginView. An API-level failure shows the server's message as an error toast. A transport or
 * stream error goes to showError.
 */
package com.bralatro.qfyyx.activity.login;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.ResultBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends SubscriptionManager {

    private LoginView mView;

    public LoginPresenter(LoginView view) {
        mView = view;
    }

    public void sendVerifyCode(String phone) {
        RequestBean requestBean = new RequestBean();
        requestBean.mobile = phone;
        requestBean.type = "0";
        addSubscription(RetrofitClient.getApiService()
                .sendVerifyCode(requestBean)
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
                    public void onNext(ApiResult<ResultBean> response) {
                        // Counts as sent only when the call succeeds and the payload's result flag
                        // is true; a success response whose result is false still ends in the
                        // error toast.
                        if (response.isSuccess() && response.data != null && response.data.result) {
                            mView.onVerifyCodeSent();
                        } else {
                            ToastUtils.showError(response.msg);
                        }
                    }
                }));
    }

    public void login(String phone, String authCode) {
        RequestBean requestBean = new RequestBean();
        requestBean.from = "5";
        requestBean.loginType = "1";
        requestBean.mobile = phone;
        requestBean.verifyCode = authCode;
        // Fixed from and loginType values are sent with every login alongside the phone and code.
        addSubscription(RetrofitClient.getApiService()
                .login(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<LoginBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<LoginBean> response) {
                        // Data is passed on unchecked here; LoginActivity.onLoginSuccess performs
                        // the token comparison.
                        if (response.isSuccess() && response.data != null) {
                            mView.onLoginSuccess(response.data);
                        } else {
                            ToastUtils.showError(response.msg);
                        }
                    }
                }));
    }


}
