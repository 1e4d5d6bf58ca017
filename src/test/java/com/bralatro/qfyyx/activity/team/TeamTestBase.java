package com.bralatro.qfyyx.activity.team;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.store.index.LoginInfo;
import com.flyco.tablayout.CommonTabLayout;

import java.util.function.Function;

import api.ApiService;
import rx.Observable;

/** Team play has an owner and members: several users log in to the one backend; the last one is the app's. */
public abstract class TeamTestBase extends AppTestBase {

    /** Logs mobile in (with real-name data, which team play asks for) and makes it the app's user. */
    protected LoginInfo user(String mobile) {
        Store.setLoginInfo(new LoginInfo());
        loginAs(mobile);
        RequestBean id = new RequestBean();
        id.name = "张三";
        id.idcard = "11010119900307" + mobile.substring(mobile.length() - 4);
        call(api -> api.realNameAuth(id));
        return Store.getLoginInfo();
    }

    /**
     * One request of the app's ApiService as who (the app's login is switched for it), its reply. The
     * app's own requests start only from the main looper, which stands still meanwhile; those it sent
     * just before are given time to read the app's token first.
     */
    protected static <T> ApiResult<T> as(LoginInfo who, Function<ApiService, Observable<ApiResult<T>>> request) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        LoginInfo app = Store.getLoginInfo();
        Store.setLoginInfo(who);
        try {
            return call(request);
        } finally {
            Store.setLoginInfo(app);
        }
    }

    private static <T> ApiResult<T> call(Function<ApiService, Observable<ApiResult<T>>> request) {
        return request.apply(RetrofitClient.getApiService()).toBlocking().first();
    }

    protected static RequestBean room(int roomId) {
        RequestBean b = new RequestBean();
        b.roomId = String.valueOf(roomId);
        return b;
    }

    /** who opens a room of the game (seed id) for num people, with pswd ("" for none); its id. */
    protected static int openRoom(LoginInfo who, String gameId, int num, String pswd) {
        RequestBean b = new RequestBean();
        b.gameConfigId = gameId;
        b.gameName = "";
        b.num = String.valueOf(num);
        b.title = "来不及解释，快加入房间啊！";
        b.pswd = pswd;
        ApiResult<Integer> r = as(who, api -> api.createTeamRoom(b));
        assertTrue(r.msg, r.isSuccess());
        return r.data;
    }

    protected static void join(LoginInfo who, int roomId, String pswd) {
        RequestBean b = room(roomId);
        b.pswd = pswd;
        ApiResult<Object> r = as(who, api -> api.joinRoom(b));
        assertTrue(r.msg, r.isSuccess());
    }

    /** MainActivity → team tab, once the games are shown. */
    protected static MainActivity openTeamTab() {
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(ViewIds.commonTabLayout)).setCurrentTab(2);
        assertTrue(waitFor(() -> visibleTexts(screen(main)).contains("星河远征")));
        return main;
    }

    protected static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps the button with this text in the dialog shown last. */
    protected static void answerDialog(String button) {
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        clickText(latestDialog().getWindow().getDecorView(), button);
    }
}
