/*
 * Exercises LoginActivity against the in-process backend. The tests type into the phone and code
 * fields, tick or skip the agreement box, and tap the code and login buttons. They then read the
 * toasts, the countdown text on the code button and the SMS code the backend store recorded for
 * the number. A code stored in backend.getStore() is how a test tells that a request really left
 * the app, and Store.getLoginInfo() shows whether a login was kept. The click helper advances the
 * clock after each tap so the tap's posted work runs first.
 */
package com.bralatro.qfyyx.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.dialog.AgreementDialog;
import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.store.Store;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and SMS code from the "me" tab; the checks made before and after the requests. */
public class LoginTest extends AppTestBase {
    /**
     * Passes the app's phone check; 12812345678 in badPhoneOrCodeIsRefusedBeforeAnyRequest does
     * not.
     */
    private static final String PHONE = "13812345678";

    private LoginActivity openLoginFromMePage() {
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(ViewIds.commonTabLayout)).setCurrentTab(3);
        advance(100);
        main.findViewById(ViewIds.ll_unLogin).performClick();
        // Returns the screen the tap launched rather than a fresh one, so the path from the me
        // page is covered.
        return (LoginActivity) followStartedActivity();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static String codeButton(LoginActivity login) {
        return ((TextView) login.findViewById(ViewIds.btn_get_auth_code)).getText().toString();
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // 10 ms of clock lets the click's follow-up work run before the next check.
        advance(10);
    }

