/*
 * Tests the team tab of MainActivity with rooms that other users create and join through the API
 * helpers of TeamTestBase. Every user() call logs that number in and leaves it as the app's login,
 * so the last call picks the user who drives the screen. The UI is then checked against the
 * backend: rooms listed and filtered, joins refused or accepted, and the banner of the user's own
 * room. Member counts are read back as the owner through members().
 */
package com.bralatro.qfyyx.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.store.index.LoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The team tab's games, rooms (search, pages, refresh), joining, and the banner of the user's own room. */
public class TeamTest extends TeamTestBase {

    /** The rooms page, showing rooms once a reply came. */
    static RecyclerView rooms(MainActivity main) {
        // Exists only once the rooms page has been built.
        return main.findViewById(ViewIds.roomRecyclerView);
    }

    static int shownRooms(MainActivity main) {
        // Counts the adapter's data, not the laid-out rows, so rooms below the visible area are
        // included.
        return ((BaseQuickAdapter<?, ?>) rooms(main).getAdapter()).getData().size();
    }

    /** Taps 加入 on the row of the room of this game. */
    static void tapJoin(MainActivity main, String gameName) {
        RecyclerView list = rooms(main);
        assertTrue(waitFor(() -> row(list, gameName) != null));
        row(list, gameName).findViewById(ViewIds.btn_join).performClick();
        advance(10);
    }

