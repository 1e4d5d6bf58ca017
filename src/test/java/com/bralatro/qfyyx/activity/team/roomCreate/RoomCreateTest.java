/*
 * Exercises RoomCreateActivity as a real-named user reaches it from the rooms page. Each tap on
 * create is spaced out in wall-clock time, because the activity ignores taps that come too soon.
 * Tests check the room the backend stored after creation, each refusal the form shows before
 * sending anything, and how choosing a game behaves when the game list failed to load.
 */
package com.bralatro.qfyyx.activity.team.roomCreate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.activity.team.TeamTestBase;
import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.store.index.LoginInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Creating a team room from the rooms page. */
public class RoomCreateTest extends TeamTestBase {

    private static MainActivity roomsPage() {
        // The team tab shows the games first. Clicking 组队房间 switches to the rooms page that
        // carries the create button.
        MainActivity main = openTeamTab();
        clickText(screen(main), "组队房间");
        return main;
    }

    /** The create button takes one tap a second (wall clock). */
    private static void tapCreate(RoomCreateActivity create) throws InterruptedException {
        // 1010 ms clears the one-second window with a 10 ms margin. The sleep is real time,
        // because the looper's virtual clock does not move the activity's tap timer.
        Thread.sleep(1010);
        create.findViewById(ViewIds.btn_create).performClick();
        // advance(10) lets the toast or request from the tap run.
        advance(10);
    }

    @Test
    public void chosenGameSizeAndPasswordMakeARoomAndOpenItsLobby() throws Exception {
        LoginInfo me = user("13800000001");
        MainActivity main = roomsPage();
        clickText(screen(main), "创建房间");
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        RoomCreateActivity create = (RoomCreateActivity) followStartedActivity();
        // The first taps can come before the game list arrives, so the tap is repeated until the
        // dialog shows.
        assertTrue(waitFor(() -> {
            create.findViewById(ViewIds.ll_select_game).performClick();
            return latestDialog() != null && latestDialog().isShowing();
        }));
        advance(10);
        clickText(latestDialog().getWindow().getDecorView(), "极速狂飙");
        assertEquals("极速狂飙", ((TextView) create.findViewById(ViewIds.et_game_name)).getText().toString());
        EditText num = create.findViewById(ViewIds.et_num);
        // The size box starts at 4 for the chosen game.
        assertEquals("4", num.getText().toString());
        num.setText("3");
        ((EditText) create.findViewById(ViewIds.et_pswd)).setText("8888");
        tapCreate(create);

        // A successful create finishes the form and opens the lobby.
        assertTrue(waitFor(create::isFinishing));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Intent lobby = shadowApp().getNextStartedActivity();
        assertEquals(RoomDetailActivity.class.getName(), lobby.getComponent().getClassName());
        // Reads the stored room as its creator, to see what the form actually sent.
        ApiResult<RoomDetailBean> room = as(me, api -> api.getRoomDetail(room(lobby.getIntExtra("roomId", 0))));
        assertEquals(1, room.data.isOwner);
        assertEquals(3, room.data.num);
        assertEquals("8888", room.data.pswd);
        // The title was never typed. It is the same default title that openRoom in TeamTestBase
        // sends.
        assertEquals("来不及解释，快加入房间啊！", room.data.title);
    }

    @Test
    public void createChecksRealNameGameAndSizeWithinTwoToTheGamesMaximum() throws Exception {
        // loginAs gives no real name, so creating is diverted to the form.
        loginAs("13800000002");
        clickText(screen(roomsPage()), "创建房间");
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        assertEquals(RealNameActivity.class.getName(), shadowApp().getNextStartedActivity().getComponent().getClassName());

        user("13800000001");
        // Launched with no extras, so no game is chosen and the first check fails.
        RoomCreateActivity create = launch(RoomCreateActivity.class);
        tapCreate(create);
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());

        // The extras preset game 101 with a maximum of 4, as a launch from the filtered rooms page
        // would.
        Intent filtered = new Intent().putExtra("gameConfigId", 101).putExtra("gameName", "星河远征").putExtra("num", 4);
        create = launch(RoomCreateActivity.class, filtered);
        EditText num = create.findViewById(ViewIds.et_num);
        assertEquals("4", num.getText().toString());
        // Each case is refused in turn: an empty size, a size under 2, and a size over the game's
        // 4.
        for (String[] c : new String[][]{{"", "请输入房间人数"}, {"1", "房间人数不可少于2人"}, {"5", "房间人数不可多于4人"}}) {
            num.setText(c[0]);
            tapCreate(create);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(create.isFinishing());
        // No lobby was opened by any of the refused taps.
        assertNull(shadowApp().getNextStartedActivity());
    }

    @Test
    public void withNoGamesLoadedChoosingSaysSoAndLoadsThemAgain() throws Exception {
        user("13800000001");
        // With the backend down, the form's game list request fails.
        backend.stop();
        RoomCreateActivity create = launch(RoomCreateActivity.class);
        // advance(100) lets that request fail before the backend is back.
        advance(100);
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        create.findViewById(ViewIds.ll_select_game).performClick();
        // A tap with no games loaded only shows the toast. The retries below show that a later tap
        // gets the list.
        assertEquals("暂无组队游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> {
            create.findViewById(ViewIds.ll_select_game).performClick();
            return latestDialog() != null && latestDialog().isShowing();
        }));
    }
}
