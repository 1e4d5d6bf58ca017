package com.bralatro.qfyyx.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.my.MyPageTest;
import com.bralatro.qfyyx.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J21: asking for a game from the "me" menu, the home page and search. */
public class GameApplyTest extends AppTestBase {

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
        fill(dialog, " ", "理由");
        assertEquals("输入你想玩的游戏", ShadowToast.getTextOfLatestToast());
        fill(dialog, "深海迷航", "  ");
        assertEquals("申请理由不能为空", ShadowToast.getTextOfLatestToast());

        backend.stop();
        fill(dialog, "深海迷航", "想玩");
        assertTrue(waitFor(() -> "提交异常".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void searchHandsItsKeywordToTheDialog() {
        SearchActivity search = launch(SearchActivity.class);
        ((EditText) search.findViewById(ViewIds.et_search)).setText(" 深海 ");
        search.findViewById(ViewIds.btn_apply_game).performClick();
        advance(10);
        GameApplyDialog dialog = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameApplyDialog) dialog = (GameApplyDialog) f;
        }
        assertEquals("深海", dialog.getArguments().getString("searchKey"));
    }
}
