package com.bralatro.qfyyx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The phone of a user who has the payment apps (tests only; the app's billing stays unpaid): WeChat installed
 * as the open SDK expects it, WeChat's answer delivered to WXPayEntryActivity, and an Alipay that reports the
 * payment made (a shadow of the PayTask stand-in, applied by a test's @Config). The server still holds the
 * order unpaid until the test calls markPaid.
 */
public abstract class PayTestBase extends AppTestBase {
    private static final String WECHAT = "com.tencent.mm";

    /** Logs in and verifies the real name on the server, so the pay gate lets the user through. */
    protected void loginVerified(String mobile) {
        loginAs(mobile);
        RequestBean id = new RequestBean();
        id.name = "张三";
        id.idcard = "11010519900307123X";
        id.realAuthType = "2";
        RetrofitClient.getApiService().realNameAuth(id).toBlocking().first();
        MVPApp.getInstance().fetchUserInfo();
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.authenticateStatus == 1));
    }

    /** Lets the app's clock run on while server replies arrive, until the condition holds (at most 5 s). */
    protected static boolean settle(BooleanSupplier condition) {
        return waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        });
    }

    /** The order types of the user's paid orders, newest first, as the order history has them. */
    protected static List<Integer> paidOrderTypes() {
        RequestBean page = new RequestBean();
        page.currPage = "1";
        page.pageSize = "100";
        List<Integer> types = new ArrayList<>();
        for (OrderHistoryBean o : RetrofitClient.getApiService().getOrderHistory(page).toBlocking().first().data.list) {
            types.add(o.orderType);
        }
        return types;
    }

    /** WeChat's package, signed with the certificate the open SDK checks, naming its pay entry. */
    protected static void installWeChat() throws Exception {
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = WECHAT;
        wx.signatures = new Signature[]{new Signature((String) cert.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = WECHAT;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WECHAT + ".PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** The pay request that the app handed to WeChat (asserts there is one). */
    protected static Bundle weChatRequest() {
        Intent sent = shadowApp().getNextStartedActivity();
        assertEquals(WECHAT, sent == null ? null : sent.getComponent().getPackageName());
        return sent.getExtras();
    }

    /** WeChat's answer, started as WeChat starts the app's entry activity. */
    protected static void weChatAnswers(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", WECHAT)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, WECHAT));
        assertTrue(launch(WXPayEntryActivity.class, answer).isFinishing());
    }

    /** Alipay on a phone where the user completed the payment. */
    @Implements(PayTask.class)
    public static class AlipayPaid {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            return result;
        }
    }
}
