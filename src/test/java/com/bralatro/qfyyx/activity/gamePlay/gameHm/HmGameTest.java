/*
 * Drives Hm-game play end to end: each test logs a user in, makes them ready with
 * GameLaunchTest.readyToPlay, presses play on a detail screen and builds the started
 * HmGameActivity with openGame. It then feeds the SDK callbacks onSceneChanged and
 * HmcpPlayerStatusCallback as raw JSON strings and checks dialogs, toasts, view visibility and the
 * game the server holds through serverGame. Every game screen openGame builds goes into
 * GameLaunchTest's shared static list. The @After method ends them, so one test's SDK session does
 * not carry into the next.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm;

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

import android.app.Dialog;
import android.view.View;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.CheckCloudServiceResult;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.listeners.OnGameIsAliveListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Playing through the Hm SDK, from the detail screen's play button to the exit. */
public class HmGameTest extends AppTestBase {
    /**
     * Set by play and kept so a test can press play a second time on the same detail screen while
     * the first game screen is still open.
     */
    private GameDetailActivity detail;

    @After
    public void endGames() {
        // Pauses, stops and destroys every controller in the shared list, then clears it.
        GameLaunchTest.endGames();
    }

    /** The ready player presses play on the detail screen of an Hm game; returns the game screen at its first frame. */
    public static HmGameActivity playFrom(GameDetailActivity detail) {
        // clickPlay may sleep in real time, up to about 1.1 s since the previous press, so the
        // button's one-second click guard does not drop this press.
        clickPlay(detail);
        // Takes the next started HmGameActivity intent, skipping other started screens, and runs
        // the screen through setup.
        HmGameActivity hm = openGame(HmGameActivity.class);
        // waitFor returns false on timeout, so a stream whose game view never shows fails here
        // instead of handing back an unstarted screen.
        assertTrue("first frame", waitFor(() -> hm.findViewById(ViewIds.fl_game).getVisibility() == View.VISIBLE));
        return hm;
    }

    /** A paid player presses play on game 101 (an Hm game). */
    private HmGameActivity play(String mobile) {
        loginAs(mobile);
        readyToPlay(true);
        // A fresh main screen is launched on each call, and the detail is opened from it as a game
        // tile would open it.
        detail = openDetail(launch(MainActivity.class), "101");
        return playFrom(detail);
    }

