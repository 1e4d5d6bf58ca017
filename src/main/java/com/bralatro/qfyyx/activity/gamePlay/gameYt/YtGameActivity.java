/*
 * Runs a cloud game session on one screen, from loading, through optional queueing, to the playing
 * surface and exit. initData asks the presenter for the game detail; showGameDetail then asks for
 * a token; showGameToken starts the streaming SDK. The SDK's prepared callback flips the view to
 * playing after a short delay, and a later status callback attaches the virtual gamepad. A single
 * main-thread Handler drives the fake progress ticker, delayed view switches and latency updates;
 * onDestroy clears it, exits the helper-side session and releases the SDK.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameYt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityPlayerBinding;

import toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.controller.gamepad.GamePadServiceImpl;
import com.controller.gamepad.IGamePadService;
import com.controller.input.virtualController.entity.ProvideVirtualControlEntity;
import com.controller.listener.OnGamePadFinishListener;
import com.draletro.core.api.APIFactory;
import com.draletro.core.api.ILightPlay;
import com.draletro.core.api.NetStatusInfo;
import com.draletro.play.api.DevType;
import com.draletro.play.api.GameType;
import com.draletro.play.api.OnPlayErrorListener;
import com.draletro.play.api.OnPlayNetStatusListener;
import com.draletro.play.api.OnPlayPreparedListener;
import com.draletro.play.api.OnPlayStatusExListener;
import com.draletro.play.api.OnPlayStatusListener;
import com.draletro.play.api.PlayBitRate;
import com.draletro.play.api.PlayFrameRate;
import com.draletro.play.api.PlayQualityLevel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.StatusExBean;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameTokenBean;
import com.bralatro.qfyyx.model.YTSteamParams;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.FloatDragHelper;
import com.bralatro.qfyyx.utils.GamepadInputUtils;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import ui.settings.GameSettingsController;

/**
 * Screen that owns one streaming session; GameYtView is the callback surface the presenter uses to
 * hand back detail and token.
 */
public class YtGameActivity extends BaseActivity<ActivityPlayerBinding> implements GameYtView {

    private static final String TAG = "[云天SDK]";

    private GameYtPresenter mPresenter;
    /**
     * Null until the token arrives; every lifecycle and click path checks it, but
     * switchUIType(UI_PLAYING) assumes it is set.
     */
    private ILightPlay mLightPlay;
    private IGamePadService mIGamePadService;
    private GameSettingsController ytSettingsPanel;

    /**
     * Both come from the launch intent and are serialized into the game parameters sent to the SDK
     * in setupLightPlay.
     */
    private String steamPath;
    private AccountBean accountBean;

    private GameDetailBean gameDetailBean;
    /**
     * Starts at 1, which equals UI_QUEUE, until initData switches to UI_LOADING; onBackPressed and
     * onKeyDown branch on it.
     */
    private int currentUIType = 1;

    /**
     * Kept so showTimeUpDialog can skip opening a second copy while one is still resumed.
     */
    private ConfirmDialog timeUpDialog;
    /** 时长耗尽后不再处理游戏断开与错误提示 */
    private boolean timeLimitEnded;
    /** 离开页面时未弹出的余额不足弹窗，在 onResume 时补弹 */
    private boolean pendingTimeUpDialog;
    /**
     * Held for the same reason as timeUpDialog: showExitDialog returns early while this one is
     * resumed.
     */
    private ConfirmDialog exitGameDialog;

    /** 进度条假进度 0-100 */
    private double loadingProgress = 0;
    /** 虚拟手柄是否已加载完成 */
    private boolean virtualGamePadLoaded = false;
    /**
     * Never assigned in this class, so getCurrentVirtualType always falls through to the gamepad
     * service.
     */
    private ProvideVirtualControlEntity currentVirtualType;

