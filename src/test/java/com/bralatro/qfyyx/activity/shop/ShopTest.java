/*
 * Drives the shop screen under Robolectric against the BackendServer held in the base class's
 * backend field. Tests reach ShopCenterActivity through a card on the me tab or through
 * ShopCenterActivity.start with a tab type, then act on whichever pager page is current. A
 * purchase goes through the payment-choice dialog. The test marks the order paid in the backend
 * store before the payment app's answer arrives, then checks the toast, the cached login's VIP
 * fields and the page text. Other tests cover refusals, tab switches, recreation and the discount
 * offered on back.
 */
package com.bralatro.qfyyx.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.activity.web.WebViewActivity;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.PayTestBase;
import com.bralatro.qfyyx.store.Store;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** VIP and play time bought in the shop that the "me" tab's cards open. */
public class ShopTest extends PayTestBase {

    /** "Me" tab → the VIP (or time) card's button → the shop. */
    private static ShopCenterActivity openFromMeTab(int cardButton) {
        // Goes through MainActivity so that the shop is started by the card's own click, with the
        // same intent the app builds.
        MainActivity main = launch(MainActivity.class);
        // Child 0 of the tab layout is the row of tab views, and its child 3 is the fourth tab.
        // The card buttons are only found after that tab is shown, so advance(10) lets the switch
        // run first.
        CommonTabLayout tabs = main.findViewById(ViewIds.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        advance(10);
        main.findViewById(cardButton).performClick();
        // The cast fails if the card started anything other than the shop.
        return (ShopCenterActivity) followStartedActivity();
    }

    /** The shop as the game screens and the queue dialog open it. */
    private static ShopCenterActivity launchShop(int type) {
        // type picks the first tab shown. In these tests 0 and 1 open on VIP packages and 2 on the
        // time packages.
        ShopCenterActivity.start(launch(MainActivity.class), type);
        return (ShopCenterActivity) followStartedActivity();
    }

    /** The view of the tab on screen. */
    private static View page(ShopCenterActivity shop) {
        // Pages are fragments kept by RegisteredFragmentPagerAdapter, so the view must be looked
        // up through the fragment registered at the current index. The pager's children are not in
        // tab order.
        ViewPager pager = shop.findViewById(ViewIds.viewPager);
        RegisteredFragmentPagerAdapter tabs = (RegisteredFragmentPagerAdapter) pager.getAdapter();
        return tabs.getRegisteredFragment(pager.getCurrentItem()).getView();
    }

    private static String text(View root, int id) {
        // Throws if id is missing under root or is not a TextView, which turns a wrong id into a
        // test error.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dayVipPaidInWeChatShowsOnceTheServerConfirmsIt() throws Exception {
        // A verified login is used because, as another test shows, an account without a real name
        // is sent to the form instead of an order.
        loginVerified("13800000101");
        // Makes the WeChat route available, so its button is the default in the payment dialog.
        installWeChat();
        ShopCenterActivity shop = openFromMeTab(ViewIds.card_vip_btn);
        View page = page(shop);
        assertTrue(waitFor(() -> visibleTexts(page).contains("包天会员 1天")));
        // The discount offer and the package list load separately, so the expiry line is checked
        // only after the packages are shown.
        assertEquals("暂未开通包天会员", text(page, ViewIds.tv_user_vip_time));
        TextView agreement = page.findViewById(ViewIds.tv_agreement);
        Spanned links = (Spanned) agreement.getText();
        int vipLink = links.toString().indexOf("《会员服务协议》");
        // The span is found at the first character of the link text, so the click hits that link
        // and not another span in the same TextView.
        links.getSpans(vipLink, vipLink + 1, ClickableSpan.class)[0].onClick(agreement);
        // getNextStartedActivity consumes the web page's intent. Without that, the wait below
        // would find this intent and not the one sent to WeChat.
        assertEquals(WebViewActivity.class.getName(), shadowApp().getNextStartedActivity().getComponent().getClassName());

        page.findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> latestDialog() != null));
        Dialog choose = latestDialog();
        assertEquals("6", text(choose.getWindow().getDecorView(), ViewIds.tv_price));
        choose.findViewById(ViewIds.btn_pay).performClick(); // WeChat, the default
        // Both conditions are needed: the order must exist in the store, and the app must have
        // handed the request to WeChat.
        assertTrue(waitFor(() -> backend.getStore().lastOrderSn() != null && shadowApp().peekNextStartedActivity() != null));
        PayReq req = new PayReq();
        // Rebuilds the request from the bundle the app sent, so prepayId and packageValue are read
        // as WeChat would read them.
        req.fromBundle(weChatRequest());
        assertEquals("prepay_" + backend.getStore().lastOrderSn(), req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);

