/*
 * Covers MyFragment, the "me" page of MainActivity, for logged-out and logged-in users. It checks
 * the header and card views, the menu labels read from the RecyclerView rows, and which screen
 * each tap starts. It also checks the exchange-code and business dialogs. openMePage and clickMenu
 * are public for use by other tests. openMePage returns only once the card price text has loaded,
 * because later checks read that text. Started screens are read from the shadow application in the
 * order they were started. UserBean fields are set directly and followed by refreshMy, which tests
 * the card formatting without the server.
 */
package com.bralatro.qfyyx.activity.main.fragment.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.setting.SettingActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The "me" page and its menu, and redeeming an exchange code. */
public class MyPageTest extends AppTestBase {
    private static final String PHONE = "13812345678";

    /** MainActivity → "me" tab, once the SKU price has arrived. */
    public static MainActivity openMePage() {
        MainActivity main = launch(MainActivity.class);
        // Index 3 is the "me" tab.
        selectTab(main, 3);
        // The price card stays empty until the price reply has been shown.
        assertTrue(waitFor(() -> !text(main, ViewIds.cardTimePrice).isEmpty()));
        return main;
    }

    /** Taps a bottom tab as the user does (setCurrentTab alone doesn't tell the listener). */
    private static void selectTab(MainActivity main, int index) {
        CommonTabLayout tabs = main.findViewById(ViewIds.commonTabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        advance(10);
    }

    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ViewGroup menuList(MainActivity main) {
        advance(20);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Reads the menu from the live MyFragment; the 20 ms advance above lets pending row
            // binds land first.
            if (f instanceof MyFragment) return f.getView().findViewById(ViewIds.recyclerView);
        }
        throw new AssertionError("no me page");
    }

    private static List<String> menu(MainActivity main) {
        ViewGroup list = menuList(main);
        List<String> labels = new ArrayList<>();
        // Every row is expected to carry a tv_label TextView.
        for (int i = 0; i < list.getChildCount(); i++) labels.add(text(list.getChildAt(i), ViewIds.tv_label));
        return labels;
    }

