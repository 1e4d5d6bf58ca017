/*
 * Loads the VIP SKU list for VipSkuView. loadSkuList builds a request, runs the API call on the IO
 * scheduler, and delivers the result on the Android main thread. It registers the subscription
 * through addSubscription from SubscriptionManager. A success with data goes to showSkuList; a
 * failed or empty result shows the server message as a toast; a thrown error goes to showError.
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
 * 会员页面 Presenter
 */
public class VipPresenter extends SubscriptionManager {

    private final VipSkuView mView;

    /**
     * 加载套餐列表
     */
    public void loadSkuList() {
        RequestBean bean = new RequestBean();
        bean.vipType = "1";
        // Work runs on Schedulers.io, and the observer callbacks run on the main thread where the
        // view updates widgets.
        addSubscription(RetrofitClient.getApiService()
                .getSkuList(bean)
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
                    public void onNext(ApiResult<List<SkuBean>> apiResult) {
                        // Both a success flag and non-null data are needed. A success with null
                        // data falls through to the toast, and the view gets no list.
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.showSkuList(apiResult.data);
                        } else {
                            ToastUtils.show(apiResult.msg);
                        }
                    }
                }));

    }

    /**
     * The view is stored once and is final; every callback reports to it.
     */
    public VipPresenter(VipSkuView view) {
        mView = view;
    }
}
