/*
 * Fetches a game's detail for the detail screen and, once it arrives, chains the follow-up
 * requests that depend on it: recommended games, a Steam path from the dictionary endpoint and the
 * user's saved accounts. Each request runs on the io scheduler, is observed on the Android main
 * thread and is registered through addSubscription from SubscriptionManager. Results go back to
 * the GameDetailView given to the constructor. gameDetailBean and steamPathBean are the shared
 * state: loadSteamPath, loadAccounts and startYunGame read the stored detail, and startYunGame
 * hands the stored Steam path to the view. loadGameDetail must therefore succeed before any of
 * those three sends a request.
 */
package com.bralatro.qfyyx.activity.gameDetail;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.SteamPathBean;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.CheckMemberBean;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.DeviceMacUtils;

import security.TokenUtils;

import com.google.gson.Gson;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailPresenter extends SubscriptionManager {

    /**
     * View that receives the results; it is set once in the constructor.
     */
    private GameDetailView mView;
    /**
     * Last successfully loaded detail. It stays null until the first successful response and is
     * replaced, not cleared, by later successful loads.
     */
    private GameDetailBean gameDetailBean;
    /**
     * Parsed Steam path, or null. It is reset at the start of each loadSteamPath call and filled
     * only when the dictionary response succeeds.
     */
    private SteamPathBean steamPathBean;

    public GameDetailPresenter(GameDetailView view) {
        mView = view;
    }

    /**
     * 加载游戏详情
     */
    public void loadGameDetail(String id) {
        // Only the id is set on the request.
        RequestBean param = new RequestBean();
        param.id = id;

        addSubscription(
                RetrofitClient.getApiService().getGameDetail(param)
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
                            public void onNext(ApiResult<GameDetailBean> result) {
                                // A response counts as usable only when isSuccess() holds and data
                                // is non-null. Otherwise the server's msg is shown as an error
                                // toast and the view gets no callback.
                                if (result.isSuccess() && result.data != null) {
                                    // Stored before the follow-up calls below, because
                                    // loadSteamPath and loadAccounts read gameDetailBean and
                                    // return early while it is null.
                                    gameDetailBean = result.data;
                                    mView.onGameDetailLoaded(result.data);
                                    // Recommendations are keyed by the detail's gameInfoId, not by
                                    // the id passed in.
                                    loadRecommendGames(result.data.gameInfoId);
                                    loadSteamPath();
                                    loadAccounts();
                                } else {
                                    ToastUtils.showError(result.msg);
                                }
                            }
                        })
        );
    }

    /**
     * 加载推荐游戏
     */
    public void loadRecommendGames(String gameInfoId) {
        RequestBean param = new RequestBean();
        param.gameInfoId = gameInfoId;

        addSubscription(
                RetrofitClient.getApiService().getRecommendGames(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResult<List<GameListBean>>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors are not shown to the user; the view gets null,
                                // the same signal as an unsuccessful response.
                                mView.onRecommendLoaded(null);
                            }

                            @Override
                            public void onNext(ApiResult<List<GameListBean>> result) {
                                if (result.isSuccess() && result.data != null) {
                                    mView.onRecommendLoaded(result.data);
                                } else {
                                    mView.onRecommendLoaded(null);
                                }
                            }
                        })
        );
    }

    public void loadSteamPath() {
        // The request is skipped when no detail is loaded or shSupport is 0. steamPathBean is then
        // null, so a game opened after another does not get that game's path.
        steamPathBean = null;
        if (gameDetailBean == null || gameDetailBean.shSupport == 0) {
            return;
        }
        RequestBean param = new RequestBean();
        // Fixed dictionary type and name select the Steam path entry, whose value arrives in data
        // as a JSON string.
        param.dictType = "STEAM_PATH";
        param.dictName = "steam_path";

        addSubscription(
                RetrofitClient.getApiService().getDictValue(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResult<String>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError(e);
                            }

                            @Override
                            public void onNext(ApiResult<String> result) {
                                if (result.isSuccess() && result.data != null) {
                                    // The JSON string is parsed with Gson into SteamPathBean. An
                                    // unsuccessful or null response leaves the field at the null
                                    // set by the reset above.
                                    steamPathBean = new Gson().fromJson(result.data, SteamPathBean.class);
                                }
                            }
                        })
        );
    }

    /**
     * 加载账号列表
     */
    public void loadAccounts() {
        // Accounts are fetched only for a logged-in user and a loaded detail with non-zero
        // shSupport, the same detail gate as loadSteamPath.
        if (!Store.getLoginInfo().isLogin()) {
            return;
        }
        if (gameDetailBean == null || gameDetailBean.shSupport == 0) {
            return;
        }
        RequestBean param = new RequestBean();
        // The account list is keyed by the detail's gameInfoId, sent as yyxGameConfigId.
        param.yyxGameConfigId = gameDetailBean.gameInfoId;

        addSubscription(
                RetrofitClient.getApiService().getAccountList(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResult<List<AccountBean>>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError(e);
                            }

                            @Override
                            public void onNext(ApiResult<List<AccountBean>> result) {
                                if (result.isSuccess() && result.data != null) {
                                    mView.onAccountsLoaded(result.data);
                                } else {
                                    // An unsuccessful response shows msg as a tip and makes no
                                    // view callback, so the view keeps its current list.
                                    ToastUtils.showTip(result.msg);
                                }
                            }
                        })
        );
    }

    /**
     * 启动云游戏
     */
    public void startYunGame() {
        // Without a loaded detail there is nothing to launch, so the call does nothing.
        if (gameDetailBean == null) {
            return;
        }

        RequestBean param = new RequestBean();
        param.gid = gameDetailBean.zennoRioId;
        param.gameInfoId = gameDetailBean.gameInfoId;
        param.defaultStart = gameDetailBean.defaultStart;
        param.macAddress = DeviceMacUtils.getMacAddress();
        // random is built by TokenUtils from the logged-in member id and token. The response must
        // carry a value that verifyRandom accepts for the same pair.
        param.random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());

        addSubscription(
                RetrofitClient.getApiService().yunCheck(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResult<YunCheckBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError(e);
                            }

                            @Override
                            public void onNext(ApiResult<YunCheckBean> result) {
                                if (result.isSuccess() && result.data != null) {
                                    // The response's random is checked against the current member
                                    // id and token. On mismatch a tip is shown and the view is not
                                    // told.
                                    boolean valid = TokenUtils.verifyRandom(Store.getLoginInfo().getMemberId(),
                                            Store.getLoginInfo().getToken(), result.data.random);
                                    if (!valid) {
                                        ToastUtils.showTip("验证失败");
                                        return;
                                    }
                                    // steamPathBean is passed as it stands. It is null when
                                    // shSupport is 0, when the dictionary request failed, or
                                    // before it has answered.
                                    mView.onYunCheckResult(result.data, steamPathBean);
                                } else {
                                    // Only code 10006 together with this exact message triggers
                                    // GameLaunchHelper.checkQueueStatus(). The error toast is
                                    // shown for every unsuccessful response either way.
                                    if (result.code == 10006 && "请勿重复进入游戏".equals(result.msg)) {
                                        GameLaunchHelper.checkQueueStatus();
                                    }
                                    ToastUtils.showError(result.msg);
                                }
                            }
                        })
        );
    }

    public void checkMember(String gameInfoId) {
        // checkMember takes gameInfoId directly, so it does not depend on loadGameDetail. Nothing
        // reaches the view for logged-out users, transport errors or unsuccessful responses.
        if (!Store.getLoginInfo().isLogin()) {
            return;
        }
        RequestBean param = new RequestBean();
        param.gameInfoId = gameInfoId;

        addSubscription(
                RetrofitClient.getApiService().checkMember(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResult<CheckMemberBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(ApiResult<CheckMemberBean> result) {
                                if (result.isSuccess() && result.data != null) {
                                    mView.onMemberChecked(result.data);
                                }
                            }
                        })
        );
    }
}
