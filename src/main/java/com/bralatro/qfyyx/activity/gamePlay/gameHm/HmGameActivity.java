/*
 * Runs one cloud-streamed game session. The presenter loads the game details, the SDK is started
 * with the game's bid, and then the session either launches fresh with a token or joins a
 * teammate's session by cid and pin code. Status callbacks from the video view drive three
 * mutually exclusive screens: queue, loading with simulated progress, and game. On the first frame
 * the session applies settings, starts a once-a-second latency readout and, for room role 1,
 * fetches a pin code for the presenter. One Handler runs every timed task and is emptied in
 * onDestroy. Time-up signals from status callbacks and from scene changes both end in one dialog,
 * which waits for onResume if the activity can't show it yet.
 */
package com.bralatro.qfyyx.activity.gamePlay.gameHm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import toast.ToastUtils;

import com.bumptech.glide.Glide;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.CheckCloudServiceResult;
import com.privilin.hmcp.beans.Control;
import com.privilin.hmcp.beans.ControlInfo;
import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.UserInfo2;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.StreamType;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.OnContronListener;
import com.privilin.hmcp.listeners.OnGameIsAliveListener;
import com.privilin.hmcp.listeners.OnRelaunchGameListener;
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.settings.GameSettingsPanel;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.settings.HmcpSettings;
import com.bralatro.qfyyx.activity.shop.ShopCenterActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.HmSteamParams;
import com.bralatro.qfyyx.model.HmTokenBean;
import com.bralatro.qfyyx.model.HmUserParams;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.FloatDragHelper;
import com.bralatro.qfyyx.utils.GamepadInputUtils;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.MouseUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.ui.binding.HmPlayBinding;
import log.Logger;

public class HmGameActivity extends BaseActivity<HmPlayBinding> implements GameHmView, HmcpPlayerListener {

    private static final String LOG_TAG = "海马云游戏";
    private static final String LOG_STATUS = "[StatusCallBack]";

    /**
     * The LOG_STATUS prefix keeps status-code entries apart from other lines logged under the same
     * tag.
     */
    public void logStatusCallback(String message) {
        Logger.info(LOG_TAG, LOG_STATUS + message);
    }


    /** 等待 SDK 初始化的最大重试次数 */
    private static final int MAX_JOIN_RETRY = 30;
    /** 获取授权码最大重试次数 */
    private static final int MAX_PINCODE_RETRY = 3;

    private GameHmPresenter mPresenter;
    private GameDetailBean gameDetailBean;

    private AccountBean accountBean;

    private String steamPath;

    /**
     * Set in initData as roomId > 0, so a launch through start(), which passes no roomId, is
     * always solo.
     */
    private boolean isTeamMode;
    /**
     * Role 2 makes showGameDetail join an existing session instead of requesting a token. Role 1
     * makes requestPinCode act after the first frame. Any other value, including the default 0,
     * takes the plain launch path.
     */
    private int roomRole;
    private int roomId;
    private int roomNum;
    /**
     * initData overwrites this and roomCid with getStringExtra, so both are null after a launch
     * through start(), which puts neither extra.
     */
    private String roomPinCode = "";
    private String roomCid = "";
    /**
     * Copied from the game detail's hmBid. It is used both to initialise the SDK and as the access
     * key when a member joins through joinCloudControl.
     */
    private String bid;
    private GameSettingsPanel settingsPanel;

    /** 当前云端游戏的 cid */
    private String currentCid = "";

    /** 每秒读取视频延时并更新UI */
    private final Runnable networkDelayRunnable = new Runnable() {
        @Override
        public void run() {
            // Exceptions from reading latency are swallowed so the repost below always runs. The
            // loop therefore only stops when the Handler's callbacks are removed, either at the
            // first-frame restart or in onDestroy.
            try {
                updateNetworkDelay(mBinding.hmcpVideoView.getVideoLatency());
            } catch (Exception ignored) {
            }
            handler.postDelayed(this, 1000);
        }
    };

