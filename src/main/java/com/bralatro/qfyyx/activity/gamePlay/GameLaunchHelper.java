/*
 * Static helpers for the game session lifecycle. Each one sends a request on the io scheduler and
 * handles the result on the main thread. They share state through MVPApp: the current game ball
 * and the queue-success dialog. refreshGameBall fetches the ball, checks its random value against
 * the logged-in member, stores it, and may offer a dialog once queuing is done; cancelling the
 * dialog stops the game, and confirming it opens the HM or YT game page. checkQueueStatus fetches
 * the ball the same way but stops any game still running. The other methods send requests whose
 * results are ignored.
 */
package com.bralatro.qfyyx.activity.gamePlay;

import security.TokenUtils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.GameBallBean;
import com.bralatro.qfyyx.activity.gameDetail.model.QueueBean;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.dialog.QueueSuccessDialog;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.ResultBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameLaunchHelper {
    public static QueueBean queueBean;

    /**
     * Tells the server which user account to use for this game config; the result and any error
     * are ignored.
     */
    public static void selectAccount(String yyxGameConfigId, AccountBean acc) {
        RequestBean requestBean = new RequestBean();
        requestBean.userAccountId = acc.id;
        requestBean.yyxGameConfigId = yyxGameConfigId;
        RetrofitClient.getApiService().selectAccount(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<Object> voidApiResult) {
                    }
                });
    }

    /**
     * Matches by id and returns the list's own instance, or null when nothing is selected or
     * nothing matches; the selected id must be non-null and the list must be non-null.
     */
    public static AccountBean findAccountById(AccountBean selectedAccount, List<AccountBean> accountList) {
        if (selectedAccount == null) return null;
        for (AccountBean accountBean : accountList) {
            if (selectedAccount.id.equals(accountBean.id)) return accountBean;
        }
        return null;
    }

    /**
     * 退出云游戏
     */
    public static void exitZennoRio() {
        GameBallBean bean = MVPApp.getInstance().getCurrentBall();
        // A ball without gameInfoId or defaultStart has nothing to stop, so no request is sent.
        if (bean == null || bean.gameInfoId == null || bean.defaultStart == null) return;
        RequestBean requestBean = new RequestBean();
        // The cloud game id goes out as gid.
        requestBean.gid = bean.zennoRioId;
        requestBean.gameInfoId = bean.gameInfoId;
        requestBean.defaultStart = bean.defaultStart;
        RetrofitClient.getApiService().stopZennoRio(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<Object> voidApiResult) {
                        // Any response, successful or not, clears the ball; a network error leaves
                        // it in place.
                        MVPApp.getInstance().setCurrentBall(null);
                    }
                });
    }

    /**
     * 退出游戏
     */
    public static void exitGame() {
        GameBallBean bean = MVPApp.getInstance().getCurrentBall();
        // Same guard as exitZennoRio, but no cloud game id is sent here.
        if (bean == null || bean.gameInfoId == null || bean.defaultStart == null) return;
        RequestBean requestBean = new RequestBean();
        requestBean.gameInfoId = bean.gameInfoId;
        requestBean.defaultStart = bean.defaultStart;
        // As in exitZennoRio, any response clears the ball and errors leave it in place.
        RetrofitClient.getApiService().stopGame(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<Object> voidApiResult) {
                        MVPApp.getInstance().setCurrentBall(null);
                    }
                });
    }

    public static void refreshGameBall() {
        RequestBean requestBean = new RequestBean();
        // The random value is built from the member id and token, and the response must carry a
        // value that verifies against the same pair.
        requestBean.random = TokenUtils.generateRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        RetrofitClient.getApiService().getGameBall(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResult<GameBallBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiResult<GameBallBean> baseBean) {
                // A failed or empty response is dropped silently here, unlike in checkQueueStatus.
                if (!baseBean.isSuccess() || baseBean.data == null) return;
                if (!TokenUtils.verifyRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken(), baseBean.data.random)) {
                    ToastUtils.showError("验证失败");
                    return;
                }
                GameBallBean data = baseBean.data;
                // The ball is stored before the dialog check so that the cancel and exit paths
                // read this ball.
                MVPApp.getInstance().setCurrentBall(data);
                // 若队列完成，弹窗「排队成功」
                showQueueSuccessDialog(data);
            }
        });
    }

    /**
     * 查询游戏球，若仍有进行中的游戏则退出
     */
    public static void checkQueueStatus() {
        RequestBean requestBean = new RequestBean();
        requestBean.random = TokenUtils.generateRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        RetrofitClient.getApiService().getGameBall(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResult<GameBallBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ApiResult<GameBallBean> baseBean) {
                if (!baseBean.isSuccess() || baseBean.data == null) {
                    // Unlike refreshGameBall, a non-success result shows the server message.
                    ToastUtils.showToast(baseBean.msg);//如果返回非成功，提示下错误信息
                    return;
                }
                if (!TokenUtils.verifyRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken(), baseBean.data.random)) {
                    ToastUtils.showError("验证失败");
                    return;
                }
                GameBallBean finalData = baseBean.data;
                // Stored first because exitGame and exitZennoRio both read the current ball when
                // they are called.
                MVPApp.getInstance().setCurrentBall(finalData);
                // 仍有进行中的游戏时，退出游戏和云游戏
                if (finalData.gameInfoId != null && finalData.defaultStart != null) {
                    // Both requests are built right away from finalData, so whichever response
                    // clears the ball first does not affect the other request.
                    GameLaunchHelper.exitGame();
                    GameLaunchHelper.exitZennoRio();
                }
            }
        });
    }

    /**
     * Starts a game session on the server; the result and any error are ignored.
     */
    public static void startGameSession(String gameInfoId) {
        RequestBean requestBean = new RequestBean();
        requestBean.gameInfoId = gameInfoId;
        RetrofitClient.getApiService().startGame(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<ResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<ResultBean> baseBean) {
                    }
                });
    }

    /**
     * 释放游戏
     */
    public static void releaseYyxGame(String yyxGameConfigId) {
        // Releases the game config on the server; the result and any error are ignored.
        RequestBean requestBean = new RequestBean();
        requestBean.yyxGameConfigId = yyxGameConfigId;
        RetrofitClient.getApiService().releaseGame(requestBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApiResult<Object> voidApiResult) {
                    }
                });
    }

    // 检查是否排队成功
    private static void showQueueSuccessDialog(GameBallBean ball) {
        // Each check returns early, so the dialog appears only when every condition below holds.
        if (ball == null || ball.isEmpty()) return;

        if (ball.zennoRioUserStatus != 2) return;

        if (TextUtils.isEmpty(ball.defaultStart)) return;

        // 仍在排队，不弹
        boolean stillQueuing = ball.channelType == 2 ? ball.queueNum != 0 : ball.freeQueueNum != 0;
        if (stillQueuing) return;

        // 已弹窗
        Fragment queueSuccessDialog = MVPApp.getInstance().queueSuccessDialog;
        // Avoids stacking a second dialog while one is already showing on screen.
        if (queueSuccessDialog != null && queueSuccessDialog.isResumed()) return;

        // 顶层页面需存活
        Activity topActivity = MVPApp.getInstance().getTopActivity();
        if (!MVPApp.isActivityAlive(topActivity)) return;

        // The cast requires the top activity to be a FragmentActivity.
        FragmentActivity topFragmentActivity = (FragmentActivity) topActivity;
        // The dialog is kept in MVPApp so later refreshes can see it; both callbacks clear this
        // reference.
        MVPApp.getInstance().queueSuccessDialog = QueueSuccessDialog.show(topFragmentActivity, GameLaunchHelper::onQueueDialogCancel, () -> launchGame(ball, topFragmentActivity));
    }

    private static void onQueueDialogCancel() {
        MVPApp.getInstance().queueSuccessDialog = null;
        // Cancelling stops the regular game only; the cloud session is not stopped here.
        exitGame();
    }

    private static void launchGame(GameBallBean bean, FragmentActivity activity) {
        MVPApp.getInstance().queueSuccessDialog = null;
        String zennoRioConfigId = bean.zennoRioConfigId;
        // Without a config id nothing launches and the ball stays set.
        if (TextUtils.isEmpty(zennoRioConfigId)) {
            ToastUtils.showError("游戏信息缺失");
            return;
        }
        // 根据厂商选择游戏页面
        if ("hmy".equals(bean.defaultStart)) {
            HmGameActivity.start(activity, zennoRioConfigId, null, "");
        } else {
            YtGameActivity.launch(activity, zennoRioConfigId, null, "");
        }
        // 清空当前游戏球
        MVPApp.getInstance().setCurrentBall(null);
    }

}
