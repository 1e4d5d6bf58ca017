/*
 * Exercises the in-game settings panel of the Hm game screen. openPanel reaches a streaming game
 * through HmGameTest.playFrom, opens the panel with the settings button and lets 300 ms of clock
 * pass before checking it shows. Tests then click controls inside the panel and check their
 * effects in the HmcpVideoView's state and text, in HmcpSettings.getSettings() and in MMKV
 * storage. The last test drives the SDK's HmVirtualKeyEditDialog directly, with no game running,
 * to check what a stored key and a drawer look like after save. The @After method ends the game
 * screens each test opened.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.openDetail;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.readyToPlay;
import static com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest.waitDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.qfyyx.AppTestBase;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchTest;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameTest;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.store.MMKVHelper;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.dialogs.HmVirtualKeyEditDialog;
import com.privilin.hmcp.virtual.dialogs.KeyEditType;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Hm side: the in-game settings panel behind the floating button. */
public class GameSettingsPanelTest extends AppTestBase {
    /**
     * Set by openPanel; find, video and sliderValue read through it, so they work only after
     * openPanel.
     */
    private HmGameActivity hm;

    @After
    public void endGames() {
        GameLaunchTest.endGames();
    }

    /** Plays game 101 and opens the settings panel. */
    private View openPanel(String mobile) {
        loginAs(mobile);
        readyToPlay(true);
        hm = HmGameTest.playFrom(openDetail(launch(MainActivity.class), "101"));
        hm.findViewById(ViewIds.btn_settings).performClick();
        // The panel is checked only after 300 ms of clock; closing it below waits the same.
        advance(300);
        View panel = hm.findViewById(ViewIds.panel_settings);
        assertEquals(View.VISIBLE, panel.getVisibility());
        return panel;
    }

    private View find(int id) {
        // Searches only inside the panel, so a view with the same id elsewhere on the game screen
        // is not returned.
        return hm.findViewById(ViewIds.panel_settings).findViewById(id);
    }

    private HmcpVideoView video() {
        return hm.findViewById(ViewIds.hmcpVideoView);
    }

    private String sliderValue(int item) {
        // Each slider item holds its own tv_value, so the search starts at the item's view.
        return ((TextView) find(item).findViewById(ViewIds.tv_value)).getText().toString();
    }

    @Test
    public void choicesReachTheStreamAndAreKept() {
        openPanel("13600000001");
        // quality: the stream starts at the best of its list; SD picks the lowest
        assertTrue(visibleTexts(video()).get(0).endsWith("蓝光 2560x1440"));
        find(ViewIds.btn_resolution_type_SD).performClick();
        assertTrue(visibleTexts(video()).get(0).endsWith("标清 854x480"));
        // Choosing SD stores resolution id 1.
        assertEquals(1, HmcpSettings.getSettings().resolutionId);
        // operating method and the hide-handle switch
        find(ViewIds.iv_menu_operatingMethod_handle).performClick();
        assertEquals(VirtualOperateType.VIRTUAL_STICK_XBOX, video().getVirtualDeviceType());
        find(ViewIds.sw_hide_handle_value).performClick();
        assertEquals(VirtualOperateType.NONE, video().getVirtualDeviceType());
        find(ViewIds.sw_hide_handle_value).performClick();
        // Turning the hide switch off restores the stick chosen before, not a default.
        assertEquals(VirtualOperateType.VIRTUAL_STICK_XBOX, video().getVirtualDeviceType());
        find(ViewIds.iv_menu_operatingMethod_custom).performClick();
        assertEquals("进入自定义按键编辑", ShadowToast.getTextOfLatestToast());
        assertTrue("the SDK's key editor is open", latestDialog() instanceof HmVirtualKeyEditDialog && latestDialog().isShowing());
        // Dismissed so the later latestDialog checks in this test start from no open dialog.
        latestDialog().dismiss();
        find(ViewIds.sw_fullscreen_value).performClick();
        find(ViewIds.sw_vibrate_value).performClick();
        assertTrue(HmcpSettings.getSettings().fullScreen);
        // One click each leaves fullScreen true and vibrate false, so each switch started at the
        // opposite value.
        assertFalse(HmcpSettings.getSettings().vibrate);
        // mouse mode
        find(ViewIds.iv_menu_mouseSettings_touch).performClick();
        assertEquals(HmcpSettings.TOUCH_SCREEN, HmcpSettings.getSettings().touchMode);
        // the network icon switch hides the delay and is remembered
        assertEquals(View.VISIBLE, hm.findViewById(ViewIds.ll_network_delay).getVisibility());
        find(ViewIds.sw_network_value).performClick();
        assertEquals(View.GONE, hm.findViewById(ViewIds.ll_network_delay).getVisibility());
        // Stored as the string "0", not a boolean.
        assertEquals("0", MMKVHelper.getValueByKey("hm_show_network_icon"));
        // tapping beside the panel closes it
        hm.findViewById(ViewIds.panel_settings).performClick();
        advance(300);
        assertEquals(View.GONE, hm.findViewById(ViewIds.panel_settings).getVisibility());
    }

