/*
 * Buys a game's account package through PayAccountActivity, reached either from the detail's
 * account dialog or started directly with a game config id. The paid path uses PayTestBase's
 * WeChat helpers. The buy click starts WeChat, the test marks the backend order paid and answers
 * with success, and the screen then toasts and finishes. Without a package or a real name, no
 * order is created.
 */
package com.bralatro.qfyyx.activity.gameDetail.payAccount;

import static com.bralatro.qfyyx.activity.gameDetail.dialog.GameAccountTest.addAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.base.PayTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** A game's account package bought from the account dialog of its detail screen. */
public class PayAccountTest extends PayTestBase {

    /** Game detail → account button → the dialog's banner that buys an account. */
    private static PayAccountActivity openFromAccountDialog(String gameId) {
        GameDetailActivity.launch(launch(MainActivity.class), gameId);
        GameDetailActivity detail = (GameDetailActivity) followStartedActivity();
        // The account button appears only after the game data loads, so both the name and the
        // button's visibility are awaited before clicking.
        assertTrue(waitFor(() -> ((TextView) detail.findViewById(ViewIds.tv_game_name)).length() > 0
                && detail.findViewById(ViewIds.btn_account).getVisibility() == View.VISIBLE));
        detail.findViewById(ViewIds.btn_account).performClick();
        assertTrue(waitFor(() -> latestDialog() != null && latestDialog().isShowing()));
        // The purchase banner is found by its text in the dialog's decor view.
        clickText(latestDialog().getWindow().getDecorView(), "没有账号？购买正版账号");
        return (PayAccountActivity) followStartedActivity();
    }

    private static List<String> texts(PayAccountActivity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void accountPackagePaidInWeChatIsBoughtOnceTheServerConfirmsIt() throws Exception {
        loginVerified("13800000201");
        installWeChat();
        addAccount("own_account", "星河远征"); // the banner stays the way to buy once the user has an account
        PayAccountActivity pay = openFromAccountDialog("101");
        assertTrue(waitFor(() -> texts(pay).contains("星河远征 Steam账号")));
        assertTrue("the chosen package's price and remark", texts(pay).containsAll(Arrays.asList("19.9", "购买后可在订单记录中查看账号")));

        pay.findViewById(ViewIds.btn_buy).performClick();
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        // The order is marked paid in the store before WeChat answers, so the check that follows
        // the answer finds it paid.
        weChatRequest();
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        weChatAnswers(0, null);
        assertTrue(waitFor(() -> "购买成功，可到「我的-我的资产-订单记录」提取账号".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(pay.isFinishing());
        // Exactly one order was paid, and its type is 15.
        assertEquals(Arrays.asList(15), paidOrderTypes());
    }

    @Test
    public void buyNeedsAPackageAndARealName() {
        loginAs("13800000202");
        MainActivity main = launch(MainActivity.class);
        PayAccountActivity.start2(main, "1003"); // a game with no packages
        PayAccountActivity none = (PayAccountActivity) followStartedActivity();
        none.findViewById(ViewIds.btn_buy).performClick();
        // With no package chosen, buy stops at a toast.
        assertEquals("请先选择账号套餐", ShadowToast.getTextOfLatestToast());

        PayAccountActivity.start2(main, "1001");
        PayAccountActivity pay = (PayAccountActivity) followStartedActivity();
        assertTrue(waitFor(() -> texts(pay).contains("19.9")));
        pay.findViewById(ViewIds.btn_buy).performClick();
        // Logged in without a real name, buy opens RealNameActivity instead of paying.
        assertTrue(waitFor(() -> shadowApp().peekNextStartedActivity() != null));
        Intent form = shadowApp().getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), form.getComponent().getClassName());
        // The default 0 of getIntExtra would fail this check if the extra were missing.
        assertEquals(2, form.getIntExtra("realAuthType", 0));
        // No order was created for the unpaid attempt.
        assertNull(backend.getStore().lastOrderSn());
    }
}
