package com.bralatro.qfyyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.store.index.LoginInfo;
import com.flyco.tablayout.CommonTabLayout;

import api.ApiService;
import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started fresh on the port that the string
 * resource app_url_address names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start();
        // Store caches the login in a static field, which outlives one test's application
        Store.setLoginInfo(new LoginInfo());
    }

    /** Asks for an SMS code and logs in with the one the backend logged; the server's reply. */
    protected LoginBean serverLogin(String mobile) {
        ApiService api = RetrofitClient.getApiService();
        RequestBean codeRequest = new RequestBean();
        codeRequest.mobile = mobile;
        codeRequest.type = "0";
        api.sendVerifyCode(codeRequest).toBlocking().first();
        RequestBean login = new RequestBean();
        login.from = "5";
        login.loginType = "1";
        login.mobile = mobile;
        login.verifyCode = backend.getStore().smsCode(mobile);
        return api.login(login).toBlocking().first().data;
    }

    /** Logs in with the SMS code the backend logged, the way LoginActivity stores it, then loads the user. */
    protected LoginInfo loginAs(String mobile) {
        Store.getLoginInfo().loginBean = serverLogin(mobile);
        Store.saveLoginInfo();
        MVPApp.getInstance().fetchUserInfo();
        if (!waitFor(() -> Store.getLoginInfo().isLogin())) throw new AssertionError("login of " + mobile + " failed");
        return Store.getLoginInfo();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper (server replies come back on it) until the condition holds, at most 15 s. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper's clock run on, as the app's timers see it. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        T activity = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity that the app asked to start last, created and resumed. */
    protected static Activity followStartedActivity() {
        Intent next = shadowApp().getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the main screen's "me" tab, taps the menu entry label and returns the screen that it starts. */
    protected static Activity openFromMeMenu(String label) {
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(ViewIds.commonTabLayout)).setCurrentTab(3);
        waitFor(() -> visibleTexts(main.getWindow().getDecorView()).contains(label));
        clickText(main.getWindow().getDecorView(), label);
        return followStartedActivity();
    }

    /** The view of the dialog fragment of type cls that activity shows, or null. */
    protected static View dialogView(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && f.isVisible()) return f.getView();
        }
        return null;
    }

    /** Clicks the visible view showing exactly text, or its nearest clickable parent (a list row). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no visible \"" + text + "\" in " + visibleTexts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the visible text views below root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
