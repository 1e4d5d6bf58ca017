/*
 * Shows one cloud game's detail page and starts, queues or resumes that game. The presenter
 * fetches the detail, recommendations, member status, accounts and start-check results, and hands
 * each back through the view callbacks, which fill the page and recompute the play button.
 * updatePlayButton picks the button label from the detail, the app-wide current ball and
 * superVipLimited, and the click handler reads that label back to choose an action. A start
 * request ends in onYunCheckResult, which launches the matching game screen, opens the queue
 * dialog or marks the game limited. The chosen account lives in currentAccount, is mirrored in
 * each bean's selected flag and is passed to GameLaunchHelper.
 */
package com.bralatro.qfyyx.activity.gameDetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameLabelAdapter;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameRecommendAdapter;
import com.bralatro.qfyyx.activity.gameDetail.adapter.GameStrategyAdapter;
import com.bralatro.qfyyx.activity.gameDetail.dialog.AccountEditDialog;
import com.bralatro.qfyyx.activity.gameDetail.dialog.AccountSelectDialog;
import com.bralatro.qfyyx.activity.gameDetail.dialog.OtherVersionDialog;
import com.bralatro.qfyyx.activity.gameDetail.model.AccountBean;
import com.bralatro.qfyyx.activity.gameDetail.model.GameBallBean;
import com.bralatro.qfyyx.activity.gameDetail.model.SteamPathBean;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.gamePlay.gameYt.YtGameActivity;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.web.HtmlContentActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.dialog.GameQueueDialog;
import com.bralatro.qfyyx.model.CheckMemberBean;
import com.bralatro.qfyyx.model.GameDetailBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.AvatarUtils;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.RealNameChecker;