    private static View row(RecyclerView list, String gameName) {
        // Only attached children are scanned, so the room must be on screen. The first row whose
        // description equals gameName wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView desc = list.getChildAt(i).findViewById(ViewIds.tv_room_desc);
            if (desc != null && gameName.equals(desc.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static int startedRoom() {
        // Consumes the started intent, so each call checks one room opening. It throws if nothing
        // was started.
        Intent next = shadowApp().getNextStartedActivity();
        assertEquals(RoomDetailActivity.class.getName(), next.getComponent().getClassName());
        // 0 means the intent had no roomId.
        return next.getIntExtra("roomId", 0);
    }

    private static int members(LoginInfo owner, int roomId) {
        ApiResult<RoomStatusBean> s = as(owner, api -> api.getOwnerRoomStatus(room(roomId)));
        // A room whose status is not normal, such as a dissolved one, counts as 0 members.
        return s.data.isNormal == 1 ? s.data.currentNum : 0;
    }

    @Test
    public void tappingAGameListsItsRoomsAndJoiningOpensTheRoom() {
        // Seed game 101 shows as 星河远征 and 107 as 极速狂飙, as the searches and banner below confirm.
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 2, "");
        openRoom(user("13800000002"), "107", 2, "");
        // The third user has no room and becomes the app's login.
        user("13800000003");
        MainActivity main = openTeamTab();
        // the room page's first, unfiltered load has come back, so it can't land after the filtered one
        assertTrue(waitFor(() -> shownRooms(main) == 2));

        clickText(screen(main), "星河远征");
        // Of the two rooms, only the 101 room matches, and the game's name is copied into the
        // search box.
        assertTrue(waitFor(() -> shownRooms(main) == 1));
        assertEquals("星河远征", ((EditText) main.findViewById(ViewIds.et_search)).getText().toString());
        tapJoin(main, "星河远征");
        assertTrue(waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(roomId, startedRoom());
        // The owner plus the app's user gives 2.
        assertEquals(2, members(owner, roomId));
    }

    @Test
    public void joinNeedsLoginAFreeSeatAndTheRightPasswordOfALockedRoom() {
        LoginInfo owner = user("13800000001");
        // A room for 2 becomes full once the second user joins it below.
        int full = openRoom(owner, "101", 2, "");
        join(user("13800000002"), full, "");
        // A 4-seat room locked with 1234.
        int locked = openRoom(user("13800000004"), "107", 4, "1234");
        LoginInfo me = user("13800000003");
        // A blank LoginInfo logs the app out while the rooms are loaded.
        Store.setLoginInfo(new LoginInfo());
        MainActivity main = openTeamTab();
        // Switches from the games list to the rooms page, where the join buttons are.
        clickText(screen(main), "组队房间");

        tapJoin(main, "星河远征");
        // A logged-out tap goes to login and sends no request.
        assertEquals(LoginActivity.class.getName(), shadowApp().getNextStartedActivity().getComponent().getClassName());

        Store.setLoginInfo(me);
        tapJoin(main, "星河远征");
        assertTrue(waitFor(() -> "房间已满员".equals(ShadowToast.getTextOfLatestToast())));
        // The refused join left the full room at 2.
        assertEquals(2, members(owner, full));

        tapJoin(main, "极速狂飙");
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("房间ID：" + locked + " 需要密码", ((TextView) dialog.findViewById(ViewIds.tv_title)).getText().toString());
        // An empty password is refused in the dialog itself, which stays open.
        dialog.findViewById(ViewIds.btn_confirm).performClick();
        assertEquals("请输入房间密码", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
        dialog.findViewById(ViewIds.btn_cancel).performClick();

        tapJoin(main, "极速狂飙");
        answerPassword("4321");
        assertTrue(waitFor(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A wrong password opens no room.
        assertNull(shadowApp().getNextStartedActivity());

        tapJoin(main, "极速狂飙");
        answerPassword("1234");
        assertTrue(waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(locked, startedRoom());
    }

    private static void answerPassword(String pswd) {
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        View dialog = latestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(ViewIds.et_password)).setText(pswd);
        dialog.findViewById(ViewIds.btn_confirm).performClick();
    }

    @Test
    public void roomsAreSearchedPagedAndRefreshed() {
        // 21 users, from 13900000010 to 13900000030, each open one room. Only the first uses game
        // 107, so the search below for its name finds exactly one.
        for (int i = 0; i < 21; i++) openRoom(user("139000000" + (10 + i)), i == 0 ? "107" : "101", 2, "");
        user("13800000003");
        MainActivity main = openTeamTab();
        clickText(screen(main), "组队房间");
        // The first page holds 20 of the 21 rooms.
        assertTrue(waitFor(() -> shownRooms(main) == 20));

        ((SmartRefreshLayout) rooms(main).getParent()).autoLoadMore();
        advance(1000);
        assertTrue(waitFor(() -> shownRooms(main) == 21));

        EditText search = main.findViewById(ViewIds.et_search);
        search.setText("极速");
        // Typing makes the clear button show before any search runs.
        assertTrue(main.findViewById(ViewIds.btn_clear).isShown());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search only runs on the keyboard's search action.
        assertTrue(waitFor(() -> shownRooms(main) == 1));

        openRoom(user("13800000005"), "107", 2, "");
        main.findViewById(ViewIds.btn_refresh).performClick();
        // Refresh keeps the search text, so only the new 107 room is added.
        assertTrue(waitFor(() -> shownRooms(main) == 2));

        main.findViewById(ViewIds.btn_clear).performClick();
        assertEquals("", search.getText().toString());
        // Clearing empties the box and reloads the unfiltered first page.
        assertTrue(waitFor(() -> shownRooms(main) == 20));
    }

    @Test
    public void bannerOfTheUsersRoomEntersLeavesAndDismisses() {
        LoginInfo owner = user("13800000001");
        // 4 seats leave room for the app's user to join.
        int roomId = openRoom(owner, "101", 4, "");
        LoginInfo me = user("13800000003");
        join(me, roomId, "");
        MainActivity main = openTeamTab();
        View banner = main.findViewById(ViewIds.ll_preparing);
        // The banner's room is loaded after a one-second delay.
        advance(1000);
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE));
        assertEquals("星河远征", ((TextView) main.findViewById(ViewIds.tv_preparing_game_name)).getText().toString());
        // The app's user is a member, not the owner, so dismiss is hidden and exit is offered.
        assertEquals(View.GONE, main.findViewById(ViewIds.btn_dismiss).getVisibility());

        main.findViewById(ViewIds.btn_enter).performClick();
        assertEquals(roomId, startedRoom());

        main.findViewById(ViewIds.btn_exit).performClick();
        answerDialog("确定");
        assertTrue(waitFor(() -> "您已离开房间".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, banner.getVisibility());
        // After leaving, only the owner remains.
        assertEquals(1, members(owner, roomId));

        // The app's user now owns a room, so the banner offers dismiss instead of exit.
        int mine = openRoom(me, "107", 2, "");
        MainActivity again = openTeamTab();
        advance(1000);
        assertTrue(waitFor(() -> again.findViewById(ViewIds.ll_preparing).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, again.findViewById(ViewIds.btn_exit).getVisibility());
        again.findViewById(ViewIds.btn_dismiss).performClick();
        answerDialog("确定");
        assertTrue(waitFor(() -> "房间已解散".equals(ShadowToast.getTextOfLatestToast())));
        // The dissolved room is no longer normal, so members() reports 0.
        assertEquals(0, members(me, mine));
    }

    @Test
    public void confirmingTheExitOfARoomThatIsGoneMeanwhileDoesNothing() {
        LoginInfo owner = user("13800000001");
        int roomId = openRoom(owner, "101", 4, "");
        LoginInfo me = user("13800000003");
        join(me, roomId, "");
        MainActivity main = openTeamTab();
        advance(1000);
        assertTrue(waitFor(() -> main.findViewById(ViewIds.ll_preparing).getVisibility() == View.VISIBLE));
        // Child 0 of the tab layout holds the tab views, so tab 0 and then tab 2 leave the team
        // tab and come back.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(ViewIds.commonTabLayout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(2).performClick(); // back on the team tab: its room is loaded again in 1 s
        // Opens the exit confirmation while the room still exists.
        main.findViewById(ViewIds.btn_exit).performClick();
        assertTrue(as(owner, api -> api.dissolveRoom(room(roomId))).isSuccess());
        advance(1000);
        // The reload after the owner dissolved the room hides the banner while the dialog is still
        // open.
        assertTrue(waitFor(() -> main.findViewById(ViewIds.ll_preparing).getVisibility() == View.GONE));
        answerDialog("确定");
        // Confirming afterwards does not bring the banner back.
        assertEquals(View.GONE, main.findViewById(ViewIds.ll_preparing).getVisibility());
    }
}
