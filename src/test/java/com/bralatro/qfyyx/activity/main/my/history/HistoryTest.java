/*
 * Checks the history screen from the me menu, whose three ViewPager pages list orders, game
 * sessions and code exchanges. Setup goes through the real API client and blocks on each call, so
 * the data exists before the screen opens. buy submits an order and has the backend mark it paid,
 * and play runs a cloud session check, start and stop. page turns the ViewPager and polls until
 * that page's visible fragment holds an expected text. pageView finds that fragment by a
 * class-name prefix from PAGES, so PAGES must stay in tab order.
 */
package com.bralatro.qfyyx.activity.main.my.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.dialog.AccountInfoDialog;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import api.ApiService;
import security.TokenUtils;

/** Order, game and exchange history from the "me" menu; revealing a bought account. */
public class HistoryTest extends AppTestBase {
    /**
     * Class-name prefixes of the three page fragments, indexed by tab position.
     */
    private static final String[] PAGES = {"Order", "Game", "Exchange"};

    private static HistoryActivity openHistory() {
        return (HistoryActivity) openFromMeMenu("我的记录");
    }

    /** Turns to the page at index and returns its texts once they hold expected. */
    private static List<String> page(HistoryActivity history, int index, String expected) {
        ((ViewPager) history.findViewById(ViewIds.viewPager)).setCurrentItem(index);
        waitFor(() -> pageView(history, index) != null && visibleTexts(pageView(history, index)).contains(expected));
        return visibleTexts(pageView(history, index));
    }

    private static View pageView(HistoryActivity history, int index) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            // Matches only a visible fragment whose simple class name starts with the page's
            // prefix. It returns null until that page exists.
            if (f.isVisible() && f.getClass().getSimpleName().startsWith(PAGES[index])) return f.getView();
        }
        return null;
    }

    /** Places an order as the shop does and pays it on the server. */
    private String buy(String shelvesId, String orderType) {
        RequestBean order = new RequestBean();
        order.payType = "1";
        order.shelvesId = shelvesId;
        // orderType separates the two kinds of order used below: "15" with an account shelf item,
        // and "11" with a play-time item.
        order.orderType = orderType;
        order.orderSource = "11";
        order.goodNum = "1";
        String orderSn = RetrofitClient.getApiService().submitOrder(order).toBlocking().first().data.orderSn;
        // Marking the order paid on the backend side replaces a payment, so the order appears as
        // paid in the history.
        backend.getStore().markPaid(orderSn);
        return orderSn;
    }

    /** One cloud session of 幻境之旅, started and stopped as the game screens do. */
    private static void play(ApiService api) {
        RequestBean play = new RequestBean();
        play.gid = "5003";
        play.gameInfoId = "1003";
        play.defaultStart = "yutian";
        // The random value is built from the stored login's member id and token, so loginAs must
        // run before play.
        play.random = TokenUtils.createRandom(Store.getLoginInfo().getMemberId(), Store.getLoginInfo().getToken());
        // Start and stop are called back to back after a successful check, giving the game page a
        // session of no length.
        assertTrue(api.yunCheck(play).toBlocking().first().isSuccess());
        api.startGame(play).toBlocking().first();
        api.stopGame(play).toBlocking().first();
    }

    @Test
    public void historyShowsOrdersGamesAndExchangesAndRevealsTheBoughtAccount() {
        loginAs("13800000015");
        ApiService api = RetrofitClient.getApiService();
        String orderSn = buy("acc-101", "15");
        play(api);
        for (String exchangeCode : new String[]{"WELCOME7", "CDK120MIN"}) {
            RequestBean code = new RequestBean();
            code.exchangeCode = exchangeCode;
            assertTrue(api.exchangeCode(code).toBlocking().first().isSuccess());
        }

        HistoryActivity history = openHistory();
        // The order page is recognised by the order number that buy returned.
        List<String> orders = page(history, 0, "订单编号：" + orderSn);
        assertTrue(orders.toString(), orders.contains("星河远征") && orders.contains("￥19.9"));
        // Clicking the account order opens AccountInfoDialog with the credentials the backend
        // holds for that shelf item.
        clickText(pageView(history, 0), "订单编号：" + orderSn);
        waitFor(() -> dialogView(history, AccountInfoDialog.class) != null);
        List<String> account = visibleTexts(dialogView(history, AccountInfoDialog.class));
        assertTrue(account.toString(), account.contains("账号：starfleet_demo_01") && account.contains("密码：Demo#0101")
                && account.contains("邮箱账号：starfleet01@mail.example"));
        dialogView(history, AccountInfoDialog.class).findViewById(ViewIds.btn_ok).performClick();
        waitFor(() -> dialogView(history, AccountInfoDialog.class) == null);

        assertTrue(page(history, 1, "幻境之旅").contains("0分钟"));
        List<String> exchanges = page(history, 2, "CDK兑换");
        assertTrue(exchanges.toString(), exchanges.contains("120分钟") && exchanges.contains("7天"));
    }

    @Test
    public void emptyHistoriesSayNothingYetAndOnlyAccountOrdersOpenAnAccount() throws Exception {
        loginAs("13800000016");
        buy("time-300", "11");
        HistoryActivity history = openHistory();
        page(history, 0, "5小时");
        clickText(pageView(history, 0), "5小时");
        // The real sleep, followed by a waitFor that succeeds at once, gives a late dialog time to
        // appear. The null check below then means no dialog rather than not yet.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull("a play-time order has no account to show", dialogView(history, AccountInfoDialog.class));

        assertTrue(page(history, 1, "暂无游戏记录").contains("暂无游戏记录"));
        assertTrue(page(history, 2, "暂无兑换记录").contains("暂无兑换记录"));
    }

    @Test
    public void aRecreatedHistoryKeepsItsTabsAndPages() {
        loginAs("13800000018");
        buy("time-300", "11");
        // The activity is built directly rather than from the menu, so the controller can recreate
        // it.
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        controller.recreate(); // as after turning the screen
        HistoryActivity history = controller.get();
        // After recreation the tab layout still has one tab per page.
        assertEquals(3, ((SlidingTabLayout) history.findViewById(ViewIds.slidingTabLayout)).getTabCount());
        assertTrue(page(history, 0, "5小时").contains("5小时"));
    }

    @Test
    public void gameHistoryLoadsTenAtATimeAndEndsWithTheFooterOnTheLastPage() {
        loginAs("13800000017");
        // Eleven sessions are one more than a page of ten, so the second load brings a single row.
        for (int i = 0; i < 11; i++) play(RetrofitClient.getApiService());
        HistoryActivity history = openHistory();
        page(history, 1, "幻境之旅");
        RecyclerView list = pageView(history, 1).findViewById(ViewIds.recyclerView);
        SmartRefreshLayout refresh = pageView(history, 1).findViewById(ViewIds.refreshLayout);
        // With ten rows and more to come, the adapter count holds no footer row.
        assertEquals("ten rows, no footer yet", 10, list.getAdapter().getItemCount());
        assertTrue("more to load", refresh.autoLoadMore());
        advance(1000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        // The eleventh row plus the end footer make 12 items.
        assertEquals("the eleventh row and the footer", 12, list.getAdapter().getItemCount());
        advance(2000);
        // A further load-more does not start once the last page is reached.
        assertFalse("the last page is shown", refresh.autoLoadMore());
    }
}
