/*
 * Drives payment through PayAccountActivity and ShopCenterActivity with the PayTestBase helpers.
 * Each WeChat launch is caught as the next started activity and answered through weChatAnswers.
 * The test marks an order paid on the server only when a case needs it. After WeChat reports
 * success, the app checks the order's status with the server; while the order is unconfirmed,
 * RetryDialog lets the user retry or confirm. settle moves the clock in 100 ms steps, so the timed
 * status checks get to run.
 */
package com.bralatro.qfyyx.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.payAccount.PayAccountActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.dialog.RetryDialog;
import com.bralatro.qfyyx.store.Store;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import widget.LoadingDialog;

/** The pay flow under both screens: the payment apps, the status checks, RetryDialog. */
public class PayFlowTest extends PayTestBase {

    /** The account package screen of game 1001, its package chosen. */
    private static PayAccountActivity accountPay() {
        // Opens the package screen for game 1001 from the main screen, then waits until the 19.9
        // price is shown, which is when the package is ready to buy.
        PayAccountActivity.start2(launch(MainActivity.class), "1001");
        PayAccountActivity pay = (PayAccountActivity) followStartedActivity();
        assertTrue(waitFor(() -> visibleTexts(pay.getWindow().getDecorView()).contains("19.9")));
        return pay;
    }

