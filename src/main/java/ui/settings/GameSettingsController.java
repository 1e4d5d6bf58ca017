/*
 * Drives an in-game settings overlay held in a view binding. bindEvents attaches the click and
 * switch listeners and sets the starting state; after that, show, hide and toggleVisibility change
 * the root view's visibility. The three resolution buttons map to a quality and bitrate pair sent
 * to the activity's ILightPlay. Each switch goes through one guarded callback to its vibration,
 * pad-visibility or network-icon action. The repair, custom-pad, recharge and exit buttons open
 * dialogs or screens through the host activity. The remaining-time line and the strategy list are
 * drawn from the logged-in user in Store and from the detail given to setGameDetail.
 */
package ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.controller.gamepad.IGamePadService;
import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.draletro.core.api.ILightPlay;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayQualityLevel;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.settings.StrategyDialog;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.ui.binding.YtSettingsPanelBinding;

/**
 * 云天云游戏设置面板（逻辑）。
 * <p>
 * 本类持有一个 {@link YtSettingsPanelBinding}，
 * 负责：开关/分辨率按钮绑定到 {@link ILightPlay}、{@link IGamePadService}，
 * 以及攻略列表、游戏修复、剩余时长、自定义手柄、退出流程。
 * 面板的显示/隐藏由 {@link #isShowing()} / {@link #toggleVisibility()} 跟踪。
 */
public class GameSettingsController {

    /** 分辨率档位常量：标清 / 高清 / 蓝光 */
    private static final int LEVEL_SD = 0;
    private static final int LEVEL_HD = 1;
    /**
     * applyResolution treats any level other than these three like LEVEL_BLUE, because that case
     * shares its branch with default.
     */
    private static final int LEVEL_BLUE = 2;

    /** 宿主 Activity */
    private final YtGameActivity activity;
    /** 设置面板视图 Binding */
    private final YtSettingsPanelBinding b;

    /** 正在由代码设置开关状态（不作为用户交互），此时不响应开关回调 */
    private boolean restoringSwitchState = false;
    /** 是否正在处于自定义手柄布局编辑模式 */
    private boolean customHandleActive = false;
    /** 当前选中的分辨率按钮 View */
    private TextView selectedResolutionBtn;

    /**
     * Set by setGameDetail. While it is null, refreshStrategyList shows the empty-list label.
     */
    private GameDetailBean gameDetailBean;
    /**
     * Created in initStrategyList. While it is null, refreshStrategyList returns without doing
     * anything.
     */
    private StrategyAdapter strategyAdapter;

    /**
     * Only stores the two references. No listener or initial state exists until bindEvents is
     * called.
     */
    public GameSettingsController(YtGameActivity activity, YtSettingsPanelBinding binding) {
        this.activity = activity;
        this.b = binding;
    }

    /** 显示面板 */
    public void show() {
        b.getRoot().setVisibility(View.VISIBLE);
        // The remaining time is drawn from the user info already in Store before the refresh below
        // is requested.
        refreshRemainTime();
        // 刷新用户信息
        MVPApp.getInstance().fetchUserInfo();
    }

