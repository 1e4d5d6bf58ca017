/*
 * Fetches the exchange history in one request. The request runs on the io scheduler, and its
 * result is delivered on the main thread. Data from a successful reply goes to the view, and any
 * other reply shows the server's message as a toast. The subscription is registered through
 * addSubscription.
 */
package com.bralatro.qfyyx.activity.main.my.history.exchange;

import com.bralatro.qfyyx.activity.main.my.bean.ExchangeHistoryBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;

import java.util.List;

import toast.ToastUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bralatro.qfyyx.net.RetrofitClient;

public class ExchangeHistoryPresenter extends SubscriptionManager {

  private ExchangeHistoryView mView;

  public void loadHistory() {
    RequestBean bean = new RequestBean();
    // Only page 1 with up to 200 records is ever requested, so records beyond the first 200 are
    // not fetched.
    bean.currPage = "1";
    bean.pageSize = "200";
    addSubscription(RetrofitClient.getApiService().getExchangeHistory(bean)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResult<List<ExchangeHistoryBean>>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Transport errors go to the view's showError; a failed reply only toasts and leaves
            // the shown list unchanged.
            mView.showError(e);
          }

          @Override
          public void onNext(ApiResult<List<ExchangeHistoryBean>> result) {
            if (result.isSuccess() && result.data != null) {
              mView.showExchangeHistory(result.data);
            } else {
              // A success flag with null data also ends up here, toasting result.msg.
              ToastUtils.show(result.msg);
            }
          }
        }));
  }

  //********************************* super *********************************

  public ExchangeHistoryPresenter(ExchangeHistoryView view) {
    mView = view;
  }
}
