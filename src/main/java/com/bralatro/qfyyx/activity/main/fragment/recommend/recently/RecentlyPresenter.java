/*
 * Fetches the recently played list on an IO thread and delivers it on the main thread to a
 * RecentlyView.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.recently;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecentlyPresenter extends SubscriptionManager {

    private RecentlyView mView;

    public RecentlyPresenter(RecentlyView view) {
        mView = view;
    }

    public void loadRecentlyPlayed() {
        // Unlike the recommend requests, this RequestBean gets no filter flags.
        RequestBean requestBean = new RequestBean();
        addSubscription(RetrofitClient.getApiService().getRecentlyPlayedList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are sent as null, so the fragment still ends its refresh and
                        // clears the list.
                        mView.showRecentlyPlayed(null);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> result) {
                        // An unsuccessful response is also sent as null, while a successful one
                        // passes data as is, which may itself be null.
                        mView.showRecentlyPlayed(result.isSuccess() ? result.data : null);
                    }
                }));
    }
}
