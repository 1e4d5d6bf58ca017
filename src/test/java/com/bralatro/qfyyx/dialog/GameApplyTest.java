/*
 * Drives the game-request dialog from its two entries: the me page's 申请上线 menu item and the home
 * page's feedback button. Each check fills both fields and presses submit through fill. A
 * successful send must show 提交成功 and close the dialog. Blank fields must be refused with a toast
 * naming the field. A send that gets no answer from the stopped backend must show 提交异常 and keep
 * the dialog open.
 */
package com.bralatro.qfyyx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.my.MyPageTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Asking for a game from the "me" menu and the home page (search's entry: SearchTest). */
public class GameApplyTest extends AppTestBase {

    /**
     * The toasts from the app's own field checks are read directly after fill returns, so the 10
     * ms advance is what lets the click's work run; results that wait on a server reply are polled
     * with waitFor instead.
     */
    private static void fill(Dialog dialog, String gameName, String reason) {
        ((EditText) dialog.findViewById(ViewIds.et_game_name)).setText(gameName);
        ((EditText) dialog.findViewById(ViewIds.et_reason)).setText(reason);
        dialog.findViewById(ViewIds.btn_submit).performClick();
        advance(10);
    }

    @Test
    public void applicationFromTheMeMenuIsSubmitted() {
        loginAs("13812345678");
        MainActivity main = MyPageTest.openMePage();
        MyPageTest.clickMenu(main, "申请上线");
        Dialog dialog = latestDialog();
        fill(dialog, "深海迷航", "想和朋友一起玩");
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyFieldsAreRefusedAndAFailedRequestKeepsTheDialog() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(ViewIds.btn_find_game_feedback).performClick();
        advance(10);
        Dialog dialog = latestDialog();
        assertFalse("a reason is required", ((EditText) dialog.findViewById(ViewIds.et_reason)).getHint().toString().contains("选填"));
        // A name of a single space must count as empty, and both expected texts differ from the
        // refusal message of Store.applyGame, so they come from the app.
        fill(dialog, " ", "理由");
        assertEquals("输入你想玩的游戏", ShadowToast.getTextOfLatestToast());
        fill(dialog, "深海迷航", "  ");
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());

        // BackendServer.stop closes the local server at once, so the next submit gets no envelope
        // at all and the app's error toast is expected rather than a server message.
        backend.stop();
        fill(dialog, "深海迷航", "想玩");
        assertTrue(waitFor(() -> "提交异常".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }
}
