/*
 * Plays the PC game 105 in YtGameActivity and works its in-game settings panel for three users:
 * one with play time, one with only 普通会员 and no minutes, and one who opens a strategy and then
 * exits. Each test logs in, sets up play through GameLaunchTest's helpers, calls play and then
 * opens the panel. The checks cover the stream's quality, bit rate and vibration, the virtual pad,
 * the network readout, member-only actions that lead to ShopCenterActivity when there are no
 * minutes, and an exit that asks first. The yt field that play fills is the state all helpers
 * share.
 */
package ui.settings;

import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.clickPlay;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.openDetail;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.openGame;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.readyToPlay;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.waitDialog;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayQualityLevel;

import org.junit.After;
import org.junit.Test;

/** Yt side: the in-game settings panel of a Yt game (105, a PC game with the virtual pad). */
public class GameSettingsControllerTest extends AppTestBase {
    /**
     * Null until play sets it; openPanel, find and remainTime all read it, so they work only after
     * play.
     */
    private YtGameActivity yt;

    @After
    public void endGames() {
        GameLaunchTest.endGames();
    }

    /** The ready player starts game 105 and lets its session reach the game picture. */
    private void play() {
        clickPlay(openDetail(launch(MainActivity.class), "105"));
        yt = openGame(YtGameActivity.class);
        assertTrue(waitFor(() -> yt.getLightPlay() != null));
        // Ten advances of 300 ms move the clock 3000 ms in small steps before the loaded pad is
        // checked.
        for (int i = 0; i < 10; i++) advance(300);
        assertTrue(yt.isVirtualGamePadLoaded());
    }

    private View openPanel() {
        yt.findViewById(ViewIds.btn_settings).performClick();
        View panel = yt.findViewById(ViewIds.panel_yt_settings);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel;
    }

    /**
     * Looks the id up inside the panel, so an id also used elsewhere in the activity resolves to
     * the panel's view.
     */
    private View find(int id) {
        return yt.findViewById(ViewIds.panel_yt_settings).findViewById(id);
    }

    private String remainTime() {
        return ((TextView) find(ViewIds.tv_remain_time)).getText().toString();
    }

    @Test
    public void choicesReachTheStream() {
        loginAs("13500000001");
        readyToPlay(true);
        play();
        openPanel();
        // With minutes left the recharge button is hidden; the other test shows it with 0 minutes
        // and checks that it is hidden again under a day VIP.
        assertEquals("可用时长：2小时0分钟", remainTime());
        assertEquals(View.GONE, find(ViewIds.btn_recharge).getVisibility());
        find(ViewIds.btn_res_sd).performClick();
        assertEquals(PlayQualityLevel.P360, yt.getLightPlay().getQuality());
        assertEquals(PlayBitRate.LOW, yt.getLightPlay().getBitRate());
        find(ViewIds.btn_res_blue).performClick();
        assertEquals(PlayQualityLevel.P1080, yt.getLightPlay().getQuality());
        assertEquals(PlayBitRate.UltraHigh, yt.getLightPlay().getBitRate());
        // One click turning vibration off means it was on when the game started.
        find(ViewIds.sw_yt_vibrate).performClick();
        assertFalse(yt.getLightPlay().isVibrateOpend());
        // 隐藏手柄 hides the loaded pad, and turning it off brings the pad back
        find(ViewIds.sw_yt_hide_handle).performClick();
        assertTrue(yt.getGamePadService().isHideGamePad());
        find(ViewIds.sw_yt_hide_handle).performClick();
        assertFalse(yt.getGamePadService().isHideGamePad());
        find(ViewIds.sw_yt_network).performClick();
        // The delay readout lies outside the panel, so it is looked up on the activity rather than
        // through find.
        assertEquals(View.GONE, yt.findViewById(ViewIds.ll_network_delay).getVisibility());
        find(ViewIds.btn_yt_fix).performClick();
        waitDialog("修复画面").findViewById(ViewIds.btn_right).performClick();
        // Confirming the repair and letting 600 ms pass must leave the activity running, so
        // repairing the picture does not end the game.
        advance(600);
        assertFalse(yt.isFinishing());
        // with time left the custom handle opens the pad's editor and the panel gives way
        find(ViewIds.btn_yt_custom).performClick();
        assertEquals(View.GONE, yt.findViewById(ViewIds.panel_yt_settings).getVisibility());
    }

    @Test
    public void withoutMinutesTheCustomHandleAndRechargeLeadToTheShop() {
        loginAs("13500000002");
        readyToPlay(false);
        RequestBean code = new RequestBean();
        code.exchangeCode = "WELCOME7"; // 普通会员: plays on the paid channel, but has no minutes of its own
        // As 普通会员 the code takes the branch of Store.exchangeCode that extends memberExpiryDate.
        // Store.paid counts that as paid while today's minutes stay under ordinaryVipHours times
        // 60, even though zennoRioRemainTime stays 0.
        RetrofitClient.getApiService().exchangeCode(code).toBlocking().first();
        play();
        openPanel();
        assertEquals("可用时长：0小时0分钟", remainTime());
        find(ViewIds.btn_yt_custom).performClick();
        waitDialog("自定义手柄为会员特权，开通即可享受").findViewById(ViewIds.btn_right).performClick();
        // Both the dialog and the recharge button must open ShopCenterActivity with type 0; the
        // default of -1 makes a missing extra fail the check.
        assertEquals(0, waitStarted(ShopCenterActivity.class).getIntExtra("type", -1));
        find(ViewIds.btn_recharge).performClick();
        assertEquals(0, waitStarted(ShopCenterActivity.class).getIntExtra("type", -1));
        assertEquals(View.GONE, yt.findViewById(ViewIds.panel_yt_settings).getVisibility());
        // a day VIP bought meanwhile: the next opening of the panel shows it
        RequestBean order = new RequestBean();
        order.shelvesId = "vip-day-1";
        order.orderType = "14";
        // Store.submitOrder leaves the order unpaid, and markPaid on lastOrderSn pays it. For a
        // vip SKU whose vipType is 1 or missing, markPaid extends zennoRioVipExpireTime, the field
        // the wait below looks for.
        RetrofitClient.getApiService().submitOrder(order).toBlocking().first();
        backend.getStore().markPaid(backend.getStore().lastOrderSn());
        openPanel();
        assertTrue(waitFor(() -> Store.getLoginInfo().userBean.zennoRioVipExpireTime != null));
        // The panel is opened once more after the wait, so remainTime is read from a showing that
        // comes after the login info holds the day VIP.
        yt.findViewById(ViewIds.panel_yt_settings).performClick();
        openPanel();
        assertEquals("会员尊享无限时长", remainTime());
        assertEquals(View.GONE, find(ViewIds.btn_recharge).getVisibility());
    }

    @Test
    public void strategyOpensAndExitAsksFirst() {
        loginAs("13500000003");
        readyToPlay(true);
        play();
        openPanel();
        // The 100 ms advance lets the strategy list fill before a row is clicked by its text.
        advance(100);
        clickText(find(ViewIds.rv_strategy_list), "建造入门");
        Dialog strategy = waitDialog("建造入门");
        strategy.findViewById(ViewIds.btn_close).performClick();
        // The panel hides as soon as exit is pressed, and the activity finishes only once 确认退出吗？
        // is confirmed.
        find(ViewIds.btn_yt_exit).performClick();
        assertEquals(View.GONE, yt.findViewById(ViewIds.panel_yt_settings).getVisibility());
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_right).performClick();
        assertTrue(yt.isFinishing());
    }
}
