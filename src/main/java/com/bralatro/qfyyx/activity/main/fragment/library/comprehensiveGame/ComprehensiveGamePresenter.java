/*
 * Fetches the category list and pages of games for one category through the Retrofit API service,
 * running each call on the IO scheduler and delivering results on the main thread. Every outcome
 * reaches the view: categories fall back to an empty list on error or an unsuccessful result, and
 * game pages report null together with the requested category id, so the fragment can always stop
 * its refresh spinners. Each request is registered with addSubscription from the base class.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.comprehensiveGame;

import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.CategoryBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComprehensiveGamePresenter extends SubscriptionManager {
    private ComprehensiveGameView mView;

    public ComprehensiveGamePresenter(ComprehensiveGameView view) {
        mView = view;
    }

    public void loadCategories() {
        RequestBean requestBean = new RequestBean();
        addSubscription(RetrofitClient.getApiService().getCategoryList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<CategoryBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure is reported as an empty list without a toast; an
                        // unsuccessful result also shows the server message.
                        mView.onCategoriesLoaded(new ArrayList<>());
                    }

                    @Override
                    public void onNext(ApiResult<List<CategoryBean>> apiResult) {
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.onCategoriesLoaded(apiResult.data);
                        } else {
                            ToastUtils.show(apiResult.msg);
                            mView.onCategoriesLoaded(new ArrayList<>());
                        }
                    }
                }));
    }

    public void loadGameList(int page, int pageSize, int categoryId) {
        RequestBean requestBean = new RequestBean();
        // Paging values are sent as strings; example: page 2, size 18, category 7 become "2", "18"
        // and "7".
        requestBean.currPage = String.valueOf(page);
        requestBean.pageSize = String.valueOf(pageSize);
        requestBean.categoryId = String.valueOf(categoryId);
        // Two app-wide flags from MVPApp go unchanged with every game page request.
        requestBean.hmOnly = MVPApp.HM_ONLY;
        requestBean.showDenuvo = MVPApp.SHOW_DENUVO;

        addSubscription(RetrofitClient.getApiService().getCategoryGameList(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<PageBean<GameListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The captured category id is echoed back so the fragment can tell which
                        // category this reply belongs to.
                        mView.onGameListLoaded(null, categoryId);
                    }

                    @Override
                    public void onNext(ApiResult<PageBean<GameListBean>> apiResult) {
                        if (apiResult.isSuccess() && apiResult.data != null) {
                            mView.onGameListLoaded(apiResult.data, categoryId);
                        } else {
                            // A null page with the id lets the fragment stop its spinners and keep
                            // its current grid.
                            mView.onGameListLoaded(null, categoryId);
                            ToastUtils.show(apiResult.msg);
                        }
                    }
                }));
    }

    /**
     * Called by the fragment on each category switch, before the grid is reset; the body is empty.
     */
    public void onCategoryChanged() {

    }


}