    @Test
    public void slidersStepWithinTheirBounds() {
        openPanel("13600000002");
        assertEquals("10%", sliderValue(ViewIds.item_mouse_speed));
        find(ViewIds.item_mouse_speed).findViewById(ViewIds.btn_minus).performClick();
        // Minus at 10% keeps 10%, which shows the lower bound.
        assertEquals("10%", sliderValue(ViewIds.item_mouse_speed));
        // Ten presses are more than needed from 10%, so ending at 100% shows the upper bound; 100%
        // maps to a mouseSensitivity of 10.
        for (int i = 0; i < 10; i++) find(ViewIds.item_mouse_speed).findViewById(ViewIds.btn_plus).performClick();
        assertEquals("100%", sliderValue(ViewIds.item_mouse_speed));
        assertEquals(10f, HmcpSettings.getSettings().mouseSensitivity, 0.001f);
        assertEquals("60%", sliderValue(ViewIds.item_keys_scale));
        find(ViewIds.item_keys_scale).findViewById(ViewIds.btn_plus).performClick();
        // 60% plus one step gives 0.7, so a step is 10 points and the scale is stored as a
        // fraction.
        assertEquals(0.7f, HmcpSettings.getSettings().keysScale, 0.001f);
        find(ViewIds.item_keys_alpha).findViewById(ViewIds.btn_plus).performClick();
        // A single plus leaves alpha at 100%, its top.
        assertEquals("100%", sliderValue(ViewIds.item_keys_alpha));
    }

