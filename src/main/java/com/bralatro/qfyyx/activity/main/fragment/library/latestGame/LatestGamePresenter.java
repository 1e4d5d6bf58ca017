/*
 * Fetches the latest-game list for LatestGameView. The request carries two app-wide flags from
 * MVPApp, runs on the IO scheduler and delivers on the main thread. Each outcome ends in one
 * showGameList call: the data on success, or null on failure after an optional toast. The
 * subscription is stored through SubscriptionManager so the view's clear() call can reach it.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.latestGame;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import toast.ToastUtils;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 最新游戏Presenter
 */
public class LatestGamePresenter extends SubscriptionManager {

    private LatestGameView mView;


    public LatestGamePresenter(LatestGameView view) {
        this.mView = view;
    }

    /**
     * 加载游戏列表
     */
    public void loadGameList() {

        RequestBean request = new RequestBean();
        request.hmOnly = MVPApp.HM_ONLY;
        request.showDenuvo = MVPApp.SHOW_DENUVO;


        Subscription subscription = RetrofitClient.getApiService()
                .getLatestGames(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error is reported as null, which the view treats
                        // like an empty list.
                        mView.showGameList(null);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> result) {
                        // A successful response with null data is treated as a failure and shows
                        // the server message.
                        if (result.isSuccess() && result.data != null) {
                            mView.showGameList(result.data);
                        } else {
                            ToastUtils.show(result.msg);
                            mView.showGameList(null);
                        }
                    }
                });

        addSubscription(subscription);
    }
}
