/*
 * Tests real-name verification: the form opened from settings, its local checks on name and ID
 * number, and RealNameChecker.checkRealAuth. The checker either runs a callback directly or sends
 * an unverified user to the form. submit fills both fields, clears earlier toasts, waits past the
 * button's one-click-per-second guard, and returns the toast the click produced. Each outcome is
 * read from that toast, from Store's login info, and from whether the activity finishes.
 */
package com.bralatro.qfyyx.activity.main.my.realName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.setting.SettingActivity;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.RealNameChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/** Real-name verification from the settings and RealNameChecker's pre-check. */
public class RealNameTest extends AppTestBase {

    private static RealNameActivity openFromSettings() {
        SettingActivity settings = (SettingActivity) openFromMeMenu("设置");
        // The status row must show the unverified text before the form is opened from it.
        assertEquals("未认证", ((TextView) settings.findViewById(ViewIds.tv_real_name_status)).getText().toString());
        settings.findViewById(ViewIds.ll_real_name).performClick();
        return (RealNameActivity) followStartedActivity();
    }

    private static String submit(RealNameActivity a, String name, String idcard) {
        ((EditText) a.findViewById(ViewIds.et_name)).setText(name);
        ((EditText) a.findViewById(ViewIds.et_card_number)).setText(idcard);
        // Reset before the click so that the returned toast belongs to this submit and not the
        // previous one.
        ShadowToast.reset();
        try {
            Thread.sleep(1001); // the submit button takes one click a second, by the wall clock
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        a.findViewById(ViewIds.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void verifyingFromTheSettingsMarksTheUserVerified() {
        loginAs("13800000031");
        RealNameActivity a = openFromSettings();
        assertEquals("认证成功", submit(a, "张三", "11010519900307123X"));
        assertTrue(a.isFinishing());
        // The status becomes 1 only after the form closes, so it is polled rather than read at
        // once.
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.authenticateStatus == 1));
    }

    @Test
    public void theFormChecksNameAndIdBeforeTheServerDoes() {
        loginAs("13800000032");
        RealNameActivity a = openFromSettings();
        // Each case fails a different local check, in this order: blank name, empty ID, more than
        // 18 characters, then bad format.
        assertEquals("请填写真实姓名", submit(a, "  ", "110105199003071234"));
        assertEquals("请填写身份证号", submit(a, "张三", ""));
        assertEquals("身份证号码不能超过18位数", submit(a, "张三", "1101051990030712345"));
        // The typed hyphens never reach the field, which keeps 11010519, and that value fails the
        // format check.
        assertEquals("身份证号码有误", submit(a, "张三", "1101-0519"));
        assertEquals("only letters and digits can be typed", "11010519",
                ((EditText) a.findViewById(ViewIds.et_card_number)).getText().toString());
        assertFalse(a.isFinishing());
        // None of the refusals reached the server, so authenticateStatus stays 0.
        assertEquals(0, Store.getLoginInfo().userBean.authenticateStatus);
    }

    @Test
    public void preCheckOpensTheFormOnlyForAnUnverifiedUser() {
        MainActivity main = launch(MainActivity.class);
        AtomicInteger passed = new AtomicInteger();
        // While logged out, the callback runs within this call, so the count is 1 without any
        // waiting.
        RealNameChecker.checkRealAuth(main, RealNameChecker.TYPE_RECHARGE, passed::incrementAndGet);
        assertEquals("logged out: no check", 1, passed.get());

        loginAs("13800000033");
        // Earlier recorded starts are cleared so that the next started activity is the checker's.
        shadowApp().clearNextStartedActivities();
        // For a logged-in but unverified user, the checker starts RealNameActivity with the type
        // as the realAuthType extra and does not run the callback.
        RealNameChecker.checkRealAuth(main, RealNameChecker.TYPE_RECHARGE, passed::incrementAndGet);
        waitFor(() -> shadowApp().peekNextStartedActivity() != null);
        Intent form = shadowApp().getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(RealNameChecker.TYPE_RECHARGE, form.getIntExtra("realAuthType", 0));
        assertEquals(1, passed.get());

        backend.stop();
        // With the backend down, the status cannot be fetched, so the checker runs the callback
        // instead of opening the form.
        RealNameChecker.checkRealAuth(main, RealNameChecker.TYPE_GAME, passed::incrementAndGet);
        assertTrue("the server can't be reached: let the user go on", waitFor(() -> passed.get() == 2));
        assertNull(shadowApp().getNextStartedActivity());
    }
}
