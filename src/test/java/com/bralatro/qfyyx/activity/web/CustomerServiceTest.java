/*
 * Tests CustomerServiceActivity's WebView: its page is loaded as data with a base URL, a bindUser
 * script runs with the logged-in member's ids once the page finishes, and a NativeBridge interface
 * closes the page. It also covers which links stay inside the WebView and how the file chooser
 * goes out as an activity request whose result returns the picked Uri. Robolectric does not render
 * pages, so the tests call the shadow's WebViewClient and WebChromeClient callbacks directly.
 */
package com.bralatro.qfyyx.activity.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.my.MyPageTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The customer-service page from the "me" menu. */
public class CustomerServiceTest extends AppTestBase {

    @Test
    public void pageFromAssetsIsBoundToTheUserAndClosesThroughTheBridge() throws Exception {
        // The member id is taken from the login, so the expected script can be built from it.
        long memberId = loginAs("13812345678").getMemberId();
        MainActivity main = MyPageTest.openMePage();
        MyPageTest.clickMenu(main, "客服");
        CustomerServiceActivity page = (CustomerServiceActivity) followStartedActivity();
        WebView view = page.findViewById(ViewIds.webview);
        ShadowWebView web = shadowOf(view);
        assertEquals("https://support.example/", web.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("window.bindUser"));

        // Page loads do not finish on their own here, so the finish callback is called by hand to
        // trigger the binding.
        web.getWebViewClient().onPageFinished(view, "https://support.example/");
        // With member id 5, the script would carry uniqueId "qf_5" as a string and userId 5 as a
        // number.
        assertEquals("window.bindUser({\"uniqueId\":\"qf_" + memberId + "\",\"platform\":\"起飞\",\"userId\":" + memberId + "})",
                web.getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());

        // The object the page would call as NativeBridge; its closePage is invoked by reflection,
        // as the page's JavaScript would call it.
        Object bridge = web.getJavascriptInterface("NativeBridge");
        Method close = bridge.getClass().getMethod("closePage");
        close.setAccessible(true);
        close.invoke(bridge);
        // A short clock step runs anything the close posted to the main thread before the check.
        advance(10);
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksElsewhereLeaveThePageAndAFileInputGetsThePickedImage() {
        loginAs("13812345678");
        CustomerServiceActivity page = launch(CustomerServiceActivity.class);
        WebView view = page.findViewById(ViewIds.webview);
        ShadowWebView web = shadowOf(view);
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://support.example/chat?id=1");
        // A link on the support host stays in the WebView and is loaded there.
        assertEquals("https://support.example/chat?id=1", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/a");
        // A link to any other host leaves the page as an ACTION_VIEW intent for that URL.
        Intent browser = shadowApp().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/a", browser.getDataString());

        // A one-slot array, because the callback lambda cannot assign a local variable.
        Uri[][] picked = new Uri[1][];
        // The chooser parameters supply an image GET_CONTENT intent, which the page starts for a
        // result.
        web.getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Returning RESULT_OK with one Uri delivers that Uri to the page's callback as a
        // one-element array.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked[0]);
    }

    @Test
    public void loggedOutUserIsTurnedAway() {
        MainActivity main = launch(MainActivity.class);
        // No user is logged in, yet the page still opens from the main screen.
        CustomerServiceActivity.start(main);
        CustomerServiceActivity page = (CustomerServiceActivity) followStartedActivity();
        WebView view = page.findViewById(ViewIds.webview);
        ShadowWebView web = shadowOf(view);
        web.getWebViewClient().onPageFinished(view, "https://support.example/");
        // At page finish, with no user to bind, the page closes and runs no script.
        assertTrue(page.isFinishing());
        assertNull(web.getLastEvaluatedJavascript());
    }
}