    /** 切换面板显示/隐藏状态 */
    public void toggleVisibility() {
        // Only VISIBLE counts as showing, so an INVISIBLE or GONE root is shown.
        if (b.getRoot().getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Safe to call in either order relative to bindEvents. Before it, the adapter is still null
     * and initStrategyList fills the list later. After it, the list refreshes at once.
     */
    public void setGameDetail(GameDetailBean bean) {
        this.gameDetailBean = bean;
        refreshStrategyList();
    }

    /**
     * Listeners are attached first and the starting state is set afterwards under the
     * restoringSwitchState guard. Without the guard, setting the initial checks would run the
     * switch actions and log them as user changes.
     */
    public void bindEvents() {
        // 根视图点击 = 背景遮罩，点击后关闭面板
        b.getRoot().setOnClickListener(this::onRootClick);

        // 点击切换清晰度
        b.btnResSd.setOnClickListener(this::onSdClick);
        b.btnResHd.setOnClickListener(this::onHdClick);
        b.btnResBlue.setOnClickListener(this::onBlueClick);
        // Passes apply=false, so HD only takes the selected style. No quality or bitrate is sent
        // to the stream.
        applyResolution(b.btnResHd, LEVEL_HD, false);
        // 各个开关变更处理：震动、隐藏手柄、网络图标
        bindSwitch(b.swYtVibrate, "按键震动", this::applyVibrate);
        bindSwitch(b.swYtHideHandle, "隐藏手柄", this::applyHideHandle);
        bindSwitch(b.swYtNetwork, "网络图标", this::applyNetworkIcon);
        // 点击充值按钮：跳转会员商店
        b.btnRecharge.setOnClickListener(this::onRechargeClick);
        // 自定义手柄 & 修复游戏 按钮
        b.btnYtCustom.setOnClickListener(this::onCustomHandleClick);
        b.btnYtFix.setOnClickListener(this::onFixClick);
        // 退出游戏按钮
        b.btnYtExit.setOnClickListener(this::onExitClick);

        initStrategyList();

        // The finally block clears the flag even if a setChecked call throws. If the flag stayed
        // set, every later user toggle would be ignored by onSwitchChanged.
        restoringSwitchState = true;
        try {
            // 设置开关初始状态，不触发开关回调
            b.swYtVibrate.setChecked(true);
            b.swYtHideHandle.setChecked(false);
            b.swYtNetwork.setChecked(true);
            // The network switch callback is suppressed above, so its effect is applied here
            // directly. Vibration and hide-handle get no matching call at this point.
            activity.setNetworkDelayVisible(true);
        } finally {
            restoringSwitchState = false;
        }
        refreshRemainTime();
        // customHandleActive is still false here, so the custom button gets the unselected look.
        refreshCustomButton();
    }

    public void hide() {
        b.getRoot().setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return b.getRoot().getVisibility() == View.VISIBLE;
    }

    // ---------- 分辨率 ----------

    private void onRootClick(View v) {
        hide();
    }

    private void onSdClick(View v) {
        selectResolution(b.btnResSd, LEVEL_SD);
    }

    private void onHdClick(View v) {
        selectResolution(b.btnResHd, LEVEL_HD);
    }

    private void onBlueClick(View v) {
        selectResolution(b.btnResBlue, LEVEL_BLUE);
    }

    private void selectResolution(TextView btn, int level) {
        applyResolution(btn, level, true);
    }

    /**
     * Restyles first: the previous selection goes back to normal and btn becomes selected, even
     * when apply is false or there is no stream. With apply true, LEVEL_SD for example sets P360
     * inside the switch, and its LOW bitrate is sent once after the switch.
     */
    private void applyResolution(TextView btn, int level, boolean apply) {
        if (selectedResolutionBtn != null) {
            setResolutionButtonStyle(selectedResolutionBtn, false);
        }
        selectedResolutionBtn = btn;
        setResolutionButtonStyle(btn, true);
        if (!apply) return;
        ILightPlay lightPlay = activity.getLightPlay();
        // With no stream the button still looks selected, but nothing is sent.
        if (lightPlay == null) return;
        PlayBitRate rate;
        switch (level) {
            case LEVEL_BLUE:
            default:
                // 蓝光模式：1080p + 超高比特率
                lightPlay.setQuality(PlayQualityLevel.P1080);
                rate = PlayBitRate.UltraHigh;
                break;
            case LEVEL_HD:
                // 高清模式：720p + 高比特率
                lightPlay.setQuality(PlayQualityLevel.P720);
                rate = PlayBitRate.HIGH;
                break;
            case LEVEL_SD:
                // 标清模式：360p + 低比特率
                lightPlay.setQuality(PlayQualityLevel.P360);
                rate = PlayBitRate.LOW;
                break;
        }
        lightPlay.setBitRateEnum(rate);
        Logger.log("云天游戏", "【设置】画质=" + btn.getText());
    }

    // ---------- 游戏修复 ----------

    private void showRepairDialog() {
        // Each button of the confirm dialog runs one repair path: the first resumes the stream,
        // the second restarts the game.
        ConfirmDialog2.show(activity, "游戏修复",
                "如果游戏遇到问题，请尝试以下操作",
                "修复画面", this::resumeGame,
                "重启游戏", this::restartGame);
    }

    private void resumeGame() {
        ILightPlay lightPlay = activity.getLightPlay();
        if (lightPlay != null) {
            lightPlay.resumeGame();
        }
        Logger.log("云天游戏", "【设置】游戏修复=修复画面");
    }

    private void restartGame() {
        ILightPlay lightPlay = activity.getLightPlay();
        if (lightPlay != null) {
            lightPlay.restartGame(null);
        }
        Logger.log("云天游戏", "【设置】游戏修复=重启游戏");
    }

    // ---------- 自定义手柄 ----------

    private void onCustomHandleClick(View v) {
        toggleCustomHandle();
    }

    private void toggleCustomHandle() {
        // The checks run in this order: pad loaded, membership, hide switch off, gamepad service
        // present. The first failing check ends the call, and only the membership check shows
        // anything to the user.
        if (!activity.isVirtualGamePadLoaded()) return;
        boolean isVip = false;
        UserBean user = Store.getLoginInfo().isLogin() ? Store.getLoginInfo().userBean : null;
        // 剩余时长 > 0 才可使用自定义手柄
        if (user != null && user.zennoRioRemainTime > 0) isVip = true;
        if (!isVip) {
            ConfirmDialog2.show(activity, "会员特权",
                    "自定义手柄为会员特权，开通即可享受",
                    "取消", null,
                    "去开通", this::openRecharge);
            return;
        }
        if (b.swYtHideHandle.isChecked()) return;  // 隐藏手柄状态下不可编辑
        IGamePadService gamePadService = activity.getGamePadService();
        if (gamePadService == null) return;
        // The flag flips on each click that passes the checks and decides the button style. The
        // service call is the same in both directions, and the panel hides so the pad can be
        // edited.
        customHandleActive = !customHandleActive;
        gamePadService.startEditHandleMode();
        refreshCustomButton();
        hide();
        Logger.log("云天游戏", "【设置】自定义手柄=" + (customHandleActive ? "开" : "关"));
    }

    // ---------- 充值 ----------

    private void onRechargeClick(View v) {
        Logger.log("云天游戏", "【设置】充值=跳会员商店");
        hide();
        openRecharge();
    }

    private void openRecharge() {
        // 跳转到会员商店
        ShopCenterActivity.start(activity, 0);
    }

    // ---------- 退出游戏 ----------

    private void onExitClick(View v) {
        Logger.log("云天游戏", "【设置】点击退出游戏");
        hide();
        // The panel is hidden before the host shows its exit dialog, so the dialog is not drawn
        // over the overlay.
        activity.showExitDialog();
    }

    // ---------- 修复按钮 & 按钮样式 ----------

    private void onFixClick(View v) {
        showRepairDialog();
    }

    /**
     * Uses the same drawables and text colors as a selected or unselected resolution button.
     */
    private void refreshCustomButton() {
        b.btnYtCustom.setBackgroundResource(
                customHandleActive
                        ? DrawableIds.yt_game_setting_resolution_btn_bg_s
                        : DrawableIds.yt_game_setting_resolution_btn_bg_n);
        b.btnYtCustom.setTextColor(customHandleActive ? 0xFFFDA901 : 0xFFFFFFFF);
    }

    private void setResolutionButtonStyle(TextView button, boolean selected) {
        button.setBackgroundResource(
                selected ? DrawableIds.yt_game_setting_resolution_btn_bg_s
                        : DrawableIds.yt_game_setting_resolution_btn_bg_n);
        button.setTextColor(selected ? 0xFFFDA901 : 0xFFFFFFFF);
    }

    // ---------- 游戏时长剩余 ----------

    private void refreshRemainTime() {
        // A logged-out user is treated as null, so they see zero time and the recharge button.
        UserBean user = Store.getLoginInfo().isLogin() ? Store.getLoginInfo().userBean : null;
        boolean hasRemain = user != null && user.zennoRioRemainTime > 0;
        // A non-empty VIP expiry string takes priority over remaining time. The text becomes the
        // unlimited-time message and recharge is hidden.
        boolean isVip = user != null && !TextUtils.isEmpty(user.zennoRioVipExpireTime);
        // The time icon depends only on remaining time above zero, even for VIP users.
        b.ivRemainTime.setVisibility(hasRemain ? View.VISIBLE : View.GONE);
        if (isVip) {
            b.tvRemainTime.setText("会员尊享无限时长");
            b.btnRecharge.setVisibility(View.GONE);
        } else {
            int zennoRioRemainTime = user != null ? user.zennoRioRemainTime : 0;
            // Remaining time is read as minutes: 125 gives h=2 and m=5, shown as 2 hours 5
            // minutes.
            int h = zennoRioRemainTime / 60;
            int m = zennoRioRemainTime % 60;
            b.tvRemainTime.setText("可用时长：" + h + "小时" + m + "分钟");
            // Recharge is offered only when the remaining time is zero or less.
            b.btnRecharge.setVisibility(hasRemain ? View.GONE : View.VISIBLE);
        }
    }

    // ---------- 攻略 ----------

    private void initStrategyList() {
        // Starts with an empty list. The refresh at the end fills it from any detail already set.
        strategyAdapter = new StrategyAdapter(new ArrayList<>());
        b.rvStrategyList.setLayoutManager(new LinearLayoutManager(activity));
        b.rvStrategyList.setAdapter(strategyAdapter);
        strategyAdapter.setOnItemClickListener(this::onStrategyClick);
        refreshStrategyList();
    }

    private void refreshStrategyList() {
        if (strategyAdapter == null) return;
        List<GameStrategyAdapter.StrategyBean> strategyList =
                gameDetailBean == null ? null : gameDetailBean.strategyList;
        // A null list and an empty list are handled the same way. Setting a new empty list also
        // clears items left from an earlier detail.
        if (strategyList == null || strategyList.isEmpty()) {
            b.tvStrategyEmpty.setVisibility(View.VISIBLE);
            b.rvStrategyList.setVisibility(View.GONE);
            strategyAdapter.setNewData(new ArrayList<>());
            return;
        }
        b.tvStrategyEmpty.setVisibility(View.GONE);
        b.rvStrategyList.setVisibility(View.VISIBLE);
        strategyAdapter.setNewData(strategyList);
    }

    private void onStrategyClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from this class's own adapter by position. A null item is ignored.
        GameStrategyAdapter.StrategyBean item = strategyAdapter.getItem(position);
        if (item == null) return;
        Logger.log("云天游戏", "【设置】打开攻略=" + item.title);
        StrategyDialog.newInstance(activity, item);
    }

    // ---------- 开关 ----------

    private void bindSwitch(SwitchButton btn, String label,
                            Consumer<Boolean> action) {
        // Every switch shares onSwitchChanged, and the lambda carries the label for logging and
        // the action to run.
        btn.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchChanged(label, action, buttonView, isChecked));
    }

