/*
 * Loads the three recommend-page lists from the API and hands them to a RecommendView. Each load
 * method builds a RequestBean with the two app-wide filter flags, runs the request on the IO
 * scheduler, observes on the main thread and registers the subscription through addSubscription.
 * Banners and hot games reach the view only on success with data, and their errors go to
 * showError. Latest games also report failure to the view, with a null list.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.content;

import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.HotGameBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends SubscriptionManager {
    /**
     * The view passed in by the fragment, and every observer callback calls it on the main thread.
     */
    private RecommendView mView;

    public RecommendPresenter(RecommendView view) {
        mView = view;
    }

    public void loadBanners() {
        RequestBean bean = new RequestBean();
        // Both flags come from MVPApp, so all three requests share the same filtering.
        bean.hmOnly = MVPApp.HM_ONLY;
        bean.showDenuvo = MVPApp.SHOW_DENUVO;
        // The network call runs on an IO thread, and the observer runs on the main thread because
        // it updates views.
        addSubscription(RetrofitClient.getApiService().getBannerList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<BannerBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<BannerBean>> listApiResult) {
                        // A response counts only when isSuccess is true and data is non-null, so
                        // showBanners never receives null.
                        if (listApiResult.isSuccess() && listApiResult.data != null) {
                            mView.showBanners(listApiResult.data);
                        } else {
                            // Otherwise only the server message is toasted, and the view is not
                            // called, so it keeps its current banners.
                            ToastUtils.showToast(listApiResult.msg);
                        }
                    }
                }));
    }

    public void loadHotGames() {
        RequestBean bean = new RequestBean();
        bean.hmOnly = MVPApp.HM_ONLY;
        bean.showDenuvo = MVPApp.SHOW_DENUVO;
        addSubscription(RetrofitClient.getApiService().getHotGameList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<HotGameBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<List<HotGameBean>> listApiResult) {
                        if (listApiResult.isSuccess() && listApiResult.data != null) {
                            mView.showHotGames(listApiResult.data);
                        } else {
                            // This is the same failure path as for banners, so hot games shown
                            // earlier are kept.
                            ToastUtils.showToast(listApiResult.msg);
                        }
                    }
                }));
    }

    public void loadLatestGames() {
        RequestBean bean = new RequestBean();
        bean.hmOnly = MVPApp.HM_ONLY;
        bean.showDenuvo = MVPApp.SHOW_DENUVO;
        addSubscription(RetrofitClient.getApiService().getLatestGameList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<GameListBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two loads, a failure here calls showLatestGames with
                        // null. The fragment takes that to mean it should keep the old list but
                        // end the refresh.
                        mView.showLatestGames(null);
                    }

                    @Override
                    public void onNext(ApiResult<List<GameListBean>> result) {
                        if (result.isSuccess() && result.data != null) {
                            mView.showLatestGames(result.data);
                        } else {
                            ToastUtils.showToast(result.msg);
                            // A failed response, or one without data, is both toasted and reported
                            // to the view as null.
                            mView.showLatestGames(null);
                        }
                    }
                }));
    }

}
