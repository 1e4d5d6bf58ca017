/*
 * Tests the own-account helper on a game detail: the select dialog, the edit dialog, deletion
 * behind a confirm, checking one account, and starting the game with or without one. ready logs
 * in, passes the real-name check and redeems play time through the API, so the play button goes
 * straight to the game. addAccount and serverAccounts work on game config 1001, which is behind
 * game 101 here, so server state can be set up or checked apart from the UI. shown waits for a
 * dialog fragment and returns its decor view, and save fills the edit form and clicks save.
 */
package com.bralatro.qfyyx.activity.gameDetail.dialog;

import static com.bralatro.qfyyx.activity.gameDetail.GameDetailTest.open;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.find;
import static com.bralatro.qfyyx.activity.main.fragment.recommend.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Own game accounts (上号助手): list, add, edit, delete after confirm, select, manual login. */
public class GameAccountTest extends AppTestBase {

    /** Logged in, real-name checked and with play time, so that the play button starts the game at once. */
    private void ready(String mobile) {
        loginAs(mobile);
        RequestBean real = new RequestBean();
        real.name = "张三";
        real.idcard = "110101199001011234";
        // toBlocking().first() makes each call synchronous, so the user's state is set before any
        // detail opens.
        RetrofitClient.getApiService().realNameAuth(real).toBlocking().first();
        RequestBean code = new RequestBean();
        code.exchangeCode = "CDK120MIN";
        RetrofitClient.getApiService().exchangeCode(code).toBlocking().first();
    }

    private static <T extends DialogFragment> View shown(GameDetailActivity detail, Class<T> cls) {
        // Both the fragment and its Dialog must exist, because a DialogFragment creates its dialog
        // after the fragment is added; checking the fragment alone could return too early.
        assertTrue(waitFor(() -> find(detail.getSupportFragmentManager(), cls) != null
                && find(detail.getSupportFragmentManager(), cls).getDialog() != null));
        return find(detail.getSupportFragmentManager(), cls).getDialog().getWindow().getDecorView();
    }

    /** The save button takes one click a second. */
    private static void save(View edit, String account, String password, String remark) throws InterruptedException {
        ((EditText) edit.findViewById(R.id.et_account)).setText(account);
        ((EditText) edit.findViewById(R.id.et_password)).setText(password);
        ((EditText) edit.findViewById(R.id.et_remark)).setText(remark);
        // 1100 ms is more than one second, so save calls made one after another in a test are each
        // accepted.
        Thread.sleep(1100);
        // The count is taken before the click so that the wait ends on the toast this click
        // produces, whether success or a field error; the wait's result is not asserted, and
        // callers check the text.
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Saves an account of game 1001 for the user logged in, as the edit dialog does. */
    public static void addAccount(String account, String remark) {
        RequestBean add = new RequestBean();
        add.account = account;
        add.password = "pw";
        add.remark = remark;
        // 1001 is the game config behind game 101 in these tests, so the detail and serverAccounts
        // both see the account.
        add.yyxGameConfigId = "1001";
        RetrofitClient.getApiService().addAccount(add).toBlocking().first();
    }

    private static List<AccountBean> serverAccounts() {
        RequestBean q = new RequestBean();
        q.yyxGameConfigId = "1001";
        return RetrofitClient.getApiService().getAccountList(q).toBlocking().first().data;
    }

    private static Intent waitHmStarted() {
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        Intent hm = shadowApp().getNextStartedActivity();
        assertEquals(HmGameActivity.class.getName(), hm.getComponent().getClassName());
        return hm;
    }

    @Test
    public void addedAccountIsSelectedAndGoesWithTheSteamPathToTheGame() throws Exception {
        ready("13800000005");
        GameDetailActivity detail = open("101");
        // With no account yet the button shows the helper's name; after a save it shows the
        // account.
        assertEquals("上号助手", text(detail.getWindow().getDecorView(), R.id.btn_account));
        detail.findViewById(R.id.btn_account).performClick();
        View choose = shown(detail, AccountSelectDialog.class);
        // This is the empty-list title; it becomes 上号助手 once the list holds an account.
        assertEquals("该游戏需要自备账号才能体验", text(choose, R.id.tv_title));

        choose.findViewById(R.id.btn_add_account).performClick();
        View edit = shown(detail, AccountEditDialog.class);
        assertEquals("星河远征", ((EditText) edit.findViewById(R.id.et_remark)).getText().toString());
        save(edit, "star_player", "pw123456", "星河远征");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> "上号助手".equals(text(choose, R.id.tv_title))));
        // Saving also selects the new account on the detail screen's account button.
        assertEquals("star_player", text(detail.getWindow().getDecorView(), R.id.btn_account));