    private void onSwitchChanged(String label, Consumer<Boolean> action,
                                 CompoundButton buttonView, boolean isChecked) {
        if (restoringSwitchState) return;
        Logger.log("云天游戏", "【设置】" + label + "=" + (isChecked ? "开" : "关"));
        action.accept(isChecked);
    }

    private void applyVibrate(Boolean enabled) {
        // Ignored until the virtual pad has loaded, although the switch still shows the new state.
        if (!activity.isVirtualGamePadLoaded()) return;
        ILightPlay lightPlay = activity.getLightPlay();
        if (lightPlay != null) {
            lightPlay.setVibrate(enabled);
        }
    }

    private void applyHideHandle(Boolean enabled) {
        IGamePadService gamePadService = activity.getGamePadService();
        if (gamePadService == null) return;
        // Turning the switch off re-applies the loaded pad's current virtual control type (a null
        // type is skipped). Turning it on hides the pad.
        if (!enabled && activity.isVirtualGamePadLoaded()) {
            ProvideVirtualControlEntity current = activity.getCurrentVirtualType();
            if (current != null) {
                gamePadService.setVirtualControlType(current);
            }
        } else {
            // Also reached when switching off before the pad has loaded, which hides the pad.
            gamePadService.hideGamePad();
        }
    }

    private void applyNetworkIcon(Boolean enabled) {
        activity.setNetworkDelayVisible(enabled);
    }

    /**
     * 攻略列表适配器。
     */
    private static class StrategyAdapter extends BaseRecyclerAdapter<GameStrategyAdapter.StrategyBean> {
        /**
         * Every row uses the item_game_strategy layout.
         */
        StrategyAdapter(List<GameStrategyAdapter.StrategyBean> data) {
            super(LayoutIds.item_game_strategy, data);
        }

        @Override
        public void convert(BaseViewHolder holder, GameStrategyAdapter.StrategyBean bean) {
            // Binds one row: the strategy title goes into the name view and the image URL is
            // loaded into the image view.
            holder.setText(ViewIds.name, ImageLoader.nullToEmpty(bean.title));
            ImageLoader.loadResizedImage(holder.getView(ViewIds.image), bean.img, 200);
        }
    }
}
