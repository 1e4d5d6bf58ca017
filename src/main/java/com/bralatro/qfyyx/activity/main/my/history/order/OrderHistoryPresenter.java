/*
 * Turns requests from the order history screen into API calls and hands the results back through
 * OrderHistoryView. Each call builds a RequestBean, runs the request on the io scheduler, delivers
 * the answer on the Android main thread and registers the subscription through addSubscription.
 * Order page requests answer showOrders on success, on server failure and on error alike, with
 * null standing for failure. Account lookups call showAccountInfo only on success.
 */
package com.bralatro.qfyyx.activity.main.my.history.order;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.main.my.bean.AccountInfoBean;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderHistoryPresenter extends SubscriptionManager {
    /**
     * The view that receives every result for as long as this presenter exists.
     */
    private OrderHistoryView mView;

    public OrderHistoryPresenter(OrderHistoryView mView) {
        this.mView = mView;
    }

    /**
     * Looks up account details by order number. A failed or empty answer shows the server message
     * as a toast, and a transport error goes to showError.
     */
    public void loadAccountInfo(String orderSn) {
        RequestBean requestBean = new RequestBean();
        requestBean.orderSn = orderSn;
        addSubscription(RetrofitClient.getApiService()
                .getAccountInfo(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<AccountInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<AccountInfoBean> result) {
                        if (result.isSuccess() && result.data != null) {
                            mView.showAccountInfo(result.data);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                }));
    }

    public void loadOrderPage(int currPage, int pageSize) {
        RequestBean requestBean = new RequestBean();
        // Page values travel as strings, e.g. page 2 of size 1000 is sent as "2" and "1000".
        requestBean.currPage = String.valueOf(currPage);
        requestBean.pageSize = String.valueOf(pageSize);
        addSubscription(RetrofitClient.getApiService()
                .getOrderHistory(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<PageBean<OrderHistoryBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reports a null page, so the view ends its refresh and keeps the
                        // list it already has.
                        mView.showOrders(null);
                    }

                    @Override
                    public void onNext(ApiResult<PageBean<OrderHistoryBean>> result) {
                        // A server-side failure or missing data shows the message and reports a
                        // null page, so showOrders still ends the refresh.
                        if (result.isSuccess() && result.data != null) {
                            mView.showOrders(result.data);
                        } else {
                            ToastUtils.show(result.msg);
                            mView.showOrders(null);
                        }
                    }
                }));
    }
}
