/*
 * Requests one page of game history for the given page number and size. The request runs on the io
 * scheduler, and its result is delivered on the main thread. Each reply or error leads to one
 * showGameHistory call: the page on success, or null otherwise. The fragment takes null to mean it
 * should just stop its loading indicators.
 */
package com.bralatro.qfyyx.activity.main.my.history.game;

import com.bralatro.qfyyx.activity.main.my.bean.GameHistoryBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.RequestBean;

import toast.ToastUtils;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bralatro.qfyyx.net.RetrofitClient;

public class GameHistoryPresenter extends SubscriptionManager {

  private GameHistoryView mView;

  public void loadPage(int currentPage, int pageSize) {
    RequestBean bean = new RequestBean();
    // RequestBean takes strings, so page 2 with size 10 is sent as "2" and "10".
    bean.currPage = String.valueOf(currentPage);
    bean.pageSize = String.valueOf(pageSize);
    addSubscription(RetrofitClient.getApiService().getGameHistory(bean)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResult<PageBean<GameHistoryBean>>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Errors are passed on as a null page, with no toast and no showError, so the
            // fragment's spinner still stops.
            mView.showGameHistory(null);
          }

          @Override
          public void onNext(ApiResult<PageBean<GameHistoryBean>> result) {
            // A successful reply without data is handled like a failure: the server message
            // is toasted and the view gets a null page.
            if (result.isSuccess() && result.data != null) {
              mView.showGameHistory(result.data);
            } else {
              ToastUtils.show(result.msg);
              mView.showGameHistory(null);
            }
          }
        }));
  }

  //********************************* super *********************************

  public GameHistoryPresenter(GameHistoryView view) {
    mView = view;
  }
}
