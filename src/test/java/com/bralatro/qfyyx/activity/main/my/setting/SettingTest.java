/*
 * Checks the settings screen. The three agreement rows open WebViewActivity on paths appended to
 * the private_url string, the version row asks the backend for updates, and logout asks for
 * confirmation before clearing the login. The update test places a newer release on the backend
 * and accepts the prompt. It then compares the file written to the app's files directory with the
 * bytes the backend serves for that release. The remaining test checks that the account rows
 * follow the login and verification state.
 */
package com.bralatro.qfyyx.activity.main.my.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.web.WebViewActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Settings — agreement pages, version and app-update check, log out. */
public class SettingTest extends AppTestBase {

    private static SettingActivity openSettings() {
        return (SettingActivity) openFromMeMenu("设置");
    }

    private static View confirmDialog(SettingActivity a) {
        return dialogView(a, ConfirmDialog2.class);
    }

    @Test
    public void settingsOpenTheAgreementsCheckTheVersionAndLogOut() {
        loginAs("13800000041");
        SettingActivity a = openSettings();
        assertEquals("v1.2.9", ((TextView) a.findViewById(ViewIds.tv_version)).getText().toString());
        // Each pair holds a row's label and the path appended to private_url. The opened page's
        // title must match the label.
        String[][] pages = {{"用户服务协议", "/userAgreement"}, {"隐私政策", "/privacy"}, {"充值协议", "/rechargeAgreement"}};
        for (String[] page : pages) {
            clickText(a.findViewById(android.R.id.content), page[0]);
            // peek leaves the recorded intent in place for followStartedActivity below.
            Intent web = shadowApp().peekNextStartedActivity();
            assertEquals(a.getString(StringIds.private_url) + page[1], web.getStringExtra("url"));
            WebViewActivity shown = (WebViewActivity) followStartedActivity();
            assertEquals(page[0], ((TextView) shown.findViewById(ViewIds.tv_title)).getText().toString());
        }

        // Reset first so that the latest-version toast seen comes from this click.
        ShadowToast.reset();
        a.findViewById(ViewIds.ll_version).performClick();
        assertTrue(waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));

        a.findViewById(ViewIds.btn_logout).performClick();
        waitFor(() -> confirmDialog(a) != null);
        assertTrue(visibleTexts(confirmDialog(a)).contains("退出登录将清除掉全部个人信息，是否继续执行该操作？"));
        clickText(confirmDialog(a), "确定");
        // Confirming clears the login and finishes the screen before this check.
        assertFalse(Store.getLoginInfo().isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedIntoTheAppsStorage() throws Exception {
        // The release is placed on the backend before the screen opens, so the version check finds
        // version 1.3.0.
        backend.getStore().releaseAppVersion(130, "1.3.0");
        SettingActivity a = openSettings();
        a.findViewById(ViewIds.ll_version).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        View prompt = latestDialog().getWindow().getDecorView();
        String shown = String.join("\n", visibleTexts(prompt));
        assertTrue(shown, shown.contains("1.3.0") && shown.contains("修复已知问题"));
        clickText(prompt, "立即更新");
        byte[] served;
        // The expected bytes are fetched straight from the backend's download URL, so the test
        // does not depend on what the file contains.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.getPort() + "/downloads/qfyx_v1.3.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        File apk = new File(a.getFilesDir(), "qfyx_v1.3.0.apk");
        // The download finishes in the background, so the file length is polled first. The full
        // contents are compared afterwards, because equal length alone proves little.
        assertTrue(waitFor(() -> apk.length() == served.length));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void accountRowsFollowTheLoginAndCancellingTheLogOutKeepsIt() {
        // Opened before any login, so the real-name, deactivate and logout rows must all be
        // hidden.
        SettingActivity loggedOut = openSettings();
        for (int id : new int[]{ViewIds.ll_real_name, ViewIds.ll_deactive, ViewIds.btn_logout}) {
            assertEquals(View.GONE, loggedOut.findViewById(id).getVisibility());
        }

        loginAs("13800000043");
        RequestBean realName = new RequestBean();
        realName.name = "李四";
        realName.idcard = "110105199003071234";
        realName.realAuthType = "1";
        // Verification goes through the API directly. fetchUserInfo then reloads the user, so
        // Store shows authenticateStatus 1 before the screen opens.
        RetrofitClient.getApiService().realNameAuth(realName).toBlocking().first();
        MVPApp.getInstance().fetchUserInfo();
        waitFor(() -> Store.getLoginInfo().userBean.authenticateStatus == 1);
        SettingActivity a = openSettings();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.ll_deactive).getVisibility());
        assertEquals("已认证", ((TextView) a.findViewById(ViewIds.tv_real_name_status)).getText().toString());
        a.findViewById(ViewIds.ll_real_name).performClick();
        // For a verified user, the real-name row starts nothing.
        assertNull("a verified user isn't sent to the form", shadowApp().getNextStartedActivity());

        a.findViewById(ViewIds.btn_logout).performClick();
        waitFor(() -> confirmDialog(a) != null);
        // Cancelling keeps both the login and the screen.
        clickText(confirmDialog(a), "取消");
        assertTrue(Store.getLoginInfo().isLogin());
        assertFalse(a.isFinishing());
    }
}
