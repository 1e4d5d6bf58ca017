/*
 * Turns each room action into one API request and hands the outcome back to RoomDetailView. Every
 * method builds a RequestBean with the room id as a string, runs the call on the io scheduler,
 * delivers it on the Android main thread, and registers the subscription through addSubscription.
 * A server reply becomes one view callback carrying isSuccess, msg and data. A thrown error
 * becomes the same callback with false, a fixed network-error text and null data; completion is
 * ignored.
 */
package com.bralatro.qfyyx.activity.team.roomDetail;

import security.TokenUtils;

import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomDetailPresenter extends SubscriptionManager {

    /**
     * Receives every result callback on the main thread.
     */
    private RoomDetailView mView;

    public RoomDetailPresenter(RoomDetailView view) {
        mView = view;
    }

    /**
     * One-shot load when the screen opens. Its reply decides the owner role, the game id and
     * whether polling starts.
     */
    public void loadRoomDetail(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().getRoomDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<RoomDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity treats this like a server failure and closes the screen.
                        mView.onRoomDetailLoaded(false, "网络异常", null);
                    }

                    @Override
                    public void onNext(ApiResult<RoomDetailBean> response) {
                        mView.onRoomDetailLoaded(response.isSuccess(), response.msg, response.data);
                    }
                }));
    }

    /**
     * Owner-side poll, issued by the activity every 3 s. Its reply may carry needCheck and
     * isConfirmStart.
     */
    public void pollOwnerStatus(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().getOwnerRoomStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<RoomStatusBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity ignores failed polls and waits for the next tick.
                        mView.onOwnerStatusLoaded(false, "网络异常", null);
                    }

                    @Override
                    public void onNext(ApiResult<RoomStatusBean> response) {
                        mView.onOwnerStatusLoaded(response.isSuccess(), response.msg, response.data);
                    }
                }));
    }

    /**
     * Member-side poll. Its reply may carry needConfirmStart, pinCode and cid, which drive the
     * start prompt and the game check.
     */
    public void pollMemberStatus(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().getMemberRoomStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<RoomStatusBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onMemberStatusLoaded(false, "网络异常", null);
                    }

                    @Override
                    public void onNext(ApiResult<RoomStatusBean> response) {
                        mView.onMemberStatusLoaded(response.isSuccess(), response.msg, response.data);
                    }
                }));
    }

    /**
     * The activity finishes on a successful reply. When exitRoom calls this, the screen has
     * already finished.
     */
    public void leaveRoom(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().leaveRoom(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onLeaveRoomResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> response) {
                        mView.onLeaveRoomResult(response.isSuccess(), response.msg);
                    }
                }));
    }

    /**
     * Reached from exitRoom, from RoomInfoFragment's dismiss request, and from countdown expiry.
     */
    public void dissolveRoom(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().dissolveRoom(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDissolveResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> response) {
                        mView.onDissolveResult(response.isSuccess(), response.msg);
                    }
                }));
    }

    /**
     * Either outcome clears the activity's start-prompt flag.
     */
    public void readyStart(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().readyStart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onReadyStartResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> response) {
                        mView.onReadyStartResult(response.isSuccess(), response.msg);
                    }
                }));
    }

    /**
     * Sent when the member declines the start prompt; the reply also clears that flag.
     */
    public void cancelStart(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().cancelStart(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCancelStartResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> response) {
                        mView.onCancelStartResult(response.isSuccess(), response.msg);
                    }
                }));
    }

    /**
     * Confirms the owner is still present; the reply stops the activity's countdown.
     */
    public void confirmCheck(int roomId) {
        RequestBean param = new RequestBean();
        param.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().confirmCheck(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onCheckConfirmResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> response) {
                        mView.onCheckConfirmResult(response.isSuccess(), response.msg);
                    }
                }));
    }

    /**
     * roomRole is 1 for the owner and 2 for a member; gameInfoId comes from the detail's
     * gameConfigId.
     */
    public void enterZennoRio(int roomId, int roomRole, int gameInfoId) {
        RequestBean param = new RequestBean();
        param.gid = "0";
        param.gameInfoId = String.valueOf(gameInfoId);
        param.defaultStart = "";
        param.macAddress = "11:22:33:44:55:66";
        // Derived from the member id and token. onZennoRioChecked checks the random in the reply
        // with verifyRandom on the member id and token.
        param.random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        param.roomId = String.valueOf(roomId);
        param.roomRole = String.valueOf(roomRole);
        addSubscription(RetrofitClient.getApiService().checkZennoRio(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<YunCheckBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onZennoRioChecked(false, "网络异常", null);
                    }

                    @Override
                    public void onNext(ApiResult<YunCheckBean> response) {
                        // data carries the random and channelType that the activity checks before
                        // launching the game.
                        mView.onZennoRioChecked(response.isSuccess(), response.msg, response.data);
                    }
                }));
    }
}
