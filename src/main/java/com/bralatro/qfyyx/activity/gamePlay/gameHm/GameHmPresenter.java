/*
 * Drives the server calls behind the cloud-game screen: it loads the game detail, fetches a
 * cloud-session token, leaves a room and submits a pin code. Each call is an RxJava request that
 * runs on the io scheduler and delivers its result to the GameHmView on the main thread. Every
 * subscription is registered with the SubscriptionManager base, and clear also empties the
 * main-thread handler. loadGameDetail stores the detail as shared state, and the success path of
 * requestHmToken reads it, so the detail must already be loaded when a token response arrives.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm;

import android.os.Handler;
import android.os.Looper;

import security.TokenUtils;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.HmTokenBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameHmPresenter extends SubscriptionManager {

    /**
     * Receives every result; because of observeOn, its methods are called on the main thread.
     */
    private GameHmView mView;

    public GameHmPresenter(GameHmView featureView) {
        mView = featureView;
    }

    /**
     * Set only by a successful loadGameDetail. The success branch of requestHmToken reads its id
     * to start the game session, so it must be non-null by then.
     */
    private GameDetailBean gameDetailBean;
    /**
     * Bound to the main looper; clear drops anything queued on it so nothing runs after the
     * presenter is cleared.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void clear() {
        // Base clearing runs first; the null token then matches every callback and message on the
        // handler.
        super.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A success with non-null data both caches the detail and shows it. A failed result, or one
     * with null data, only toasts the server msg and keeps any earlier cached detail. Transport
     * errors go to showError.
     */
    public void loadGameDetail(String gameInfoId) {
        RequestBean requestBean = new RequestBean();
        requestBean.id = gameInfoId;

        Subscription subscription = RetrofitClient.getApiService()
                .getGameDetail(requestBean)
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
                        if (result.isSuccess() && result.data != null) {
                            gameDetailBean = result.data;
                            mView.showGameDetail(gameDetailBean);
                        } else {
                            ToastUtils.showMessage(result.msg);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 获取海马云Token
     */
    public void requestHmToken(String pkgName, String gameInfoId) {
        // Built from the stored login: member id and token as strings, plus the package and game
        // id. It also carries a random value derived from the member id and token, which the
        // response must return for verification.
        RequestBean requestBean = new RequestBean();
        requestBean.userId = String.valueOf(Store.getLoginInfo().loginBean.memberId);
        requestBean.userToken = String.valueOf(Store.getLoginInfo().getToken());
        requestBean.pkgName = pkgName;
        requestBean.playingTimeMS = "";
        requestBean.gameInfoId = gameInfoId;
        String random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        requestBean.random = random;

        Subscription subscription = RetrofitClient.getApiService()
                .getHmToken(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<HmTokenBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<HmTokenBean> result) {
                        if (result.isSuccess() && result.data != null) {
                            // The returned random is checked against the current login's member id
                            // and token. On a mismatch a toast is shown, and neither the view nor
                            // the game session is touched.
                            boolean valid = TokenUtils.verifyRandom(
                                    Store.getLoginInfo().getMemberId(),
                                    Store.getLoginInfo().getToken(),
                                    result.data.random
                            );
                            if (!valid) {
                                ToastUtils.showMessage("验证失败");
                                return;
                            }
                            mView.showHmToken(result.data);
                            // Runs only after the view has received the token, and relies on the
                            // detail cached by loadGameDetail.
                            GameLaunchHelper.startGameSession(gameDetailBean.id);
                        } else {
                            // Also reached when the server reports success but sends null data;
                            // the server msg is shown either way.
                            ToastUtils.showMessage(result.msg);
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 离开房间
     */
    public void leaveRoom(int roomid) {
        RequestBean requestBean = new RequestBean();
        // The room id is sent as a string. Any server reply, success or not, is passed on with its
        // msg. A transport error is reported as failure with a fixed network-error message, so the
        // view handles both outcomes through one method.
        requestBean.roomId = String.valueOf(roomid);
        Subscription subscription = RetrofitClient.getApiService()
                .leaveRoom(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLeaveRoomResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> objectApiResult) {
                        mView.showLeaveRoomResult(objectApiResult.isSuccess(), objectApiResult.msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 提交pincode
     */
    public void submitPinCode(int roomid, String pinCode, String cid) {
        RequestBean requestBean = new RequestBean();
        // Sends the room id, pin code and cid together. The result is reported like leaveRoom: the
        // success flag and msg from the server, or false with a fixed network message on error.
        requestBean.roomId = String.valueOf(roomid);
        requestBean.pinCode = pinCode;
        requestBean.cid = cid;
        Subscription subscription = RetrofitClient.getApiService()
                .submitPinCode(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showPinCodeResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> objectApiResult) {
                        mView.showPinCodeResult(objectApiResult.isSuccess(), objectApiResult.msg);
                    }
                });
        addSubscription(subscription);
    }
}
