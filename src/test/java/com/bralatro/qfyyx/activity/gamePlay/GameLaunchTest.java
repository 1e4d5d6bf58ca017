package com.bralatro.qfyyx.activity.gamePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import security.TokenUtils;

/** Starting cloud play from the game detail screen: gates, queue, game ball, switching game. */
public class GameLaunchTest extends AppTestBase {
    private MainActivity main;

    /** The logged-in user passes the real-name check and, when paid, redeems two hours of play time. */
    public static void readyToPlay(boolean paid) {
        RequestBean r = new RequestBean();
        r.name = "张三";
        r.idcard = "110101199001011234";
        RetrofitClient.getApiService().realNameAuth(r).toBlocking().first();
        if (paid) {
            RequestBean code = new RequestBean();
            code.exchangeCode = "CDK120MIN";
            RetrofitClient.getApiService().exchangeCode(code).toBlocking().first();
        }
    }

    private void ready(String mobile, boolean paid) {
        loginAs(mobile);
        readyToPlay(paid);
    }

    /** Opens a game's detail screen from another screen, as a game tile does, and waits for the detail. */
    public static GameDetailActivity openDetail(Activity from, String id) {
        GameDetailActivity.launch(from, id);
        GameDetailActivity a = (GameDetailActivity) followStartedActivity();
        waitFor(() -> ((TextView) a.findViewById(ViewIds.tv_game_name)).length() > 0);
        return a;
    }

    private GameDetailActivity detail(String id) {
        if (main == null) main = launch(MainActivity.class);
        return openDetail(main, id);
    }

    private static String playText(Activity a) {
        return ((TextView) a.findViewById(ViewIds.tv_play)).getText().toString();
    }

    private static long lastClick;

    /** Presses play; the button ignores a click within 1 s (wall clock) of the last one. */
    public static void clickPlay(Activity a) {
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        a.findViewById(ViewIds.btn_play).performClick();
    }

    private static final List<ActivityController<?>> games = new ArrayList<>();

    /** Opens the game screen that the app started last; endGames ends it as leaving the app does. */
    public static <T extends Activity> T openGame(Class<T> cls) {
        ActivityController<T> game = Robolectric.buildActivity(cls, waitStarted(cls)).setup();
        games.add(game);
        advance(0);
        return game.get();
    }

    /** The controller of the game screen that openGame opened last. */
    public static ActivityController<?> lastGame() {
        return games.get(games.size() - 1);
    }

    /** Ends the game screens a test opened, so that their SDK sessions end as they do in the app. */
    public static void endGames() {
        for (ActivityController<?> game : games) game.pause().stop().destroy();
        games.clear();
    }

    /** The next screen the app started of that class; others started before it are skipped. */
    public static Intent waitStarted(Class<?> cls) {
        List<String> seen = new ArrayList<>();
        waitFor(() -> {
            Intent next;
            while ((next = shadowApp().peekNextStartedActivity()) != null
                    && !next.getComponent().getClassName().equals(cls.getName())) {
                seen.add(shadowApp().getNextStartedActivity().getComponent().getClassName());
            }
            return next != null;
        });
        Intent next = shadowApp().getNextStartedActivity();
        assertEquals(seen.toString(), cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    public static Dialog waitDialog(String text) {
        assertTrue("dialog with " + text, waitFor(() -> latestDialog() != null && latestDialog().isShowing()
                && visibleTexts(latestDialog().getWindow().getDecorView()).toString().contains(text)));
        return latestDialog();
    }

    @Test
    public void paidPlayerStartsTheHmGameAndCanReturnToIt() {
        ready("13800000001", true);
        GameDetailActivity a = detail("101");
        assertEquals("立即秒玩", playText(a));
        clickPlay(a);
        Intent hm = waitStarted(HmGameActivity.class);
        assertEquals("101", hm.getStringExtra("gameId"));
        assertEquals(2, MVPApp.getInstance().getCurrentBall().zennoRioUserStatus);
        assertTrue(waitFor(() -> "返回游戏".equals(playText(a))));
        clickPlay(a);
        waitStarted(HmGameActivity.class);
    }

    @Test
    public void freePlayerQueuesWithTheBallOnHomeThenEntersTheYtGame() {
        ready("13800000002", false);
        GameDetailActivity a = detail("103");
        clickPlay(a);
        waitDialog("退出排队");
        assertTrue(playText(a), waitFor(() -> playText(a).startsWith("排队中 排")));
        // the home tab's drag ball shows the place and opens the queue dialog
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.dragView).getVisibility());
        assertTrue(((TextView) main.findViewById(ViewIds.tv_drag_queue)).getText().toString().matches("排\\d位"));
        latestDialog().dismiss();
        main.findViewById(ViewIds.drag_cover).performClick();
        // 加速 in the queue dialog leads to the shop's first tab
        waitDialog("退出排队").findViewById(ViewIds.btn_speed).performClick();
        assertEquals(0, waitStarted(ShopCenterActivity.class).getIntExtra("type", -1));
        // the 5 s refresh moves the queue until the game is ready
        waitQueueSuccess().findViewById(ViewIds.btn_right).performClick();
        Intent yt = waitStarted(YtGameActivity.class);
        assertEquals("103", yt.getStringExtra("gameId"));
        assertNull(MVPApp.getInstance().getCurrentBall());
    }

