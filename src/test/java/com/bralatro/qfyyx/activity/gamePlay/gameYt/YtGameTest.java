/*
 * Drives the Yt cloud-game screen end to end under Robolectric. Each test logs in its own phone
 * number, opens a game's detail page from MainActivity and presses play. It then waits until
 * YtGameActivity holds its SDK object and advances the clock to move the session along. Server
 * events are pushed in through the LightPlayPlugin held by DexContext. serverGame() from
 * GameLaunchTest reports the game the backend sees as running, which is null once it has been
 * stopped. endGames runs after every test to stop whatever was left.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameYt;

import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.clickPlay;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.openDetail;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.openGame;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.readyToPlay;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.serverGame;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.waitDialog;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.draletro.lite.play.dex.DexContext;
import com.draletro.play.plugin.LightPlayPlugin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Playing through the Yt SDK (the lite plugin behind SdkProxy), from the detail screen's play button. */
public class YtGameTest extends AppTestBase {

    /** A paid player presses play on a Yt game; returns the game screen once the SDK exists. */
    private YtGameActivity open(String mobile, String gameId) {
        loginAs(mobile);
        // Login comes first, so the detail screen opens for a logged-in user; readyToPlay(true)
        // sets up the launch conditions for a paid player.
        readyToPlay(true);
        clickPlay(openDetail(launch(MainActivity.class), gameId));
        YtGameActivity yt = openGame(YtGameActivity.class);
        // getLightPlay() stays null until the SDK is created, so returning earlier would leave
        // callers nothing to drive.
        assertTrue("SDK started", waitFor(() -> yt.getLightPlay() != null));
        return yt;
    }

    @After
    public void endGames() {
        // Shared cleanup from GameLaunchTest, run after every test, including one that fails
        // midway.
        GameLaunchTest.endGames();
    }

    /** Lets the SDK session run: queue, prepared, the switch to the game view, first frame, game picture. */
    private static void runSession() {
        // Ten 300 ms steps make 3 s of simulated time, enough for the stages listed above to run
        // in order.
        for (int i = 0; i < 10; i++) advance(300);
    }

    private static boolean shown(YtGameActivity yt, int id) {
        // Checks only this view's own visibility flag, not whether its parents are shown.
        return yt.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static LightPlayPlugin sdk() {
        // The cast exposes serverStatus, which tests call to push server events into the running
        // session.
        return (LightPlayPlugin) DexContext.getInstance().getLightPlay();
    }

    @Test
    public void playQueuesThenShowsTheGameAndExitStopsIt() {
        YtGameActivity yt = open("13700000001", "103");
        // 600 ms is less than one runSession, so the session is caught while still in the queue.
        advance(600);
        assertTrue("queue view on 2008", shown(yt, ViewIds.fl_queue_up));
        assertEquals("预计等待时长小于1分钟", ((TextView) yt.findViewById(ViewIds.tv_queue_up_wait_min)).getText().toString());
        runSession();
        assertTrue(shown(yt, ViewIds.fl_game));
        assertFalse(shown(yt, ViewIds.fl_queue_up));
        // Game 103 on the detail page is expected to run as server game 1003.
        assertEquals("1003", serverGame());
        // a mobile game (gameType 2) gets no virtual pad
        assertNull(yt.getGamePadService());
        yt.onBackPressed();
        // btn_right on the exit dialog confirms; leavingTheQueueStopsTheGame taps btn_left and
        // also expects the screen to finish.
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_right).performClick();
        assertTrue(yt.isFinishing());
        assertTrue(waitFor(() -> serverGame() == null));
    }

    @Test
    public void theGameEndingOnTheServerClosesTheScreen() {
        YtGameActivity yt = open("13700000002", "103");
        runSession();
        sdk().serverStatus(2007, 0, 0, "游戏已结束");
        // advance(0) runs the work already posted, so the toast and the finish are in place before
        // the asserts.
        advance(0);
        assertEquals("游戏已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(yt.isFinishing());
    }

    @Test
    public void balanceRunningOutOffersTheShopAndKeepsTheScreenUntilThen() {
        YtGameActivity yt = open("13700000003", "103");
        runSession();
        sdk().serverStatus(2011, 0, 0, "余额不足");
        advance(0);
        android.app.Dialog balance = waitDialog("余额不足，请点击返回充值");
        // A game-over event that arrives while the balance dialog is up must not close the screen;
        // only the dialog's button does.
        sdk().serverStatus(2007, 0, 0, "游戏已结束");
        advance(0);
        assertFalse(yt.isFinishing());
        balance.findViewById(ViewIds.btn_right).performClick();
        assertTrue(yt.isFinishing());
        // This path opens the shop with type 2.
        assertEquals(2, waitStarted(ShopCenterActivity.class).getIntExtra("type", -1));
        assertTrue(waitFor(() -> serverGame() == null));
    }

    @Test
    public void aPcGameShowsTheVirtualPadAndTheKeyboardButtonTogglesTheKeyboard() {
        // Game 105 is a PC game, unlike 103, so it gets the virtual pad.
        YtGameActivity yt = open("13700000004", "105");
        runSession();
        assertTrue(yt.isVirtualGamePadLoaded());
        assertTrue(yt.getLightPlay().isVibrateOpend());
        assertFalse(yt.getGamePadService().isKeyboardShowing());
        yt.findViewById(ViewIds.ll_keyboard).performClick();
        assertTrue(yt.getGamePadService().isKeyboardShowing());
        // While the keyboard is showing, the first back press only hides it.
        yt.onBackPressed();
        assertFalse(yt.getGamePadService().isKeyboardShowing());
    }

    @Test
    public void leavingTheQueueStopsTheGame() {
        YtGameActivity yt = open("13700000005", "103");
        advance(600);
        yt.onBackPressed();
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_left).performClick();
        assertTrue(yt.isFinishing());
        assertTrue(waitFor(() -> serverGame() == null));
    }
}
