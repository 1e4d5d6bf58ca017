/*
 * Builds list and join requests for the room screen, runs them on the io scheduler and delivers
 * their results to the RoomView on the Android main thread. Each request is registered through the
 * inherited addSubscription, and the fragment calls clear() when its view is destroyed. Failures
 * never reach the view as errors: a failed list load arrives as showRoomList(null) and a failed
 * join as showJoinResult(false, message).
 */
package com.bralatro.qfyyx.activity.team.fragment.room;

import android.text.TextUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房间列表 Presenter
 */
public class RoomPresenter extends SubscriptionManager {

    private RoomView mView;

    public RoomPresenter(RoomView view) {
        this.mView = view;
    }

    /**
     * 获取房间列表
     */
    public void loadRooms(int page, int pageSize, String keywords, int gameConfigId) {
        RequestBean reqBean = new RequestBean();
        reqBean.currPage = String.valueOf(page);
        reqBean.pageSize = String.valueOf(pageSize);
        // Null keywords are sent as an empty string.
        reqBean.keywords = TextUtils.isEmpty(keywords) ? "" : keywords;
        // A gameConfigId of 0 or less leaves the field null, meaning no game filter; for example,
        // 0 gives null and 12 gives "12".
        reqBean.gameConfigId = gameConfigId > 0 ? String.valueOf(gameConfigId) : null;
        // App-wide flags from MVPApp are attached to every list request.
        reqBean.hmOnly = MVPApp.HM_ONLY;
        reqBean.showDenuvo = MVPApp.SHOW_DENUVO;

        addSubscription(RetrofitClient.getApiService()
                .getRoomList(reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ApiResult<PageBean<RoomBean>>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported like an empty reply, so the fragment only stops its
                        // spinners.
                        mView.showRoomList(null);
                    }

                    @Override
                    public void onNext(ApiResult<PageBean<RoomBean>> result) {
                        // An unsuccessful result also yields null, so the view cannot tell it
                        // apart from an error.
                        mView.showRoomList(result.isSuccess() ? result.data : null);
                    }
                }));
    }

    /**
     * 申请加入房间
     */
    public void joinRoom(int roomId, String pswd) {
        RequestBean reqBean = new RequestBean();
        reqBean.roomId = String.valueOf(roomId);
        reqBean.pswd = pswd;

        addSubscription(RetrofitClient.getApiService()
                .joinRoom(reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors show a fixed network-error message instead of the
                        // exception text.
                        mView.showJoinResult(false, "网络异常");
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        // The server's msg is passed on for both outcomes, and the fragment shows
                        // it only on failure.
                        mView.showJoinResult(result.isSuccess(), result.msg);
                    }
                }));
    }
}
