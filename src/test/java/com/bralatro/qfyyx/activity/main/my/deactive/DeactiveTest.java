/*
 * Covers deactivating an account. The settings screen opens DeactiveActivity, and a ConfirmDialog2
 * asks for confirmation. A second dialog reports the result before the flow returns to
 * MainActivity. The tests check that the login is cleared only after confirming, and that nothing
 * is deactivated while logged out, after cancelling, or once the session ended while the screen
 * was open.
 */
package com.bralatro.qfyyx.activity.main.my.deactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.setting.SettingActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Deactivating the account from the settings. */
public class DeactiveTest extends AppTestBase {

    private static DeactiveActivity openFromSettings() {
        SettingActivity settings = (SettingActivity) openFromMeMenu("设置");
        settings.findViewById(ViewIds.ll_deactive).performClick();
        return (DeactiveActivity) followStartedActivity();
    }

    /** The texts of the confirm dialog the screen shows, or null. */
    private static List<String> dialog(DeactiveActivity a) {
        View v = dialogView(a, ConfirmDialog2.class);
        return v == null ? null : visibleTexts(v);
    }

    @Test
    public void confirmedDeactivationEndsTheLoginAndLeadsBackToTheMainScreen() {
        loginAs("13800000051");
        DeactiveActivity a = openFromSettings();
        assertFalse("the notice agrees with the dialog", visibleTexts(a.getWindow().getDecorView()).toString().contains("重新注册"));
        a.findViewById(ViewIds.btn_apply_deactive).performClick();
        waitFor(() -> dialog(a) != null);
        assertTrue(dialog(a).toString(), dialog(a).contains("确定要注销吗？") && dialog(a).contains("注销后账号将永久封禁，无法使用"));
        clickText(dialogView(a, ConfirmDialog2.class), "确定");
        // After confirming, the question dialog is replaced by a result dialog, which is awaited
        // by its title.
        assertTrue(waitFor(() -> dialog(a) != null && dialog(a).contains("已注销")));
        assertTrue(dialog(a).contains("您的账号已经注销，无法使用"));
        assertFalse(Store.getLoginInfo().isLogin());

        clickText(dialogView(a, ConfirmDialog2.class), "我知道了");
        // Dismissing the result dialog records a start of MainActivity and finishes this screen.
        Intent main = shadowApp().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking the flags tests just these two bits, so other flags on the intent do not affect
        // the assertion.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                main.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertTrue(a.isFinishing());
    }

    @Test
    public void nothingIsDeactivatedWithoutALoginOrAConfirmation() {
        MainActivity main = launch(MainActivity.class);
        // Starting the screen while logged out only shows a toast, and no activity start is
        // recorded.
        DeactiveActivity.start(main);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowApp().getNextStartedActivity());

        loginAs("13800000052");
        DeactiveActivity a = openFromSettings();
        a.findViewById(ViewIds.btn_apply_deactive).performClick();
        waitFor(() -> dialog(a) != null);
        clickText(dialogView(a, ConfirmDialog2.class), "取消");
        waitFor(() -> dialog(a) == null);
        assertTrue(Store.getLoginInfo().isLogin());

        // Clearing the stored login with the screen still open simulates the session ending. The
        // next click then finishes the activity without showing a dialog.
        Store.clearLoginInfo();
        a.findViewById(ViewIds.btn_apply_deactive).performClick();
        assertTrue("the session ended meanwhile: the screen just closes", a.isFinishing());
        assertNull(dialog(a));
    }
}