        // The order is marked paid before the answer arrives, so the app's follow-up query finds
        // it paid.
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        // 0 is the WeChat SDK's success code.
        weChatAnswers(0, null);
        assertTrue(waitFor(() -> "包天会员 1天购买成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.zennoRioVipStatus == 1));
        assertTrue(waitFor(() -> text(page, ViewIds.tv_user_vip_time).endsWith("到期")));
        // Exactly one paid order exists, with type 14, so no second order was made on the way.
        assertEquals(Arrays.asList(14), paidOrderTypes());
    }

    @Test
    @Config(shadows = AlipayPaid.class)
    public void timeCardOpensTheTimeTabAndTheChosenPackageIsBought() throws Exception {
        loginVerified("13800000102");
        ShopCenterActivity shop = openFromMeTab(ViewIds.card_time_btn);
        View page = page(shop);
        assertTrue(waitFor(() -> visibleTexts(page).contains("20小时")));
        ((ViewGroup) page.findViewById(ViewIds.recyclerView)).getChildAt(1).performClick(); // "20小时"
        assertEquals("30", text(page, ViewIds.tv_amount));

        page.findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> latestDialog() != null));
        // Switches the dialog from the WeChat default to Alipay before paying.
        latestDialog().findViewById(ViewIds.btn_aliPay).performClick();
        latestDialog().findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> backend.getStore().lastOrderSn() != null));
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        assertTrue(settle(() -> "20小时购买成功".equals(ShadowToast.getTextOfLatestToast())));
        // 1200 and the text 20 hours 0 minutes below describe the same package, which fits a count
        // of 20 × 60 minutes.
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.zennoRioRemainTime == 1200));
        assertTrue(waitFor(() -> text(page, ViewIds.tv_user_vip_time).equals("剩余时长：20小时0分钟")));
        assertEquals(Arrays.asList(11), paidOrderTypes());
    }

    @Test
    public void payNeedsALoginAndAChosenPackage() throws Exception {
        // No login has happened yet, so the shop opens logged out.
        ShopCenterActivity shop = launchShop(0);
        View page = page(shop);
        assertTrue(waitFor(() -> visibleTexts(page).contains("包天会员 1天")));
        page.findViewById(ViewIds.btn_pay).performClick();
        // advance(10) gives any dialog or toast the time to appear, so the nulls below mean the
        // tap really did nothing.
        advance(10);
        assertNull("logged out: the tap does nothing", latestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        loginAs("13800000103");
        // With the backend stopped no page gets packages, so every tab hits its "nothing chosen"
        // check.
        backend.stop(); // no packages arrive
        shop = launchShop(0);
        ViewPager pager = shop.findViewById(ViewIds.viewPager);
        // The two VIP tabs share one prompt; the time tab has its own.
        String[] expected = {"请选择会员等级", "请选择会员等级", "请选择时长套餐"};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            View p = page(shop);
            // Each tab's toast is checked alone; a toast left from the previous tab would
            // otherwise pass.
            ShadowToast.reset();
            p.findViewById(ViewIds.btn_pay).performClick();
            assertTrue(expected[tab], ShadowToast.showedToast(expected[tab]));
            assertNull(latestDialog());
        }
        backend = new BackendServer(BackendServer.DEFAULT_PORT).start(); // for the base's @After
    }

    @Test
    public void shopPagesSurviveSwitchingTabsBeforeAndAfterTheirPackagesArrive() {
        loginAs("13800000106");
        ShopCenterActivity shop = openFromMeTab(ViewIds.card_vip_btn);
        ViewPager pager = shop.findViewById(ViewIds.viewPager);
        pager.setCurrentItem(2); // the day-VIP page loses its view before its packages arrive
        assertTrue(waitFor(() -> visibleTexts(page(shop)).contains("20小时")));
        // Returning to page 0 drops the time page's view while its countdown is still running.
        pager.setCurrentItem(0); // and the time page while its countdown runs
        assertTrue(waitFor(() -> visibleTexts(page(shop)).contains("包天会员 1天")));
        // Each 1500 ms advance lets countdown ticks fire while their page has no view.
        advance(1500);
        pager.setCurrentItem(2);
        advance(1500);
        pager.setCurrentItem(0);
        // The countdown still updates on a page rebuilt after those ticks.
        assertTrue(waitFor(() -> text(page(shop), ViewIds.tv_discount_count_down).endsWith("后失效")));
        // No error toast was raised by any of the switches.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingWithoutARealNameOpensTheFormInsteadOfAnOrder() {
        // loginAs does not add a real name, so the purchase must be diverted to the form.
        loginAs("13800000104");
        ShopCenterActivity shop = launchShop(1);
        View page = page(shop);
        assertTrue(waitFor(() -> visibleTexts(page).contains("普通会员 30天")));
        page.findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> latestDialog() != null));
        latestDialog().findViewById(ViewIds.btn_pay).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        Intent form = shadowApp().getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), form.getComponent().getClassName());
        // The form is opened with realAuthType 2.
        assertEquals(2, form.getIntExtra("realAuthType", 0));
        // No order reached the backend.
        assertNull(backend.getStore().lastOrderSn());
    }

    @Test
    public void aRecreatedShopKeepsItsTabsAndTheirBack() {
        loginAs("13800000107");
        // Builds the shop intent directly, with the same type extra, so the controller can
        // recreate it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCenterActivity.class).putExtra("type", 0);
        // setup runs create, start and resume before recreate tears the activity down and builds
        // it again.
        ActivityController<ShopCenterActivity> controller = Robolectric.buildActivity(ShopCenterActivity.class, intent).setup();
        controller.recreate(); // as after turning the screen
        ShopCenterActivity shop = controller.get();
        assertTrue(waitFor(() -> visibleTexts(page(shop)).contains("包天会员 1天")));
        shop.onBackPressed();
        // The back press is handled by the rebuilt tab and shows the offer; it does not finish the
        // shop.
        assertTrue("the day-VIP tab still offers the discount", waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void firstBackOnAVipTabOffersTheDiscountOnce() {
        loginAs("13800000105");
        ShopCenterActivity shop = launchShop(0);
        assertTrue(waitFor(() -> visibleTexts(page(shop)).contains("包天会员 1天")));
        // The toolbar's back view goes down the same path as the system back.
        shop.findViewById(ViewIds.back).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        View offer = latestDialog().getWindow().getDecorView();
        assertEquals("立即支付￥6", text(offer, ViewIds.btn_pay));
        assertEquals("3.9", text(offer, ViewIds.tv_discount_price));
        // 600 s reads as 00:10:00. The regex accepts 00:09:50 to 00:09:59, so at most ten seconds
        // may pass before the check.
        assertTrue(text(offer, ViewIds.tv_discount_count_down).matches("00天00:09:5\\d后失效")); // from the SKU's 600 s
        assertFalse(shop.isFinishing());
        offer.findViewById(ViewIds.btn_cancel).performClick();
        // After the offer was cancelled, a second back finishes the shop, so the offer is shown
        // only once.
        shop.onBackPressed();
        assertTrue(shop.isFinishing());

        // Type 2 opens on the time tab, where back finishes at once.
        ShopCenterActivity timeShop = launchShop(2);
        assertTrue(waitFor(() -> visibleTexts(page(timeShop)).contains("20小时")));
        timeShop.onBackPressed();
        assertTrue("no offer on the time tab", timeShop.isFinishing());
    }
}
