/*
 * Sends a real-name authentication request and reports the outcome to RealNameView. submitRealName
 * shows loading first and builds the request with the type as a string. It runs the request on the
 * io scheduler and handles the answer on the main thread.
 */
package com.bralatro.qfyyx.activity.main.my.realName;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import toast.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNamePresenter extends SubscriptionManager {
    private RealNameView mView;

    public RealNamePresenter(RealNameView mView) {
        this.mView = mView;
    }

    /**
     * 提交实名认证
     *
     * @param name    真实姓名
     * @param idcard  身份证号
     * @param realAuthType 认证类型
     */
    public void submitRealName(String name, String idcard, int realAuthType) {
        // Loading is hidden in onCompleted, after onNext has handled the answer.
        mView.showLoading();

        RequestBean requestBean = new RequestBean();
        requestBean.name = name;
        requestBean.idcard = idcard;
        requestBean.realAuthType = String.valueOf(realAuthType);

        addSubscription(RetrofitClient.getApiService()
                .realNameAuth(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // User info is fetched again whether or not the server accepted the
                        // submission, before success or failure is handled.
                        MVPApp.getInstance().fetchUserInfo();
                        if (result.isSuccess()) {
                            mView.onRealNameSuccess();
                        } else {
                            // A rejected submission keeps the screen open and shows the server
                            // message.
                            ToastUtils.showWarning(result.msg);
                        }
                    }
                }));
    }

}
