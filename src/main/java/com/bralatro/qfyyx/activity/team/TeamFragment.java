/*
 * Shows a two-page pager (game list, then room list) under a bar for the room the user is
 * currently preparing in. On each resume a logged-in user gets a delayed TeamPresenter request,
 * whose answer comes back through showPreparingRoom and sets preparingRoom and the bar. The enter,
 * dismiss and exit buttons act on preparingRoom; dismiss and exit ask for confirmation, call the
 * presenter, and on success clear the bar and refresh the room page. Clicking a game switches to
 * the room page and filters it by that game.
 */
package com.bralatro.qfyyx.activity.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.activity.team.fragment.game.TeamGameFragment;
import com.bralatro.qfyyx.activity.team.fragment.room.RoomFragment;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.FocusRuleManager;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;

import app.ui.binding.TeamFragmentBinding;

public class TeamFragment extends BaseFragment<TeamFragmentBinding>
        implements TeamView, TeamGameFragment.OnGameClickListener {

    private TeamPresenter mPresenter;
    /**
     * Null means no preparing room: the bar is hidden and every button handler returns early.
     */
    private RoomBean preparingRoom;
    /**
     * One instance is posted to and removed from the root view, so scheduling and cancelling
     * always refer to the same callback.
     */
    private final Runnable preparingRoomRunnable;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private TeamGameFragment gameFragment;
    private RoomFragment roomFragment;

    @Override
    protected TeamFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TeamFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initListeners() {
        mBinding.btnEnter.setOnClickListener(this::onEnterRoomClick);
        mBinding.btnDismiss.setOnClickListener(this::onDismissRoomClick);
        mBinding.btnExit.setOnClickListener(this::onExitRoomClick);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new TeamPresenter(this);

        focusManager = FocusRuleManager.getInstance();

        // Pad the root by the top inset so content stays below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (view, windowInsets) -> {
            // Padding is only replaced for a positive inset, so a zero top inset keeps the
            // layout's own top padding.
            int top = windowInsets.getSystemWindowInsetTop();
            if (top > 0) {
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
            }
            // The insets are returned unchanged, so child views still receive them.
            return windowInsets;
        });

        setupViewPager();
        // Runs after setupViewPager because the tabs are attached to this pager; the title order
        // must match the page order.
        setupTabs();
    }

    private void onEnterRoomClick(View view) {
        if (preparingRoom == null) {
            return;
        }
        RoomDetailActivity.start(getActivity(), preparingRoom.id);
    }

    private void onDismissRoomClick(View view) {
        if (preparingRoom == null) {
            return;
        }
        // Confirming runs dismissRoom; the cancel button is given no action.
        ConfirmDialog2.show(getActivity(), "温馨提示", "您确定要解散本房间吗？解散后参与者也将被移出房间。", "取消", null, "确定", this::dismissRoom);
    }

    private void dismissRoom() {
        // Checked again because preparingRoom can change while the confirmation dialog is open,
        // for example after a reload returns no room.
        if (preparingRoom == null) {
            return;
        }
        mPresenter.dismissRoom(preparingRoom.id);
    }

    @Override
    public void onDismissRoomResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showSuccess("房间已解散");
            // The bar is hidden first, then the room list on page 1 is asked to reload so the
            // dismissed room disappears.
            renderPreparingRoom(null);
            refreshRoomList();
        } else {
            ToastUtils.showError(msg);
        }
    }

    private void onExitRoomClick(View view) {
        if (preparingRoom == null) {
            return;
        }
        ConfirmDialog2.show(getActivity(), "温馨提示", "您确定要离开本房间吗？", "取消", null, "确定", this::exitRoom);
    }

    private void exitRoom() {
        if (preparingRoom == null) {
            return;
        }
        mPresenter.exitRoom(preparingRoom.id);
    }

    @Override
    public void onLeaveRoomResult(boolean success, String msg) {
        if (success) {
            ToastUtils.showSuccess("您已离开房间");
            renderPreparingRoom(null);
            refreshRoomList();
        } else {
            ToastUtils.showError(msg);
        }
    }

    private void refreshRoomList() {
        // Results arrive asynchronously, so the view or its adapter may already be gone.
        if (mBinding == null || mBinding.viewPager.getAdapter() == null) {
            return;
        }
        // Index 1 is the RoomFragment page from setupViewPager; the adapter may not have
        // registered it yet, and instanceof then rejects the null.
        Fragment fragment = ((RegisteredFragmentPagerAdapter) mBinding.viewPager.getAdapter()).getRegisteredFragment(1);
        if (fragment instanceof RoomFragment && fragment.isAdded()) {
            ((RoomFragment) fragment).refreshIfReady();
        }
    }

    private void renderPreparingRoom(RoomBean room) {
        preparingRoom = room;
        if (room == null) {
            mBinding.llPreparing.setVisibility(View.GONE);
            return;
        }
        mBinding.llPreparing.setVisibility(View.VISIBLE);
        ImageLoader.loadResizedImage(mBinding.ivPreparingGame, room.mainImg, 400);
        mBinding.tvPreparingGameName.setText(ImageLoader.nullToEmpty(room.gameName));
        mBinding.tvPreparingStatus.setText("准备中");
        // An isOwner of 1 marks the owner: owners see only Dismiss, everyone else sees only Exit.
        boolean isOwner = room.isOwner == 1;
        mBinding.btnDismiss.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mBinding.btnExit.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    }

    public TeamFragment() {
        super();
        this.preparingRoomRunnable = this::loadPreparingRoom;
    }

    @Override
    public void onDestroyView() {
        if (mBinding != null) {
            // Dropping the pending callback keeps loadPreparingRoom from firing after the view is
            // destroyed; the presenter is cleared afterwards as well.
            mBinding.getRoot().removeCallbacks(preparingRoomRunnable);
        }
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }

    @Override
    public void showPreparingRoom(RoomBean room) {
        renderPreparingRoom(room);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume while logged in schedules a reload; a logged-out user just gets the bar
        // hidden.
        if (Store.getLoginInfo().isLogin()) {
            schedulePreparingRoomRefresh();
        } else {
            renderPreparingRoom(null);
        }
    }

    private void schedulePreparingRoomRefresh() {
        // Removing first collapses repeated resumes into one request: resumes 300 ms apart give a
        // single load one second after the later one.
        mBinding.getRoot().removeCallbacks(preparingRoomRunnable);
        mBinding.getRoot().postDelayed(preparingRoomRunnable, 1000);
    }

    private void loadPreparingRoom() {
        // Skips the request if the view has been destroyed before the delayed callback runs.
        if (mBinding == null) {
            return;
        }
        mPresenter.loadPreparingRoom();
    }

    private void setupViewPager() {
        // Clearing keeps repeated setup from adding duplicate pages; add order fixes page 0 as
        // games and page 1 as rooms.
        mFragments.clear();
        gameFragment = new TeamGameFragment();
        roomFragment = new RoomFragment();
        mFragments.add(gameFragment);
        mFragments.add(roomFragment);

        // The child fragment manager is used because the pages live inside this fragment.
        mBinding.viewPager.setAdapter(new RegisteredFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Routes game clicks on page 0 to onGameClick below.
        gameFragment.setOnGameClickListener(this);
    }

    private void setupTabs() {
        String[] titles = new String[]{"游戏列表", "组队房间"};
        mBinding.sortTabLayout.setViewPager(mBinding.viewPager, titles);
    }

    @Override
    public void onGameClick(TeamGameBean game) {
        if (game == null) {
            return;
        }
        // The pager switches to the room page; the filter is applied only if that page's fragment
        // is registered, otherwise nothing more happens.
        mBinding.viewPager.setCurrentItem(1);
        Fragment fragment = ((RegisteredFragmentPagerAdapter) mBinding.viewPager.getAdapter()).getRegisteredFragment(1);
        if (fragment instanceof RoomFragment) {
            ((RoomFragment) fragment).setGameFilter(game);
        }
    }
}