import app.ui.binding.GameDetailBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameDetailActivity extends BaseActivity<GameDetailBinding> implements GameDetailView {

    /**
     * Created in initData; onNewIntent and the click handlers call it without a null check, so
     * they depend on initData having run first.
     */
    private GameDetailPresenter mPresenter;
    /**
     * Null until onGameDetailLoaded. Methods that need it either return early or are reached only
     * after it is set.
     */
    private GameDetailBean gameDetailBean;
    /**
     * Replaced by each start-check result and cleared on a new intent. launchGame passes its hmy
     * or yutian path, or null when no result has arrived yet.
     */
    private SteamPathBean steamPathBean;

    /**
     * Set by a channel-2 queue in onYunCheckResult or by a superVip member check. updatePlayButton
     * then shows the maintenance label unless this game is already the current ball. Only
     * onNewIntent clears it.
     */
    private boolean superVipLimited;

    /**
     * Bound to the main looper so the delayed restart runs on the UI thread; onDestroy drops its
     * pending callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cleared and refilled in place, so the instance returned by getAccountList keeps showing the
     * latest load.
     */
    private final ArrayList<AccountBean> accountList = new ArrayList<>();
    private AccountBean currentAccount;

    /**
     * Appended to the maintenance message; replaced only by a non-empty server value and restored
     * on a new intent.
     */
    private String maintenanceTime = "1-2小时";

    /**
     * Switch-game path: ends the current queued (status 1) or running (status 2) session, then
     * starts this game 500 ms later. The two checks are separate ifs, so any other status only
     * waits and starts. With no ball it returns before showing loading, so no start happens.
     */
    private void checkZennoRioStatus() {
        if (MVPApp.getInstance().getCurrentBall() == null) {
            return;
        }
        showLoading();
        if (MVPApp.getInstance().getCurrentBall().zennoRioUserStatus == 1) {
            //排队中
            GameLaunchHelper.exitGame();
        }
        if (MVPApp.getInstance().getCurrentBall().zennoRioUserStatus == 2) {
            //运行中
            GameLaunchHelper.exitZennoRio();
        }
        // startYunGameAfterLoading hides the loading shown above, so the two always pair up.
        handler.postDelayed(this::startYunGameAfterLoading, 500);
    }

    /**
     * Kept so onAccountsLoaded can refresh the dialog while it is resumed.
     */
    private AccountSelectDialog accountChooseDialog;

    /**
     * Matches on zennoRioId first, then gameInfoId. A null id on the ball never matches.
     */
    private boolean isCurrentGame(GameBallBean bean) {
        if (bean == null || gameDetailBean == null) {
            return false;
        }
        // A zennoRioId match wins even when the gameInfoId values differ.
        if (bean.zennoRioId != null && bean.zennoRioId.equals(gameDetailBean.zennoRioId)) {
            return true;
        }
        return bean.gameInfoId != null && bean.gameInfoId.equals(gameDetailBean.gameInfoId);
    }

    private void startYunGameAfterLoading() {
        hideLoading();
        // Runs on the handler after the exit calls, so the new start request follows them.
        mPresenter.startYunGame();
    }


    private void onRecommendItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list handed to the adapter, which the listener lambda
        // captures.
        GameListBean item = (GameListBean) list.get(position);
        // Opens the recommended game through launch, which sends a fresh intent carrying its id.
        launch(this, item.id);
    }

    private void onStrategyItemClick(List list, BaseQuickAdapter adapter, View view, int position) {
        GameStrategyAdapter.StrategyBean item = (GameStrategyAdapter.StrategyBean) list.get(position);
        HtmlContentActivity.start(this, item.title, item.content);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOtherVersionClick(View view) {
        // Opens nothing on a null or empty version list; onGameDetailLoaded also hides the button
        // in that case.
        if (gameDetailBean != null && gameDetailBean.getVersionList() != null
                && !gameDetailBean.getVersionList().isEmpty()) {
            OtherVersionDialog.newInstance(this, gameDetailBean.getVersionList());
        }
    }

    private void showMaintenanceDialog() {
        String message;
        // The game's own maintenance flag gives the message without a time. The other case, a
        // member or queue limit, appends maintenanceTime.
        if (gameDetailBean != null && gameDetailBean.isMaintenance == 1) {
            message = "当前游戏正在维护中";
        } else {
            message = "当前游戏正在维护中，预计维护时间" + maintenanceTime;
        }
        ConfirmDialog2.show(this, "维护中", message, "确认", null);
    }

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        // The "gameId" extra is read back in initData and onNewIntent.
        intent.putExtra("gameId", id);
        context.startActivity(intent);
    }

    private void launchGame() {
        if (gameDetailBean == null) {
            return;
        }

        // Only "hmy" picks the Hm screen with the hmy path. Any other value, including null, goes
        // to the Yt screen with the yutian path.
        if ("hmy".equals(gameDetailBean.defaultStart)) {
            String steamPath = steamPathBean != null ? steamPathBean.hmy : null;
            HmGameActivity.start(this, gameDetailBean.id, currentAccount, steamPath);
        } else {
            String steamPath = steamPathBean != null ? steamPathBean.yutian : null;
            YtGameActivity.launch(this, gameDetailBean.id, currentAccount, steamPath);
        }
    }

    @Override
    public void onAccountsLoaded(List<AccountBean> accounts) {
        accountList.clear();
        accountList.addAll(accounts);
        // Re-resolves the old choice against the new list. When that gives null, the first account
        // is selected. An empty list leaves currentAccount as findAccountById returned it and
        // selects nothing.
        currentAccount = GameLaunchHelper.findAccountById(currentAccount, accountList);
        if (!accountList.isEmpty()) {
            selectAccount(currentAccount == null ? accountList.get(0) : currentAccount);
        }
        // Refreshes only a dialog that is resumed.
        if (accountChooseDialog != null && accountChooseDialog.isResumed()) {
            accountChooseDialog.refreshAccounts();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new GameDetailPresenter(this);
        String id = getIntent().getStringExtra("gameId");
        // Both results reach updatePlayButton. Before the detail loads it returns early, but the
        // flag set by onMemberChecked is still read once onGameDetailLoaded calls it, so either
        // arrival order ends with the same label.
        mPresenter.loadGameDetail(id);
        mPresenter.checkMember(id);
    }

    @Override
    public void onYunCheckResult(YunCheckBean bean, SteamPathBean steamPath) {
        this.steamPathBean = steamPath;

        // A channel-2 queue is treated as a limit. The game is shown as under maintenance, the
        // ball is not updated and nothing launches.
        if (bean.channelType == 2 && bean.queueNum > 0) {
            superVipLimited = true;
            if (!TextUtils.isEmpty(bean.maintenanceTime)) {
                maintenanceTime = bean.maintenanceTime;
            }
            updatePlayButton();
            return;
        }

        //缓存信息
        MVPApp.getInstance().updateCurrentBall(gameDetailBean.gameInfoId, bean);

        // Example: channelType 1 with freeQueueNum 0 launches at once. channelType 1 with
        // freeQueueNum 3 starts the ball refresh and opens the queue dialog. A result matching
        // neither branch only updates the cached ball.
        if ((bean.freeQueueNum == 0 && bean.channelType == 1)
                || (bean.queueNum == 0 && bean.channelType == 2)) {
            //启动游戏
            launchGame();
        } else if (bean.queueNum > 0 || bean.freeQueueNum > 0) {
            MVPApp.getInstance().startRefreshBall();
            //排队
            GameQueueDialog.newInstance(this);
            updatePlayButton();
        }
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.btnOtherVersion.setOnClickListener(this::onOtherVersionClick);

        // The action is chosen from the label text updatePlayButton last set, so both must use the
        // same strings.
        mBinding.btnPlay.setOnClickListener(new DebouncedClickListener() {
            private void retryPlay() {
                // Called after the switch confirmation; exits the other session before starting
                // this one.
                checkZennoRioStatus();
            }

            private void handlePlayAction(String playText) {
                if ("立即秒玩".equals(playText)) {
                    mPresenter.startYunGame();
                } else if ("切换游戏".equals(playText)) {
                    ConfirmDialog2.showSwitchGame(GameDetailActivity.this, this::retryPlay);
                } else if (playText.contains("排队中")) {
                    GameQueueDialog.newInstance(GameDetailActivity.this);
                } else if ("返回游戏".equals(playText)) {
                    launchGame();
                }
            }

            @Override
            public void onDebouncedClick(View v) {
                String playText = mBinding.tvPlay.getText().toString().trim();
                // Checked before login, so a logged-out user still gets the maintenance dialog.
                if ("维护中".equals(playText)) {
                    showMaintenanceDialog();
                    return;
                }
                if (!Store.getLoginInfo().isLogin()) {
                    LoginActivity.start(GameDetailActivity.this);
                    return;
                }
                // The action runs only from the real-name check's callback, with the label
                // captured at click time.
                RealNameChecker.checkRealAuth(GameDetailActivity.this, RealNameChecker.TYPE_GAME, () -> handlePlayAction(playText));
            }
        });

        mBinding.btnAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!Store.getLoginInfo().isLogin()) {
                    LoginActivity.start(GameDetailActivity.this);
                    return;
                }
                // Stored in the field so later account loads can refresh the open dialog.
                accountChooseDialog = AccountSelectDialog.newInstance(
                        GameDetailActivity.this, gameDetailBean, currentAccount,
                        new AccountSelectDialog.OnAccountActionListener() {
                            @Override
                            public void onManualLogin() {
                                // Clears the account and releases this game's account binding.
                                // performClick then replays the play button's debounced,
                                // label-driven logic.
                                currentAccount = null;
                                GameLaunchHelper.releaseYyxGame(gameDetailBean.gameInfoId);
                                mBinding.btnPlay.performClick();
                            }

                            @Override
                            public void onPlay(AccountBean account) {
                                currentAccount = account;
                                // A null account is handled like manual login: the binding is
                                // released, not set.
                                if (account == null) {
                                    GameLaunchHelper.releaseYyxGame(gameDetailBean.gameInfoId);
                                } else {
                                    GameLaunchHelper.selectAccount(gameDetailBean.gameInfoId, account);
                                }
                                mBinding.btnPlay.performClick();
                            }

                            @Override
                            public void onAccountSelected(AccountBean account) {
                                // Only changes the selection; it does not start play.
                                selectAccount(account);
                            }

                            @Override
                            public void onAddAccount() {
                                if (gameDetailBean == null) return;
                                AccountEditDialog.showAdd(GameDetailActivity.this, gameDetailBean.gameInfoId, gameDetailBean.gameName);
                            }
                        });
            }

        });
    }

    @Override
    public void onGameDetailLoaded(GameDetailBean detail) {
        this.gameDetailBean = detail;

        // The banner is set up only when the image array is non-null: no indicator, auto-loop
        // every 3000 ms, images resized to 500 (the cover uses 200).
        if (detail.publicImgUrlsList != null) {
            mBinding.banner.removeIndicator();
            mBinding.banner.isAutoLoop(true).setLoopTime(3000)
                    .setAdapter(new BannerImageAdapter<String>(Arrays.asList(detail.publicImgUrlsList)) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            ImageLoader.loadResizedImage(holder.imageView, data, 500);
                        }
                    });
        }

        ImageLoader.loadResizedImage(mBinding.ivCover, detail.coverImg, 200);
        mBinding.tvGameName.setText(ImageLoader.nullToEmpty(detail.gameName));
        mBinding.tvGameSubTitle.setText(ImageLoader.nullToEmpty(detail.recommonDesc));
        mBinding.tvStar.setText(ImageLoader.nullToEmpty(detail.star));

        mBinding.recyclerViewLabel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A null category array becomes an empty list, so the adapter always gets a list.
        mBinding.recyclerViewLabel.setAdapter(new GameLabelAdapter(detail.categoryNameList == null ? new ArrayList<>() : Arrays.asList(detail.categoryNameList)));

        // The avatar resource is chosen from the game id.
        mBinding.ivShareAvatar.setImageResource(AvatarUtils.getAvatarResId(detail.id));
        mBinding.tvGameDesc.setText(ImageLoader.nullToEmpty(detail.gameDesc));
        showStrategy(detail.strategyList);
        mBinding.btnOtherVersion.setVisibility(detail.getVersionList() != null && !detail.getVersionList().isEmpty() ? View.VISIBLE : View.GONE);
        // Runs after gameDetailBean is set, so a limit already recorded by onMemberChecked takes
        // effect here.
        updatePlayButton();
        // Shown when the game has account shelves or shSupport equals 1.
        mBinding.btnAccount.setVisibility(detail.hasGameAccountShelves || detail.shSupport == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecommendLoaded(List<GameListBean> recommends) {
        // The section is hidden for a null or empty list, and the method returns before any
        // adapter is built.
        mBinding.llRecommend.setVisibility(recommends == null || recommends.isEmpty() ? View.GONE : View.VISIBLE);
        if (recommends == null || recommends.isEmpty()) return;
        mBinding.recyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        GameRecommendAdapter adapter = new GameRecommendAdapter(recommends);
        mBinding.recyclerViewRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onRecommendItemClick(recommends, adapter1, view, position));
    }

    @Override
    protected GameDetailBinding createBinding(LayoutInflater inflater) {
        return GameDetailBinding.inflate(inflater);
    }

    public ArrayList<AccountBean> getAccountList() {
        return accountList;
    }

    public void loadAccounts() {
        mPresenter.loadAccounts();
    }

    /**
     * Example: a ball for another game plus superVipLimited gives the maintenance label. A ball
     * for this game queued on channel 1 with freeQueueNum 0 gives "排队中 排1位" through Math.max. A
     * current-game status other than 1 or 2 leaves the text as it was.
     */
    public void updatePlayButton() {
        if (gameDetailBean == null) {
            return;
        }
        GameBallBean gameBall = MVPApp.getInstance().getCurrentBall();
        // A session of this game that is already queued or running bypasses the maintenance label,
        // so it can still be joined.
        boolean isCurrentPlay = gameBall != null && !gameBall.isEmpty() && isCurrentGame(gameBall);

        if (!isCurrentPlay) {
            if (gameDetailBean.isMaintenance == 1
                    || superVipLimited) {
                mBinding.ivPlay.setVisibility(View.GONE);
                mBinding.tvPlay.setText("维护中");
                mBinding.tvPlay.setTextColor(Color.WHITE);
                mBinding.btnPlay.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(49, 56, 73)));
                return;
            }
        }
        // Undoes the tint and text color the maintenance branch sets, since the same views are
        // reused across updates.
        mBinding.btnPlay.setBackgroundTintList(null);
        mBinding.tvPlay.setTextColor(Color.BLACK);

        // The play icon shows only when there is no ball.
        mBinding.ivPlay.setVisibility(gameBall != null && !gameBall.isEmpty() ? View.GONE : View.VISIBLE);
        if (gameBall == null || gameBall.isEmpty()) {
            mBinding.tvPlay.setText("立即秒玩");
        } else {
            if (!isCurrentGame(gameBall)) {
                mBinding.tvPlay.setText("切换游戏");
            } else {
                // 1: 排队中, 2: 运行中
                if (gameBall.zennoRioUserStatus == 1) {
                    int number = gameBall.channelType == 2 ? gameBall.queueNum : gameBall.freeQueueNum;
                    mBinding.tvPlay.setText("排队中 排" + Math.max(1, number) + "位");
                }
                if (gameBall.zennoRioUserStatus == 2) {
                    mBinding.tvPlay.setText("返回游戏");
                }
            }
        }
    }

    public void selectAccount(AccountBean account) {
        // Unmarks the previous bean so only one account is flagged selected.
        if (currentAccount != null) {
            currentAccount.selected = false;
        }
        currentAccount = account;
        // account must be non-null; it is dereferenced here.
        account.selected = true;
        mBinding.btnAccount.setText(ImageLoader.nullToEmpty(account.account));
        // Before the detail loads, only the local selection and label change; GameLaunchHelper is
        // told once a gameInfoId exists.
        if (gameDetailBean == null) {
            return;
        }
        GameLaunchHelper.selectAccount(gameDetailBean.gameInfoId, account);
    }

    public void showStrategy(List<GameStrategyAdapter.StrategyBean> strategyList) {
        // The section is hidden for a null or empty list; otherwise it shows a two-column grid.
        mBinding.llStrategy.setVisibility(strategyList == null || strategyList.isEmpty() ? View.GONE : View.VISIBLE);
        if (strategyList == null || strategyList.isEmpty()) return;
        mBinding.recyclerViewStrategy.setLayoutManager(new GridLayoutManager(this, 2));
        GameStrategyAdapter adapter = new GameStrategyAdapter(strategyList);
        mBinding.recyclerViewStrategy.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onStrategyItemClick(strategyList, adapter1, view, position));
    }

    @Override
    public void onMemberChecked(CheckMemberBean checkMemberBean) {
        // A superVip member is limited the same way as a channel-2 queue. A null or non-super
        // result leaves the flag as it was.
        if (checkMemberBean != null && checkMemberBean.superVip) {
            superVipLimited = true;
            if (!TextUtils.isEmpty(checkMemberBean.maintenanceTime)) {
                maintenanceTime = checkMemberBean.maintenanceTime;
            }
            updatePlayButton();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.clear();
        }
        // Removes the pending delayed start so startYunGameAfterLoading cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent, so a recreated screen shows this game, not the first one.
        setIntent(intent);
        String id = intent.getStringExtra("gameId");
        // Resets per-game state so the previous game's limit, time, account and launch paths do
        // not carry over before the new results arrive.
        superVipLimited = false;
        maintenanceTime = "1-2小时";
        currentAccount = null;
        steamPathBean = null;
        mPresenter.loadGameDetail(id);
        mPresenter.checkMember(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current ball may have changed while the screen was hidden, so the label is
        // recomputed and accounts are reloaded on every resume.
        updatePlayButton();
        loadAccounts();
    }
}
