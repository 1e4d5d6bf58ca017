/*
 * Shows one team room to its owner or a member and drives it from a status poll until the team
 * leaves or enters a cloud game session. initData reads the room id and asks RoomDetailPresenter
 * for the room detail. onRoomDetailLoaded stores the owner flag and game id, then starts
 * pollRunnable, which calls the owner or member status request depending on that flag. Each status
 * reply is pushed into RoomInfoFragment and ChatFragment. A reply can also open the owner's
 * online-check dialog with its dissolve countdown, the member's start prompt, or the cloud-game
 * check. All callbacks and both runnables run on the main looper, so the flag fields are only
 * touched from that thread.
 */
package com.bralatro.qfyyx.activity.team.roomDetail;

import app.ui.binding.RoomDetailBinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gamePlay.gameHm.HmGameActivity;
import com.bralatro.qfyyx.activity.team.bean.RoomDetailBean;
import com.bralatro.qfyyx.activity.team.bean.RoomStatusBean;
import com.bralatro.qfyyx.activity.team.roomDetail.chat.ChatFragment;
import com.bralatro.qfyyx.activity.team.roomDetail.roomInfo.RoomInfoFragment;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.YunCheckBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.KeyboardUtils;

import security.TokenUtils;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class RoomDetailActivity extends BaseActivity<RoomDetailBinding> implements RoomDetailView, RoomInfoFragment.RoomInfoListener {

    private RoomDetailPresenter mPresenter;
    private RoomDetailBean detailBean;
    private RoomStatusBean statusBean;

    private RoomInfoFragment roomInfoFragment;
    private ChatFragment chatFragment;

    /**
     * Read from the "roomId" extra; a value at or below 0 closes the screen before any request is
     * sent.
     */
    private int roomId;
    /**
     * 1 means this user owns the room. The value picks the poll endpoint, the exit action, and the
     * role value (1 or 2) sent with the cloud-game check and game launch. It stays 0 until the
     * detail loads.
     */
    private int isOwner = 0;
    /**
     * Filled from gameConfigId; sent as the game info id in the cloud-game check and, as a string,
     * to the game launch.
     */
    private int gameId = 0;

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick issues one status request and reposts itself 3000 ms later without waiting for the
     * reply. The 3 s spacing is therefore measured from request to request, not from reply to
     * request.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isOwner == 1) {
                mPresenter.pollOwnerStatus(roomId);
            } else {
                mPresenter.pollMemberStatus(roomId);
            }
            handler.postDelayed(this, 3000);
        }
    };
    /**
     * Online-check timer for the owner. showOwnerCheckDialog posts it at once, so the first run
     * drops checkCountdown from 30 to 29 immediately; later runs follow every 1000 ms. At zero it
     * stops, closes the dialog if still resumed, requests a dissolve and finishes with RESULT_OK
     * without waiting for the dissolve reply.
     */
    private final Runnable checkCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            checkCountdown--;
            // The owner did not confirm in time: the room is dissolved.
            if (checkCountdown <= 0) {
                stopCheckCountdown();
                checkDialogShown = false;
                if (ownerCheckDialog != null && ownerCheckDialog.isResumed()) {
                    ownerCheckDialog.dismiss();
                }
                mPresenter.dissolveRoom(roomId);
                ToastUtils.show("房间已解散");
                finishWithResult(Activity.RESULT_OK);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private ConfirmDialog2 ownerCheckDialog;
    /**
     * Set once exitRoom has run, so a later back press finishes directly instead of asking again.
     */
    private boolean isLeave = false;
    private boolean isZennoRioTriggered = false;

    /**
     * True from the moment the online-check dialog opens until the countdown ends or the confirm
     * reply arrives. While true, each poll that still reports needCheck 1 cannot open a second
     * dialog or reset the count.
     */
    private boolean checkDialogShown = false;
    /**
     * Set when the member start prompt appears and cleared only by the ready or cancel reply, so
     * polls do not stack prompts while a choice is pending.
     */
    private boolean confirmStartShown = false;
    /**
     * Seconds left in the current online check; reset to 30 each time the dialog opens.
     */
    private int checkCountdown = 30;

    private void finishWithResult(int result) {
        setResult(result);
        finish();
    }

    /**
     * Both the back button and system back land here. Owners are warned that leaving dissolves the
     * room and members that it leaves it. The confirm button runs exitRoom; the cancel button
     * passes no action.
     */
    private void confirmExit() {
        if (isLeave) {
            finish();
            return;
        }
        ConfirmDialog2.show(this, "温馨提示", "确认要离开吗？离开当前界面将"
                + (isOwner == 1 ? "自动解散" : "离开房间") + "。", "取消",
                null, "确定", this::exitRoom);
    }

    /**
     * Polls keep arriving every 3 s while the start conditions hold, so this flag keeps only one
     * cloud-game check in flight. Every failure path in onZennoRioChecked clears it so a later
     * poll can retry.
     */
    private void triggerZennoRio() {
        if (isZennoRioTriggered) {
            return;
        }
        isZennoRioTriggered = true;
        mPresenter.enterZennoRio(roomId, isOwner == 1 ? 1 : 2, gameId);
    }

    /**
     * Titles must stay in the same order as mFragments: the room page first, chat second.
     */
    private void setupTabs() {
        String[] tabItems = {"组队房间", "聊天频道"};
        mBinding.sortTabLayout.setViewPager(mBinding.viewPager, tabItems);
        mBinding.sortTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Hides any soft keyboard opened on one page so it does not stay up on the other.
                KeyboardUtils.hideKeyboard(RoomDetailActivity.this, mBinding.sortTabLayout);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void setupViewPager() {
        // Cleared first so a repeat call rebuilds exactly two pages instead of appending more.
        mFragments.clear();

        roomInfoFragment = new RoomInfoFragment();
        mFragments.add(roomInfoFragment);

        chatFragment = new ChatFragment();
        mFragments.add(chatFragment);

        mBinding.viewPager.setAdapter(new RegisteredFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtils.hideKeyboard(RoomDetailActivity.this, mBinding.viewPager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The fragments get the room id only here, after creation. The listener routes onExit and
        // onDismiss from RoomInfoFragment back into this activity.
        roomInfoFragment.setRoomId(roomId);
        roomInfoFragment.setListener(this);
        if (chatFragment != null) {
            chatFragment.setRoomId(roomId);
        }
    }

    private void cancelStartGame() {
        mPresenter.cancelStart(roomId);
    }

    private void readyStartGame() {
        mPresenter.readyStart(roomId);
    }

    /**
     * Halts polling so no later status reply can reopen dialogs or start the game. It then sends a
     * dissolve (owner) or leave (member) request and finishes at once with RESULT_OK, without
     * waiting for the server reply.
     */
    private void exitRoom() {
        isLeave = true;
        stopPolling();
        if (isOwner == 1) {
            mPresenter.dissolveRoom(roomId);
        } else {
            mPresenter.leaveRoom(roomId);
        }
        finishWithResult(Activity.RESULT_OK);
    }

    private void onBackClick(View view) {
        confirmExit();
    }

    private void confirmCheckPassed() {
        mPresenter.confirmCheck(roomId);
    }

    private void bindRoomDetail() {
        if (roomInfoFragment != null) {
            roomInfoFragment.bindRoomDetail(detailBean, isOwner);
        }
    }

    /**
     * Before the first status arrives, statusBean is null and the chat page receives null.
     */
    private void bindStatus() {
        if (roomInfoFragment != null) {
            roomInfoFragment.bindRoomStatus(statusBean);
        }
        if (chatFragment != null) {
            chatFragment.showChats(statusBean == null ? null : statusBean.chatInfos);
        }
    }

    /**
     * Called from RoomInfoFragment. Unlike exitRoom, this waits for onLeaveRoomResult before
     * finishing, and polling keeps running until then.
     */
    @Override
    public void onExit() {
        mPresenter.leaveRoom(roomId);
    }

    /**
     * Called from RoomInfoFragment; the screen stays open until onDissolveResult reports success.
     */
    @Override
    public void onDismiss() {
        mPresenter.dissolveRoom(roomId);
    }

    @Override
    protected RoomDetailBinding createBinding(LayoutInflater inflater) {
        return RoomDetailBinding.inflate(inflater);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra yields the default 0, which the next check rejects.
        roomId = getIntent().getIntExtra("roomId", 0);
        if (roomId <= 0) {
            finish();
            return;
        }
        mPresenter = new RoomDetailPresenter(this);
        setupViewPager();
        setupTabs();
        // Polling is not started here; it begins only after the detail reply sets the owner flag.
        mPresenter.loadRoomDetail(roomId);
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onRoomDetailLoaded(boolean success, String msg, RoomDetailBean data) {
        // A failed call, missing data or any isNormal other than 1 closes the screen. The toast
        // prefers the server's non-empty errorMsg, otherwise msg.
        if (!success || data == null || data.isNormal != 1) {
            ToastUtils.showError(data != null && !TextUtils.isEmpty(data.errorMsg) ? data.errorMsg : msg);
            finish();
            return;
        }
        detailBean = data;
        // isOwner and gameId must be set before startPolling, since every poll tick and
        // triggerZennoRio read them.
        isOwner = data.isOwner;
        gameId = data.gameConfigId;
        bindRoomDetail();
        startPolling();
    }

    @Override
    public void onOwnerStatusLoaded(boolean success, String msg, RoomStatusBean data) {
        // A failed or empty poll is ignored and the next tick simply retries.
        if (!success || data == null) {
            return;
        }
        // isNormal other than 1 ends the room view: polling stops, the server's errorMsg or a
        // default text is shown, and the screen closes.
        if (data.isNormal != 1) {
            stopPolling();
            ToastUtils.showError(TextUtils.isEmpty(data.errorMsg) ? "房间已失效" : data.errorMsg);
            finish();
            return;
        }
        statusBean = data;
        bindStatus();
        if (data.needCheck == 1 && !checkDialogShown) {
            showOwnerCheckDialog();
        }
        // The owner starts the cloud-game check once the room is in status 2 with start confirmed.
        // Repeats from later polls are dropped by triggerZennoRio.
        if (data.roomStatus == 2 && data.isConfirmStart == 1) {
            triggerZennoRio();
        }
    }

    @Override
    public void onMemberStatusLoaded(boolean success, String msg, RoomStatusBean data) {
        if (!success || data == null) {
            return;
        }
        if (data.isNormal != 1) {
            stopPolling();
            ToastUtils.showError(TextUtils.isEmpty(data.errorMsg) ? "房间已失效" : data.errorMsg);
            finish();
            return;
        }
        statusBean = data;
        bindStatus();
        // At status 2 with needConfirmStart 1, the member is prompted. "Not now" calls
        // cancelStartGame and "ready" calls readyStartGame.
        if (data.roomStatus == 2 && data.needConfirmStart == 1 && !confirmStartShown) {
            confirmStartShown = true;
            ConfirmDialog2.show(this, "提示", "您是否准备好开始游戏？", "暂不开始",
                    this::cancelStartGame, "准备开始", this::readyStartGame);
        }
        // Members go to the cloud-game check once a poll carries both pinCode and cid; these
        // values are later handed to the game launch.
        if (!TextUtils.isEmpty(data.pinCode) && !TextUtils.isEmpty(data.cid)) {
            triggerZennoRio();
        }
    }

    @Override
    public void onLeaveRoomResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showSuccess("您已离开房间");
            finishWithResult(Activity.RESULT_OK);
        } else {
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void onDissolveResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showSuccess("房间已解散");
            finishWithResult(Activity.RESULT_OK);
        } else {
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void onReadyStartResult(boolean success, String msg) {
        // Clearing the flag lets a later poll prompt again if the server still asks for
        // confirmation.
        confirmStartShown = false;
        if (!success) {
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void onCheckConfirmResult(boolean success, String msg) {
        // Both outcomes stop the countdown and clear the flag. On failure the dialog is not
        // dismissed here, and a later poll that still reports needCheck 1 opens a new one with the
        // count reset to 30.
        if (success) {
            stopCheckCountdown();
            checkDialogShown = false;
            if (ownerCheckDialog != null && ownerCheckDialog.isResumed()) {
                ownerCheckDialog.dismiss();
            }
        } else {
            stopCheckCountdown();
            checkDialogShown = false;
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void onCancelStartResult(boolean success, String msg) {
        confirmStartShown = false;
        if (!success) {
            ToastUtils.showError(msg);
        }
    }

    @Override
    public void onZennoRioChecked(boolean success, String msg, YunCheckBean data) {
        // Every rejection below clears isZennoRioTriggered, so the next qualifying poll starts a
        // fresh check.
        if (!success || data == null) {
            isZennoRioTriggered = false;
            ToastUtils.showError(msg);
            return;
        }
        // The reply's random must verify against the member id (0 when there is no login bean) and
        // the current token.
        if (!TokenUtils.verifyRandom(Store.getLoginInfo().loginBean == null ? 0L : Store.getLoginInfo().loginBean.memberId,
                Store.getLoginInfo().getToken(), data.random)) {
            isZennoRioTriggered = false;
            ToastUtils.showError("无法进入游戏");
            return;
        }
        // Only channelType 2 proceeds to the game.
        if (data.channelType != 2) {
            isZennoRioTriggered = false;
            ToastUtils.showError("请先充值会员、时长");
            return;
        }
        // Polling stops before launch, and isZennoRioTriggered stays true so no second check
        // starts. The player count, pinCode and cid come from the latest status (0 or empty if
        // none). Every RoomDetailActivity is then finished.
        stopPolling();
        int currentPlayNum = statusBean == null ? 0 : statusBean.currentNum;
        HmGameActivity.startAsTeam(this, String.valueOf(gameId), isOwner == 1 ? 1 : 2,
                roomId, currentPlayNum, statusBean == null ? "" : statusBean.pinCode,
                statusBean == null ? "" : statusBean.cid);
        MVPApp.getInstance().finishActivitiesOfClass(RoomDetailActivity.class);
    }

    private void showOwnerCheckDialog() {
        if (checkDialogShown) {
            return;
        }
        checkDialogShown = true;
        checkCountdown = 30;
        // The dialog is kept so it can be dismissed when the confirm reply arrives or the
        // countdown expires.
        ownerCheckDialog = ConfirmDialog2.show(this, "在线检测", "请确认是否继续等待。若30秒内未点击确认，本房间将自动解散，解散后参与者也将被移出房间。", "确认继续", this::confirmCheckPassed);
        handler.post(checkCountdownRunnable);
    }

    private void startPolling() {
        // Removing any pending tick first keeps a single chain of ticks; the first tick runs 500
        // ms later.
        stopPolling();
        handler.postDelayed(pollRunnable, 500);
    }

    private void stopCheckCountdown() {
        handler.removeCallbacks(checkCountdownRunnable);
    }

    private void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        // Both runnables live on a main-looper handler that does not stop with the activity, so
        // they are removed here. mPresenter is null if initData closed early on a bad room id.
        super.onDestroy();
        stopPolling();
        stopCheckCountdown();
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }

    /**
     * The extra key must match the one initData reads.
     */
    public static void start(Context context, int roomId) {
        Intent intent = new Intent(context, RoomDetailActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }
}