    @Test
    public void codeRequestAndLoginFromTheMePageStoreTheUserAndCloseTheScreen() {
        LoginActivity login = openLoginFromMePage();
        type(login, ViewIds.et_phone, PHONE);
        click(login, ViewIds.ll_check);
        click(login, ViewIds.btn_get_auth_code);
        // A label ending in "S" means the countdown is showing; the success toast is checked after
        // it.
        assertTrue(waitFor(() -> codeButton(login).endsWith("S")));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        // Reads the code the backend stored for this number, so the login uses a valid one.
        type(login, ViewIds.et_auth_code, backend.getStore().smsCode(PHONE));
        click(login, ViewIds.btn_login);
        assertTrue(waitFor(() -> Store.getLoginInfo().isLogin()));
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isFinishing());
        assertEquals(PHONE, Store.getLoginInfo().userBean.mobile);
    }

    @Test
    public void aNewCodeCanBeAskedForOnlyAfterTheSixtySecondCountdown() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, ViewIds.et_phone, PHONE);
        click(login, ViewIds.ll_check);
        click(login, ViewIds.btn_get_auth_code);
        assertTrue(waitFor(() -> codeButton(login).endsWith("S")));
        String code = backend.getStore().smsCode(PHONE);
        click(login, ViewIds.btn_get_auth_code);
        // A request that went out would replace the stored code; settle gives such a request time
        // to arrive before the comparison.
        settle();
        assertEquals("a tap during the countdown sends nothing", code, backend.getStore().smsCode(PHONE));

        // After 59 s the countdown is still running; one more second reaches 60 s and restores the
        // label.
        advance(59_000);
        assertTrue(codeButton(login).endsWith("S"));
        advance(1_000);
        assertEquals("获取验证码", codeButton(login));
        click(login, ViewIds.btn_get_auth_code);
        // A fresh request replaces the stored code, so a different value proves it was sent.
        assertTrue(waitFor(() -> !code.equals(backend.getStore().smsCode(PHONE))));
    }

    @Test
    public void badPhoneOrCodeIsRefusedBeforeAnyRequest() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, ViewIds.ll_check);
        // The number has the right length but fails the phone check, and both buttons refuse it.
        type(login, ViewIds.et_phone, "12812345678");
        click(login, ViewIds.btn_get_auth_code);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        click(login, ViewIds.btn_login);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        // No stored code means neither tap reached the server.
        assertNull(backend.getStore().smsCode("12812345678"));

        type(login, ViewIds.et_phone, PHONE);
        // Five digits are refused locally; 000000 has the right length, goes to the server and is
        // rejected there.
        type(login, ViewIds.et_auth_code, "12345");
        click(login, ViewIds.btn_login);
        assertEquals("请填写正确验证码", ShadowToast.getTextOfLatestToast());

        type(login, ViewIds.et_auth_code, "000000");
        click(login, ViewIds.btn_login);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // A failed login keeps no login bean.
        assertNull(Store.getLoginInfo().loginBean);
    }

    @Test
    public void withoutTheAgreementTheCodeWaitsForTheDialogAndLoginOnlyWarns() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, ViewIds.et_phone, PHONE);
        type(login, ViewIds.et_auth_code, "123456");
        // With the box unticked, login only shows a toast, while the code button opens the
        // agreement dialog instead.
        click(login, ViewIds.btn_login);
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        click(login, ViewIds.btn_get_auth_code);
        agreementDialog(login).getDialog().findViewById(ViewIds.btn_cancel).performClick();
        settle();
        assertNull("cancel sends nothing", backend.getStore().smsCode(PHONE));

        click(login, ViewIds.btn_get_auth_code);
        agreementDialog(login).getDialog().findViewById(ViewIds.btn_ok).performClick();
        assertTrue(waitFor(() -> backend.getStore().smsCode(PHONE) != null && codeButton(login).endsWith("S")));
        type(login, ViewIds.et_auth_code, backend.getStore().smsCode(PHONE));
        click(login, ViewIds.btn_login);
        // Login alone would be refused with the box unticked, so a success proves the dialog's OK
        // ticked it.
        assertTrue("agreeing in the dialog ticks the box", waitFor(() -> Store.getLoginInfo().isLogin()));
    }

    @Test
    public void agreeingInADialogRestoredAfterTheScreenWasRecreatedSendsTheCode() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        type(c.get(), ViewIds.et_phone, PHONE);
        click(c.get(), ViewIds.btn_get_auth_code);
        agreementDialog(c.get());
        // The dialog is a fragment and comes back with the recreated activity; its OK must still
        // reach the new screen.
        c.recreate(); // as after turning the screen
        // After recreate, c.get() returns the new instance, so login points at the recreated
        // screen.
        LoginActivity login = c.get();
        agreementDialog(login).getDialog().findViewById(ViewIds.btn_ok).performClick();
        assertTrue(waitFor(() -> backend.getStore().smsCode(PHONE) != null && codeButton(login).endsWith("S")));
    }

    @Test
    public void aReplyWhoseTokenDoesNotMatchItsRandomIsNotStored() {
        LoginActivity login = launch(LoginActivity.class);
        LoginBean forged = new LoginBean();
        forged.memberId = 10001;
        forged.random = "any";
        forged.token = "forged";
        // Called directly with a reply built here; the random and the token do not match, so
        // nothing may be stored.
        login.onLoginSuccess(forged);
        assertEquals("登录验证失败，请重试", ShadowToast.getTextOfLatestToast());
        // A null random with an empty token must be refused as well, though the toast text for
        // this case is not fixed.
        forged.random = null;
        forged.token = "";
        login.onLoginSuccess(forged);
        assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNull(Store.getLoginInfo().loginBean);
        assertFalse(login.isFinishing());
    }

    /** Gives a request that should not have gone out the time to reach the server. */
    private static void settle() {
        try {
            // Waits in real time, then advances the clock so that any reply already back gets
            // handled.
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        advance(10);
    }

    private static AgreementDialog agreementDialog(LoginActivity login) {
        advance(10);
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            // Only an AgreementDialog that is showing counts, so a dismissed one still held by the
            // manager is skipped.
            if (f instanceof AgreementDialog && ((AgreementDialog) f).getDialog().isShowing()) return (AgreementDialog) f;
        }
        throw new AssertionError("agreement dialog not shown");
    }
}
