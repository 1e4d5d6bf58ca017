/*
 * Tests the team room lobby, RoomDetailActivity, against the test backend from TeamTestBase. One
 * user's screen is driven while the other users act through direct API calls made with `as`. Each
 * test opens a room with openRoom, joins users with join and launches the lobby through lobby().
 * It then moves the clock forward in 3 s steps with poll(), so the screen's status poll picks up
 * what changed on the server. Results are read from views, toasts, dialogs, the next started
 * activity and the room status the server reports.
 */
package com.bralatro.qfyyx.activity.team.roomDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.team.TeamTestBase;
import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomMember;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.store.index.LoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The room lobby of owner and member, up to the team start in the Hm game screen. */
public class RoomDetailTest extends TeamTestBase {

    /** The lobby as RoomDetailActivity.start opens it, once the first status poll is shown. */
    static RoomDetailActivity lobby(int roomId) {
        RoomDetailActivity a = launch(RoomDetailActivity.class, new Intent().putExtra("roomId", roomId));
        // Moves the clock forward so the first status request can run and its reply reach the
        // screen before the wait below starts checking.
        advance(500);
        // At least one RoomMember in the list means the first status reply has been drawn, so
        // later checks never see the empty initial list.
        assertTrue(waitFor(() -> members(a) > 0));
        return a;
    }

    /** Lets one 3 s status poll run and waits for what it should show. */
    static void poll(java.util.function.BooleanSupplier shown) {
        // One poll interval of clock time lets at least one more poll fire; waitFor then keeps
        // checking until its reply has been drawn.
        advance(3000);
        assertTrue(waitFor(shown));
    }

