/*
 * Shows the user's order history as a list and, for orders of one type, fetches the account
 * details behind an order. initData creates the presenter first, then the views, then requests
 * page currentPage. Results come back through showOrders, which stops the refresh indicators and
 * merges the page into the list the adapter reads. Pull-to-refresh restarts at page 1, and
 * load-more is switched off, so the layout gives no gesture for paging past the first page.
 */
package com.bralatro.qfyyx.activity.main.my.history.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.activity.main.my.adapter.OrderHistoryAdapter;
import com.bralatro.qfyyx.activity.main.my.bean.AccountInfoBean;
import com.bralatro.qfyyx.activity.main.my.bean.OrderHistoryBean;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.AccountInfoDialog;
import com.bralatro.qfyyx.model.PageBean;

import app.ui.binding.ListEmptyBinding;
import app.ui.binding.OrderHistoryFragmentBinding;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class OrderHistoryFragment extends BaseFragment<OrderHistoryFragmentBinding> implements OrderHistoryView {
    /**
     * The adapter is built on this same instance, so changes here appear after
     * notifyDataSetChanged.
     */
    private final ArrayList<OrderHistoryBean> list = new ArrayList<>();
    private OrderHistoryPresenter mPresenter;
    private OrderHistoryAdapter adapter;
    /**
     * Last page number applied by showOrders; it starts at 1 for the first request.
     */
    private int currentPage = 1;
    private final int pageSize = 1000;

    private void initViews() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new OrderHistoryAdapter(list);
        mBinding.recyclerView.setAdapter(adapter);
        // 设置空视图
        ListEmptyBinding emptyViewBinding = ListEmptyBinding.inflate(getLayoutInflater());
        emptyViewBinding.tvTitle.setText("暂无订单记录");
        // The adapter shows this view while list has no items, such as before the first answer or
        // after an empty page 1.
        adapter.setEmptyView(emptyViewBinding.getRoot());
        adapter.setFooterView(getLayoutInflater().inflate(LayoutIds.include_history_list_footer, null));

        adapter.setOnItemClickListener(this::onItemClick);

        // With load-more turned off, pull-to-refresh is the only gesture here that starts a
        // request.
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Restarts from page 1. showOrders clears the list when the answer carries
                // currPage 1, and sets currentPage then, so a failed refresh keeps paging.
                mPresenter.loadOrderPage(1, pageSize);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Asks for the page after the last one applied, e.g. page 3 when currentPage is 2.
                mPresenter.loadOrderPage(currentPage + 1, pageSize);
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes list directly; only orderType 15 starts an account lookup, and every
        // other type is ignored.
        OrderHistoryBean bean = list.get(position);
        if (bean == null) return;
        switch (bean.orderType) {
            case 15:
                // 根据orderSn获取账号信息并弹窗显示
                mPresenter.loadAccountInfo(bean.orderSn);
                break;
        }
    }

    @Override
    protected OrderHistoryFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return OrderHistoryFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void showOrders(PageBean<OrderHistoryBean> pageBean) {
        // The view may already be destroyed when an answer arrives; in that case nothing is
        // touched.
        if (mBinding == null) return;
        // Both finish calls come before the null check, so the indicator that started the request
        // ends even when the page is null.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (pageBean == null) return;
        // Page 1 replaces the list and later pages append: page 1 with 20 items leaves 20, then
        // page 2 with 5 leaves 25.
        if (pageBean.currPage == 1) {
            list.clear();
        }
        if (pageBean.list != null)
            list.addAll(pageBean.list);
        adapter.notifyDataSetChanged();
        // This runs only when a page arrives, so the next load-more follows the last page shown.
        currentPage = pageBean.currPage;
    }

    @Override
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        if (getActivity() == null) return;
        if (accountInfoBean == null) return;
        // Skipped when the fragment is detached or no details came back.
        AccountInfoDialog.newInstance(getActivity(), accountInfoBean);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new OrderHistoryPresenter(this);
        initViews();
        // currentPage is still 1 here, so the first request is for page 1.
        mPresenter.loadOrderPage(currentPage, pageSize);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Calls clear on the presenter's SubscriptionManager base, where each request was
            // registered through addSubscription.
            mPresenter.clear();
        }
    }
}
