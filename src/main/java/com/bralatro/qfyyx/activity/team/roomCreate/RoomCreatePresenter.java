/*
 * Runs the two network calls behind the room-creation screen and turns each outcome into one view
 * callback. Both requests run on the io scheduler and deliver on the Android main thread, so the
 * RoomCreateView methods are called on the main thread. Each subscription is passed to
 * addSubscription from SubscriptionManager.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomCreatePresenter extends SubscriptionManager {
    private RoomCreateView mView;

    public RoomCreatePresenter(RoomCreateView view) {
        this.mView = view;
    }

    public void loadGames() {
        RequestBean bean = new RequestBean();
        // The game-list request carries only the app-wide HM_ONLY and SHOW_DENUVO flags.
        bean.hmOnly = MVPApp.HM_ONLY;
        bean.showDenuvo = MVPApp.SHOW_DENUVO;
        addSubscription(RetrofitClient.getApiService().getTeamGameList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<List<TeamGameBean>>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors and unsuccessful results both become null, which the view turns
                        // into an empty list.
                        mView.showGameList(null);
                    }

                    @Override
                    public void onNext(ApiResult<List<TeamGameBean>> result) {
                        mView.showGameList(result.isSuccess() ? result.data : null);
                    }
                }));
    }

    public void createRoom(int gameConfigId, String gameName, int num, String title, String pswd) {
        RequestBean bean = new RequestBean();
        // Numeric values are sent as strings in RequestBean.
        bean.gameConfigId = String.valueOf(gameConfigId);
        bean.gameName = gameName;
        bean.num = String.valueOf(num);
        bean.title = title;
        bean.pswd = pswd;
        addSubscription(RetrofitClient.getApiService().createTeamRoom(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Integer>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // A failed call reports no room, with a fixed network-error message.
                        mView.onCreateResult(false, "网络异常", 0);
                    }

                    @Override
                    public void onNext(ApiResult<Integer> result) {
                        // roomId stays 0 unless the result succeeded and carried data; msg is
                        // passed on as received for either outcome.
                        int roomId = (result.isSuccess() && result.data != null) ? result.data : 0;
                        mView.onCreateResult(result.isSuccess(), result.msg, roomId);
                    }
                }));
    }
}
