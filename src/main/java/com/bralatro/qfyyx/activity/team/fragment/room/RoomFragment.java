/*
 * Shows a paged list of team rooms with keyword search, game filtering, room creation and joining.
 * The fragment turns user input (search text, clear, refresh, pull-to-refresh, load-more and join
 * buttons) into requests to RoomPresenter. The presenter answers through the RoomView callbacks
 * showRoomList and showJoinResult, which update the shared roomList, the adapter and the paging
 * state. Page 1 is loaded in initData, and every later resume reloads page 1. The fields keywords,
 * gameConfigId and multiNum carry the current filter into each list request and into the
 * create-room screen.
 */
package com.bralatro.qfyyx.activity.team.fragment.room;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.activity.result.contract.ActivityResultContracts;

import toast.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.login.LoginActivity;
import com.bralatro.qfyyx.activity.team.adapter.RoomListAdapter;
import com.bralatro.qfyyx.activity.team.bean.RoomBean;
import com.bralatro.qfyyx.activity.team.bean.TeamGameBean;
import com.bralatro.qfyyx.activity.team.dialog.RoomPasswordDialog;
import com.bralatro.qfyyx.activity.team.roomCreate.RoomCreateActivity;
import com.bralatro.qfyyx.activity.team.roomDetail.RoomDetailActivity;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.model.PageBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.FocusRuleManager;
import com.bralatro.qfyyx.utils.RealNameChecker;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.ListEmptyBinding;
import app.ui.binding.RoomListBinding;

/**
 * 房间列表 Fragment
 */
public class RoomFragment extends BaseFragment<RoomListBinding> implements RoomView {

    /**
     * Rooms requested per page; sent with every list request, load-more included.
     */
    private static final int PAGE_SIZE = 20;