        RecyclerView list = choose.findViewById(R.id.recyclerView);
        tapRow(list, 0);
        // The check mark appears only after the tap is handled, hence the wait.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).isShown()));
        choose.findViewById(R.id.btn_play).performClick();
        Intent hm = waitHmStarted();
        assertEquals("star_player", hm.<AccountBean>getParcelableExtra("accountBean").account);
        // The chosen account and the game's Steam path travel as extras to HmGameActivity.
        assertEquals("C:\\Program Files (x86)\\Steam\\steam.exe", hm.getStringExtra("steamPath"));
    }

    @Test
    public void editingChecksEachFieldAndDeletingAsksFirst() throws Exception {
        ready("13800000006");
        addAccount("old_name", "主号");
        GameDetailActivity detail = open("101");
        detail.findViewById(R.id.btn_account).performClick();
        View choose = shown(detail, AccountSelectDialog.class);
        assertTrue(waitFor(() -> visibleTexts(choose.findViewById(R.id.recyclerView)).contains("账号：old_name")));

        RecyclerView list = choose.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();
        View edit = shown(detail, AccountEditDialog.class);
        assertEquals("主号", ((EditText) edit.findViewById(R.id.et_remark)).getText().toString());
        // A single space counts as no account, and each empty field gets its own toast, checked in
        // the order account, password, remark.
        save(edit, " ", "pw2", "主号");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        save(edit, "new_name", "", "主号");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        save(edit, "new_name", "pw2", "");
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        // The three rejected saves leave the server untouched; only the valid save renames the
        // account.
        assertEquals("old_name", serverAccounts().get(0).account);
        save(edit, "new_name", "pw2", "主号");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("new_name", serverAccounts().get(0).account);
        assertTrue(waitFor(() -> visibleTexts(list).contains("账号：new_name")));

        // The first edit dialog closes on save, so edit2 is a new instance.
        assertTrue("saving closes the dialog", waitFor(() -> !edit.isAttachedToWindow()));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit).performClick();
        View edit2 = shown(detail, AccountEditDialog.class);
        edit2.findViewById(R.id.btn_del).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog ask = latestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("确定删除该账号么？"));
        ask.findViewById(R.id.btn_left).performClick();
        // btn_left cancels; moving time on 100 ms lets any queued delete run, and the server still
        // has the account afterwards.
        advance(100);
        assertEquals(1, serverAccounts().size());
        edit2.findViewById(R.id.btn_del).performClick();
        // Comparing with ask makes sure the new confirmation, not the dismissed first one, is the
        // one clicked.
        waitFor(() -> latestDialog() != ask && latestDialog().isShowing());
        latestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, serverAccounts().size());
        // Deleting the only account brings back the empty-list title.
        assertTrue(waitFor(() -> "该游戏需要自备账号才能体验".equals(text(choose, R.id.tv_title))));
    }

    @Test
    public void oneAccountIsCheckedEvenWhenTheServerLogsInWithAnotherAndATappedOneIsSentForTheGame() {
        ready("13800000008");
        addAccount("first", "first");
        addAccount("second", "second");
        RequestBean use = new RequestBean();
        // The server is told that the second account is in use before the detail opens.
        use.userAccountId = serverAccounts().get(1).id;
        use.yyxGameConfigId = "1001";
        RetrofitClient.getApiService().selectAccount(use).toBlocking().first();
        GameDetailActivity detail = open("101");
        // The detail still shows the first account, and opening it moves the server's in-use
        // account to the first one, as the wait on accountInUse below confirms.
        assertTrue(waitFor(() -> "first".equals(text(detail.getWindow().getDecorView(), R.id.btn_account))));
        detail.findViewById(R.id.btn_account).performClick();
        RecyclerView list = shown(detail, AccountSelectDialog.class).findViewById(R.id.recyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Exactly one row is checked, and it is the first.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).isShown());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_check).isShown());

        List<AccountBean> accounts = serverAccounts();
        assertTrue(waitFor(() -> accounts.get(0).id.equals(backend.getStore().accountInUse("13800000008", "1001"))));
        tapRow(list, 1);
        // Tapping a row reports that account to the server as the one in use.
        assertTrue(waitFor(() -> accounts.get(1).id.equals(backend.getStore().accountInUse("13800000008", "1001"))));
    }

    @Test
    public void aRecommendedGameOpenedFromADetailStartsWithoutThePreviousGamesAccountAndPath() {
        ready("13800000009");
        addAccount("star_main", "星河远征");
        GameDetailActivity detail = open("101");
        assertTrue(waitFor(() -> "star_main".equals(text(detail.getWindow().getDecorView(), R.id.btn_account))));
        assertTrue(waitFor(() -> visibleTexts(detail.findViewById(R.id.recyclerView_recommend)).contains("幻境之旅")));

        clickText(detail.findViewById(R.id.recyclerView_recommend), "幻境之旅");
        // The recommendation's intent is delivered to the same detail instance, as when the
        // platform reuses it, so the screen switches game in place.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(detail, shadowApp().getNextStartedActivity());
        assertTrue(waitFor(() -> "幻境之旅".equals(text(detail.getWindow().getDecorView(), R.id.tv_game_name))));
        detail.findViewById(R.id.btn_play).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        Intent yt = shadowApp().getNextStartedActivity();
        assertEquals(YtGameActivity.class.getName(), yt.getComponent().getClassName());
        // The recommended game starts through YtGameActivity with neither the account nor the
        // Steam path of the game shown before it.
        assertNull(yt.getParcelableExtra("accountBean"));
        assertNull(yt.getStringExtra("steamPath"));
    }

    @Test
    public void manualLoginStartsTheGameWithoutAnAccount() {
        ready("13800000007");
        GameDetailActivity detail = open("101");
        detail.findViewById(R.id.btn_account).performClick();
        View choose = shown(detail, AccountSelectDialog.class);
        choose.findViewById(R.id.btn_manual_login_play).performClick();
        // Manual login starts HmGameActivity with no account extra.
        assertNull(waitHmStarted().getParcelableExtra("accountBean"));
    }
}