    /** Taps the "me" menu item with this label. */
    public static void clickMenu(MainActivity main, String label) {
        ViewGroup list = menuList(main);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(text(list.getChildAt(i), ViewIds.tv_label))) {
                list.getChildAt(i).performClick();
                advance(10);
                return;
            }
        }
        // The message lists the labels that were found, to show what the menu held.
        throw new AssertionError("no menu item " + label + " in " + menu(main));
    }

    private static String startedActivity() {
        // Each call removes the next started intent, so successive calls match the taps in order.
        return shadowApp().getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutPageSendsToLoginAndTurnsIntoTheAccountViewAfterLogin() {
        MainActivity main = openMePage();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.ll_unLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.ll_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.ll_vip_info).getVisibility());
        // The cheapest rate per hour of the two SKUs: 30 ÷ 20 = 1.5, below 10 ÷ 5 = 2.
        assertEquals("time SKUs: 10元/5小时 and 30元/20小时", "低至1.5元/小时", text(main, ViewIds.cardTimePrice));
        assertEquals(Arrays.asList("我的记录", "兑换码", "绑定账号", "申请上线", "商务合作", "设置"), menu(main));
        clickMenu(main, "兑换码");
        // 兑换码 needs a login, so the tap opens LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), startedActivity());
        main.findViewById(ViewIds.card_vip_btn).performClick();
        assertEquals(LoginActivity.class.getName(), startedActivity());
        clickMenu(main, "设置");
        assertEquals("设置 needs no login", SettingActivity.class.getName(), startedActivity());

        // The login happens after the page was built; switching away and back makes the page show
        // the account.
        long memberId = loginAs(PHONE).getMemberId();
        selectTab(main, 0);
        selectTab(main, 3);
        assertTrue(waitFor(() -> main.findViewById(ViewIds.ll_login).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, main.findViewById(ViewIds.ll_unLogin).getVisibility());
        // The middle four digits are masked: 138, then ****, then 5678.
        assertEquals("138****5678", text(main, ViewIds.tv_user_name));
        assertEquals("用户ID：" + memberId, text(main, ViewIds.tv_user_id));
        // A new account shows -- in all three time fields.
        assertEquals("--", text(main, ViewIds.tv_day_vip_time));
        assertEquals("--", text(main, ViewIds.tv_normal_vip_time));
        assertEquals("--", text(main, ViewIds.tv_tody_time));
        assertEquals("开通", text(main, ViewIds.card_vip_btn));
        // Once logged in, the menu gains 客服 before 设置.
        assertEquals(Arrays.asList("我的记录", "兑换码", "绑定账号", "申请上线", "商务合作", "客服", "设置"), menu(main));
        main.findViewById(ViewIds.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(memberId), clip.getPrimaryClip().getItemAt(0).getText().toString());
        main.findViewById(ViewIds.card_time_btn).performClick();
        assertEquals(ShopCenterActivity.class.getName(), startedActivity());
    }

    @Test
    public void vipAndTimeCardsFollowTheUserInfo() {
        loginAs(PHONE);
        MainActivity main = openMePage();
        UserBean user = Store.getLoginInfo().userBean;
        // Dates are written in the default locale, in the format the user info fields hold.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar in20Years = Calendar.getInstance();
        // Twenty years and a minute ahead shows as a permanent membership; two days less, further
        // down, shows the date instead.
        in20Years.add(Calendar.YEAR, 20);
        in20Years.add(Calendar.MINUTE, 1);
        user.zennoRioVipExpireTime = f.format(in20Years.getTime());
        user.zennoRioVipStatus = 1;
        user.zennoRioDayGiveVipExpireTime = "2030-01-02 10:00:00";
        user.memberExpiryDate = "2031-05-06 10:00:00";
        // 125 minutes shows as 2小时5分, since 125 = 2 × 60 + 5.
        user.todayOrdinaryVipTime = 125;
        user.zennoRioRemainTime = 90;
        main.refreshMy();
        assertEquals("永久会员", text(main, ViewIds.tv_day_vip_time));
        // 2031-05-06 is shown over 2030-01-02.
        assertEquals("the later of the two", "2031-05-06到期", text(main, ViewIds.tv_normal_vip_time));
        assertEquals("2小时5分", text(main, ViewIds.tv_tody_time));
        // Texts come in screen order, so a label directly followed by its value proves the two sit
        // together.
        List<String> shown = visibleTexts(main.getWindow().getDecorView());
        for (List<String> row : Arrays.asList(Arrays.asList("普通会员：", "2031-05-06到期"), Arrays.asList("包天会员：", "永久会员"),
                Arrays.asList("今日已玩：", "2小时5分"))) {
            assertTrue("each value beside its label: " + shown, Collections.indexOfSubList(shown, row) >= 0);
        }
        // An active VIP sees 续费 in place of 开通.
        assertEquals("续费", text(main, ViewIds.card_vip_btn));
        // With time left, the card shows the remaining minutes instead of the price.
        assertEquals("剩余时长：90分钟", text(main, ViewIds.cardTimePrice));

        // Two days earlier puts the expiry just under twenty years, so the date is shown as
        // yyyy-MM-dd followed by 到期.
        in20Years.add(Calendar.DAY_OF_MONTH, -2);
        user.zennoRioVipExpireTime = f.format(in20Years.getTime());
        main.refreshMy();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(in20Years.getTime()) + "到期",
                text(main, ViewIds.tv_day_vip_time));
    }

    @Test
    public void exchangeCodeIsRedeemedOnceAndTheUserInfoReloaded() {
        loginAs(PHONE);
        MainActivity main = openMePage();
        clickMenu(main, "兑换码");
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(ViewIds.et_code)).setText(" cdk120min ");
        dialog.findViewById(ViewIds.btn_ok).performClick();
        // The remaining time reads 120 once the user info has been reloaded.
        assertTrue(waitFor(() -> "剩余时长：120分钟".equals(text(main, ViewIds.cardTimePrice))));
        assertTrue(ShadowToast.showedToast("兑换成功"));
        assertFalse(dialog.isShowing());

        clickMenu(main, "兑换码");
        Dialog empty = latestDialog();
        empty.findViewById(ViewIds.btn_ok).performClick();
        // An empty field is refused before any request.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        empty.findViewById(ViewIds.btn_cancel).performClick();

        clickMenu(main, "兑换码");
        Dialog again = latestDialog();
        ((EditText) again.findViewById(ViewIds.et_code)).setText("CDK120MIN");
        again.findViewById(ViewIds.btn_ok).performClick();
        assertTrue(waitFor(() -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("a refused code leaves the dialog open", again.isShowing());
        // The refused second try leaves the remaining time at 120.
        assertEquals(120, Store.getLoginInfo().userBean.zennoRioRemainTime);
    }

    @Test
    public void businessItemCopiesTheWechatIdWithoutLogin() {
        MainActivity main = openMePage();
        clickMenu(main, "商务合作");
        // btn_right copies the id, and no login is needed for it.
        latestDialog().findViewById(ViewIds.btn_right).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_wx01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制", ShadowToast.getTextOfLatestToast());
    }
}
