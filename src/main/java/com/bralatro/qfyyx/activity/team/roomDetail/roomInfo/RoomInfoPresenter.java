/*
 * Sends three room requests on behalf of RoomInfoView: kick a member, start the game, and update
 * the title and password. Each builds a RequestBean with the room id as a string, runs on the IO
 * scheduler, is delivered on the main thread, and reports back as a success flag plus a message. A
 * network error maps to failure with a fixed message, and every subscription is registered through
 * addSubscription so the fragment's clear call covers it.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.roomInfo;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomInfoPresenter extends SubscriptionManager {

    private RoomInfoView mView;

    public RoomInfoPresenter(RoomInfoView view) {
        mView = view;
    }

    /**
     * 踢出房间成员
     *
     * @param roomId   房间 ID
     * @param memberId 被踢出的成员 ID
     */
    public void kickMember(int roomId, long memberId) {
        RequestBean bean = new RequestBean();
        bean.roomId = String.valueOf(roomId);
        // The kicked member's id travels as a string in slaveMid.
        bean.slaveMid = String.valueOf(memberId);
        Subscription subscription = RetrofitClient.getApiService().kickRoomMember(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fixed text is what the fragment then shows in its error toast, in
                        // place of a server message.
                        mView.onKickResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        mView.onKickResult(result.isSuccess(), result.msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 房主开始游戏
     *
     * @param roomId 房间 ID
     */
    public void dismissRoom(int roomId) {
        RequestBean bean = new RequestBean();
        bean.roomId = String.valueOf(roomId);
        // Calls the startRoomGame endpoint; a success makes RoomInfoFragment set the room to
        // status 2.
        Subscription subscription = RetrofitClient.getApiService().startRoomGame(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onDismissResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        mView.onDismissResult(result.isSuccess(), result.msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 修改房间标题和密码
     *
     * @param roomId 房间 ID
     * @param title  房间标题
     * @param pswd   房间密码
     */
    public void updateRoom(int roomId, String title, String pswd) {
        RequestBean bean = new RequestBean();
        bean.roomId = String.valueOf(roomId);
        bean.title = title;
        // The password is sent as given, so an empty string is passed through unchanged.
        bean.pswd = pswd;
        Subscription subscription = RetrofitClient.getApiService().updateRoomInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onEditResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // The server's msg is handed on for both outcomes, though the fragment
                        // shows it only on failure.
                        mView.onEditResult(result.isSuccess(), result.msg);
                    }
                });
        addSubscription(subscription);
    }

}
