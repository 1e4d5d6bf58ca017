/*
 * Shows the latest games as a three-column grid with pull-to-refresh. A LatestGamePresenter
 * fetches the list when the fragment starts and again on each pull, then hands the result back
 * through showGameList. That method replaces the contents of mGameList in place, and mGameList
 * also answers item clicks. Tapping a game opens its detail screen by id. The presenter is cleared
 * when the view is destroyed.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.latestGame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.main.fragment.library.adapter.GameGridAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.model.GameListBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LatestGameBinding;

/**
 * 最新游戏 Fragment
 */
public class LatestGameFragment extends BaseFragment<LatestGameBinding> implements LatestGameView {

    /**
     * Click handling reads this list by adapter position, so its order must always match the grid
     * rows; showGameList refills it in place instead of replacing it.
     */
    private final List<GameListBean> mGameList = new ArrayList<>();

    private GameGridAdapter mGameAdapter;

    private LatestGamePresenter mPresenter;


    @Override
    protected LatestGameBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LatestGameBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new LatestGamePresenter(this);
        // Views and the adapter are set up before the first load, so a result always finds
        // mGameAdapter ready.
        initViews();

        mPresenter.loadGameList();
    }

    private void initViews() {
        mGameAdapter = new GameGridAdapter(mGameList);
        mBinding.gameRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.gameRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(this::onGameItemClick);

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.loadGameList();
        });
        // Load-more is off because the presenter returns the whole list in one request.
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {}


    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes straight from the adapter, which is built over mGameList, so it
        // indexes the same element.
        GameListBean game = mGameList.get(position);
        // 打开游戏详情页面
        GameDetailActivity.launch(requireContext(), game.id);
    }

    @Override
    public void showGameList(List<GameListBean> games) {
        // Stopped first so the refresh spinner ends on success, empty results and failures alike,
        // since the presenter reports failures as null.
        mBinding.refreshLayout.finishRefresh();

        // Removed on every result so an empty or failed load shows no footer; the else branch adds
        // it back.
        mGameAdapter.removeAllFooterView();

        if (games == null || games.isEmpty()) {
            mGameList.clear();
            mGameAdapter.notifyDataSetChanged();
        } else {
            mGameList.clear();
            mGameList.addAll(games);
            mGameAdapter.notifyDataSetChanged();
            // The footer is added only when there is at least one game.
            mGameAdapter.setFooterView(getLayoutInflater().inflate(LayoutIds.include_list_footer_big_bottom, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once the view is gone, so requests still in flight are handed to the presenter's
        // clear().
        mPresenter.clear();
    }

}
