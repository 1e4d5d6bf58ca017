/*
 * Shows the signed-in user's recently played games in a list with pull-to-refresh.
 * RecentlyPresenter fetches the list and returns it through showRecentlyPlayed. That method
 * replaces the shared gameList in place and adds a footer when there are games, and otherwise the
 * adapter's empty view shows. Data reloads on each onResume and each pull, and when no user is
 * logged in the list is cleared locally and no request is made.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.recently;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.R;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.ImageLoader;

import toast.ToastUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ListEmptyBinding;
import app.ui.binding.RecentlyPlayedFragmentBinding;
import app.ui.binding.RoomCoverItemBinding;

public class RecentlyFragment extends BaseFragment<RecentlyPlayedFragmentBinding>
        implements RecentlyView {

    /**
     * Shared with mAdapter and changed only in place, so notifyDataSetChanged picks up every
     * change.
     */
    private final List<GameListBean> gameList = new ArrayList<>();
    private RecentlyPlayedAdapter mAdapter;
    private RecentlyPresenter mPresenter;

    @Override
    protected RecentlyPlayedFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return RecentlyPlayedFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new RecentlyPresenter(this);
        mAdapter = new RecentlyPlayedAdapter(gameList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setAdapter(mAdapter);

        // The empty view shows whenever gameList is empty, including for a logged-out user.
        ListEmptyBinding emptyBinding = ListEmptyBinding.inflate(getLayoutInflater());
        emptyBinding.tvTitle.setText("暂无常玩游戏");
        mAdapter.setEmptyView(emptyBinding.getRoot());
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // The toast is only a hint. refreshData still runs and, when the user is logged
                // out, ends the refresh and clears the list.
                if (!Store.getLoginInfo().isLogin()) {
                    ToastUtils.showToast("请先登录！");
                }
                refreshData();
            }
        });
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A bounds check is needed because gameList can be cleared by a refresh before a pending
        // tap is handled.
        if (position >= 0 && position < gameList.size()) {
            GameDetailActivity.launch(requireContext(), gameList.get(position).id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so a login made elsewhere or a newly played game
        // shows up.
        refreshData();
    }

    private void refreshData() {
        // onResume can run while these are unset, so the method returns early instead of using
        // them.
        if (mPresenter == null || mBinding == null || mAdapter == null) {
            return;
        }

        // When the user is logged out, no request is sent and the list is emptied so that a
        // previous user's games are not left on screen.
        if (!Store.getLoginInfo().isLogin()) {
            mBinding.refreshLayout.finishRefresh();
            gameList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        mPresenter.loadRecentlyPlayed();
    }

    @Override
    public void showRecentlyPlayed(List<GameListBean> recentlyPlayed) {
        mBinding.refreshLayout.finishRefresh();
        // The footer is removed first so that repeated loads never stack more than one footer, and
        // an empty list ends up with none.
        mAdapter.removeAllFooterView();
        // null covers both a request error and an unsuccessful response.
        if (recentlyPlayed == null || recentlyPlayed.isEmpty()) {
            gameList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        gameList.clear();
        gameList.addAll(recentlyPlayed);
        mAdapter.notifyDataSetChanged();
        // The footer is added only after a non-empty list has been shown.
        mAdapter.setFooterView(getLayoutInflater().inflate(R.layout.include_list_footer_big_bottom, null));
    }

    /**
     * Binds each row's cover, name and description, and null text is shown as empty through
     * nullToEmpty.
     */
    private static class RecentlyPlayedAdapter extends BaseRecyclerAdapter<GameListBean> {

        RecentlyPlayedAdapter(List<GameListBean> data) {
            super(R.layout.item_recently_played, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GameListBean item) {
            RoomCoverItemBinding binding = RoomCoverItemBinding.bind(helper.itemView);
            ImageLoader.loadResizedImage(binding.ivCover, item.coverImg, 200);
            binding.tvName.setText(ImageLoader.nullToEmpty(item.gameName));
            binding.tvDesc.setText(ImageLoader.nullToEmpty(item.recommonDesc));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is null if initData never ran, and clear is called once the view is gone.
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }
}