    private RoomPresenter mPresenter;
    private RoomListAdapter roomAdapter;
    /**
     * Backing list owned by this fragment and handed to the adapter in setupRoomList, so it is
     * changed in place and the adapter is notified afterwards instead of being given a new list.
     */
    private final List<RoomBean> roomList = new ArrayList<>();

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; openCreateRoom launches the create screen through
     * it.
     */
    private final ActivityResultLauncher<Intent> createRoomLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            RoomFragment::onCreateRoomResult
    );

    /**
     * Opens the room detail screen after a successful join; see showJoinResult.
     */
    private final ActivityResultLauncher<Intent> roomDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            RoomFragment::onRoomDetailResult
    );

    // 是否首次 onResume
    private boolean isFirstResume = true;

    /**
     * Last page number confirmed by the server in showRoomList. Load-more asks for currentPage +
     * 1, so a failed load leaves it unchanged and the next load-more retries the same page.
     */
    private int currentPage = 1;
    private String keywords = "";
    /**
     * Game filter id set by setGameFilter; 0 means no game filter, and onSearch and resetSearch
     * put it back to 0.
     */
    private int gameConfigId = 0;
    /**
     * Set together with the game filter and passed to the create screen only while gameConfigId is
     * above 0.
     */
    private int multiNum = 0;
    /**
     * Room id of the latest join attempt, recorded before the request so that showJoinResult can
     * open that room's detail.
     */
    private int joinedRoomId = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created before the views are wired, because the listeners and the first
        // loadRooms(1) call go through mPresenter.
        mPresenter = new RoomPresenter(this);

        // 焦点规则
        focusManager = FocusRuleManager.getInstance();

        setupSearchBar();
        setupRoomList();

        // 首次加载
        loadRooms(1);
    }

    @Override
    public void initListeners() {
        mBinding.btnCreateRoom.setOnClickListener(this::onCreateRoomClick);
        mBinding.btnRefresh.setOnClickListener(this::onRefreshClick);
    }

    /**
     * 设置搜索栏
     */
    private void setupSearchBar() {
        mBinding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        mBinding.ivSearch.setOnClickListener(this::onSearchClick);
        mBinding.btnClear.setOnClickListener(this::onClearClick);

        mBinding.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the search box has text.
                mBinding.btnClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 设置房间列表
     */
    private void setupRoomList() {
        roomAdapter = new RoomListAdapter(roomList);
        mBinding.roomRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.roomRecyclerView.setAdapter(roomAdapter);

        // The adapter shows this view while roomList is empty, for example on a first page with no
        // rooms.
        ListEmptyBinding emptyBinding = ListEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.tvTitle.setText("暂无房间");
        roomAdapter.setEmptyView(emptyBinding.getRoot());

        // 加入按钮点击
        roomAdapter.setOnItemChildClickListener(this::onJoinClick);

        // b: 下拉刷新，a: 加载更多
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRooms(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one shown; currentPage only advances when that
                // page arrives in showRoomList.
                loadRooms(currentPage + 1);
            }
        });
    }

    private void onJoinClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == ViewIds.btn_join) {
            // The bounds check ignores a click reported for a position that is no longer in
            // roomList, for example just after a refresh has cleared it.
            if (position >= 0 && position < roomList.size()) {
                requestJoinRoom(roomList.get(position));
            }
        }
    }

    private void requestJoinRoom(RoomBean roomBean) {
        if (roomBean == null) {
            return;
        }
        // A user who is not logged in is sent to the login screen and no join happens; otherwise
        // joinRoom is passed as the callback of the real-name check.
        if (!Store.getLoginInfo().isLogin()) {
            LoginActivity.start(getActivity());
            return;
        }
        RealNameChecker.checkRealAuth(getActivity(), RealNameChecker.TYPE_GAME, () -> joinRoom(roomBean));
    }

    private void joinRoom(RoomBean roomBean) {
        // 是否满员
        if (roomBean.isFull == 1) {
            // A full room is refused locally without calling the server.
            ToastUtils.show("房间已满员");
            return;
        }

        // 是否有密码
        if (roomBean.hasPswd == 1) {
            // The room id is stored on both branches so the success path knows which room to open;
            // the password dialog forwards the entered password to joinRoomWithPassword.
            joinedRoomId = roomBean.id;
            RoomPasswordDialog.newInstance(getActivity(), roomBean.id, pswd -> {
                joinRoomWithPassword(roomBean, pswd);
            });
        } else {
            joinedRoomId = roomBean.id;
            // A room without a password is joined with an empty password string.
            mPresenter.joinRoom(roomBean.id, "");
        }
    }

    private void joinRoomWithPassword(RoomBean roomBean, String pswd) {
        mPresenter.joinRoom(roomBean.id, pswd);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false leaves other editor
        // actions to their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch();
            return true;
        }
        return false;
    }

    private void onSearchClick(View view) {
        onSearch();
    }

    private void onClearClick(View view) {
        resetSearch();
    }

    private void onSearch() {
        // A typed search replaces any game filter, so the text is sent as a plain keyword and the
        // create screen no longer receives game extras.
        gameConfigId = 0;
        keywords = mBinding.etSearch.getText().toString().trim();
        reloadFirstPage();
    }

    private static void onCreateRoomResult(ActivityResult result) {}

    private static void onRoomDetailResult(ActivityResult result) {}

    private void onCreateRoomClick(View view) {
        RealNameChecker.checkRealAuth(getActivity(), RealNameChecker.TYPE_GAME, this::openCreateRoom);
    }

    private void openCreateRoom() {
        Intent intent = new Intent(getActivity(), RoomCreateActivity.class);
        // Game extras are attached only while a game filter from setGameFilter is active, and
        // keywords then holds the game name.
        if (gameConfigId > 0) {
            intent.putExtra("gameConfigId", gameConfigId).putExtra("gameName", keywords).putExtra("num", multiNum);
        }
        createRoomLauncher.launch(intent);
    }

    private void onRefreshClick(View view) {
        reloadFirstPage();
    }

    private void loadRooms(int page) {
        // Every list request carries the current keywords and gameConfigId, so load-more pages
        // stay within the same filter.
        mPresenter.loadRooms(page, PAGE_SIZE, keywords, gameConfigId);
    }

    private void reloadFirstPage() {
        // The page counter is reset before the request, so the paging state already matches a
        // fresh first-page load before the reply arrives.
        currentPage = 1;
        loadRooms(1);
    }

    private void resetSearch() {
        gameConfigId = 0;
        keywords = "";
        // Clearing the text also hides the clear button through the text watcher in
        // setupSearchBar.
        mBinding.etSearch.setText("");
        reloadFirstPage();
    }

    public void refreshIfReady() {
        // Skips the reload while mBinding is null or before initData has created the presenter.
        if (mBinding != null && mPresenter != null) {
            reloadFirstPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because initData has already requested page 1; every later
        // resume, such as a return from the create or detail screen, reloads page 1.
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            refreshIfReady();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // The presenter's subscriptions are cleared together with the view, because their
            // callbacks write into mBinding.
            mPresenter.clear();
        }
    }

    @Override
    public void showRoomList(PageBean<RoomBean> pageBean) {
        // Both spinners are stopped before the null check, so a failed or rejected request still
        // ends the pull-to-refresh or load-more animation.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        if (pageBean == null) {
            return;
        }

        // A first page replaces the list: old rows and the end-of-list footer are removed and
        // load-more is enabled again.
        if (pageBean.currPage == 1) {
            roomList.clear();
            roomAdapter.removeAllFooterView();
            mBinding.refreshLayout.setEnableLoadMore(true);
        }

        // The insert position is taken before addAll. For example, with 20 rooms shown and a
        // 20-room page 2, rows 20 to 39 are announced as inserted.
        int positionStart = roomList.size();
        // A missing list is treated as an empty page.
        List<RoomBean> data = pageBean.list != null ? pageBean.list : Collections.emptyList();
        roomList.addAll(data);

        if (pageBean.currPage == 1) {
            roomAdapter.notifyDataSetChanged();
        } else {
            roomAdapter.notifyItemRangeInserted(positionStart, data.size());
        }

        // The page number from the server, not the requested one, becomes currentPage.
        currentPage = pageBean.currPage;

        // For example, currPage 3 of totalPage 3 disables load-more; a first page with totalPage 0
        // also counts as the last page.
        boolean isLastPage = currentPage >= pageBean.totalPage;
        mBinding.refreshLayout.setEnableLoadMore(!isLastPage);

        // The end-of-list footer is added only when there are rooms, so an empty result shows just
        // the empty view.
        if (isLastPage && !roomList.isEmpty()) {
            roomAdapter.setFooterView(getLayoutInflater()
                    .inflate(LayoutIds.include_list_footer_big_bottom, null));
        }
    }

    @Override
    protected RoomListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return RoomListBinding.inflate(inflater, container, false);
    }

    /**
     * 设置游戏筛选
     */
    public void setGameFilter(TeamGameBean game) {
        // Applies a game chosen outside this fragment. The id filters the list, the game name
        // becomes both the keyword and the search box text, and multiNum is kept for the create
        // screen.
        if (game == null) return;
        gameConfigId = game.id;
        keywords = game.gameName;
        multiNum = game.multiNum;
        mBinding.etSearch.setText(game.gameName);
        reloadFirstPage();
    }

    @Override
    public void showJoinResult(boolean success, String msg) {
        // On success the room id stored by joinRoom is opened in the detail screen; on failure the
        // presenter's message is shown.
        if (success) {
            ToastUtils.showSuccess("加入成功");
            // 加入成功后跳转房间详情
            Intent intent = new Intent(getActivity(), RoomDetailActivity.class);
            intent.putExtra("roomId", joinedRoomId);
            roomDetailLauncher.launch(intent);
        } else {
            ToastUtils.showError(msg);
        }
    }
}
