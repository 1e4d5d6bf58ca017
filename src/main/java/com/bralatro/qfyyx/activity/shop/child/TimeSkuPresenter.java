/*
 * Fetches the time package list off the main thread and delivers it to a TimeSkuView2 on the main
 * thread. A successful result with data goes to onSkuLoaded, a failed or empty result only shows
 * result.msg as a toast, and a stream error goes to showError.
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
 * TimeSkuPresenter - 时长套餐Presenter
 */
public class TimeSkuPresenter extends SubscriptionManager {

    private final TimeSkuView2 mView;

    public TimeSkuPresenter(TimeSkuView2 view) {
        this.mView = view;
    }

    /**
     * 加载时长套餐列表
     */
    public void loadSkus() {
        // The request is sent with no fields set.
        RequestBean requestBean = new RequestBean();

        // Registered through addSubscription, so the fragment's clear call on destroy covers it.
        addSubscription(RetrofitClient.getApiService().getTimeSkuList(requestBean)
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
                        // A success flag with null data is handled like a failure.
                        if (result.isSuccess() && result.data != null) {
                            mView.onSkuLoaded(result.data);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                }));
    }
}
