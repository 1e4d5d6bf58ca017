/*
 * Fetches a game's detail and a play token from the API and passes the results to a GameYtView.
 * Each request is built from a fresh RequestBean, runs on the io scheduler and is delivered on the
 * main thread. Each request is registered through addSubscription, so clear() can drop it together
 * with anything posted to the main-thread handler. The two calls share state: loadGameToken reads
 * the detail stored by a successful loadGameDetail, so the detail must have loaded before a token
 * result arrives.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameYt;

import android.os.Handler;
import android.os.Looper;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameTokenBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameYtPresenter extends SubscriptionManager {

    /**
     * Bound to the main looper; clear() empties it, so nothing queued here outlives the presenter.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameYtView mView;
    private YunCheckBean checkBean;
    private GameTokenBean cgTokenBean;
    private GameDetailBean gameDetailBean;
    private String steamPath;

    public GameYtPresenter(GameYtView view) {
        mView = view;
    }

    @Override
    public void clear() {
        super.clear();
        // A null token removes every pending callback and message on this handler, not only those
        // matching a token.
        handler.removeCallbacksAndMessages(null);
    }

    public void loadGameDetail(String id) {
        RequestBean requestBean = new RequestBean();
        requestBean.id = id;
        // Callbacks arrive on the main thread so they can touch the view; registering the
        // subscription lets clear() unsubscribe it.
        addSubscription(RetrofitClient.getApiService().getGameDetail(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<GameDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<GameDetailBean> response) {
                        // A result counts only when the API flags success and carries data;
                        // otherwise the server message is shown as an error toast and the view is
                        // not called.
                        if (response.isSuccess() && response.data != null) {
                            // Kept so that a later token result can read the game id.
                            gameDetailBean = response.data;
                            mView.showGameDetail(response.data);
                        } else {
                            ToastUtils.showError(response.msg);
                        }
                    }
                }));
    }

    public void loadGameToken(int gameType) {
        RequestBean requestBean = new RequestBean();
        // The type is sent as its decimal string, so 3 becomes "3".
        requestBean.gameType = String.valueOf(gameType);
        addSubscription(RetrofitClient.getApiService().getGameToken(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<GameTokenBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<GameTokenBean> response) {
                        if (response.isSuccess() && response.data != null) {
                            mView.showGameToken(response.data);
                            // Uses the id from the detail that loadGameDetail saved; if no detail
                            // has loaded, gameDetailBean is still null at this point.
                            GameLaunchHelper.startGameSession(gameDetailBean.id);
                        } else {
                            ToastUtils.showError(response.msg);
                        }
                    }
                }));
    }


}