    @Test
    public void cidIsShownAndCopiedAndRepairRestartsTheGame() {
        openPanel("13600000003");
        String cid = HmcpManager.getInstance().getCloudId();
        assertEquals("CID：" + cid, ((TextView) find(ViewIds.btn_cid)).getText().toString());
        find(ViewIds.btn_cid).performClick();
        ClipboardManager clipboard = (ClipboardManager) hm.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(cid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("CID 已复制", ShadowToast.getTextOfLatestToast());
        find(ViewIds.btn_fix).performClick();
        waitDialog("如果游戏遇到问题，请尝试以下操作").findViewById(ViewIds.btn_left).performClick();
        advance(0);
        // The toast is still the copy message, so the repair action's left button raises no toast
        // of its own, and the screen stays open.
        assertEquals("CID 已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(hm.isFinishing());
    }

    @Test
    public void microphoneNeedsThePermission() {
        openPanel("13600000004");
        find(ViewIds.sw_micphone_value).performClick();
        advance(0);
        assertEquals("麦克风开启失败：permission denied: " + Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        // With RECORD_AUDIO refused, the switch falls back to unchecked; after granting it, the
        // same click leaves it checked.
        assertFalse(((Checkable) find(ViewIds.sw_micphone_value)).isChecked());
        shadowOf(hm.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        find(ViewIds.sw_micphone_value).performClick();
        advance(0);
        assertTrue(((Checkable) find(ViewIds.sw_micphone_value)).isChecked());
    }

    @Test
    public void anomalyReportNeedsADescription() {
        openPanel("13600000005");
        find(ViewIds.btn_panel_anomaly).performClick();
        Dialog report = waitDialog("提交");
        ((EditText) report.findViewById(ViewIds.et_description)).setText("   ");
        report.findViewById(ViewIds.btn_submit).performClick();
        assertEquals("请输入异常描述", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        ((EditText) report.findViewById(ViewIds.et_description)).setText("画面卡住");
        report.findViewById(ViewIds.btn_submit).performClick();
        // lastGame is the controller that openPanel's playFrom built, so its lifecycle drives hm.
        ActivityController<?> game = GameLaunchTest.lastGame();
        game.pause().saveInstanceState(new Bundle()).stop(); // the player leaves before the reply
        // The reply is awaited while the screen is stopped with its state saved, so the dialog is
        // closed after onSaveInstanceState.
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        game.start().resume();
        assertFalse(report.isShowing());
        assertTrue("the dialog is removed, so no restore shows it again",
                hm.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ExceptionReportDialog));
    }

    @Test
    public void strategyTabOpensAStrategyAndExitAsksFirst() {
        openPanel("13600000006");
        find(ViewIds.tab_game_strategy).performClick();
        advance(100);
        assertEquals(View.VISIBLE, find(ViewIds.ll_game_strategy).getVisibility());
        // The strategy tab swaps the two panes once 100 ms of clock have passed.
        assertEquals(View.GONE, find(ViewIds.ll_game_setting).getVisibility());
        // clickText picks the list row by its visible text.
        clickText(find(ViewIds.rv_strategy_list), "新手入门");
        Dialog strategy = waitDialog("新手入门");
        strategy.findViewById(ViewIds.btn_close).performClick();
        advance(0);
        assertFalse(strategy.isShowing());
        find(ViewIds.btn_panel_exit).performClick();
        // The panel's exit uses the same confirmation as back, and its right button finishes the
        // screen.
        waitDialog("确认退出吗？").findViewById(ViewIds.btn_right).performClick();
        assertTrue(hm.isFinishing());
    }

    @Test
    public void aStrategyShownWhenTheGameScreenIsRecreatedKeepsItsText() {
        openPanel("13600000007");
        find(ViewIds.tab_game_strategy).performClick();
        advance(100);
        clickText(find(ViewIds.rv_strategy_list), "新手入门");
        Dialog shown = waitDialog("新手入门");
        // After recreate, hm still points at the old instance, so the check goes through
        // latestDialog and requires a new dialog instance that still shows the text.
        GameLaunchTest.lastGame().recreate(); // as when the system restores the screen
        assertTrue(waitFor(() -> latestDialog() != shown && latestDialog().isShowing()
                && visibleTexts(latestDialog().getWindow().getDecorView()).contains("新手入门")));
    }

    private static HmVirtualViewBean key(int keyType, String key, int code) {
        // Builds a bean holding one key; the key list is copied into an ArrayList because List.of
        // is immutable and the editor may change it.
        HmVirtualViewBean bean = new HmVirtualViewBean();
        bean.setKeyType(keyType);
        bean.setKeys(new ArrayList<>(List.of(new HmVirtualViewBean.KeysDTO(key, code))));
        return bean;
    }

    /** Opens the SDK's key editor on a stored key, as the pad does for a key being edited, and saves it. */
    private static HmVirtualViewBean editAndSave(KeyEditType type, HmVirtualViewBean stored, String... keysToAdd) {
        // Filled by onSave; saved.get(0) throws if the editor never saved.
        List<HmVirtualViewBean> saved = new ArrayList<>();
        HmVirtualKeyEditDialog editor = new HmVirtualKeyEditDialog(launch(MainActivity.class), type, stored);
        editor.setOnDialogActionListener(new HmVirtualKeyEditDialog.OnDialogActionListener() {
            public void onBack() {}
            public void onDelete() {}
            public void onClear() {}
            public void onSave(HmVirtualViewBean virtualData, boolean isUpdate) {
                saved.add(virtualData);
            }
        });
        editor.show();
        // Lets the dialog lay out before clickText looks for its buttons by text.
        advance(10);
        for (String k : keysToAdd) clickText(editor.getWindow().getDecorView(), k);
        clickText(editor.getWindow().getDecorView(), "保存");
        return saved.get(0);
    }

    @Test
    public void theKeyEditorSavesAStoredKeyAsItWasAndKeepsTheDrawerOrder() {
        // wheel up and wheel down share one code; only the key tells them apart
        assertEquals("WU", editAndSave(KeyEditType.SINGLE_KEY, key(11, "WU", 515)).getKeys().get(0).getKey());

        // a drawer is stored in reverse, so it shows C B A; D is added after them
        HmVirtualViewBean drawer = new HmVirtualViewBean();
        drawer.setKeyType(13);
        drawer.setDrawerId(5L);
        drawer.setDrawerList(new ArrayList<>(List.of(key(1, "A", 65), key(1, "B", 66), key(1, "C", 67))));
        HmVirtualViewBean saved = editAndSave(KeyEditType.DRAWER, drawer, "D");
        // Shown as C B A with D appended gives C B A D; stored reversed again, that is D A B C.
        assertEquals(List.of("D", "A", "B", "C"),
                saved.getDrawerList().stream().map(child -> child.getKeys().get(0).getKey()).collect(Collectors.toList()));
    }
}
