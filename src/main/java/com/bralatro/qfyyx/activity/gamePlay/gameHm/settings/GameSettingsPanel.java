/*
 * Drives an in-game settings overlay for a cloud-game HmcpVideoView. bindListeners wires every
 * control once, setGameDetail stores the game detail and CID and repaints all controls from the
 * stored GameSettings, and show and hide slide the two side panels in and out. Each control change
 * follows one path: read settings from HmcpSettings, change one field, save it, and push the value
 * to the video view when there is one. The restoringSwitchState flag, shared by loadSwitchStates
 * and bindSwitch, keeps a repaint from re-running switch handlers. The one-element float arrays
 * are shared by the slider buttons and refreshSliderLabels.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import log.Logger;
import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilin.hmcp.beans.RecordParameter;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.listeners.AudioRecordSourceCallback;
import com.privilin.hmcp.widgets.BaseVideoView;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.GameDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.binding.GameMenuBinding;
import app.ui.binding.NumberPickerItemBinding;

public class GameSettingsPanel {

    private final HmGameActivity activity;
    private final GameMenuBinding binding;
    private final HmcpVideoView videoView;

    /**
     * Set by show and cleared at the start of hide, before the slide-out ends. Both methods return
     * early when the flag already has their target value, so repeated calls are ignored.
     */
    private boolean isShow = false;

    private GameDetailBean gameDetailBean;
    /**
     * setGameDetail maps a null CID to an empty string, so this is never null. An empty value is
     * shown as "--" and makes copyCid stop with a toast.
     */
    private String cid = "";

    private int selectedTab = 0;
    /**
     * While true, bindSwitch listeners return at once, so setChecked calls made during a repaint
     * neither persist settings nor touch the video view.
     */
    private boolean restoringSwitchState = false;

    private StrategyTitleAdapter strategyAdapter;
    /**
     * These three fields remember the current highlight. setResolutionSelected uses
     * selectedResolutionBtn to clear the previous button before marking a new one.
     */
    private ImageView selectedMouseMode;
    private ImageView selectedOperatingMethod;
    private TextView selectedResolutionBtn;
    /**
     * One-element arrays let the lambdas built in bindSlider and the writes in refreshSliderLabels
     * share one mutable value. They hold display units: sensitivity times 10, scale and alpha
     * times 100. The initial numbers are shown only until setGameDetail refreshes them.
     */
    private final float[] mouseSpeedVal = {10f};
    private final float[] keysScaleVal = {100f};
    private final float[] keysAlphaVal = {100f};

    public GameSettingsPanel(HmGameActivity activity, GameMenuBinding binding, HmcpVideoView videoView) {
        this.activity = activity;
        this.binding = binding;
        this.videoView = videoView;
    }
    /**
     * Picks the resolution button to highlight. It looks first for the saved resolutionId, then
     * for the video view's current resolution, and finally maps the list index found to a button.
     */
    private void refreshResolutionSelection() {
        // Clears the old highlight first, so that no button stays marked when no match is found
        // below.
        setResolutionSelected(selectedResolutionBtn, false);
        selectedResolutionBtn = null;
        GameSettings settings = HmcpSettings.getSettings();
        List<ResolutionInfo> resolutionList = videoView == null ? null : HmcpSettings.getResolutionList(videoView);
        int sdkIndex = -1;
        // A resolutionId of -1 skips this search. The saved int is compared as a string because
        // ResolutionInfo ids are strings.
        if (settings.resolutionId != -1 && videoView != null && resolutionList != null) {
            for (int i = 0; i < resolutionList.size(); i++) {
                ResolutionInfo info = resolutionList.get(i);
                if (String.valueOf(settings.resolutionId).equals(info.id)) {
                    sdkIndex = i; // sdkIndex 从 0 开始
                    break;
                }
            }
        }
        // This fallback runs only when the saved id was missing or not in the list, so a stale
        // saved id still shows the resolution actually in use.
        if (sdkIndex < 0 && videoView != null && videoView.getCurResolution() != null && resolutionList != null) {
            for (int i = 0; i < resolutionList.size(); i++) {
                ResolutionInfo info = resolutionList.get(i);
                if (videoView.getCurResolution().id.equals(info.id)) {
                    sdkIndex = i;
                    break;
                }
            }
        }

        // A null list counts as size 0, which makes resolutionButtonAt return null and leaves
        // every button unhighlighted.
        TextView selectedButton = resolutionButtonAt(sdkIndex, resolutionList == null ? 0 : resolutionList.size());
        setResolutionSelected(selectedButton, true);
        selectedResolutionBtn = selectedButton;
    }

    private void loadSwitchStates() {
        // The finally block resets the guard even if a setChecked call throws, so later user
        // toggles are not silently dropped.
        restoringSwitchState = true;
        try {
            GameSettings settings = HmcpSettings.getSettings();
            binding.swMicphoneValue.setChecked(false); // 默认关闭麦克风，点击再开启
            binding.swHideHandleValue.setChecked(settings.hideHandle);
            binding.swNetworkValue.setChecked(settings.showNetworkIcon);
            binding.swFullscreenValue.setChecked(settings.fullScreen);
            binding.swVibrateValue.setChecked(settings.vibrate);
        } finally {
            restoringSwitchState = false;
        }
    }

    /**
     * Counts from the end of the list, so the last entry maps to HUD, then FHD, HD and SD. With 6
     * entries, index 5 maps to HUD and index 2 to SD, while indices 0 and 1 have no button and
     * return null.
     */
    private TextView resolutionButtonAt(int sdkIndex, int total) {
        if (sdkIndex < 0 || total <= 0) return null;
        if (sdkIndex == total - 1) return binding.panelResolution.btnResolutionTypeHUD;
        if (sdkIndex == total - 2) return binding.panelResolution.btnResolutionTypeFHD;
        if (sdkIndex == total - 3) return binding.panelResolution.btnResolutionTypeHD;
        if (sdkIndex == total - 4) return binding.panelResolution.btnResolutionTypeSD;
        return null;
    }

    /**
     * Repaints every control from the current detail and stored settings. Switch states are loaded
     * under the guard, so this repaint has no side effects on the stream.
     */
    private void refreshPanel() {
        refreshStrategyList();
        binding.btnCid.setText("CID：" + (TextUtils.isEmpty(cid) ? "--" : cid));

        loadSwitchStates();
        refreshResolutionSelection();
        refreshOperatingFromSettings();
        refreshMouseModeFromSettings();

        refreshSliderLabels();
    }

    private void refreshSliderLabels() {
        GameSettings settings = HmcpSettings.getSettings();
        // Settings keep sensitivity in tenths and scale and alpha as fractions. For example,
        // mouseSensitivity 2.5 becomes 25 and shows "25%", and keysScale 0.8 becomes 80.
        mouseSpeedVal[0] = Math.round(settings.mouseSensitivity * 10f);
        keysScaleVal[0] = Math.round(settings.keysScale * 100f);
        keysAlphaVal[0] = Math.round(settings.keysAlpha * 100f);
        binding.itemMouseSpeed.tvValue.setText((int) mouseSpeedVal[0] + "%");
        binding.itemKeysScale.tvValue.setText((int) keysScaleVal[0] + "%");
        binding.itemKeysAlpha.tvValue.setText((int) keysAlphaVal[0] + "%");
    }

    /**
     * Attaches the callback to the video view. It does nothing when there is no view.
     */
    private void registerAudioRecordCallback() {
        if (videoView == null) return;
        videoView.setAudioRecordCallback(new AudioRecordSourceCallback() {
            @Override public void onAudioRecordStart(RecordParameter parameter) { Logger.log("海马云游戏","麦克风已开启"); }
            @Override public void onAudioRecordStop() { Logger.log("海马云游戏","麦克风已关闭"); }
            @Override public void onAudioRecordError(String s) { 
                Logger.log("海马云游戏","麦克风开启失败: " + s);
                // The toast and the switch change are posted to the UI thread. Unchecking goes
                // through the bindSwitch listener, since the guard is off here, so
                // onMicChanged(false) then calls stopRecord.
                activity.runOnUiThread(() -> {
                    ToastUtils.showToast("麦克风开启失败：" + s);
                    binding.swMicphoneValue.setChecked(false);
                });
            }
        });
    }

    /**
     * Shows the game's strategy titles, or the empty-state text when the detail or its list is
     * null or empty.
     */
    private void refreshStrategyList() {
        List<GameStrategyAdapter.StrategyBean> strategyList = gameDetailBean == null ? null : gameDetailBean.strategyList;
        // The adapter, layout manager and click listener are created only once, on the first
        // refresh. Later refreshes only swap the data.
        if (strategyAdapter == null) {
            strategyAdapter = new StrategyTitleAdapter(new ArrayList<>());
            binding.rvStrategyList.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvStrategyList.setAdapter(strategyAdapter);
            strategyAdapter.setOnItemClickListener(this::onStrategyItemClicked);
        }
        if (strategyList == null || strategyList.isEmpty()) {
            binding.tvStrategyEmpty.setVisibility(View.VISIBLE);
            binding.rvStrategyList.setVisibility(View.GONE);
            // A fresh empty list is passed instead of null, so the adapter never holds stale items
            // from a previous game.
            strategyAdapter.setNewData(new ArrayList<>());
        } else {
            binding.tvStrategyEmpty.setVisibility(View.GONE);
            binding.rvStrategyList.setVisibility(View.VISIBLE);
            strategyAdapter.setNewData(strategyList);
        }
    }


    /**
     * Stores the chosen touch mode, converts it with HmcpSettings.toTouchMode for the video view,
     * and moves the icon highlight. The saved value is what refreshMouseModeFromSettings reads
     * back.
     */
    private void applyMouseMode(int mode, ImageView selectedView, int selectedRes, int normalRes) {
        Logger.log("海马云游戏","【设置】鼠标模式=" + (mode == HmcpSettings.TOUCH_NONE ? "禁用" : mode == HmcpSettings.TOUCH_MOUSE ? "滑鼠点击" : "触控"));
        GameSettings settings = HmcpSettings.getSettings();
        settings.touchMode = mode;
        HmcpSettings.saveSettings(settings);
        if (videoView != null) videoView.setTouchMode(HmcpSettings.toTouchMode(mode));
        updateMouseModeIcons(selectedView, selectedRes, normalRes);
    }

    /**
     * Persists the device type code, sends the matching VirtualOperateType to the video view, and
     * updates the icons.
     */
    private void applyOperatingMode(int deviceType, VirtualOperateType type, ImageView selectedView, int selectedRes, int normalRes) {
        Logger.log("海马云游戏","【设置】操作方式=" + (deviceType == HmcpSettings.VIRTUAL_DEVICE_XBOX ? "手柄" : "键鼠"));
        GameSettings settings = HmcpSettings.getSettings();
        settings.virtualDeviceType = deviceType;
        HmcpSettings.saveSettings(settings);
        if (videoView != null) videoView.setVirtualDeviceType(type);
        updateOperatingIcons(selectedView, selectedRes, normalRes);
    }

    /**
     * indexFromBottom counts back from the last list entry, which is the same ordering
     * resolutionButtonAt uses when repainting.
     */
    private void selectResolution(TextView button, int indexFromBottom) {
        if (videoView == null) return;
        List<ResolutionInfo> list = HmcpSettings.getResolutionList(videoView);
        if (list == null || list.isEmpty()) return;
        // With 5 entries, SD passes 3 and gets index 1. With only 3 entries, the same click gives
        // -1, which is clamped to the first entry.
        int index = list.size() - 1 - indexFromBottom;
        if (index < 0) index = 0;
        ResolutionInfo info = list.get(index);
        Logger.log("海马云游戏","【设置】画质=" + info.name + " " + info.resolution);
        GameSettings settings = HmcpSettings.getSettings();
        // A non-numeric id throws before saving, so nothing is stored and the switch call below
        // receives the previously saved resolutionId.
        try {
            settings.resolutionId = Integer.parseInt(info.id);
            HmcpSettings.saveSettings(settings);
        } catch (NumberFormatException ignored) {}
        HmcpSettings.switchResolutionById(videoView, settings.resolutionId);
        setResolutionSelected(selectedResolutionBtn, false);
        setResolutionSelected(button, true);
        selectedResolutionBtn = button;
    }
    /**
     * Copies the CID as plain text when the clipboard service is available. The success toast
     * appears only in that case.
     */
    private void copyCid() {
        if (TextUtils.isEmpty(cid)) { ToastUtils.showToast("暂无 CID"); return; }
        Logger.log("海马云游戏","【设置】复制CID=" + cid);
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("cid", cid));
            ToastUtils.showSuccessToast("CID 已复制");
        }
    }

    /**
     * Indices 0, 1 and 2 show the settings, strategy and archive sections and highlight their
     * tabs. Any other value hides all three sections.
     */
    private void switchTab(int index) {
        selectedTab = index;
        binding.llGameSetting.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        binding.llGameStrategy.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        binding.llGameArchive.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        binding.tabGameSetting.setBackgroundResource(index == 0 ? R.drawable.game_setting_tab_btn_bg_s : R.drawable.game_setting_tab_btn_bg_n);
        binding.tabGameSetting.setTextColor(index == 0 ? Color.parseColor("#D9000000") : Color.WHITE);
        binding.tabGameStrategy.setBackgroundResource(index == 1 ? R.drawable.game_setting_tab_btn_bg_s : R.drawable.game_setting_tab_btn_bg_n);
        binding.tabGameStrategy.setTextColor(index == 1 ? Color.parseColor("#D9000000") : Color.WHITE);
        binding.tabGameArchive.setBackgroundResource(index == 2 ? R.drawable.game_setting_tab_btn_bg_s : R.drawable.game_setting_tab_btn_bg_n);
        binding.tabGameArchive.setTextColor(index == 2 ? Color.parseColor("#D9000000") : Color.WHITE);
    }

    /**
     * The value array is both the displayed number and the step base. Each button changes it by
     * one step, refreshes the label, logs it and hands the new value to onChanged.
     */
    private void bindSlider(NumberPickerItemBinding item, String title, float[] value, float min, float max, float step, boolean percent, Consumer<Float> onChanged) {
        item.tvTitle.setText(title);
        Runnable update = () -> {
            item.tvValue.setText(percent ? (int) value[0] + "%" : String.format("%.1f", value[0]));
        };
        // Runs once right away, so the label matches the array before any click.
        update.run();
        item.btnMinus.setOnClickListener(v -> {
            // The bound is checked on the current value with a 0.001 tolerance, not on the result.
            // For example, scale at 10 ignores minus, and at 190 plus gives 200, after which plus
            // is ignored.
            if (value[0] > min + 0.001f) {
                // Rounding to one decimal stops float drift from building up over many clicks. For
                // example, 100 minus 10 gives exactly 90.0.
                value[0] = Math.round((value[0] - step) * 10f) / 10f;
                update.run();
                Logger.log("海马云游戏","【设置】" + title + "=" + item.tvValue.getText());
                onChanged.accept(value[0]);
            }
        });
        item.btnPlus.setOnClickListener(v -> {
            if (value[0] < max - 0.001f) {
                value[0] = Math.round((value[0] + step) * 10f) / 10f;
                update.run();
                Logger.log("海马云游戏","【设置】" + title + "=" + item.tvValue.getText());
                onChanged.accept(value[0]);
            }
        });
    }

    /**
     * Resets all three mouse icons to their normal drawables, then marks only the chosen one, so
     * exactly one icon looks selected.
     */
    private void updateMouseModeIcons(ImageView selectedView, int selectedRes, int normalRes) {
        binding.ivMenuMouseSettingsDisable.setImageResource(R.drawable.game_icon_jy_n);
        binding.ivMenuMouseSettingsClick.setImageResource(R.drawable.game_icon_js_n);
        binding.ivMenuMouseSettingsTouch.setImageResource(R.drawable.game_icon_ck_n);
        selectedView.setImageResource(selectedRes);
        selectedMouseMode = selectedView;
    }

    /**
     * Every switch shares this listener shape. The restore guard is checked before logging, so
     * repaints leave no log line.
     */
    private void bindSwitch(CompoundButton view, String title, Consumer<Boolean> onChange) {
        view.setOnCheckedChangeListener((btn, checked) -> {
            if (restoringSwitchState) return;
            Logger.log("海马云游戏","【设置】" + title + "=" + (checked ? "开" : "关"));
            onChange.accept(checked);
        });
    }

    /**
     * Resets all three operating icons, including custom, before marking the chosen one.
     */
    private void updateOperatingIcons(ImageView selectedView, int selectedRes, int normalRes) {
        binding.ivMenuOperatingMethodHandle.setImageResource(R.drawable.game_icon_sb_n);
        binding.ivMenuOperatingMethodKeyboard.setImageResource(R.drawable.game_icon_js_n);
        binding.ivMenuOperatingMethodCustom.setImageResource(R.drawable.game_icon_zdy_n);
        selectedView.setImageResource(selectedRes);
        selectedOperatingMethod = selectedView;
    }

    /**
     * A null button is ignored, which covers both the empty initial selection and resolutions with
     * no button.
     */
    private void setResolutionSelected(TextView button, boolean selected) {
        if (button == null) return;
        button.setBackgroundResource(selected ? R.drawable.game_setting_resolution_btn_bg_s : R.drawable.game_setting_resolution_btn_bg_n);
        button.setTextColor(selected ? Color.parseColor("#000000") : Color.WHITE);
    }

    /**
     * Wires every control and the audio callback, then opens the settings tab. The sliders take
     * ranges 10–100, 10–200 and 10–100 in steps of 10.
     */
    public void bindListeners() {
        binding.getRoot().setOnClickListener(this::onBackgroundClicked);
        binding.btnPanelExit.setOnClickListener(this::onExitClicked);
        binding.btnPanelAnomaly.setOnClickListener(this::onAnomalyClicked);
        binding.tabGameSetting.setOnClickListener(this::onSettingTabClicked);
        binding.tabGameStrategy.setOnClickListener(this::onStrategyTabClicked);
        binding.tabGameArchive.setOnClickListener(this::onArchiveTabClicked);

        bindSwitch(binding.swMicphoneValue, "麦克风", this::onMicChanged);
        bindSwitch(binding.swHideHandleValue, "隐藏手柄", this::onHideHandleChanged);
        bindSwitch(binding.swNetworkValue, "网络图标", this::onNetworkIconChanged);
        bindSwitch(binding.swFullscreenValue, "适应全屏", this::onFullscreenChanged);
        bindSwitch(binding.swVibrateValue, "按键震动", this::onVibrateChanged);

        binding.btnCid.setOnClickListener(this::onCidClicked);
        binding.btnFix.setOnClickListener(this::onFixClicked);

        binding.panelResolution.btnResolutionTypeHUD.setOnClickListener(this::onResolutionHudClicked);
        binding.panelResolution.btnResolutionTypeFHD.setOnClickListener(this::onResolutionFhdClicked);

        binding.panelResolution.btnResolutionTypeHD.setOnClickListener(this::onResolutionHdClicked);
        binding.panelResolution.btnResolutionTypeSD.setOnClickListener(this::onResolutionSdClicked);

        binding.ivMenuOperatingMethodHandle.setOnClickListener(this::onHandleModeClicked);
        binding.ivMenuOperatingMethodKeyboard.setOnClickListener(this::onKeyboardModeClicked);
        binding.ivMenuOperatingMethodCustom.setOnClickListener(this::onCustomKeysClicked);

        binding.ivMenuMouseSettingsDisable.setOnClickListener(this::onMouseDisableClicked);
        binding.ivMenuMouseSettingsClick.setOnClickListener(this::onMouseClickClicked);
        binding.ivMenuMouseSettingsTouch.setOnClickListener(this::onMouseTouchClicked);

        bindSlider(binding.itemMouseSpeed, "灵敏度", mouseSpeedVal, 10f, 100f, 10f, true, this::onMouseSensitivityChanged);
        bindSlider(binding.itemKeysScale, "键位大小", keysScaleVal, 10f, 200f, 10f, true, this::onKeysScaleChanged);
        bindSlider(binding.itemKeysAlpha, "键位透明度", keysAlphaVal, 10f, 100f, 10f, true, this::onKeysAlphaChanged);

        registerAudioRecordCallback();
        switchTab(0);
    }

    /**
     * Makes the root visible first. post then defers the slide-in so the widths read in
     * showPanelAnimation come from a laid-out view.
     */
    public void show() {
        if (isShow) return;
        isShow = true;
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.flPanelRight.post(this::showPanelAnimation);
    }

    /**
     * The right panel slides right and the left panel slides left by their own widths over 180 ms.
     * The root is set to GONE only when the left slide ends.
     */
    public void hide() {
        if (!isShow) return;
        isShow = false;
        binding.flPanelRight.animate().translationX(binding.flPanelRight.getWidth()).setDuration(180).start();
        binding.llPanelLeft.animate().translationX(-binding.llPanelLeft.getWidth()).setDuration(180).withEndAction(this::onHideAnimationEnd).start();
    }

    /**
     * Call this whenever the game or CID changes. It repaints the whole panel, including switches,
     * sliders and resolution.
     */
    public void setGameDetail(GameDetailBean gameDetailBean, String cid) {
        this.gameDetailBean = gameDetailBean;
        this.cid = cid == null ? "" : cid;
        refreshPanel();
    }

    public boolean isShowing() {
        return isShow;
    }
    /**
     * Any click that reaches the root closes the panel.
     */
    private void onBackgroundClicked(View v) {
        hide();
    }


    /**
     * The panel is hidden before the activity shows its exit dialog.
     */
    private void onExitClicked(View v) {
        Logger.log("海马云游戏", "【设置】点击退出游戏");
        hide();
        activity.showExitDialog();
    }

    private void onAnomalyClicked(View v) {
        Logger.log("海马云游戏","【设置】打开异常上报");
        hide();
        // When no detail is set, the report gets empty strings for the game id and name.
        ExceptionReportDialog.show(activity, cid,gameDetailBean==null?"":gameDetailBean.gameInfoId,gameDetailBean!=null?gameDetailBean.gameName:"");
    }
    private void onSettingTabClicked(View v) {
        Logger.log("海马云游戏","【设置】切换标签=游戏设置");
        switchTab(0);
    }
    private void onStrategyTabClicked(View v) {
        Logger.log("海马云游戏","【设置】切换标签=攻略");
        switchTab(1);
    }

    private void onArchiveTabClicked(View v) {
        Logger.log("海马云游戏","【设置】切换标签=存档");
        switchTab(2);
    }

    /**
     * Turning the mic on starts recording. If the start fails, the audio callback turns this
     * switch back off.
     */
    private void onMicChanged(Boolean checked) {
        if (videoView != null) {
            if (checked) videoView.startRecord();
            else videoView.stopRecord();
        }
    }

    /**
     * Hiding sets the virtual device to NONE. Unhiding restores the saved device type, but only
     * when that saved code is not negative.
     */
    private void onHideHandleChanged(Boolean checked) {
        if (videoView != null) {
            if (checked) {
                videoView.setVirtualDeviceType(VirtualOperateType.NONE);
            } else {
                int t = HmcpSettings.getSettings().virtualDeviceType;
                if (t >= 0) videoView.setVirtualDeviceType(HmcpSettings.toVirtualOperateType(t));
            }
        }
        GameSettings settings = HmcpSettings.getSettings();
        settings.hideHandle = checked;
        HmcpSettings.saveSettings(settings);
    }

    /**
     * Besides persisting the flag, this asks the activity to show or hide its network delay
     * display.
     */
    private void onNetworkIconChanged(Boolean checked) {
        GameSettings settings = HmcpSettings.getSettings();
        settings.showNetworkIcon = checked;
        HmcpSettings.saveSettings(settings);
        activity.showNetworkDelay(checked);
    }

    /**
     * Stretch mode on the video view follows the switch, and the flag is saved for the next
     * repaint.
     */
    private void onFullscreenChanged(Boolean checked) {
        if (videoView != null) videoView.setStretch(checked);
        GameSettings settings = HmcpSettings.getSettings();
        settings.fullScreen = checked;
        HmcpSettings.saveSettings(settings);
    }

    private void onVibrateChanged(Boolean checked) {
        if (videoView != null) videoView.setVirtualKeyVibrate(checked);
        GameSettings settings = HmcpSettings.getSettings();
        settings.vibrate = checked;
        HmcpSettings.saveSettings(settings);
    }

    private void onCidClicked(View v) {
        copyCid();
    }
    /**
     * Runs only from the confirm action of the repair dialog opened by onFixClicked.
     */
    private void restartGame() {
        Logger.log("海马云游戏","【设置】游戏修复=重启游戏");
        activity.restartZennoRio();
    }

    private void onFixClicked(View v) {
        ConfirmDialog2.show(activity, "游戏修复", "如果游戏遇到问题，请尝试以下操作", "重启游戏", this::restartGame);
    }

    /**
     * HUD passes 0, the last list entry. FHD, HD and SD pass 1, 2 and 3, moving one entry toward
     * the start each time.
     */
    private void onResolutionHudClicked(View v) {
        selectResolution(binding.panelResolution.btnResolutionTypeHUD, 0);
    }

    private void onResolutionFhdClicked(View v) {
        selectResolution(binding.panelResolution.btnResolutionTypeFHD, 1);
    }

    private void onResolutionHdClicked(View v) {
        selectResolution(binding.panelResolution.btnResolutionTypeHD, 2);
    }

    private void onResolutionSdClicked(View v) {
        selectResolution(binding.panelResolution.btnResolutionTypeSD, 3);

    }

    private void onHandleModeClicked(View v) {
        applyOperatingMode(HmcpSettings.VIRTUAL_DEVICE_XBOX, VirtualOperateType.VIRTUAL_STICK_XBOX, binding.ivMenuOperatingMethodHandle, R.drawable.game_icon_sb_s, R.drawable.game_icon_sb_n);
    }

    private void onKeyboardModeClicked(View v) {
        applyOperatingMode(HmcpSettings.VIRTUAL_DEVICE_KEYBOARD, VirtualOperateType.VIRTUAL_KEYBOARD, binding.ivMenuOperatingMethodKeyboard, R.drawable.game_icon_js_s, R.drawable.game_icon_js_n);
    }

    /**
     * Opens keyboard key editing on the video view. Nothing is persisted, and the icon highlight
     * is left unchanged.
     */
    private void onCustomKeysClicked(View v) {
        if (videoView == null) return;
        Logger.log("海马云游戏","【设置】自定义按键=进入编辑");
        videoView.enterEditMode(VirtualOperateType.VIRTUAL_KEYBOARD, false);
        ToastUtils.showToast("进入自定义按键编辑");
    }

    private void onMouseDisableClicked(View v) {
        applyMouseMode(HmcpSettings.TOUCH_NONE, binding.ivMenuMouseSettingsDisable, R.drawable.game_icon_jy_s, R.drawable.game_icon_jy_n);
    }

    private void onMouseClickClicked(View v) {
        applyMouseMode(HmcpSettings.TOUCH_MOUSE, binding.ivMenuMouseSettingsClick, R.drawable.game_icon_js_s, R.drawable.game_icon_js_n);
    }
    private void onMouseTouchClicked(View v) {
        applyMouseMode(HmcpSettings.TOUCH_SCREEN, binding.ivMenuMouseSettingsTouch, R.drawable.game_icon_ck_s, R.drawable.game_icon_ck_n);
    }

    /**
     * Slider units are tenths. For example, 30 becomes sensitivity 3.0 for both the view and the
     * saved settings.
     */
    private void onMouseSensitivityChanged(Float it) {
        if (videoView != null) videoView.setMouseSensitivity(it / 10f);
        GameSettings settings = HmcpSettings.getSettings();
        settings.mouseSensitivity = it / 10f;
        HmcpSettings.saveSettings(settings);
    }
    /**
     * Slider percent becomes a fraction. For example, 120 becomes a base scale of 1.2.
     */
    private void onKeysScaleChanged(Float it) {
        if (videoView != null) videoView.setVirtualBaseScale(it / 100f);
        GameSettings settings = HmcpSettings.getSettings();
        settings.keysScale = it / 100f;
        HmcpSettings.saveSettings(settings);
    }

    /**
     * Alpha works the same way, so 50 becomes 0.5 opacity for the virtual keys.
     */
    private void onKeysAlphaChanged(Float it) {
        if (videoView != null) videoView.setVirtualDeviceAlpha(it / 100f);
        GameSettings settings = HmcpSettings.getSettings();
        settings.keysAlpha = it / 100f;
        HmcpSettings.saveSettings(settings);
    }

    private void onStrategyItemClicked(
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position
    ) {
        // The item is read from the adapter at the clicked position, and nothing opens when that
        // lookup returns null.
        GameStrategyAdapter.StrategyBean item = strategyAdapter.getItem(position);

        if (item != null) {
            Logger.log("海马云游戏", "【设置】打开攻略=" + item.title);
            StrategyDialog.newInstance(activity, item);
        }
    }

    private void onHideAnimationEnd() {
        binding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Each panel starts offset by its own width, off-screen on its own side, then slides to 0 over
     * 200 ms.
     */
    private void showPanelAnimation() {
        // 右侧面板
        binding.flPanelRight.setTranslationX(binding.flPanelRight.getWidth());
        binding.flPanelRight.animate().translationX(0).setDuration(200).start();
        // 左侧面板
        binding.llPanelLeft.setTranslationX(-binding.llPanelLeft.getWidth());
        binding.llPanelLeft.animate().translationX(0).setDuration(200).start();
    }

    /**
     * Moves the mouse-mode highlight to the saved touch mode.
     */
    private void refreshMouseModeFromSettings() {
        int mode = HmcpSettings.getSettings().touchMode;
        ImageView target;
        int selected;
        int normal;
        if (mode == HmcpSettings.TOUCH_NONE) {
            target = binding.ivMenuMouseSettingsDisable;
            selected = R.drawable.game_icon_jy_s;
            normal = R.drawable.game_icon_jy_n;
        } else if (mode == HmcpSettings.TOUCH_MOUSE) {
            target = binding.ivMenuMouseSettingsClick;
            selected = R.drawable.game_icon_js_s;
            normal = R.drawable.game_icon_js_n;
        } else if (mode == HmcpSettings.TOUCH_SCREEN) {
            target = binding.ivMenuMouseSettingsTouch;
            selected = R.drawable.game_icon_ck_s;
            normal = R.drawable.game_icon_ck_n;
        } else {
            // An unknown saved mode returns here and leaves whatever icon was highlighted before.
            return;
        }
        updateMouseModeIcons(target, selected, normal);
    }
    /**
     * Unlike the mouse mode, the device code is obtained through HmcpSettings from the video view,
     * not read from the settings fields.
     */
    private void refreshOperatingFromSettings() {
        int deviceCode = HmcpSettings.getVirtualDeviceCode(videoView);
        ImageView target;
        int selected;
        int normal;
        if (deviceCode == HmcpSettings.VIRTUAL_DEVICE_XBOX) {
            target = binding.ivMenuOperatingMethodHandle;
            selected = R.drawable.game_icon_sb_s;
            normal = R.drawable.game_icon_sb_n;
        } else if (deviceCode == HmcpSettings.VIRTUAL_DEVICE_KEYBOARD) {
            target = binding.ivMenuOperatingMethodKeyboard;
            selected = R.drawable.game_icon_js_s;
            normal = R.drawable.game_icon_js_n;
        } else {
            // Codes other than XBOX and KEYBOARD keep the previous highlight unchanged.
            return;
        }
        updateOperatingIcons(target, selected, normal);
    }
}
