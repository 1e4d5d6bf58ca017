/*
 * Shows the user's exchange records as a single unpaged list. initData creates the presenter, sets
 * up the RecyclerView with an empty-state view and a footer, then requests the history. The
 * presenter answers through showExchangeHistory, which replaces the contents of the list the
 * adapter already holds. A notifyDataSetChanged call then redraws the list.
 */
package com.bralatro.qfyyx.activity.main.my.history.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ExchangeHistoryBinding;
import app.ui.binding.ListEmptyBinding;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.activity.main.my.adapter.ExchangeHistoryAdapter;
import com.bralatro.qfyyx.activity.main.my.bean.ExchangeHistoryBean;
import com.bralatro.qfyyx.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ExchangeHistoryFragment extends BaseFragment<ExchangeHistoryBinding> implements ExchangeHistoryView {

  private ExchangeHistoryPresenter mPresenter;
  /**
   * The adapter is built around this same instance, so it is only ever modified in place, never
   * reassigned.
   */
  private final ArrayList<ExchangeHistoryBean> list = new ArrayList<>();
  private ExchangeHistoryAdapter adapter;

  private void initRecyclerView() {
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new ExchangeHistoryAdapter(list);
    mBinding.recyclerView.setAdapter(adapter);
    ListEmptyBinding binding = ListEmptyBinding.inflate(getLayoutInflater());
    binding.tvTitle.setText("暂无兑换记录");
    adapter.setEmptyView(binding.getRoot());
    // The footer is attached once here, unlike the game list, which adds it only after the last
    // page is reached.
    adapter.setFooterView(getLayoutInflater().inflate(LayoutIds.include_history_list_footer, null));
  }

  //********************************* super *********************************

  @Override
  protected ExchangeHistoryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return ExchangeHistoryBinding.inflate(inflater, container, false);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    mPresenter = new ExchangeHistoryPresenter(this);
    // initRecyclerView must run first so that the adapter exists when the reply reaches
    // showExchangeHistory.
    initRecyclerView();
    mPresenter.loadHistory();
  }

  @Override
  public void initListeners() {

  }

  //********************************* MVP *********************************

  @Override
  public void showExchangeHistory(List<ExchangeHistoryBean> historyBeans) {
    // A reply that arrives while the binding is null is dropped, so no view is touched.
    if (mBinding == null) {
      return;
    }
    list.clear();
    // A null argument leaves the list empty, so the adapter falls back to its empty view.
    if (historyBeans != null) {
      list.addAll(historyBeans);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mPresenter != null) {
      mPresenter.clear();
    }
  }
}
