/*
 * Exercises the screen for binding or changing the logged-in user's mobile number, reached from
 * the me menu, against the test backend. Helpers type into fields, click a button and return the
 * toast it caused, and read the texts of the ConfirmDialog2 the screen raises. enterNumberAndCode
 * must run before a successful bind. It requests a code and then reads the code the backend stored
 * for that number, so the tests never need to receive a message.
 */
package com.bralatro.qfyyx.activity.main.my.bindMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Binding or changing the mobile number, with its "already registered" and same-number paths. */
public class BindMobileTest extends AppTestBase {

    private static BindMobileActivity openBindMobile() {
        return (BindMobileActivity) openFromMeMenu("绑定账号");
    }

    private static void type(BindMobileActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * ShadowToast is reset first so that a toast from an earlier step is not mistaken for this
     * click's. The wait also ends when a confirm dialog appears, and in that case the returned
     * text may be null.
     */
    private static String toastAfter(BindMobileActivity a, int clickId) {
        ShadowToast.reset();
        a.findViewById(clickId).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || dialog(a) != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the confirm dialog the screen shows, or null. */
    private static List<String> dialog(BindMobileActivity a) {
        View v = dialogView(a, ConfirmDialog2.class);
        return v == null ? null : visibleTexts(v);
    }

    /** Asks for a code for mobile and types it in. */
    private void enterNumberAndCode(BindMobileActivity a, String mobile) {
        type(a, ViewIds.et_mobile, mobile);
        assertEquals("验证码发送成功", toastAfter(a, ViewIds.btn_get_code));
        // The code is read from the backend's store for that number.
        type(a, ViewIds.et_code, backend.getStore().smsCode(mobile));
    }

    @Test
    public void changingTheNumberWithTheSmsCodeStoresItAndTellsTheUser() {
        loginAs("13800000021");
        BindMobileActivity a = openBindMobile();
        assertEquals("立即修改", ((TextView) a.findViewById(ViewIds.tv_bind_text)).getText().toString());
        enterNumberAndCode(a, "13900000021");
        advance(1000);
        // One second after the code was sent, the button's countdown reads 59S.
        assertEquals("59S", ((TextView) a.findViewById(ViewIds.btn_get_code)).getText().toString());

        a.findViewById(ViewIds.btn_bind).performClick();
        waitFor(() -> dialog(a) != null);
        assertTrue(dialog(a).toString(), dialog(a).contains("您已经成功修改手机号：13900000021，可通过此手机号和验证码登录此账号"));
        // The new number is already in Store while the success dialog is showing, before the user
        // dismisses it.
        assertEquals("13900000021", Store.getLoginInfo().userBean.mobile);
        clickText(dialogView(a, ConfirmDialog2.class), "我知道了");
        assertTrue(a.isFinishing());
        // A full minute lets the countdown run out, after which the button label returns to its
        // starting text.
        advance(60000);
        assertEquals("获取验证码", ((TextView) a.findViewById(ViewIds.btn_get_code)).getText().toString());
    }

    @Test
    public void aNumberOfAnotherAccountIsMovedOverOnlyAfterTheUserConfirms() {
        // Logging in with the target number first gives it an account of its own, so the bind
        // below takes the already-registered path.
        loginAs("13900000022");
        loginAs("13800000022");
        BindMobileActivity a = openBindMobile();
        enterNumberAndCode(a, "13900000022");
        a.findViewById(ViewIds.btn_bind).performClick();
        // The first click's request is still in flight, so a second click is refused with a toast
        // instead of sending again.
        assertEquals("正在绑定中，请勿重复点击", toastAfter(a, ViewIds.btn_bind));
        waitFor(() -> dialog(a) != null);
        assertTrue(dialog(a).toString(), dialog(a).contains("手机号：13900000022 已注册过账号，是否删除该号并绑定到此账号？"));
        // Until the user confirms the transfer, the current account keeps its old number.
        assertEquals("13800000022", Store.getLoginInfo().userBean.mobile);

        clickText(dialogView(a, ConfirmDialog2.class), "确定换绑");
        waitFor(() -> dialog(a) != null && dialog(a).contains("换绑成功"));
        assertEquals("13900000022", Store.getLoginInfo().userBean.mobile);
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequestAndAWrongCodeFails() {
        loginAs("13800000023");
        BindMobileActivity a = openBindMobile();
        type(a, ViewIds.et_mobile, "23800000023");
        // This number fails the screen's format check, so no code is requested.
        assertEquals("请填写正确手机号", toastAfter(a, ViewIds.btn_get_code));
        type(a, ViewIds.et_mobile, "13800000023");
        assertEquals("和当前手机号一致，无法换绑", toastAfter(a, ViewIds.btn_get_code));
        // No code is stored for the current number, which shows the same-number check stopped the
        // request before it reached the server.
        assertNull(backend.getStore().smsCode("13800000023"));
        type(a, ViewIds.et_code, "123456");
        assertEquals("和当前手机号一致，无法换绑", toastAfter(a, ViewIds.btn_bind));

        enterNumberAndCode(a, "13900000023");
        type(a, ViewIds.et_code, "12345");
        // A five-digit code is refused locally. A six-digit code that differs from the stored one
        // reaches the server and fails there.
        assertEquals("请填写正确的验证码", toastAfter(a, ViewIds.btn_bind));
        // Picks a six-digit code that is certain to differ from whatever code the backend stored.
        String wrong = backend.getStore().smsCode("13900000023").equals("000000") ? "111111" : "000000";
        type(a, ViewIds.et_code, wrong);
        assertEquals("绑定失败，请重试", toastAfter(a, ViewIds.btn_bind));
        // A failed bind leaves the number unchanged and the screen open.
        assertEquals("13800000023", Store.getLoginInfo().userBean.mobile);
        assertFalse(a.isFinishing());
    }
}
