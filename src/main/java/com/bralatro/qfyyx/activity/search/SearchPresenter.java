/*
 * Loads the search screen's data over Retrofit with RxJava: history, a people chart, a latest
 * chart and keyword searches. Each request runs on the IO scheduler and delivers on the Android
 * main thread. Successful non-null data is passed to the matching SearchView callback, and errors
 * go to showError. Only the search keeps a handle (mSearchSub) so that a new keyword cancels the
 * previous request. Every subscription is also passed to addSubscription.
 */
package com.bralatro.qfyyx.activity.search;

import android.text.TextUtils;

import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends SubscriptionManager {

    private SearchView mView;

    /**
     * The most recent search subscription, kept so that the next call can cancel it.
     */
    private Subscription mSearchSub;

    public void searchGames(String keyward) {
        // Cancelling first stops an older, slower reply from overwriting results for a newer
        // keyword.
        if (mSearchSub != null && !mSearchSub.isUnsubscribed()) {
            mSearchSub.unsubscribe();
        }
        // An empty keyword clears the results locally, with no request, after the older search is
        // cancelled.
        if (TextUtils.isEmpty(keyward)) {
            mView.showSearchResult(new ArrayList<>());
            return;
        }
        RequestBean bean = new RequestBean();
        bean.gameName = keyward;
        // Filter flags are copied from MVPApp into every search request.
        bean.hmOnly = MVPApp.HM_ONLY;
        bean.showDenuvo = MVPApp.SHOW_DENUVO;

        // The request runs on the IO scheduler, and replies are observed on the main thread so
        // that the view can touch widgets directly.
        Subscription sub = RetrofitClient.getApiService()
                .searchGame(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> apiResult) {
                        // A failed or data-less search reply shows the server message as a toast
                        // and leaves the current results and panel unchanged.
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.showSearchResult(apiResult.data);
                        } else {
                            ToastUtils.show(apiResult.msg);
                        }
                    }
                });
        mSearchSub = sub;
        addSubscription(sub);
    }

    public void loadHistory() {
        RequestBean bean = new RequestBean();
        Subscription sub = RetrofitClient.getApiService()
                .getSearchHistory(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<String>> apiResult) {
                        // Unlike search, a failed history reply is ignored silently; the people
                        // and latest loads below behave the same way.
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.showHistory(apiResult.data);
                        }
                    }
                });
        addSubscription(sub);
    }

    public void loadPeople() {
        RequestBean bean = new RequestBean();
        Subscription sub = RetrofitClient.getApiService()
                .getPeopleChart(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> apiResult) {
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.showPeople(apiResult.data);
                        }
                    }
                });
        addSubscription(sub);
    }

    public void loadLatest() {
        RequestBean bean = new RequestBean();
        Subscription sub = RetrofitClient.getApiService()
                .getLatestChart(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> apiResult) {
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.showLatest(apiResult.data);
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * The view is fixed at construction and is called from every reply handler.
     */
    public SearchPresenter(SearchView view) {
        this.mView = view;
    }

}