    /** 更新网络延时UI，按 <=30 绿 / 31~99 黄 / >=100 红 切换图标与文字颜色 */
    private void updateNetworkDelay(int ms) {
        if (mBinding == null) return;
        // The draggable settings button is recoloured with the same thresholds. For example, 30
        // gives the success style, 31 to 99 the warning style, and 100 or more the error style,
        // even while the readout row is hidden.
        mBinding.tvNetworkDelay.setText(ms + "ms");
        if (ms <= 30) {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_s);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#56D291"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_success);
        } else if (ms < 100) {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_w);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#FDA901"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_warning);
        } else {
            mBinding.ivNetworkDelay.setImageResource(DrawableIds.game_icon_wifi_e);
            mBinding.tvNetworkDelay.setTextColor(Color.parseColor("#FF5B5B"));
            mBinding.btnSettings.setBackgroundResource(DrawableIds.water_drop_error);
        }
    }

    /** 显示或隐藏网络延时 */
    public void showNetworkDelay(boolean visible) {
        if (mBinding == null) return;
        mBinding.llNetworkDelay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 更新排队信息 */
    private void updateQueueInfo(int myIndex, int waitTotalNum) {
        // The rank view needs a logged-in user bean with isShowQueueing set. Without one, the
        // queue screen shows a generic loading message and a rough wait estimate instead.
        boolean showRank = Store.getLoginInfo().userBean != null && Store.getLoginInfo().userBean.isShowQueueing;
        mBinding.tvQueueUpTitle.setText(showRank ? "当前云游戏火爆，需排队进入!" : "云电脑正在加载中，请稍候....");
        mBinding.llQueueUpInfo.setVisibility(showRank ? View.VISIBLE : View.GONE);
        mBinding.tvQueueUpWaitMin.setVisibility(showRank ? View.GONE : View.VISIBLE);
        if (showRank) {
            mBinding.tvQueueUpCurrent.setText(String.valueOf(myIndex));
            // The total shown is the caller's index plus those waiting, so index 5 with
            // waitTotalNum 20 displays 5 of 25.
            mBinding.tvQueueUpTotal.setText(String.valueOf(myIndex + waitTotalNum));
        } else {
            // The estimate only has two buckets: index 51 or above shows 2 minutes, and index 50
            // or below shows 1 minute.
            int minutes = myIndex > 50 ? 2 : 1;
            mBinding.tvQueueUpWaitMin.setText("预计等待时长小于" + minutes + "分钟");
        }
    }

    /** 根据外接鼠标状态切换PC模式（首帧到达时调用） */
    private void checkPcMouseMode() {
        // Only gameType 1 is handled; every other type, and a detail that has not arrived yet,
        // leaves the mouse mode alone.
        if (gameDetailBean == null || gameDetailBean.gameType != 1) {
            return;
        }
        String log;
        if (MouseUtils.hasExternalMouse()) {
            // 首帧已到达，此时有外接鼠标则切换PC模式
            mBinding.hmcpVideoView.setPCMouseMode(true);
            log = "[PC鼠标模式] PC游戏首帧检测到外接鼠标，已调用 setPCMouseMode(true)，SDK状态=" + mBinding.hmcpVideoView.isPCMouseMode();
        } else {
            log = "[PC鼠标模式] PC游戏首帧未检测到外接鼠标，跳过设置";
        }
        Logger.info(LOG_TAG, log);
    }

    /**
     * Every switch first hides all three containers and stops the progress animation and banner
     * loop. That way exactly one container is visible. A value other than STATE_QUEUE, STATE_LOADING
     * or STATE_GAME leaves everything hidden.
     */
    private void switchUiState(int uiType) {
        // Recorded before the views change because onBackPressed and onKeyDown read it to decide
        // how to react.
        currentUIType = uiType;

        ImageLoader.setVisible(false, mBinding.flGame, mBinding.flQueueUp, mBinding.flLoading);
        // Removing the progress task pauses the animation without resetting loadingProgress, so
        // entering the loading state again continues from the last value.
        handler.removeCallbacks(loadProgressRunnable);
        mBinding.bannerLoading.isAutoLoop(false);

        if (uiType == STATE_QUEUE) {
            ImageLoader.setVisible(true, mBinding.flQueueUp);
        } else if (uiType == STATE_LOADING) {
            ImageLoader.setVisible(true, mBinding.flLoading);
            Glide.with(this).load(DrawableIds.rocket).into(mBinding.ivLoadProgressRocket);
            mBinding.bannerLoading.isAutoLoop(true);
            handler.postDelayed(loadProgressRunnable, 200);
        } else if (uiType == STATE_GAME) {
            // The banner's child views are removed on entering the game, since the loading
            // carousel is no longer reachable from that state.
            mBinding.bannerLoading.removeAllViews();
            ImageLoader.setVisible(true, mBinding.flGame);
        }
    }

    private static final int STATE_QUEUE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_GAME = 3;
    /**
     * Starts at the queue value, but initData switches to the loading state before any callback
     * can read it.
     */
    private int currentUIType = STATE_QUEUE;

    private double loadingProgress = 0;
    private final DecimalFormat progressDf = new DecimalFormat("#.00");
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so every posted task may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * Never reset, so all polling attempts within one activity share the MAX_JOIN_RETRY budget.
     */
    private int joinRetryCount = 0;

    /** 加载进度动画：67% 以下每 200ms 涨 1，67%~99% 每 200ms 涨 0.01 */
    private final Runnable loadProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (loadingProgress >= 100) {
                mBinding.tvLoadProgress.setText("100.00%");
                return;
            }
            // Worked timing: 0 to 67 takes 67 ticks, about 13.4 s. 67 to 99 at 0.01 per tick takes
            // about 3200 ticks, roughly 640 s. At 99 the task stops reposting and the text stays
            // there until the state changes.
            if (loadingProgress < 67) {
                loadingProgress += 1;
            } else if (loadingProgress < 99) {
                loadingProgress += 0.01;
            } else {
                return;
            }
            mBinding.tvLoadProgress.setText(progressDf.format(loadingProgress) + "%");
            handler.postDelayed(this, 200);
        }
    };

    /**
     * Solo launch: no room extras are put, so roomId reads back as 0 and the activity is not in
     * team mode.
     */
    public static void start(Context context, String gameId, AccountBean accountBean, String steamPath) {
        Intent intent = new Intent(context, HmGameActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("steamPath", steamPath);
        intent.putExtra("accountBean", accountBean);
        context.startActivity(intent);
    }

    /**
     * Team launch carries no steamPath or accountBean, so those fields are null when
     * launchZennoRio builds its start parameters.
     */
    public static void startAsTeam(Context context, String gameId, int roomRole, int roomId, int roomNum,
                                   String pinCode, String cid) {
        Intent intent = new Intent(context, HmGameActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("roomRole", roomRole);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomNum", roomNum);
        intent.putExtra("pinCode", pinCode);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before loadGameDetail is called below. Its result arrives in
        // showGameDetail, which continues the launch.
        mPresenter = new GameHmPresenter(this);

        // 每次进入游戏时重置游戏设置
        HmcpSettings.resetSettings();

        // 初始化设置面板
        settingsPanel = new GameSettingsPanel(this, mBinding.panelSettings, mBinding.hmcpVideoView);
        settingsPanel.bindListeners();

        // 边缘吸附：网络延时吸附在1边，设置按钮吸附在3边
        int infoMargin = (int) (0 * getResources().getDisplayMetrics().density + 0.5f);
        int settingsMargin = (int) (0 * getResources().getDisplayMetrics().density + 0.5f);
        FloatDragHelper.enableEdgeAdhesion(mBinding.llNetworkDelay, FloatDragHelper.ADHERE_TOP, infoMargin, infoMargin);
        FloatDragHelper.enableEdgeAdhesion(mBinding.btnSettings, FloatDragHelper.ADHERE_LEFT_RIGHT, settingsMargin, settingsMargin);

        String gameId = getIntent().getStringExtra("gameId");
        steamPath = getIntent().getStringExtra("steamPath");
        accountBean = getIntent().getParcelableExtra("accountBean");
        roomRole = getIntent().getIntExtra("roomRole", 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        roomNum = getIntent().getIntExtra("roomNum", 0);
        roomPinCode = getIntent().getStringExtra("pinCode");
        roomCid = getIntent().getStringExtra("cid");
        // Team mode depends only on a positive roomId; roomRole then selects member or owner
        // behaviour.
        isTeamMode = roomId > 0;
        mPresenter.loadGameDetail(gameId);
        // Switching to loading starts the banner loop and the progress animation while the detail
        // request is in flight.
        switchUiState(STATE_LOADING);
    }

    @Override
    protected HmPlayBinding createBinding(LayoutInflater inflater) {
        return HmPlayBinding.inflate(inflater);
    }

    @Override
    public void initListeners() {
        mBinding.btnLoadingLogout.setOnClickListener(this::onLoadingLogoutClick);
        mBinding.btnQueueLogout.setOnClickListener(this::onQueueLogoutClick);
        mBinding.llKeyboard.setOnClickListener(this::onKeyboardClick);
        mBinding.btnSettings.setOnClickListener(this::onSettingsClick);
    }

    /**
     * Leaving from the loading screen only finishes; the cloud exits then run in onDestroy if the
     * game detail has arrived by then.
     */
    private void onLoadingLogoutClick(View view) {
        finish();
    }

    private void onQueueLogoutClick(View view) {
        // Leaving the queue needs confirmation; confirming runs both cloud exits before finishing.
        ConfirmDialog.showQueueDialog(this, this::exitGameCleanup);
    }

    private void exitGameCleanup() {
        GameLaunchHelper.exitZennoRio();
        GameLaunchHelper.exitGame();
        finish();
    }


    private void onKeyboardClick(View view) {
        Logger.info(LOG_TAG, "键盘按钮被点击");
        // Shows the SDK's virtual keyboard. onBackPressed hides it again with
        // switchKeyboard(false).
        mBinding.hmcpVideoView.switchKeyboard(true);
    }

    private void onSettingsClick(View view) {
        Logger.info(LOG_TAG, "【设置】打开设置面板");
        settingsPanel.show();
    }

    /** 显示时长耗尽弹框（幂等，防止多触发源重复弹出） */
    private ConfirmDialog timeUpDialog;
    /** 时间耗尽退出时等待的 dialog，resume 时弹出 */
    private boolean pendingTimeUpDialog;
    private void showTimeUpDialog() {
        // Several sources can report time-up, so a dialog that is already resumed blocks another
        // one from stacking.
        if (timeUpDialog != null && timeUpDialog.isResumed()) return;
        // When the activity cannot show a dialog, the flag defers it; onResume clears the flag and
        // calls back here.
        if (!MVPApp.isActivityAlive(this)) {
            // Activity 当前不可弹窗时，延后到 onResume 弹出
            pendingTimeUpDialog = true;
            return;
        }
        // Confirming the balance dialog ends the session and opens the shop through exitToShop.
        timeUpDialog = ConfirmDialog.showBalanceDialog(this, this::exitToShop);
    }

    private void exitAfterCleanup() {
        clearGameCache();
        finish();
    }

    private void exitToShop() {
        clearGameCache();
        finish();
        // The shop is started after finish(); the finishing activity is still a valid context for
        // startActivity.
        ShopCenterActivity.start(this, 2);
    }

    private void clearGameCache() {
        GameLaunchHelper.exitGame();
        GameLaunchHelper.exitZennoRio();
    }

    public void restartZennoRio() {
        // Asks the video view to relaunch the current cloud game. Only failures are surfaced, as a
        // toast, and a successful relaunch changes no UI here.
        mBinding.hmcpVideoView.relaunchGame(new OnRelaunchGameListener() {
            @Override
            public void success(boolean success) {
                if (!success) {
                    ToastUtils.showLong("重启游戏失败");
                }
            }

            @Override
            public void fail(String errorInfo) {
                ToastUtils.showLong("重启游戏失败：" + errorInfo);
            }
        });
    }

    public void showExitDialog() {
        // Same rule as the time-up dialog: a resumed exit dialog blocks a second one, and
        // confirming runs exitAfterCleanup.
        if (exitGameDialog != null && exitGameDialog.isResumed()) return;
        exitGameDialog = ConfirmDialog.showExitGameDialog(this, this::exitAfterCleanup);
    }

    private ConfirmDialog exitGameDialog;

    @Override
    public void showGameDetail(GameDetailBean bean) {
        // Stored first because showHmToken, checkPcMouseMode and onDestroy all read it later. A
        // non-null value also makes onDestroy run the cloud exits.
        gameDetailBean = bean;
        loadBanner(bean.publicImgUrlsList);
        if (settingsPanel != null) {
            settingsPanel.setGameDetail(bean, currentCid);
        }

        ImageLoader.loadResizedImage(mBinding.ivBall, bean.mainImg, 100);

        bid = bean.hmBid;
        // SDK initialisation is skipped when the detail carries no bid; the member path then polls
        // until its retry limit.
        if (!TextUtils.isEmpty(bid)) {
            HmCloudHelper.initSdk(MVPApp.getInstance(), bid);
        }

        // Members wait for the SDK and take control of the owner's session. Everyone else requests
        // a token, which returns through showHmToken.
        if (isTeamMode && roomRole == 2) {
            joinAsMember();
        } else {
            mPresenter.requestHmToken(bean.hmPackage, bean.gameInfoId);
        }
    }

    @Override
    public void showHmToken(HmTokenBean hmTokenBean) {
        // The cloud token is masked in logs; only the play time is written out.
        Logger.info(LOG_TAG, "cToken: ***");
        Logger.info(LOG_TAG, "playingTime: " + hmTokenBean.playingTime);
        launchZennoRio(hmTokenBean, gameDetailBean.hmPackage);
    }

    @Override
    public void showPinCodeResult(boolean success, String errorMsg) {
        String log;
        if (success) {
            log = "pinCode/cid 回传成功，成员可加入";
        } else {
            log = "pinCode/cid 回传失败: " + errorMsg;
        }
        Logger.info(LOG_TAG, log);
    }

    @Override
    public void showLeaveRoomResult(boolean success, String error) {
        String log;
        if (success) {
            log = "成员已进入云游戏通知成功";
        } else {
            log = "成员已进入云游戏通知失败: " + error;
        }
        Logger.info(LOG_TAG, log);
    }

    @Override
    public void HmcpPlayerStatusCallback(String statusJson) {
        try {
            Logger.info(LOG_TAG, "HmcpPlayerStatusCallback:" + statusJson);
            JSONObject obj = new JSONObject(statusJson);
            int status = obj.getInt(StatusCallbackUtil.STATUS);
            if (status == 1) {
                logStatusCallback("1-开始请求连接");
                mBinding.hmcpVideoView.play();
            } else if (status == 7) {
                logStatusCallback("7-需要排队");
                mBinding.hmcpVideoView.entryQueue();
            } else if (status == 13) {
                logStatusCallback("13-进\u2f0a队列消息");
                // The queue payload under "data" is itself a JSON string, so it is parsed a second
                // time.
                JSONObject queueData = new JSONObject(obj.getString("data"));
                int index = queueData.getInt("index");
                int waitTotalNum = queueData.getInt("waitTotalNum");
                // The screen is only switched while it is hidden, so repeated queue updates
                // refresh the numbers without resetting the UI.
                if (mBinding.flQueueUp.getVisibility() == View.GONE) {
                    switchUiState(STATE_QUEUE);
                }
                updateQueueInfo(index, waitTotalNum);
            } else if (status == 102) {
                logStatusCallback("102-第\u2f00帧动画到达");
                // Saved settings are applied as soon as the stream shows its first frame, before
                // the mouse check and the switch to the game view.
                HmcpSettings.applySettings(mBinding.hmcpVideoView);
                checkPcMouseMode();
                currentCid = HmcpManager.getInstance().getCloudId();
                if (settingsPanel != null && gameDetailBean != null) {
                    settingsPanel.setGameDetail(gameDetailBean, currentCid);
                }
                // Removing before posting keeps a single latency loop if the first-frame status
                // arrives more than once.
                handler.removeCallbacks(networkDelayRunnable);
                handler.post(networkDelayRunnable);
                showNetworkDelay(HmcpSettings.getSettings().showNetworkIcon);
                switchUiState(STATE_GAME);
                // A no-op unless this is the team owner (role 1), so solo sessions and members
                // skip it.
                requestPinCode();
            }
            // Checked for every status, including those handled above. A time-limit quit shows the
            // dialog and skips the helper's general handling.
            if (HmCloudHelper.isTimeLimitQuit(status, statusJson)) {
                showTimeUpDialog();
                return;
            }
            HmCloudHelper.handleStatusCallback(status, statusJson);
        } catch (Exception e) {
            Logger.info(LOG_TAG, "HmcpPlayerStatusCallback error：" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (settingsPanel != null && settingsPanel.isShowing()) {
            settingsPanel.hide();
            return;
        }
        if (mBinding.hmcpVideoView.isVirtualKeyBoardViewVisible()) {
            mBinding.hmcpVideoView.switchKeyboard(false);
            return;
        }
        if (currentUIType == STATE_QUEUE) {
            ConfirmDialog.showQueueDialog(this, this::finishGameFromDialog);
            return;
        }
        showExitDialog();
    }

    private void finishGameFromDialog() {
        GameLaunchHelper.exitZennoRio();
        GameLaunchHelper.exitGame();
        finish();
    }

    private void loadBanner(String[] imgUrls) {
        // Nothing changes for a null or empty array, or when every entry is empty. The banner then
        // keeps whatever adapter it had.
        if (imgUrls == null || imgUrls.length == 0) return;

        List<String> valid = new ArrayList<>();
        for (String url : imgUrls) {
            if (!TextUtils.isEmpty(url)) {
                valid.add(url);
                // Each valid URL is preloaded into Glide's cache with the same options the holder
                // uses, so slides appear without a fetch delay.
                Glide.with(this).load(url).apply(ImageLoader.buildOptions()).preload();
            }
        }
        if (valid.isEmpty()) return;

        mBinding.bannerLoading.setAdapter(new BannerImageAdapter<String>(valid) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(HmGameActivity.this)
                        .load(data)
                        .apply(ImageLoader.buildOptions())
                        .into(holder.imageView);
            }
        });
        mBinding.bannerLoading.setVisibility(View.VISIBLE);
        // The carousel auto-advances every 3000 ms; switchUiState turns the loop off and on as the
        // loading screen hides and shows.
        mBinding.bannerLoading
                .setLoopTime(3000)
                .isAutoLoop(true);
    }

    /**
     * The SDK user, the start bundle and the extra start parameters are all prepared before the
     * server is asked about a leftover session, so both play() calls below use the same bundle.
     */
    private void launchZennoRio(HmTokenBean hmTokenBean, String hmPackage) {
        String memberId = String.valueOf(Store.getLoginInfo().loginBean.memberId);
        String token = String.valueOf(Store.getLoginInfo().getToken());

        UserInfo userInfo = new UserInfo();
        userInfo.userId = memberId;
        userInfo.userToken = token;
        mBinding.hmcpVideoView.setUserInfo(userInfo);
        mBinding.hmcpVideoView.setConfigInfo("");

        Bundle bundle = new Bundle();
        bundle.putSerializable("orientation", ScreenOrientation.LANDSCAPE);
        bundle.putString("cToken", hmTokenBean.ctoken);
        bundle.putLong("playTime", hmTokenBean.playingTime);
        bundle.putInt("priority", hmTokenBean.priority);
        bundle.putString("appName", hmPackage);
        bundle.putString("appChannel", HmCloudHelper.APP_CHANNEL);
        bundle.putString("extraId", HmCloudHelper.ExtraID);
        // The stream type is sent as the enum's ordinal; joinCloudControl passes it the same way.
        bundle.putInt("streamType", StreamType.WEBRTC.ordinal());

        // protoData 携带会员 id
        HmUserParams userParams = new HmUserParams(Store.getLoginInfo().loginBean.memberId);
        bundle.putString("protoData", userParams.toBase64String());

        // Extra start parameters are set only when the detail is present. They carry hasAccount,
        // the account bean and steamPath, which are null for team launches.
        if (gameDetailBean != null) {
            HmSteamParams steamParams = new HmSteamParams(
                    gameDetailBean.hasAccount,
                    accountBean,
                    steamPath
            );
            IntentExtraData data = new IntentExtraData();
            HashMap<String, String> extra = new HashMap<>();
            extra.put("StartAppParams", steamParams.toBase64String());

            Logger.info(LOG_TAG, "steamParams: [hidden]");
            data.stringExtra = extra;
            mBinding.hmcpVideoView.setExtraData(data);
        }

        HmcpManager.getInstance().checkPlayingGame(userInfo, new OnGameIsAliveListener() {
            @Override
            public void success(List<CheckCloudServiceResult.ChannelInfo> channelInfoList) {
                if (channelInfoList != null && !channelInfoList.isEmpty()) {
                    Logger.info(LOG_TAG, "checkPlayingGame 云端存在未释放游戏，先释放游戏");
                    // Only the first leftover channel is released. play() runs only after that
                    // release succeeds, and a failed release finishes the activity.
                    CheckCloudServiceResult.ChannelInfo channelInfo = channelInfoList.get(0);
                    UserInfo2 userInfo2 = new UserInfo2();
                    userInfo2.userId = userInfo.userId;
                    userInfo2.userToken = userInfo.userToken;
                    userInfo2.userLevel = userInfo.userLevel;
                    userInfo2.userType = userInfo.userType;
                    HmcpManager.getInstance().setReleaseCid(
                            channelInfo.pkgName,
                            channelInfo.cid,
                            hmTokenBean.ctoken,
                            channelInfo.appChannel,
                            userInfo2,
                            null,
                            new OnSaveGameCallBackListener() {
                                @Override
                                public void success(boolean result) {
                                    Logger.info(LOG_TAG, "checkPlayingGame 云端游戏释放成功");
                                    mBinding.hmcpVideoView.play(bundle);
                                }

                                @Override
                                public void fail(String errorInfo) {
                                    ToastUtils.showShort("游戏释放错误，请重新启动游戏");
                                    Logger.info(LOG_TAG, "游戏释放错误: " + errorInfo);
                                    finish();
                                }
                            });
                } else {
                    Logger.info(LOG_TAG, "checkPlayingGame 云端不存在未释放游戏");
                    // No leftover session, so the bundle prepared above starts the game straight
                    // away.
                    mBinding.hmcpVideoView.play(bundle);
                }
            }

            @Override
            public void fail(String errorinfo) {
                // A failed check neither plays nor finishes, so the loading screen stays up until
                // the user leaves.
                ToastUtils.showShort("检查云端游戏状态错误：" + errorinfo);
                Logger.info(LOG_TAG, "checkPlayingGame 检查云端游戏状态错误: " + errorinfo);
            }
        });
    }

    private void joinAsMember() {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = String.valueOf(Store.getLoginInfo().loginBean.memberId);
        userInfo.userToken = String.valueOf(Store.getLoginInfo().getToken());
        mBinding.hmcpVideoView.setUserInfo(userInfo);

        // 轮询等待 SDK 初始化完成
        handler.removeCallbacks(joinMemberRunnable);
        handler.post(joinMemberRunnable);
    }

    private final Runnable joinMemberRunnable = new Runnable() {
        @Override
        public void run() {
            // INIT_SUCCESS is read as a static flag. Worked count: while joinRetryCount++ < 30,
            // the check repeats every 300 ms. Counts 0 to 29 retry, about 9 s in all, and the next
            // failed check gives up and finishes.
            if (HmcpManager.INIT_SUCCESS) {
                joinCloudControl();
            } else {
                if (joinRetryCount++ < MAX_JOIN_RETRY) {
                    handler.postDelayed(this, 300);
                } else {
                    ToastUtils.showLong("SDK初始化超时，加入失败");
                    finish();
                }
            }
        }
    };

    private void joinCloudControl() {
        // The member connects to the owner's session using the cid and pin code from the intent
        // and the bid from the game detail.
        Control control = new Control();
        control.cid = roomCid;
        control.pinCode = roomPinCode;
        control.accessKeyID = bid;
        control.orientation = ScreenOrientation.LANDSCAPE;
        control.isIPV6 = false;
        mBinding.hmcpVideoView.contronPlay(StreamType.WEBRTC.ordinal(), control, new OnContronListener() {
            @Override
            public void contronResult(boolean success, String error) {
                if (success) {
                    Logger.info(LOG_TAG, "成员获取控制权成功，已加入云游戏");
                    // On success the presenter reports the member's entry for this room, and the
                    // answer arrives in showLeaveRoomResult. A failure or a later loss of control
                    // finishes the activity.
                    mPresenter.leaveRoom(roomId);
                } else {
                    Logger.info(LOG_TAG, "成员获取控制权失败: " + error);
                    ToastUtils.showLong("加入云游戏失败：" + error);
                    finish();
                }
            }

            @Override
            public void contronLost() {
                ToastUtils.showShort("失去控制权");
                finish();
            }

            // Only contronResult and contronLost matter for a member joining, so the other
            // listener methods do nothing here.
            @Override
            public void controlQuery(boolean success, List<ControlInfo> controlInfoList, String error) {
            }

            @Override
            public void controlDistribute(boolean success, List<ControlInfo> controlInfoList, String error) {
            }

            @Override
            public void pinCodeResult(boolean success, String requestNo, String pinCode, String errorInfo) {
            }
        });
    }

    /**
     * Never reset, so a session gets at most MAX_PINCODE_RETRY retries in total, even across
     * repeated first-frame statuses.
     */
    private int pinCodeRetryCount = 0;

    private void requestPinCode() {
        // Only the room owner in team mode asks for a pin code; every other case returns
        // immediately.
        if (!isTeamMode || roomRole != 1) return;

        mBinding.hmcpVideoView.getPinCode(new OnContronListener() {
            @Override
            public void contronResult(boolean success, String error) {
            }

            @Override
            public void contronLost() {
            }

            @Override
            public void controlQuery(boolean success, List<ControlInfo> controlInfoList, String error) {
            }

            @Override
            public void controlDistribute(boolean success, List<ControlInfo> controlInfoList, String error) {
            }

            @Override
            public void pinCodeResult(boolean success, String requestNo, String pinCode, String error) {
                if (success) {
                    Logger.info(LOG_TAG, "获取授权码成功 cid=" + requestNo);
                    // The requestNo returned with the pin code is logged and submitted as the cid
                    // for the room.
                    mPresenter.submitPinCode(roomId, pinCode, requestNo);
                } else {
                    // Worked count: failures seen at counts 0, 1 and 2 retry after 2 s. That
                    // allows up to four attempts, and the fourth failure is only logged.
                    if (pinCodeRetryCount++ < MAX_PINCODE_RETRY) {
                        Logger.info(LOG_TAG, "获取授权码失败，稍后重试: " + error);
                        handler.postDelayed(() -> requestPinCode(), 2000);
                    } else {
                        Logger.info(LOG_TAG, "获取授权码失败: " + error);
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback is forwarded to the video view so the SDK can pause, resume and
        // release the stream together with the activity.
        mBinding.hmcpVideoView.onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        mBinding.hmcpVideoView.onRestart(-1);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        mBinding.hmcpVideoView.onResume();
        super.onResume();
        // Checked after super.onResume so the deferred time-up dialog is raised while the activity
        // can show it.
        if (pendingTimeUpDialog) {
            pendingTimeUpDialog = false;
            showTimeUpDialog();
        }
    }

    @Override
    protected void onStop() {
        mBinding.hmcpVideoView.onStop();
        Logger.info(LOG_TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onPause() {
        mBinding.hmcpVideoView.onPause();
        Logger.info(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The video view is destroyed and released first. Then the presenter is cleared and every
        // Handler task is dropped: progress, latency, join polling and pin retries. The cloud
        // exits run only if a game detail was loaded.
        mBinding.hmcpVideoView.onDestroy();
        mBinding.hmcpVideoView.release();
        Logger.info(LOG_TAG, "onDestroy");
        super.onDestroy();
        mPresenter.clear();
        handler.removeCallbacksAndMessages(null);
        if (gameDetailBean != null) {
            GameLaunchHelper.exitZennoRio();
            GameLaunchHelper.exitGame();
        }
    }

    /**
     * The remaining player-listener callbacks have empty bodies; session flow is driven by
     * HmcpPlayerStatusCallback and onSceneChanged.
     */
    @Override
    public void onInputMessage(String s) {
    }

    @Override
    public void onSceneChanged(String json) {
        try {
            Logger.info(LOG_TAG, "onSceneChanged:" + json);
            JSONObject obj = new JSONObject(json);
            String sceneId = obj.getString("sceneId");
            switch (sceneId) {
                case "play":
                    JSONObject extraInfo = HmCloudHelper.optJsonObject(obj, "extraInfo");
                    if (extraInfo != null && extraInfo.has("cid")) {
                        currentCid = extraInfo.optString("cid", "");
                        if (settingsPanel != null) {
                            settingsPanel.setGameDetail(gameDetailBean, currentCid);
                        }
                    }
                    break;
                case "stop":
                    JSONObject stopInfo = HmCloudHelper.optJsonObject(obj, "extraInfo");
                    boolean isTimeLimit = stopInfo != null && HmCloudHelper.isTimeLimitKey(stopInfo.optString("reason"));
                    // The short-circuit in isTimeLimit guarantees stopInfo is non-null here. An
                    // "ownerExit" quit type suppresses the dialog even when the reason is a time
                    // limit.
                    if (isTimeLimit && !"ownerExit".equals(stopInfo.optString("gameQuitType"))) {
                        // 时长耗尽强制退出 → 弹窗
                        Logger.info(LOG_TAG, "onSceneChanged stop 时长耗尽：" + json);
                        showTimeUpDialog();
                    } else {
                        // 用户主动退出/其他原因结束游戏，不弹窗
                        Logger.info(LOG_TAG, "onSceneChanged stop 非时长耗尽：" + json);
                    }
                    break;
            }
        } catch (Exception e) {
            Logger.info(LOG_TAG, "onSceneChanged error：" + e.getMessage());
        }
    }

    @Override
    public void onPlayStatus(int status, long position, String error) {
    }

    @Override
    public void onError(ErrorType errorType, String exception) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onPermissionNotGranted(String permissions) {
        Logger.info(LOG_TAG, "onPermissionNotGranted: " + permissions);
    }

    @Override
    public void onNetworkChanged(NetWorkState netWorkState) {
    }

    @Override
    public void onInterceptIntent(String content) {
    }

    @Override
    public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status) {
    }

    @Override
    public void onCloudDeviceStatus(String status) {
    }

    @Override
    public void onInputDevice(int inputDeviceId, int state) {
    }

    @Override
    public void onMiscResponse(String data) {
    }

    @Override
    public void onPlayerError(String errorType, String error) {
    }

    @Override
    public void onExitQueue() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the game is showing and the settings panel is closed, a gamepad back key is
        // consumed. The default key handling therefore never sees it.
        if (currentUIType == STATE_GAME && (settingsPanel == null || !settingsPanel.isShowing())) {
            if (GamepadInputUtils.isGamepadBackKey(event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
