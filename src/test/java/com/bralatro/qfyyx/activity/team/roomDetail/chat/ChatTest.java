/*
 * Tests the chat tab of the room lobby. chatOfARoom builds a full two-person room, opens the
 * owner's lobby on the chat tab and waits for the first poll. The tests then send either from the
 * screen or as the member through the API, read the drawn rows through messages() and read the
 * server's stored chat through sent(). The member and roomId fields are set by chatOfARoom, so
 * sent() works only after it has run.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.team.TeamTestBase;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.store.index.LoginInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The room's chat channel. */
public class ChatTest extends TeamTestBase {
    /**
     * The member who joins the room; sent() reads the server's chat list as this user.
     */
    private LoginInfo member;
    private int roomId;

    /** The owner's lobby of a room the member is in, on its chat tab. */
    private RoomDetailActivity chatOfARoom() {
        member = user("13800000002");
        LoginInfo owner = user("13800000001");
        roomId = openRoom(owner, "101", 2, "");
        join(member, roomId, "");
        RoomDetailActivity a = launch(RoomDetailActivity.class, new Intent().putExtra("roomId", roomId));
        // The tab is switched before the clock moves, so the first poll reply is drawn while the
        // chat tab is showing.
        clickText(screen(a), "聊天频道");
        advance(500);
        // the first status poll has come back (the full room can start), so no older poll reply replaces the chat later
        assertTrue(waitFor(() -> a.findViewById(ViewIds.tv_chat_empty).isShown() && a.findViewById(ViewIds.btn_start).isEnabled()));
        return a;
    }

    /** The shown messages as "content" or "content (我)" for the user's own. */
    private static List<String> messages(RoomDetailActivity a) {
        // Reads only the rows the RecyclerView has laid out as children, in on-screen order, which
        // covers every message while the list is short.
        RecyclerView list = a.findViewById(ViewIds.rv_chat);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row marked as the user's own gets the suffix, so the owner's "大家好" reads "大家好
            // (我)".
            out.add(((TextView) row.findViewById(ViewIds.tv_content)).getText()
                    + (row.findViewById(ViewIds.tv_badge_me).getVisibility() == View.VISIBLE ? " (我)" : ""));
        }
        return out;
    }

    private List<?> sent() {
        // Stored messages as the server returns them, which counts sends whether or not the screen
        // shows them.
        RoomStatusBean s = as(member, api -> api.getMemberRoomStatus(room(roomId))).data;
        return s.chatInfos;
    }

    @Test
    public void sentMessageShowsAtOnceAndTheOtherUsersArrivesWithTheNextPoll() {
        RoomDetailActivity a = chatOfARoom();
        EditText input = a.findViewById(ViewIds.et_chat);
        input.setText("大家好");
        a.findViewById(ViewIds.btn_send).performClick();
        // the send's reply clears the input; a status poll may show the message just before it
        assertTrue(waitFor(() -> messages(a).equals(List.of("大家好 (我)")) && input.length() == 0));
        // With one message shown, the empty-chat placeholder is hidden.
        assertFalse(a.findViewById(ViewIds.tv_chat_empty).isShown());

        RequestBean chat = room(roomId);
        chat.content = "来了";
        // The member sends through the API, so the owner's screen learns of it only through
        // polling.
        assertTrue(as(member, api -> api.sendRoomChat(chat)).isSuccess());
        // One poll interval, so the member's message is appended after the owner's own message.
        advance(3000);
        assertTrue(waitFor(() -> messages(a).equals(List.of("大家好 (我)", "来了"))));
    }

    @Test
    public void blankInputIsNotSentAndASecondTapWaitsForTheFirstSend() {
        RoomDetailActivity a = chatOfARoom();
        EditText input = a.findViewById(ViewIds.et_chat);
        input.setText("   ");
        a.findViewById(ViewIds.btn_send).performClick();
        // Whitespace-only input is rejected before any request; the toast is checked without
        // waiting, so it is shown during the tap itself.
        assertEquals("不可发送空内容", ShadowToast.getTextOfLatestToast());

        input.setText("一");
        a.findViewById(ViewIds.btn_send).performClick();
        // The second tap comes while the first send is still in flight; both the screen and the
        // server end up with one message.
        a.findViewById(ViewIds.btn_send).performClick();
        assertTrue(waitFor(() -> messages(a).size() == 1));
        assertEquals(1, sent().size());
    }
}
