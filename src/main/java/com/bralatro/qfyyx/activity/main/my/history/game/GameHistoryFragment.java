/*
 * Shows game records in pages of pageSize (10). Pulling to refresh reloads page 1, and pulling up
 * loads currentPage + 1. Every reply, including failures, reaches showGameHistory. That method
 * first stops both loading indicators. It then replaces the rows on page 1 or appends them on
 * later pages, records the page the server returned, and switches load-more and the end-of-list
 * footer to match.
 */
package com.bralatro.qfyyx.activity.main.my.history.game;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.GameHistoryBinding;
import app.ui.binding.ListEmptyBinding;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.activity.main.my.adapter.GameHistoryAdapter;
import com.bralatro.qfyyx.activity.main.my.bean.GameHistoryBean;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.model.PageBean;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class GameHistoryFragment extends BaseFragment<GameHistoryBinding> implements GameHistoryView {

  private GameHistoryPresenter mPresenter;
  private final ArrayList<GameHistoryBean> list = new ArrayList<>();
  private GameHistoryAdapter adapter;
  /**
   * Last page actually shown; it changes only from a reply's currPage, never when a request is
   * sent.
   */
  private int currentPage = 1;
  private final int pageSize = 10;

  private void initRecyclerView() {
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new GameHistoryAdapter(list);
    mBinding.recyclerView.setAdapter(adapter);
    ListEmptyBinding binding = ListEmptyBinding.inflate(getLayoutInflater());
    binding.tvTitle.setText("暂无游戏记录");
    adapter.setEmptyView(binding.getRoot());

    // With auto load-more off, a next page is requested only when the user pulls up at the end.
    mBinding.refreshLayout.setEnableAutoLoadMore(false);
    mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      // load the next page
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 2 shown, this requests page 3 of 10 records.
        mPresenter.loadPage(currentPage + 1, pageSize);
      }

      // reload from the first page
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // currentPage is set only when a response arrives, so a failed refresh leaves paging
        // matched to the list still shown.
        mPresenter.loadPage(1, pageSize);
      }
    });
  }

  //********************************* super *********************************

  @Override
  protected GameHistoryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return GameHistoryBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    mPresenter = new GameHistoryPresenter(this);
    initRecyclerView();
    mPresenter.loadPage(currentPage, pageSize);
  }

  @Override
  public void initListeners() {

  }

  //********************************* MVP *********************************

  @Override
  public void showGameHistory(PageBean<GameHistoryBean> data) {
    if (mBinding == null) {
      return;
    }
    // Both indicators are stopped before the null check, so a failed request (null data) still
    // ends the spinner.
    mBinding.refreshLayout.finishRefresh();
    mBinding.refreshLayout.finishLoadMore();
    if (data == null) {
      return;
    }
    // A page-1 reply, from the first load or a refresh, replaces the old rows; later pages are
    // appended.
    if (data.currPage == 1) {
      list.clear();
    }

    if (data.list != null) {
      list.addAll(data.list);
    }
    adapter.notifyDataSetChanged();
    currentPage = data.currPage;
    // Example: currPage 3 with totalPage 3 is the last page, so load-more turns off; with currPage
    // 2 of 3 it stays on.
    boolean isLastPage = currentPage >= data.totalPage;
    mBinding.refreshLayout.setEnableLoadMore(!isLastPage);
    // The footer appears only at the end of a non-empty list; an empty list shows the empty view
    // instead.
    if (isLastPage && !list.isEmpty()) {
      adapter.setFooterView(getLayoutInflater().inflate(LayoutIds.include_history_list_footer, null));
    } else {
      adapter.removeAllFooterView();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mPresenter != null) {
      mPresenter.clear();
    }
  }
}