    @Test
    public void playStreamsTheGameAndExitStopsItOnTheServer() {
        HmGameActivity hm = play("13900000001");
        String cid = HmcpManager.getInstance().getCloudId();
        // Tying the expected text to getCloudId proves the view streams this session and not an
        // earlier one.
        assertTrue(visibleTexts(hm.findViewById(ViewIds.hmcpVideoView)).get(0).contains("com.example.starfleet\nCID " + cid));
        assertEquals(View.GONE, hm.findViewById(ViewIds.fl_loading).getVisibility());
        // Detail id 101 is held on the server as game info id 1001.
        assertEquals("1001", serverGame());
        hm.onBackPressed();
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_right).performClick();
        assertTrue(hm.isFinishing());
        // Stopping on the server does not finish synchronously with the screen, so it is polled.
        assertTrue(waitFor(() -> serverGame() == null));
    }

    @Test
    public void timeUpOffersTheShopOnceWhicheverSignalComes() {
        HmGameActivity hm = play("13900000002");
        // extraInfo given as an object with reason timeLimit must raise no dialog; advance(0) runs
        // anything posted before the check.
        hm.onSceneChanged("{\"sceneId\":\"stop\",\"extraInfo\":{\"reason\":\"timeLimit\",\"gameQuitType\":\"ownerExit\"}}");
        advance(0);
        assertNull(latestDialog());
        // Here extraInfo is an escaped JSON string and the reason is time_limit; this form is the
        // one that opens the balance dialog.
        hm.onSceneChanged("{\"sceneId\":\"stop\",\"extraInfo\":\"{\\\"reason\\\":\\\"time_limit\\\"}\"}");
        Dialog balance = waitDialog("余额不足，请点击返回充值");
        hm.HmcpPlayerStatusCallback("{\"status\":15,\"data\":{\"quitType\":1}}");
        advance(0);
        // Status 15 arrives after the dialog is up; keeping the same instance as latest shows the
        // second signal adds no second dialog.
        assertTrue("one dialog", latestDialog() == balance);
        balance.findViewById(ViewIds.btn_right).performClick();
        assertTrue(hm.isFinishing());
        // The shop opens on type 2 here, while the queue's speed-up button opens type 0.
        assertEquals(2, waitStarted(ShopCenterActivity.class).getIntExtra("type", -1));
        assertTrue(waitFor(() -> serverGame() == null));
    }

    @Test
    public void endOfGameStatusesCloseTheScreenWithTheirTip() {
        HmGameActivity hm = play("13900000003");
        hm.HmcpPlayerStatusCallback("{\"status\":5,\"data\":{\"msg\":\"无关状态\"}}");
        hm.HmcpPlayerStatusCallback("not json");
        advance(0);
        // Both an unrelated status and text that is not JSON must leave the screen open.
        assertFalse(hm.isFinishing());
        hm.HmcpPlayerStatusCallback("{\"status\":29,\"data\":{\"errorCode\":7,\"msg\":\"云端实例已回收\"}}");
        // Checked without advancing: status 29 toasts data.msg and finishes at once.
        assertEquals("云端实例已回收", ShadowToast.getTextOfLatestToast());
        assertTrue(hm.isFinishing());
    }

    @Test
    public void queueShowsTheWaitAndLeavingItStopsTheGame() {
        HmGameActivity hm = play("13900000004");
        // data arrives as an escaped JSON string, not an object.
        hm.HmcpPlayerStatusCallback("{\"status\":13,\"data\":\"{\\\"index\\\":51,\\\"waitTotalNum\\\":9}\"}");
        assertEquals(View.VISIBLE, hm.findViewById(ViewIds.fl_queue_up).getVisibility());
        assertTrue(visibleTexts(hm.findViewById(ViewIds.fl_queue_up)).contains("预计等待时长小于2分钟"));
        hm.onBackPressed();
        Dialog ask = waitDialog("确认退出吗？");
        ask.findViewById(ViewIds.btn_right).performClick();
        // During the queue, the right button of this exit dialog keeps the screen; the queue
        // logout's dialog below exits with the left one.
        assertFalse(hm.isFinishing());
        hm.findViewById(ViewIds.btn_queue_logout).performClick();
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_left).performClick();
        assertTrue(hm.isFinishing());
        assertTrue(waitFor(() -> serverGame() == null));
    }

    /** The cloud games the Hm SDK reports running for the logged-in user. */
    private static List<String> runningGames() {
        UserInfo user = new UserInfo();
        user.userId = String.valueOf(Store.getLoginInfo().getMemberId());
        List<String> cids = new ArrayList<>();
        HmcpManager.getInstance().checkPlayingGame(user, new OnGameIsAliveListener() {
            @Override
            public void success(List<CheckCloudServiceResult.ChannelInfo> list) {
                for (CheckCloudServiceResult.ChannelInfo info : list) cids.add(info.cid);
            }

            @Override
            public void fail(String errorInfo) {
            }
        });
        // Lets the SDK's callback run before the list is read; fail leaves the list empty.
        advance(0);
        return cids;
    }

    @Test
    public void aCloudGameLeftRunningIsReleasedBeforeTheNextPlay() {
        play("13900000005");
        // Read before the second play, because getCloudId afterwards returns the new session's id.
        String leftOver = HmcpManager.getInstance().getCloudId();
        // the first screen never released its game; returning to the game opens a new screen
        clickPlay(detail);
        // The first screen stays in the shared list and is ended by @After together with this one.
        HmGameActivity second = openGame(HmGameActivity.class);
        assertTrue(waitFor(() -> second.findViewById(ViewIds.fl_game).getVisibility() == View.VISIBLE));
        assertFalse("the app released the game left running", runningGames().contains(leftOver));
        String now = HmcpManager.getInstance().getCloudId();
        assertTrue("and streams the new one", visibleTexts(second.findViewById(ViewIds.hmcpVideoView)).toString().contains(now));
    }

    @Test
    public void teamOwnerHandsOutThePinCodeAndAMemberTakesControlWithIt() {
        loginAs("13900000006");
        readyToPlay(true);
        RequestBean create = new RequestBean();
        create.gameConfigId = "101";
        create.gameName = "星河远征";
        create.num = "2";
        create.title = "来不及解释，快加入房间啊！";
        int roomId = RetrofitClient.getApiService().createTeamRoom(create).toBlocking().first().data;
        RequestBean room = new RequestBean();
        room.roomId = String.valueOf(roomId);
        MainActivity main = launch(MainActivity.class);
        // The owner passes no pin code or cid; the member's start below passes the ones read back
        // from the room.
        HmGameActivity.startAsTeam(main, "101", 1, roomId, 2, null, null);
        openGame(HmGameActivity.class);
        // after the first frame the owner's pin code and cid reach the room
        assertTrue(waitFor(() -> RetrofitClient.getApiService().getOwnerRoomStatus(room).toBlocking().first().data.pinCode != null));
        RoomStatusBean status = RetrofitClient.getApiService().getOwnerRoomStatus(room).toBlocking().first().data;
        String ownerCid = HmcpManager.getInstance().getCloudId();
        assertEquals(ownerCid, status.cid);

        loginAs("13900000007");
        RetrofitClient.getApiService().joinRoom(room).toBlocking().first();
        HmGameActivity.startAsTeam(main, "101", 2, roomId, 2, status.pinCode, status.cid);
        HmGameActivity member = openGame(HmGameActivity.class);
        assertTrue(waitFor(() -> member.findViewById(ViewIds.fl_game).getVisibility() == View.VISIBLE));
        // The member's stream shows the owner's cid, so it joined the owner's cloud instance
        // instead of starting its own.
        assertTrue(visibleTexts(member.findViewById(ViewIds.hmcpVideoView)).get(0).contains("CID " + ownerCid));
        // with control taken the member leaves the room
        assertTrue(waitFor(() -> RetrofitClient.getApiService().getPreparingRoom(new RequestBean()).toBlocking().first().data == null));
        assertFalse(member.isFinishing());
    }
}