    /**
     * Counts only RoomMember items in the member adapter's data and skips any other kind of item,
     * so a room with its owner and one member gives 2.
     */
    static int members(RoomDetailActivity a) {
        int n = 0;
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(ViewIds.rv_members)).getAdapter()).getData()) {
            if (o instanceof RoomMember) n++;
        }
        return n;
    }

    /**
     * Redeems a fixed exchange code as the given user and asserts that the server accepted it; the
     * tests call it before a user is expected to have the paid time a start needs.
     */
    private static void pay(LoginInfo who) {
        RequestBean code = new RequestBean();
        code.exchangeCode = "WELCOME7";
        assertTrue(as(who, api -> api.exchangeCode(code)).isSuccess());
    }

    /**
     * Reads the room status from the server as the given user, not from the screen, so assertions
     * see server state even after the lobby has closed.
     */
    private static RoomStatusBean status(LoginInfo who, int roomId) {
        return as(who, api -> api.getMemberRoomStatus(room(roomId))).data;
    }

    /**
     * Pops the next started activity and asserts that it is HmGameActivity; because it pops, a
     * later call sees only activities started after this one.
     */
    private static Intent startedGame() {
        Intent next = shadowApp().getNextStartedActivity();
        assertEquals(HmGameActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void ownerStartsAFullRoomAndEntersTheTeamGameOnceTheMemberIsReady() {
        LoginInfo member = user("13800000002");
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        RoomDetailActivity a = lobby(roomId);
        TextView start = a.findViewById(ViewIds.btn_start);
        // In a two-seat room with only the owner, the owner sees a start button that stays
        // disabled until the room is full, and no exit button.
        assertTrue(start.isShown());
        assertFalse(start.isEnabled());
        assertFalse(a.findViewById(ViewIds.btn_exit).isShown());

        // The member joins through the API, not the screen, so only the next poll can show the
        // second member and enable start.
        join(member, roomId, "");
        poll(() -> members(a) == 2 && start.isEnabled());
        assertEquals("开始游戏", start.getText().toString());
        start.performClick();
        // After the tap the button switches to the waiting-for-confirmation text and stays
        // disabled until the member answers.
        assertTrue(waitFor(() -> "等待参与者确认".equals(start.getText().toString())));
        assertFalse(start.isEnabled());
        // The member confirms through the API, as the member's own lobby would after its confirm
        // dialog.
        assertTrue(as(member, api -> api.readyStart(room(roomId))).isSuccess());

        // The owner has not paid yet, so the poll that sees both users ready shows the top-up
        // toast instead of starting the game.
        poll(() -> "请先充值会员、时长".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowApp().getNextStartedActivity());
        pay(owner);
        // Once the owner has paid, the next poll finishes the lobby and starts the game.
        poll(a::isFinishing);
        Intent game = startedGame();
        assertEquals("101", game.getStringExtra("gameId"));
        // The owner enters with roomRole 1; the member test below expects 2. roomNum carries the
        // room size given to openRoom, here 2.
        assertEquals(1, game.getIntExtra("roomRole", 0));
        assertEquals(roomId, game.getIntExtra("roomId", 0));
        assertEquals(2, game.getIntExtra("roomNum", 0));
    }

    @Test
    public void memberConfirmsOrCallsOffTheStartAndJoinsWithTheOwnersPinCode() {
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        LoginInfo me = user("13800000002");
        // The member pays before joining, so a missing-time check cannot stop the start later in
        // this test.
        pay(me);
        join(me, roomId, "");
        RoomDetailActivity a = lobby(roomId);
        // A member sees the exit button but neither the start button nor the edit icon.
        assertTrue(a.findViewById(ViewIds.btn_exit).isShown());
        assertFalse(a.findViewById(ViewIds.btn_start).isShown());
        assertFalse(a.findViewById(ViewIds.iv_edit_room).isShown());

        assertTrue(as(owner, api -> api.startRoomGame(room(roomId))).isSuccess());
        // The owner's start reaches the member only through the next poll, which opens the ready
        // dialog.
        poll(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("您是否准备好开始游戏？", ((TextView) latestDialog().findViewById(ViewIds.tv_content)).getText().toString());
        answerDialog("暂不开始");
        // Declining calls the start off on the server, which puts roomStatus back to 1.
        assertTrue(waitFor(() -> status(owner, roomId).roomStatus == 1));

        assertTrue(as(owner, api -> api.startRoomGame(room(roomId))).isSuccess());
        poll(() -> latestDialog().isShowing());
        answerDialog("准备开始");
        // The second start is accepted, and the server records it as isConfirmStart 1.
        assertTrue(waitFor(() -> status(owner, roomId).isConfirmStart == 1));

        RequestBean pin = room(roomId);
        pin.pinCode = "PIN-42";
        pin.cid = "cid-7";
        // The pin code and cid that the owner submits are what the member's game intent carries
        // below.
        assertTrue(as(owner, api -> api.submitPinCode(pin)).isSuccess());
        poll(a::isFinishing);
        Intent game = startedGame();
        assertEquals(2, game.getIntExtra("roomRole", 0));
        assertEquals("PIN-42", game.getStringExtra("pinCode"));
        assertEquals("cid-7", game.getStringExtra("cid"));
    }

    @Test
    public void ownerEditsTitleAndPasswordAndKicksAMember() {
        LoginInfo member = user("13800000002");
        LoginInfo owner = user("13800000001");
        // Three seats, so the room still has a free seat after the member joins. The lock icon
        // stays hidden while the room has no password.
        int roomId = openRoom(owner, "101", 3, "");
        join(member, roomId, "");
        RoomDetailActivity a = lobby(roomId);
        assertFalse(a.findViewById(ViewIds.iv_lock).isShown());

        a.findViewById(ViewIds.iv_edit_room).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        View edit = latestDialog().getWindow().getDecorView();
        // The edit dialog starts with the room's current title, which is the default title for a
        // newly opened room.
        assertEquals("来不及解释，快加入房间啊！", ((EditText) edit.findViewById(ViewIds.et_title)).getText().toString());
        ((EditText) edit.findViewById(ViewIds.et_title)).setText("周末开黑");
        ((EditText) edit.findViewById(ViewIds.et_pswd)).setText("6666");
        clickText(edit, "保存");
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // Saving a password shows the lock icon at once, and the server returns both new values.
        assertTrue(a.findViewById(ViewIds.iv_lock).isShown());
        RoomDetailBean saved = as(owner, api -> api.getRoomDetail(room(roomId))).data;
        assertEquals("周末开黑", saved.title);
        assertEquals("6666", saved.pswd);

        RecyclerView rows = a.findViewById(ViewIds.rv_members);
        // The first row shows no kick button, while the second row (the member) has one.
        assertFalse(rows.getChildAt(0).findViewById(ViewIds.iv_kick).isShown());
        rows.getChildAt(1).findViewById(ViewIds.iv_kick).performClick();
        answerDialog("确定");
        assertTrue(waitFor(() -> "已将用户移出房间".equals(ShadowToast.getTextOfLatestToast())));
        // After the kick, the next poll drops the member from the list, and the server marks the
        // member as no longer in the room (isNormal 0).
        poll(() -> members(a) == 1);
        assertEquals(0, status(member, roomId).isNormal);
    }

    @Test
    public void backAsksFirstThenTheOwnerDissolvesAndAMemberLeaves() {
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        LoginInfo me = user("13800000002");
        join(me, roomId, "");
        RoomDetailActivity a = lobby(roomId);
        // Back does not leave at once: it first asks, and the member's wording says that leaving
        // exits the room.
        a.onBackPressed();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        assertEquals("确认要离开吗？离开当前界面将离开房间。", ((TextView) latestDialog().findViewById(ViewIds.tv_content)).getText().toString());
        answerDialog("取消");
        // Cancel keeps the lobby open; only the confirm on the second back finishes it.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        answerDialog("确定");
        assertTrue(a.isFinishing());
        // The member's leave reaches the server, so the owner's count falls from 2 to 1.
        assertTrue(waitFor(() -> status(owner, roomId).currentNum == 1));

        int mine = openRoom(me, "107", 2, "");
        RoomDetailActivity own = lobby(mine);
        own.onBackPressed();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        // For the room's own creator the same back prompt says that leaving dissolves the room,
        // and confirming ends the room on the server.
        assertEquals("确认要离开吗？离开当前界面将自动解散。", ((TextView) latestDialog().findViewById(ViewIds.tv_content)).getText().toString());
        answerDialog("确定");
        assertTrue(own.isFinishing());
        assertTrue(waitFor(() -> status(me, mine).isNormal == 0));
    }

    @Test
    public void footerButtonsLetTheOwnerDissolveAndAMemberLeave() {
        LoginInfo member = user("13800000002");
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        join(member, roomId, "");
        RoomDetailActivity a = lobby(roomId);
        // The footer shows a dissolve label to the owner and a leave label to a member; both go
        // through a confirm dialog before anything is sent.
        clickText(screen(a), "解散房间");
        answerDialog("确定");
        assertTrue(waitFor(a::isFinishing));
        assertEquals("房间已解散", ShadowToast.getTextOfLatestToast());
        // Dissolving ends the member's place too, as the server reports for that member.
        assertEquals(0, status(member, roomId).isNormal);

        int other = openRoom(user("13800000003"), "107", 2, "");
        LoginInfo me = user("13800000004");
        join(me, other, "");
        RoomDetailActivity b = lobby(other);
        clickText(screen(b), "退出房间");
        answerDialog("确定");
        assertTrue(waitFor(b::isFinishing));
        assertEquals("您已离开房间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(me, other).isNormal);
    }

    @Test
    public void lobbyClosesWhenTheRoomIsGoneOrNotTheUsers() {
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        LoginInfo me = user("13800000002");
        // A user who never joined opens the lobby directly; the first status reply closes it with
        // the not-in-room toast.
        RoomDetailActivity stranger = launch(RoomDetailActivity.class, new Intent().putExtra("roomId", roomId));
        assertTrue(waitFor(stranger::isFinishing));
        assertEquals("您已不在该房间中", ShadowToast.getTextOfLatestToast());

        join(me, roomId, "");
        RoomDetailActivity a = lobby(roomId);
        assertTrue(as(owner, api -> api.dissolveRoom(room(roomId))).isSuccess());
        // A dissolve made on the server is noticed by the member's next poll, which closes the
        // lobby with the dissolved toast.
        poll(a::isFinishing);
        assertEquals("房间已解散", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerWhoDoesNotConfirmBeingOnlineWithin30SecondsLosesTheRoom() throws Exception {
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        RoomDetailActivity a = lobby(roomId);
        // Marks the room as overdue for an online check, so the next poll shows the online-check
        // dialog.
        ageOnlineCheck(roomId);
        poll(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("在线检测", ((TextView) latestDialog().findViewById(ViewIds.tv_title)).getText().toString());
        answerDialog("确认继续");
        // Confirming clears needCheck on the server and closes the dialog.
        assertTrue(waitFor(() -> status(owner, roomId).needCheck == 0 && !latestDialog().isShowing()));

        ageOnlineCheck(roomId);
        poll(() -> latestDialog().isShowing());
        // The dialog is left unanswered: after 28 s of clock time the lobby is still open, and
        // after 30 s it has closed and the room has ended on the server.
        advance(28000);
        assertFalse(a.isFinishing());
        advance(2000);
        assertTrue(a.isFinishing());
        assertTrue(waitFor(() -> status(owner, roomId).isNormal == 0));
    }

    /** The backend asks the owner to confirm after ten minutes without a check: let them pass. */
    private void ageOnlineCheck(int roomId) throws Exception {
        // Uses reflection to reach the backend store's private map of rooms, keyed by room id; a
        // renamed field makes this throw instead of silently doing nothing.
        Field rooms = backend.getStore().getClass().getDeclaredField("rooms");
        rooms.setAccessible(true);
        Object room = ((Map<?, ?>) rooms.get(backend.getStore())).get(roomId);
        Field checkedAt = room.getClass().getDeclaredField("checkedAt");
        checkedAt.setAccessible(true);
        // Setting checkedAt to 0 makes the time since the last check far longer than the
        // ten-minute limit, so the backend asks again.
        checkedAt.setLong(room, 0L);
    }
}