    /**
     * Created on the UI thread with the no-argument constructor, so posted work runs on the main
     * looper; postNetworkDelay relies on this to touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Pattern "#.00" always prints two decimals but may drop the leading zero, for example 0.5
     * becomes ".50"; the ticker adds 1 before its first print, so users see "1.00%" first.
     */
    private final DecimalFormat progressDf = new DecimalFormat("#.00");
    /**
     * Fake loading ticker, rescheduled every 200 ms. Worked numbers: 0 to 67 in steps of 1 takes
     * 67 ticks, about 13.4 s; 67 to 99 in steps of 0.01 takes about 3200 ticks, about 640 s. Once
     * the value reaches 99 it returns without rescheduling, so the display holds near 99% until
     * onPrepared writes 100.
     */
    private final Runnable loadProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingProgress < 100) {
                // Fast phase below 67, slow phase below 99; the split makes the bar look busy
                // early and then crawl while the real connection finishes.
                if (loadingProgress < 67) {
                    loadingProgress += 1;
                } else if (loadingProgress < 99) {
                    loadingProgress += 0.01;
                } else {
                    // Stopping here ends the repost chain; only a new postDelayed from
                    // switchUIType starts it again, continuing from the current value since it is
                    // not reset.
                    return;
                }
                mBinding.tvLoadProgress.setText(progressDf.format(loadingProgress) + "%");
                handler.postDelayed(this, 200);
            } else {
                mBinding.tvLoadProgress.setText("100.00%");
            }
        }
    };


    /**
     * Extra keys must match the ones read in initData; AccountBean travels as a Parcelable.
     */
    public static void launch(Context ctx, String gameId, AccountBean account, String steamPath) {
        Intent intent = new Intent(ctx, YtGameActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("steamPath", steamPath);
        intent.putExtra("accountBean", account);
        ctx.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before loadGameDetail, since the whole detail, token and SDK
        // chain starts from that call.
        mPresenter = new GameYtPresenter(this);

        String gameId = getIntent().getStringExtra("gameId");
        steamPath = getIntent().getStringExtra("steamPath");
        accountBean = getIntent().getParcelableExtra("accountBean");

        // Fired before the settings panel is built below, so showGameDetail null-checks the panel.
        mPresenter.loadGameDetail(gameId);

        ytSettingsPanel = new GameSettingsController(this, mBinding.panelYtSettings);
        ytSettingsPanel.bindEvents();

        // Multiplies by 0, so dp is 0 (0 times density plus 0.5, truncated) and both floating
        // views adhere with zero margin.
        int dp = (int) (0 * getResources().getDisplayMetrics().density + 0.5f);
        FloatDragHelper.enableEdgeAdhesion(mBinding.llNetworkDelay, FloatDragHelper.ADHERE_TOP, dp, dp);
        FloatDragHelper.enableEdgeAdhesion(mBinding.btnSettings, FloatDragHelper.ADHERE_LEFT_RIGHT, dp, dp);

        // Shows the loading frame and starts the progress ticker and banner loop.
        switchUIType(UI_LOADING);
    }

    @Override
    public void initListeners() {
        // Loading exit leaves at once; queue exit asks first and then also tears down the queued
        // session.
        mBinding.btnLoadingLogout.setOnClickListener(this::onLoadingLogoutClick);
        mBinding.btnQueueLogout.setOnClickListener(this::onQueueLogoutClick);
        mBinding.llKeyboard.setOnClickListener(this::onKeyboardClick);
        mBinding.btnSettings.setOnClickListener(this::onSettingsClick);
    }

    /**
     * Toggle for the floating latency badge, presumably driven from outside this class.
     */
    public void setNetworkDelayVisible(boolean isVisible) {
        ImageLoader.setVisible(isVisible, mBinding.llNetworkDelay);
    }

    @Override
    public void showGameDetail(GameDetailBean bean) {
        // Stored first because initLightPlay, setupLightPlay, showVirtualGamePad and onDestroy all
        // read this bean later.
        this.gameDetailBean = bean;

        setupBanner(gameDetailBean.publicImgUrlsList);

        ImageLoader.loadResizedImage(mBinding.ivBall, bean.coverImg, 100);

        // Covers a detail that arrives before initData has created the panel.
        if (ytSettingsPanel != null) {
            ytSettingsPanel.setGameDetail(bean);
        }

        // The detail's gameType selects the token; its reply comes back through showGameToken.
        mPresenter.loadGameToken(this.gameDetailBean.gameType);
    }

    @Override
    public void showGameToken(GameTokenBean gameTokenBean) {
        initLightPlay(gameTokenBean);
    }

    @Override
    protected ActivityPlayerBinding createBinding(LayoutInflater inflater) {
        return ActivityPlayerBinding.inflate(inflater);
    }

    /**
     * Nothing has started streaming yet at this stage, so a plain finish is enough; onDestroy
     * still calls the exit helpers if detail was loaded.
     */
    private void onLoadingLogoutClick(View v) {
        finish();
    }

    /**
     * On confirm, releaseAndFinish exits both helper sessions before closing.
     */
    private void onQueueLogoutClick(View v) {
        ConfirmDialog.showQueueDialog(this, this::releaseAndFinish);
    }

    /**
     * The service exists only after showVirtualGamePad ran, which needs gameType 1 and status
     * 2040, so earlier taps are only logged.
     */
    private void onKeyboardClick(View v) {
        if (mIGamePadService == null) {
            MVPApp.logDebug(TAG + "[键盘] 手柄服务未创建，忽略点击");
            return;
        }
        MVPApp.logDebug(TAG + "[键盘] 点击切换云端键盘 showing=" + mIGamePadService.isKeyboardShowing());
        if (mIGamePadService.isKeyboardShowing()) {
            mIGamePadService.hideKeyboard();
        } else {
            mIGamePadService.showKeyboard();
        }
    }

    private void onSettingsClick(View v) {
        MVPApp.logDebug(TAG + "[悬浮球] 打开/关闭设置面板");
        if (ytSettingsPanel != null) ytSettingsPanel.toggleVisibility();
    }

    /**
     * Confirmed exit from the exit dialog; releases both helper sessions then closes, and
     * onDestroy then frees the SDK.
     */
    private void exitGame() {
        MVPApp.logDebug(TAG + "[退出] 确认退出，清理排队与游戏");
        releaseGameSession();
        finish();
    }

    /** 退出游戏并打开商城 */
    private void leaveForRecharge() {
        releaseGameSession();
        finish();
        // Opened after finish with argument 2; the session is released first so no stream keeps
        // running behind the shop.
        ShopCenterActivity.start(this, 2);
    }

    /** 更新网络延迟 UI */
    private void updateNetworkDelay(double delay) {
        // Casting truncates, so 99.7 shows "99ms" yet still gets the warning colours. Thresholds:
        // 30 or less is good, 30 to under 100 is warning, 100 and up is error; the settings button
        // background follows the same level.
        mBinding.tvNetworkDelay.setText((long)delay + "ms");
        if (delay <= 30) {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_s);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#56D291"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_success);
        } else if (delay < 100) {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_w);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#FDA901"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_warning);
        } else {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_e);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#FF5B5B"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_error);
        }
    }

    /** 显示虚拟手柄（仅 gameType 为 1 时） */
    private void showVirtualGamePad() {
        // Called from status 2040; without a player there is nothing to bind the gamepad to.
        if (mLightPlay == null) {
            return;
        }
        // Only type 1, the same value that selects the PC key pair in initLightPlay, gets the
        // on-screen gamepad; other types return here.
        if (gameDetailBean == null || gameDetailBean.gameType != 1) {
            return;
        }
        // Mouse mode is turned off before the virtual pad appears so pad input is not handled as
        // mouse input.
        mLightPlay.openGamePadMouseMode(false);
        // A fresh service is built on each call; onKeyboardClick, onBackPressed and onDestroy all
        // use this latest instance.
        mIGamePadService = new GamePadServiceImpl();
        mIGamePadService.showGamePad(new OnGamePadFinishListener() {
            @Override
            public void onFinish() {
                MVPApp.logDebug(TAG + "[虚拟手柄] 加载完成");
                // Exposed through isVirtualGamePadLoaded; vibration is only enabled once the pad
                // is ready and the player still exists.
                virtualGamePadLoaded = true;
                if (mLightPlay != null) {
                    mLightPlay.setVibrate(true);
                }
                MVPApp.logDebug(TAG + "[虚拟手柄是否隐藏] " + mIGamePadService.isHideGamePad());
                MVPApp.logDebug(TAG + "[虚拟手柄透明度] " + mIGamePadService.getVirtualControlAlpha());
                MVPApp.logDebug(TAG + "[虚拟手柄是否振动] " + (mLightPlay != null && mLightPlay.isVibrateOpend()));
            }
        });
    }

    /** 初始化 SDK 并开始连接 */
    private void initLightPlay(GameTokenBean bean) {
        // Requires gameDetailBean, since gameType and the remote game id are read from it;
        // showGameDetail guarantees that order.
        mLightPlay = APIFactory.createILightPlay();
        int gameType = gameDetailBean.gameType;
        // gameType 1 picks the PC key and secret, any other value the mobile pair; both come from
        // string resources.
        String appKey = getString(gameType == 1 ? StringIds.PC_ACCESS_KEY : StringIds.MOBILE_ACCESS_KEY);
        String appSecret = getString(gameType == 1 ? StringIds.PC_ACCESS_SECRET : StringIds.MOBILE_ACCESS_SECRET);
        String uid = bean.userid;
        String token = bean.token;
        try {
            MVPApp.logDebug(TAG + "[init初始化] appID=biz bizID=YOUR_BIZ_ID gameId="
                    + gameDetailBean.zennoRioId
                    + " gameType=" + gameType
                    + " isPhoneGame=true");
            // The last argument is true, matching the "isPhoneGame=true" log above; if init
            // throws, setupLightPlay is skipped.
            mLightPlay.init(this, "biz", appKey, "YOUR_BIZ_ID", appSecret, uid, token, true);
            setupLightPlay(gameDetailBean.zennoRioId, gameType);
        } catch (Exception e) {
            ToastUtils.showError("连接初始化失败，请联系客服人员");
        }
    }

    private void setupLightPlay(String gameId, int gameType) {
        // All quality and device settings are applied before prepare so the session starts with
        // them.
        mLightPlay.enableAutoRequestPermission(true);
        mLightPlay.setGameType(gameDetailBean.gameType);
        mLightPlay.setFullScreenMode(true);
        mLightPlay.setQuality(PlayQualityLevel.P720);
        mLightPlay.setBitRateEnum(PlayBitRate.HIGH);
        mLightPlay.setFrameRate(PlayFrameRate.F60);
        mLightPlay.setDevType(DevType.PHONE);
        // Uses the remote id passed in from initLightPlay, not the id from the launch intent.
        mLightPlay.prepare(gameId);

        boolean hasAccount = gameDetailBean.hasAccount;

        // Bundles whether the game has an account, the account and the path from the intent; Gson
        // turns it into the pass-through JSON below.
        YTSteamParams info = new YTSteamParams(hasAccount, accountBean, steamPath);

        mLightPlay.setGameParams(GameType.PASS_THROUGH, new Gson().toJson(info));
        mLightPlay.setOnPreparedListener(new OnPlayPreparedListener() {
            @Override
            public void onPrepared() {
                MVPApp.logDebug(TAG + "[onPrepared] 游戏准备完成");
                // 让进度条真正走到 100%
                handler.removeCallbacks(loadProgressRunnable);
                mBinding.tvLoadProgress.setText("100.00%");
                // The 500 ms pause lets the 100% text show before switchUIType hides the loading
                // frame and calls startPlay.
                handler.postDelayed(this::switchToGameView, 500);
            }

            private void switchToGameView() {
                switchUIType(UI_PLAYING);
            }
        });

        mLightPlay.setOnErrorListener(new OnPlayErrorListener() {
            @Override
            public void onError(int errorCode, int reportCode, String errorMsg) {
                MVPApp.logDebug(TAG + "[onError] errorCode=" + errorCode
                        + " reportCode=" + reportCode
                        + " message=" + errorMsg);
                // Once balance has run out, errors are ignored so the recharge dialog is not
                // closed by finish.
                if (timeLimitEnded) {
                    return;
                }
                ToastUtils.show(errorMsg);
                finish();
            }
        });

        mLightPlay.setOnStatusExListener(new OnPlayStatusExListener() {
            @Override
            public void onStatusEx(int statusCode, int reportCode, String message) {
                MVPApp.logDebug(TAG + "[onStatusEx] 网络延迟 status=" + statusCode
                        + " reportCode=" + reportCode
                        + " params=" + message);

                // Only 5000 is acted on: its JSON carries rtt_avg, which feeds the same latency
                // display as onNetStatus.
                switch (statusCode) {
                    case 2008: {

                        break;
                    }
                    case 5000: {
                        try {
                            // A malformed payload is only logged, leaving the last shown latency
                            // in place.
                            StatusExBean bean = new Gson().fromJson(message, StatusExBean.class);
                            postNetworkDelay(bean.rtt_avg);
                        } catch (Exception ex) {
                            MVPApp.logDebug(TAG + "[onStatusEx] 网络延迟 解析异常, " + message);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        mLightPlay.setOnNetStatusListener(new OnPlayNetStatusListener() {
            @Override
            public void onNetStatus(NetStatusInfo info) {
                // A null info carries no delay, so there is nothing to update.
                if (info == null) {
                    return;
                }
                postNetworkDelay(info.delay);
            }
        });

        mLightPlay.setOnStatusListener(new OnPlayStatusListener() {
            @Override
            public void onStatus(int status, int value1, int value2, int reportCode, String message) {
                // Status 2111 is dropped before logging.
                if (status == 2111) {
                    return;
                }
                MVPApp.logDebug(TAG + "[onStatus] code=" + status
                        + " value1=" + value1
                        + " value2=" + value2
                        + " reportCode=" + reportCode
                        + " message=" + message);
                switch (status) {
                    case 2001:
                        MVPApp.logDebug(TAG + "[onStatus = 2001] 画面开始渲染");
                        break;
                    case 2007:
                        MVPApp.logDebug(TAG + "[onStatus = 2007] 游戏正常退出，非用户主动退出");
                        // Same guard as onError: after 2011 the session end must not close the
                        // screen under the recharge dialog.
                        if (timeLimitEnded) {
                            break;
                        }
                        ToastUtils.show(message);
                        finish();
                        break;
                    case 2008:
                        MVPApp.logDebug(TAG + "[onStatus = 2008] 排队进度：" + value1 + "/" + value2);
                        // Only the first 2008 switches views; later progress updates only refresh
                        // the numbers, so the view is not rebuilt on each tick.
                        if (mBinding.flQueueUp.getVisibility() == View.GONE) {
                            switchUIType(UI_QUEUE);
                        }
                        updateQueueInfo(value1, value2);
                        break;
                    case 2022:
                        MVPApp.logDebug(TAG + "[onStatus = 2022] 云游戏开始排队");
                        break;
                    case 2011:
                        MVPApp.logDebug(TAG + "[onStatus = 2011] 余额不足，云游戏强制被回收");
                        // Set before the dialog so the 2007 and onError paths that follow are
                        // already muted.
                        timeLimitEnded = true;
                        showTimeUpDialog();
                        break;
                    case 2044:
                        MVPApp.logDebug(TAG + "[onStatus = 2044] 通过管理后台资源回收");
                        break;
                    case 2040:
                        MVPApp.logDebug(TAG + "[onStatus = 2040] 游戏画面出现 gameType=" + (gameDetailBean != null ? gameDetailBean.gameType : -1));
                        // The game surface is now visible, so the virtual pad can be attached.
                        showVirtualGamePad();
                        break;
                    case 2065:
                        MVPApp.logDebug(TAG + "[onStatus = 2065] 游戏内按键事件 " + value1);
                        break;
                    case 3001:
                        MVPApp.logDebug(TAG + "[onStatus = 3001] 调用stopGame() 退出游戏");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /** 在主线程更新延迟 */
    private void postNetworkDelay(double delay) {
        // Listener callbacks may arrive off the UI thread; posting to the main-looper handler
        // keeps view updates on it.
        handler.post(() -> updateNetworkDelay(delay));
    }

    /** 更新排队界面：排队人数或预计等待时长 */
    private void updateQueueInfo(int currentNum, int totalNum) {
        // Null user data counts as false, which shows the estimated wait instead of queue counts.
        boolean shouldShowCount1 = Store.getLoginInfo().userBean != null && Store.getLoginInfo().userBean.isShowQueueing;

        mBinding.tvQueueUpTitle.setText(shouldShowCount1 ? "当前云游戏火爆，需排队进入!" : "云电脑正在加载中，请稍候....");

        mBinding.llQueueUpInfo.setVisibility(shouldShowCount1 ? View.VISIBLE : View.GONE);
        mBinding.tvQueueUpWaitMin.setVisibility(shouldShowCount1 ? View.GONE : View.VISIBLE);
        
        if (shouldShowCount1) {
            // 排队中：currentNum=当前排队人数，totalNum=总人数
            mBinding.tvQueueUpCurrent.setText(String.valueOf(currentNum));
            mBinding.tvQueueUpTotal.setText(String.valueOf(totalNum));
        } else {
            // 显示预计等待时长，根据排队人数估算
            int waitMinutes = currentNum > 50 ? 2 : 1;
            mBinding.tvQueueUpWaitMin.setText("预计等待时长小于" + waitMinutes + "分钟");
        }
    }

    /** 显示余额不足提示 */
    private void showTimeUpDialog() {
        // A dialog already shown and resumed is left alone, so repeated 2011 does not stack
        // dialogs.
        if (timeUpDialog != null && timeUpDialog.isResumed()) {
            return;
        }
        // When the screen is not alive the request is deferred; onResume clears the flag and calls
        // this again.
        if (!MVPApp.isActivityAlive(this)) {
            pendingTimeUpDialog = true;
            return;
        }
        MVPApp.logDebug(TAG + "[时长耗尽] 弹出充值提示框");
        timeUpDialog = ConfirmDialog.showBalanceDialog(this, this::leaveForRecharge);
    }


    /**
     * Values for currentUIType; UI_QUEUE equals 1, the field's starting value.
     */
    private final int UI_QUEUE = 1;
    private final int UI_LOADING = 2;
    private final int UI_PLAYING = 3;
    /**
     * Hides all three frames and stops the ticker and banner loop first, so each branch only turns
     * on what its view needs. The playing branch calls startPlay and therefore needs mLightPlay
     * set, which only the prepared callback guarantees.
     */
    private void switchUIType(int targetLayout) {
        currentUIType = targetLayout;
        ImageLoader.setVisible(false, mBinding.flGame, mBinding.flQueueUp, mBinding.flLoading);

        handler.removeCallbacks(loadProgressRunnable);
        mBinding.bannerLoading.isAutoLoop(false);

        if (targetLayout == UI_QUEUE) {
            ImageLoader.setVisible(true, mBinding.flQueueUp);
        } else if (targetLayout == UI_LOADING) {
            ImageLoader.setVisible(true, mBinding.flLoading);
            Glide.with(this).load(DrawableIds.rocket).into(mBinding.ivLoadProgressRocket);
            mBinding.bannerLoading.isAutoLoop(true);
            // Restarts the ticker from the current loadingProgress, which is never reset here.
            handler.postDelayed(loadProgressRunnable, 200);
        } else if (targetLayout == UI_PLAYING) {
            handler.removeCallbacks(loadProgressRunnable);
            // The banner is no longer needed once playing, so its views are dropped.
            mBinding.bannerLoading.removeAllViews();
            ImageLoader.setVisible(true, mBinding.flGame);
            mLightPlay.startPlay(mBinding.lightPlayView, this);
        }
    }

    private void setupBanner(String[] imageUrls) {
        if (imageUrls == null || imageUrls.length == 0) {
            return;
        }

        // Blank entries are skipped; each kept URL is preloaded so the banner can show it without
        // a visible load.
        List<String> validImageUrls = new ArrayList<>();
        for (String url : imageUrls) {
            if (!TextUtils.isEmpty(url)) {
                validImageUrls.add(url);
                // 预加载所有图片
                Glide.with(this).load(url).apply(ImageLoader.buildOptions()).preload();
            }
        }
        // With no valid URL no adapter is set and the banner keeps its layout visibility.
        if (validImageUrls.isEmpty()) {
            return;
        }

        mBinding.bannerLoading.setAdapter(new BannerImageAdapter<String>(validImageUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(YtGameActivity.this).load(data).apply(ImageLoader.buildOptions()).into(holder.imageView);
            }
        });
        mBinding.bannerLoading.setVisibility(View.VISIBLE);
        // Three-second slides; switchUIType later turns auto loop off or back on as frames change.
        mBinding.bannerLoading
                .setLoopTime(3000)
                .isAutoLoop(true);
    }

    @Override
    public void onBackPressed() {
        // Back closes overlays first, in order: settings panel, then cloud keyboard, and only then
        // asks about leaving.
        if (ytSettingsPanel != null && ytSettingsPanel.isShowing()) {
            ytSettingsPanel.hide();
            return;
        }
        if (mIGamePadService != null && mIGamePadService.isKeyboardShowing()) {
            mIGamePadService.hideKeyboard();
            return;
        }

        // While queued, confirming calls leaveGame; in any other view the exit confirmation is
        // shown.
        if (currentUIType == UI_QUEUE) {
            ConfirmDialog.showQueueDialog(this, this::leaveGame);
        } else {
            showExitDialog();
        }
    }

    /** 退出前二次确认 */
    public void showExitDialog() {
        // Guard against a second copy while the first is resumed, same as timeUpDialog.
        if (exitGameDialog != null && exitGameDialog.isResumed()) {
            return;
        }
        MVPApp.logDebug(TAG + "[退出] 弹出退出确认框");
        exitGameDialog = ConfirmDialog.showExitGameDialog(this, this::exitGame);
    }

    /** 结束排队与游戏后关闭页面 */
    private void releaseAndFinish() {
        // Same exit sequence as leaveGame; both end the queued and the running session before
        // closing.
        GameLaunchHelper.exitZennoRio();
        GameLaunchHelper.exitGame();
        finish();
    }

    /**
     * Confirm action for the back-key queue dialog.
     */
    private void leaveGame() {
        GameLaunchHelper.exitZennoRio();
        GameLaunchHelper.exitGame();
        finish();
    }

    /**
     * Releases the two helper sessions without closing the screen; callers finish afterwards.
     */
    private void releaseGameSession() {
        GameLaunchHelper.exitGame();
        GameLaunchHelper.exitZennoRio();
    }

    @Override
    protected void onDestroy() {
        MVPApp.logDebug(TAG + "[onDestroy] 释放 SDK 与虚拟手柄");
        super.onDestroy();
        mPresenter.clear();
        // Null removes all pending work: the progress ticker, the delayed switch to playing and
        // queued latency updates, so none run after teardown.
        handler.removeCallbacksAndMessages(null); // 清除所有待办任务

        // Exit calls are tied to a loaded detail; without it no session was requested.
        if (gameDetailBean != null) {
            GameLaunchHelper.exitZennoRio();
            GameLaunchHelper.exitGame();
        }

        try {
            if (mIGamePadService != null) {
                mIGamePadService.onDestroy();
            }
            // Release comes before uninit; exceptions from either teardown step are swallowed so
            // destroy always completes.
            if (mLightPlay != null) {
                mLightPlay.release();
                mLightPlay.uninit();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public float getSizeInDp() {
        // Fixed value of 640 dp, measured along the width as isBaseOnWidth below returns true.
        return 640.0f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While playing with settings closed, a gamepad back key is consumed without opening
            // any dialog; all other back presses go through onBackPressed.
            if (currentUIType == UI_PLAYING && (ytSettingsPanel == null || !ytSettingsPanel.isShowing())) {
                if (GamepadInputUtils.isGamepadBackKey(event)) {
                    return true;
                }
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Game logic is paused before the stream; onResume resumes them in the same order after
        // telling the SDK it resumed.
        if (mLightPlay != null) {
            MVPApp.logDebug(TAG + "[onPause] 暂停串流与游戏");
            mLightPlay.pauseGame();   // 游戏逻辑
            mLightPlay.pauseStream();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLightPlay != null) {
            MVPApp.logDebug(TAG + "[onResume] 恢复串流与游戏");
            mLightPlay.onResume();
            mLightPlay.resumeGame();   // 游戏逻辑
            mLightPlay.resumeStream();
        }
        // Replays the balance dialog that showTimeUpDialog deferred while the screen was not
        // alive.
        if (pendingTimeUpDialog) {
            pendingTimeUpDialog = false;
            showTimeUpDialog();
        }
    }

    public IGamePadService getGamePadService() {
        return mIGamePadService;
    }

    public ILightPlay getLightPlay() {
        return mLightPlay;
    }

    /**
     * Falls back to the gamepad service's current type, and returns null when the service does not
     * exist yet.
     */
    public ProvideVirtualControlEntity getCurrentVirtualType() {
        if (currentVirtualType != null) {
            return currentVirtualType;
        }
        return mIGamePadService == null ? null : mIGamePadService.getCurrentVirtualType();
    }

    /**
     * Becomes true only in the gamepad's finish callback and is never reset.
     */
    public boolean isVirtualGamePadLoaded() {
        return virtualGamePadLoaded;
    }
}
