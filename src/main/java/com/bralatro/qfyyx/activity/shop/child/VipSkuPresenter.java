/*
 * Fetches the membership package list off the main thread and hands it to a TimeSkuView on the
 * main thread. Success with data goes to showSkuList, a failed or empty result is shown as a toast
 * of result.msg, and a stream error goes to showError.
 */
package com.bralatro.qfyyx.activity.shop.child;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * VipSkuPresenter - 会员套餐Presenter
 */
public class VipSkuPresenter extends SubscriptionManager {

    private final TimeSkuView mView;

    public VipSkuPresenter(TimeSkuView view) {
        this.mView = view;
    }

    /**
     * 加载会员套餐列表
     */
    public void loadSkus() {
        RequestBean requestBean = new RequestBean();
        // Unlike the time list request, this one sets vipType before sending.
        requestBean.vipType = "2";

        // Added through addSubscription, so the fragment's clear on destroy covers it.
        addSubscription(RetrofitClient.getApiService().getVipSkuList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<SkuBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<SkuBean>> result) {
                        // Non-null data is required as well as success before the list is passed
                        // on.
                        if (result.isSuccess() && result.data != null) {
                            mView.showSkuList(result.data);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                }));
    }
}
