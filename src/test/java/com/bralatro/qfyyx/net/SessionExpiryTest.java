/*
 * Checks how the app reacts when the backend stops accepting its token. A 401 on the user-info
 * fetch must clear the stored login and start LoginActivity once, and a later 401 must not start
 * it again. A 401 on a cloud-play path must leave both the login and the screen alone. Both tests
 * log in first and then log the same number in again on the server's side.
 */
package com.bralatro.qfyyx.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.store.Store;

import org.junit.Test;

/** A 401 from a checked path clears the login and opens the login screen once. */
public class SessionExpiryTest extends AppTestBase {
    private static final String PHONE = "13812345678";

    /** The same number logs in on another device: the server drops this app's token. */
    private void loginElsewhere() {
        // Store.login takes the number's old token out of its token map and issues a new one, so
        // the token the app holds names no user and Store.call answers 401 on every path that
        // needs login.
        serverLogin(PHONE);
    }

    @Test
    public void expiredTokenLogsOutAndOpensLoginOnce() {
        loginAs(PHONE);
        loginElsewhere();
        launch(MainActivity.class);
        // The user/info path has no "public/" in it, so BackendServer.handle requires login and
        // the fetch gets 401.
        assertTrue("MainActivity's user-info fetch gets 401", waitFor(() -> !Store.getLoginInfo().isLogin()));
        assertNull(Store.getLoginInfo().loginBean);
        advance(10);
        assertEquals(LoginActivity.class.getName(), shadowApp().getNextStartedActivity().getComponent().getClassName());

        RequestBean empty = new RequestBean();
        // BackendServer.handle always answers with HTTP 200 and carries the 401 in the envelope's
        // code field, which is what code reads here.
        assertEquals(401, RetrofitClient.getApiService().getUserInfo(empty).toBlocking().first().code);
        advance(10);
        // Robolectric's getNextStartedActivity takes the intent it returns off its list, so the
        // login start read above no longer counts and null means no new start.
        assertNull("a later 401 opens no second login screen", shadowApp().getNextStartedActivity());
    }

    @Test
    public void cloudPlayPathsAreLeftOutOfTheCheck() {
        loginAs(PHONE);
        loginElsewhere();
        RequestBean ball = new RequestBean();
        // Paths under public/yungame/ still require login in BackendServer.handle, so this call
        // gets 401 as well; only the app's check leaves it out.
        assertEquals(401, RetrofitClient.getApiService().getGameBall(ball).toBlocking().first().code);
        advance(10);
        assertTrue(Store.getLoginInfo().isLogin());
        assertNull(shadowApp().getNextStartedActivity());
    }
}