    /** The game the server holds for the logged-in user, or null. */
    public static String serverGame() {
        RequestBean ball = new RequestBean();
        ball.random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        return RetrofitClient.getApiService().getGameBall(ball).toBlocking().first().data.gameInfoId;
    }

    /** Lets time pass in steps of the ball's 5 s refresh, each refresh answered before the next. */
    private static void passTime(long ms) {
        for (long t = 0; t < ms; t += 5000) {
            advance(Math.min(5000, ms - t));
            long end = System.currentTimeMillis() + 300;
            waitFor(() -> System.currentTimeMillis() > end);
        }
    }

    /** Lets the ball's 5 s refresh move the queue until the queue-success dialog shows. */
    private static Dialog waitQueueSuccess() {
        for (int i = 0; i < 4; i++) {
            advance(5000);
            if (waitFor(() -> visibleTexts(latestDialog().getWindow().getDecorView()).contains("排队成功"))) {
                return latestDialog();
            }
        }
        throw new AssertionError("no queue success");
    }

    @Test
    public void queueSuccessGivesUpByItselfAfterSixtySeconds() {
        ready("13800000003", false);
        GameDetailActivity a = detail("103");
        clickPlay(a);
        waitDialog("退出排队");
        Dialog success = waitQueueSuccess();
        passTime(59000);
        assertTrue(success.isShowing());
        passTime(1000);
        assertFalse(success.isShowing());
        // The ball's poll runs at the same moment as the give-up. When its reply comes back after
        // the stop's, it shows the ball once more, until the next poll 5 s later.
        passTime(5000);
        assertTrue(waitFor(() -> MVPApp.getInstance().getCurrentBall() == null));
        assertTrue(waitFor(() -> "立即秒玩".equals(playText(a))));
        assertNull("no game screen opens", shadowApp().getNextStartedActivity());
    }

    @Test
    public void leavingTheQueueStopsTheGameOnTheServer() {
        ready("13800000004", false);
        GameDetailActivity a = detail("103");
        clickPlay(a);
        Dialog queue = waitDialog("退出排队");
        queue.findViewById(ViewIds.btn_exit_queue).performClick();
        Dialog ask = waitDialog("确定退出排队？");
        ask.findViewById(ViewIds.btn_cancel).performClick();
        assertTrue(queue.isShowing());
        assertTrue(MVPApp.getInstance().getCurrentBall() != null);
        queue.findViewById(ViewIds.btn_exit_queue).performClick();
        waitDialog("确定退出排队？").findViewById(ViewIds.btn_ok).performClick();
        assertTrue(waitFor(() -> MVPApp.getInstance().getCurrentBall() == null && "立即秒玩".equals(playText(a))));
        assertFalse(queue.isShowing());
        assertEquals(View.GONE, main.findViewById(ViewIds.dragView).getVisibility());
        assertNull(serverGame());
    }

    @Test
    public void switchingGameLeavesTheRunningOneFirst() {
        ready("13800000005", true);
        GameDetailActivity hm = detail("101");
        clickPlay(hm);
        waitStarted(HmGameActivity.class);
        GameDetailActivity yt = detail("103");
        assertTrue(waitFor(() -> "切换游戏".equals(playText(yt))));
        clickPlay(yt);
        Dialog ask = waitDialog("当前在游戏中，是否继续切换其他游戏？");
        ask.findViewById(ViewIds.btn_left).performClick();
        assertEquals("1001", MVPApp.getInstance().getCurrentBall().gameInfoId);
        clickPlay(yt);
        waitDialog("当前在游戏中，是否继续切换其他游戏？").findViewById(ViewIds.btn_right).performClick();
        assertTrue(waitFor(() -> MVPApp.getInstance().getCurrentBall() == null));
        advance(500);
        Intent started = waitStarted(YtGameActivity.class);
        assertEquals("103", started.getStringExtra("gameId"));
        assertEquals("1003", MVPApp.getInstance().getCurrentBall().gameInfoId);
    }

    @Test
    public void alreadyInAGameOnTheServerEndsThatGameBeforeANewStart() {
        ready("13800000006", true);
        GameDetailActivity a = detail("103");
        // meanwhile a game is started on another device: this app holds no ball for it
        RequestBean other = new RequestBean();
        other.gameInfoId = "1001";
        other.random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        RetrofitClient.getApiService().yunCheck(other).toBlocking().first();
        assertEquals("立即秒玩", playText(a));
        clickPlay(a);
        assertTrue(waitFor(() -> "请勿重复进入游戏".equals(ShadowToast.getTextOfLatestToast())));
        // the app ends the other game: on the server and in its ball
        assertTrue(waitFor(() -> serverGame() == null && MVPApp.getInstance().getCurrentBall() == null));
        assertNull(shadowApp().getNextStartedActivity());
        clickPlay(a);
        waitStarted(YtGameActivity.class);
    }

    @Test
    public void playNeedsLoginThenRealName() {
        GameDetailActivity a = detail("103");
        clickPlay(a);
        waitStarted(LoginActivity.class);
        loginAs("13800000007");
        clickPlay(a);
        waitStarted(RealNameActivity.class);
        assertNull(MVPApp.getInstance().getCurrentBall());
    }
}
