/*
 * Gates an action behind a real-name verification check. The result is one of three: onPass runs,
 * the verification screen opens, or nothing happens. A single static AtomicBoolean lets only one
 * server check run at a time across all callers. onNext, onError and onCompleted each clear that
 * flag. Server results are delivered on the main thread, so onPass and the activity start both run
 * there.
 */
package com.bralatro.qfyyx.utils;

import android.app.Activity;

import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import java.util.concurrent.atomic.AtomicBoolean;

import log.Logger;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证「前置检查」
 * <p>
 * 流程：
 * 1. 用户未登录：直接放行
 * 2. 本地已实名（userBean.authenticateStatus==1）：直接放行
 * 3. 本地未实名：请求 checkRealAuth 接口判断：
 *    返回值小于 3：跳转实名认证页
 *    其余情况（含接口异常、无返回值）：直接放行
 * <p>
 * 用法：
 *   RealNameChecker.checkRealAuth(activity, RealNameChecker.TYPE_GAME, () -> { ...原逻辑... });
 */
public final class RealNameChecker {

    public static final int TYPE_GAME = 1;
    public static final int TYPE_RECHARGE = 2;

    private static final String TAG = "【实名】";
    /**
     * Server statuses below this value require verification; this value and anything above it let
     * the action proceed.
     */
    private static final int RESULT_NOT_NEED = 3;
    private static final AtomicBoolean CHECKING = new AtomicBoolean(false);

    private RealNameChecker() {}

    /**
     * @param activity    当前 Activity
     * @param realAuthType 1=游戏 2=充值
     * @param onPass      放行后执行的原逻辑
     */
    public static void checkRealAuth(Activity activity, int realAuthType, Runnable onPass) {
        // With no usable activity or callback nothing runs at all, not even onPass.
        if (activity == null || activity.isFinishing() || onPass == null) {
            return;
        }
        if (!Store.getLoginInfo().isLogin()) {
            onPass.run();
            return;
        }
        if (Store.getLoginInfo().userBean.authenticateStatus == 1) {
            Logger.info(TAG, "实名检查-本地已实名(authenticateStatus=1)，直接放行");
            onPass.run();
            return;
        }
        // The atomic swap claims the flag. A trigger that arrives while a request is pending is
        // dropped, and its onPass never runs.
        if (!CHECKING.compareAndSet(false, true)) {
            Logger.info(TAG, "实名检查-上一次检查进行中，忽略本次触发");
            return;
        }

        Logger.info(TAG, "实名检查-本地未实名，请求 checkRealAuth type=" + realAuthType);
        RequestBean req = new RequestBean();
        req.realAuthType = String.valueOf(realAuthType);
        RetrofitClient.getApiService().checkRealAuth(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Integer>>() {
                    @Override
                    public void onCompleted() {
                        CHECKING.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CHECKING.set(false);
                        Logger.error(TAG, "实名检查-接口异常，降级放行", e);
                        // onError has to clear the flag itself, because onCompleted does not
                        // follow an error.
                        if (!activity.isFinishing()) {
                            onPass.run();
                        }
                    }

                    @Override
                    public void onNext(ApiResult<Integer> result) {
                        CHECKING.set(false);
                        // A failed result code maps to null, which lands in the pass branch. For
                        // example, success with data 1 starts verification, while data 3 or any
                        // failure runs onPass.
                        Integer status = result.isSuccess() ? result.data : null;
                        Logger.info(TAG, "实名检查-接口返回需实名=" + status + ", code=" + result.code);
                        // If the activity finished while the request was in flight, neither
                        // verification nor onPass happens.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (status != null && status < RESULT_NOT_NEED) {
                            RealNameActivity.startWithType(activity, realAuthType);
                        } else {
                            onPass.run();
                        }
                    }
                });
    }
}
