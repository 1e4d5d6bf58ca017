/*
 * Sends the team screen's three network requests on the io scheduler and hands their results to
 * TeamView on the main thread, registering each subscription through addSubscription. A
 * preparing-room result reaches the view only when the server reports success; a request error
 * goes to showError. Dismiss and leave always report back once, with the server's flag and
 * message, or false and a fixed message on a network error.
 */
package com.bralatro.qfyyx.activity.team;

import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamPresenter extends SubscriptionManager {

    /**
     * The view is called back from every observer on the main thread because of observeOn.
     */
    private TeamView mView;

    public void loadPreparingRoom() {
        addSubscription(RetrofitClient.getApiService().getPreparingRoom(new RequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<RoomBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<RoomBean> result) {
                        // A non-success result leaves the view unchanged; a success with null data
                        // reaches the fragment, which then hides the bar.
                        if (result.isSuccess()) {
                            mView.showPreparingRoom(result.data);
                        }
                    }
                }));
    }

    public TeamPresenter(TeamView view) {
        mView = view;
    }

    public void dismissRoom(int roomId) {
        RequestBean bean = new RequestBean();
        // The int id is sent as a string, for example 42 becomes "42".
        bean.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().dismissRoom(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No server message exists on a network error, so a fixed text is reported
                        // with success false.
                        mView.onDismissRoomResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // The server's own success flag and message pass straight through; the
                        // fragment shows the message as an error toast on failure.
                        mView.onDismissRoomResult(result.isSuccess(), result.msg);
                    }
                }));
    }

    public void exitRoom(int roomId) {
        RequestBean bean = new RequestBean();
        bean.roomId = String.valueOf(roomId);
        addSubscription(RetrofitClient.getApiService().leaveRoom(bean)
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
                    public void onNext(ApiResult<Object> result) {
                        mView.onLeaveRoomResult(result.isSuccess(), result.msg);
                    }
                }));
    }
}
