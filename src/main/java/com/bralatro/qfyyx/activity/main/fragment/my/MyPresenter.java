/*
 * Runs the network requests for the "my" page and reports results to MyView on the main thread.
 * exchangeCode redeems a code and signals success only when the response carries a named result;
 * otherwise it shows the server message. loadMinCardPrice finds the lowest price per hour across
 * all SKUs and passes it on formatted, or passes null. Both subscriptions are stored through
 * SubscriptionManager so the fragment's clear() call can reach them.
 */
package com.bralatro.qfyyx.activity.main.fragment.my;

import toast.ToastUtils;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.ResultBean;
import com.bralatro.qfyyx.model.SkuBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.utils.TextHelper;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 「我的」页Presenter
 */
public class MyPresenter extends SubscriptionManager {
    private MyView mView;

    public MyPresenter(MyView mView) {
        this.mView = mView;
    }

    public void exchangeCode(String code) {
        RequestBean params = new RequestBean();
        //兑换码内容
        params.exchangeCode = code;

        Subscription subscription = RetrofitClient.getApiService().exchangeCode(params)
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
                        // A success flag alone is not enough; a missing data object or name is
                        // handled as a failure and only the message is shown.
                        if (result.isSuccess() && result.data != null && result.data.name != null) {
                                mView.onExchangeSuccess();
                        } else {
                            // The dialog stays open on failure so the user can correct the code.
                            ToastUtils.show(result.msg);
                        }
                    }
                });

        addSubscription(subscription);
    }

    public void loadMinCardPrice() {
        RequestBean params = new RequestBean();

        Subscription subscription = RetrofitClient.getApiService().getSkuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<SkuBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view only gets showError; showCardTimeMinPrice is not
                        // called, so the previous price text stays.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<SkuBean>> result) {
                        if (result.isSuccess() && result.data != null) {
                            List<SkuBean> dataList=result.data;
                            // Zero marks "no price yet"; the first SKU always replaces it.
                            double minPrice = 0;
                            for (SkuBean bean : dataList) {
                                // gameTime is divided by 60 to get hours. Example: gameTime 120
                                // and price 10 give 10 / 2.0 = 5.0 per hour. A gameTime of 0
                                // divides by 0.0, which yields Infinity or NaN instead of
                                // throwing.
                                double minutes = bean.gameTime / 60.0;
                                double price = bean.price;
                                double onePrice = price / minutes;
                                // Keeps the smallest rate seen so far.
                                if (minPrice == 0 || minPrice > onePrice) {
                                    //取最小值
                                    minPrice = onePrice;
                                }
                            }
                            String text=null;
                            // An empty list leaves minPrice at 0, so null is sent and the view
                            // shows no price.
                            if (minPrice > 0) {
                                text = TextHelper.formatOneDecimal(minPrice);
                            }
                            mView.showCardTimeMinPrice(text);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                });

        addSubscription(subscription);
    }
}