    /**
     * Returns the RetryDialog only while it is visible, and null when none is showing.
     */
    private static RetryDialog retryDialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetryDialog && f.isVisible()) return (RetryDialog) f;
        }
        return null;
    }

    /**
     * True if any LoadingDialog shown so far is still showing.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LoadingDialog && d.isShowing()) return true;
        return false;
    }

    /** Buys with WeChat, and WeChat answers that the user paid; the server has no payment yet. */
    private String payInWeChat(PayAccountActivity pay) {
        pay.findViewById(ViewIds.btn_buy).performClick();
        // Buying starts WeChat, so the wait ends when a started activity is queued.
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        weChatRequest();
        // The order number is read before the answer, so tests can compare one attempt's order
        // with the next.
        String orderSn = backend.getStore().lastOrderSn();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, null);
        return orderSn;
    }

    @Test
    public void aPaymentThatFailsToStartOrIsCancelledIsToldAndLeavesTheOrderUnpaid() {
        loginVerified("13800000301");
        PayAccountActivity pay = accountPay();
        // WeChat is not installed in this test, so launching the payment fails with the retry
        // toast.
        pay.findViewById(ViewIds.btn_buy).performClick(); // WeChat, not installed
        assertTrue(waitFor(() -> "微信支付拉起失败，请重试".equals(ShadowToast.getTextOfLatestToast())));

        PayAccountActivity alipay = accountPay();
        alipay.findViewById(ViewIds.btn_aliPay).performClick();
        alipay.findViewById(ViewIds.btn_buy).performClick();
        assertTrue(settle(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast())));
        // Neither a success toast nor a finished screen may follow the Alipay cancel.
        assertFalse("no success", ShadowToast.showedToast("购买成功，可到「我的-我的资产-订单记录」提取账号") || alipay.isFinishing());
        // No order was paid, so the order history lists no paid order types.
        assertTrue(paidOrderTypes().isEmpty());
    }

    @Test
    public void anUnconfirmedPaymentIsCheckedThreeTimesThenTheUserIsAsked() throws Exception {
        loginVerified("13800000302");
        installWeChat();
        ShopCenterActivity.start(launch(MainActivity.class), 1);
        ShopCenterActivity shop = (ShopCenterActivity) followStartedActivity();
        ViewPager pager = shop.findViewById(ViewIds.viewPager);
        View page = ((RegisteredFragmentPagerAdapter) pager.getAdapter()).getRegisteredFragment(1).getView();
        assertTrue(waitFor(() -> visibleTexts(page).contains("普通会员 30天")));
        // The pay button opens a dialog, and that dialog's own pay button starts WeChat.
        page.findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> latestDialog() != null));
        latestDialog().findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        weChatRequest();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, null);

        // Timing starts at WeChat's success answer, while the server still has the order unpaid.
        long answered = SystemClock.uptimeMillis();
        assertTrue(settle(() -> retryDialog(shop) != null));
        long checking = SystemClock.uptimeMillis() - answered;
        // Checks 3 s apart at about 0, 3 and 6 s all fail, so the dialog appears at least 6000 ms
        // after the answer and before the next 3 s step at 9000.
        assertTrue("three checks, 3 s apart: " + checking, checking >= 6000 && checking < 9000);
        // While the payment is unconfirmed, the user's VIP status is not granted.
        assertNotEquals(1, Store.getLoginInfo().userBean.zennoRioDayGiveVipStatus);

        // Once the server has the order paid, the confirm button's check succeeds, the VIP status
        // updates and the VIP time label ends in its expiry word.
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        retryDialog(shop).getView().findViewById(ViewIds.btn_confirm).performClick(); // "已完成支付"
        assertTrue(settle(() -> "普通会员 30天购买成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.zennoRioDayGiveVipStatus == 1));
        assertTrue(waitFor(() -> ((TextView) page.findViewById(ViewIds.tv_user_vip_time)).getText().toString().endsWith("到期")));
    }

    @Test
    public void retryStartsOverAndAStillUnpaidConfirmPointsToTheOrderRecords() throws Exception {
        loginVerified("13800000303");
        installWeChat();
        PayAccountActivity pay = accountPay();
        String first = payInWeChat(pay);
        assertTrue(settle(() -> retryDialog(pay) != null));
        // Retry closes the dialog without leaving a loading dialog showing, so the user can buy
        // again.
        retryDialog(pay).getView().findViewById(ViewIds.btn_retry).performClick(); // "重新支付"
        assertNull(retryDialog(pay));
        assertFalse(loading());

        Thread.sleep(1001); // the buy button takes one tap a second
        String second = payInWeChat(pay);
        // A second purchase creates a new order number.
        assertNotEquals(first, second);
        assertTrue(settle(() -> retryDialog(pay) != null));
        retryDialog(pay).getView().findViewById(ViewIds.btn_confirm).performClick();
        // Confirming while the order is still unpaid shows the toast that points to the order
        // records, closes the dialog and keeps the screen open.
        assertTrue(settle(() -> "暂未查询到支付结果，请稍后在「订单记录」确认".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(retryDialog(pay));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatCancelOrFailureEndsThePaymentWithoutChecks() throws Exception {
        loginVerified("13800000304");
        installWeChat();
        PayAccountActivity pay = accountPay();
        pay.findViewById(ViewIds.btn_buy).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        weChatRequest();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // The cancel toast is shown right away without the clock moving, so a cancel starts no
        // status checks.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1001);
        pay.findViewById(ViewIds.btn_buy).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        weChatRequest();
        weChatAnswers(BaseResp.ErrCode.ERR_COMM, "签名错误");
        // For a failure, WeChat's error text is appended to the failure toast.
        assertEquals("支付失败：签名错误", ShadowToast.getTextOfLatestToast());

        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        // A success answer with no payment waiting is ignored even though the order is now paid,
        // so settle runs its full wait and returns false.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, null); // no payment is waiting for it
        assertFalse(settle(() -> retryDialog(pay) != null || pay.isFinishing()));
    }

    @Test
    public void returningFromWeChatWithoutAnAnswerChecksTheOrder() throws Exception {
        loginVerified("13800000305");
        installWeChat();
        PayAccountActivity.start2(launch(MainActivity.class), "1001");
        // The activity is built through a controller, so the test can stop it while the user is in
        // WeChat and resume it afterwards.
        ActivityController<PayAccountActivity> c = Robolectric.buildActivity(PayAccountActivity.class,
                shadowApp().getNextStartedActivity()).setup();
        PayAccountActivity pay = c.get();
        assertTrue(waitFor(() -> visibleTexts(pay.getWindow().getDecorView()).contains("19.9")));
        pay.findViewById(ViewIds.btn_buy).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        weChatRequest();
        c.pause().stop();
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        // Resuming without any WeChat answer makes the app check the order, which is now paid, so
        // the screen finishes with the success toast.
        c.restart().resume();
        assertTrue(settle(pay::isFinishing));
        assertEquals("购买成功，可到「我的-我的资产-订单记录」提取账号", ShadowToast.getTextOfLatestToast());
    }
}
