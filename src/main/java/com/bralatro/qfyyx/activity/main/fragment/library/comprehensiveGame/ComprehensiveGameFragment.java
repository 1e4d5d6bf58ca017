/*
 * Shows a horizontal category strip above a paged three-column game grid, driven by a presenter
 * that reports back through the view callbacks. Startup builds both lists and then asks for
 * categories; when they arrive the first is selected and page 1 of its games is requested.
 * Pull-to-refresh reloads page 1, load-more asks for the page after mCurrentPage, and a category
 * tap clears the grid and restarts at page 1. Each game reply carries the category it was
 * requested for, and replies for a category that is no longer current are dropped so they never
 * mix into another category's grid.
 */
package com.bralatro.qfyyx.activity.main.fragment.library.comprehensiveGame;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ComprehensiveGameBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.main.fragment.library.adapter.CategoryAdapter;
import com.bralatro.qfyyx.activity.main.fragment.library.adapter.GameGridAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.model.CategoryBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.PageBean;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveGameFragment extends BaseFragment<ComprehensiveGameBinding> implements ComprehensiveGameView {

    /**
     * Games per request; with three columns, 18 fills six rows per page.
     */
    private static final int PAGE_SIZE = 18;
    private final List<CategoryBean> mCategoryList = new ArrayList<>();
    private final List<GameListBean> mGameList = new ArrayList<>();
    private CategoryAdapter mCategoryAdapter;
    private GameGridAdapter mGameAdapter;
    private ComprehensiveGamePresenter mPresenter;
    /**
     * Null until categories load with at least one entry, and while null no game request is sent.
     */
    private CategoryBean mCurrentCategory;
    /**
     * Set from the server's currPage in each accepted reply, not from the requested number.
     */
    private int mCurrentPage = 1;

    @Override
    protected ComprehensiveGameBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                    Bundle savedInstanceState) {
        return ComprehensiveGameBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCategoriesLoaded(List<CategoryBean> categories) {
        // The list is shared with the category adapter, so it is refilled in place rather than
        // replaced.
        mCategoryList.clear();
        mCategoryList.addAll(categories);
        // On an empty result nothing is selected, mCurrentCategory stays null and no game page is
        // requested.
        if (!mCategoryList.isEmpty()) {
            mCategoryList.get(0).isSelected = true;
            mCurrentCategory = mCategoryList.get(0);
        }
        mCategoryAdapter.notifyDataSetChanged();
        if (mCurrentCategory != null) {
            loadGamePage(1);
        }
    }

    @Override
    public void onGameListLoaded(PageBean<GameListBean> page, int categoryId) {
        // Both spinners stop on every reply, including failures and stale replies, before any
        // early return.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();

        if (page == null || mGameAdapter == null || mGameList == null) {
            return;
        }
        // Example: tap category 3 while a page for category 1 is in flight; the reply carries 1,
        // fails this check and is discarded.
        if (mCurrentCategory == null || mCurrentCategory.getId() != categoryId) {
            return;
        }
        // Page 1 replaces the grid and drops the end footer; later pages append.
        if (page.currPage == 1) {
            mGameList.clear();
            mGameAdapter.removeAllFooterView();
        }
        if (page.list != null) {
            mGameList.addAll(page.list);
        }
        mGameAdapter.notifyDataSetChanged();
        mCurrentPage = page.currPage;
        // Example: currPage 3 of totalPage 3 disables load-more and, if the grid has items, adds
        // the bottom footer; currPage 2 of 3 keeps load-more on.
        boolean isLastPage = page.currPage >= page.totalPage;
        mBinding.refreshLayout.setEnableLoadMore(!isLastPage);
        if (isLastPage && !mGameList.isEmpty()) {
            mGameAdapter.setFooterView(getLayoutInflater().inflate(LayoutIds.include_list_footer_big_bottom, null));
        }
    }

    private void initCategoryList() {
        mCategoryAdapter = new CategoryAdapter(mCategoryList);

        mBinding.categoryRecyclerView.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.categoryRecyclerView.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(this::onCategoryClick);
    }

    private void initGameList() {
        mGameAdapter = new GameGridAdapter(mGameList);
        mBinding.gameRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mBinding.gameRecyclerView.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(this::onGameClick);

        // 下拉刷新 + 上拉加载
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A failed request leaves mCurrentPage unchanged, so the next load-more asks for
                // the same page again.
                loadGamePage(mCurrentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGamePage(1);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new ComprehensiveGamePresenter(this);
        initCategoryList();
        initGameList();
        mPresenter.loadCategories();
    }

    @Override
    public void initListeners() {
        // 分类点击和游戏点击已在 initCategoryList/initGameList 中设置
    }

    private void onCategoryClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the chip that is already selected does nothing, avoiding a reload.
        if (mCategoryAdapter.getCurrentPosition() == position) return;
        selectCategory(position);
    }

    private void onGameClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameListBean gameListBean = mGameList.get(position);
        GameDetailActivity.launch(requireContext(), gameListBean.id);
    }

    private void selectCategory(int position) {
        if (position < 0 || position >= mCategoryList.size()) return;
        // The selection flag moves first, then mCurrentCategory changes, so any reply still coming
        // for the old category fails the id check in onGameListLoaded.
        mCategoryAdapter.selectItem(position);
        mCurrentCategory = mCategoryList.get(position);
        mPresenter.onCategoryChanged();
        // The grid is emptied and its footer removed at once so old games don't show while page 1
        // of the new category loads.
        mGameList.clear();
        mGameAdapter.removeAllFooterView();
        mGameAdapter.notifyDataSetChanged();
        mCurrentPage = 1;
        loadGamePage(1);
    }

    private void loadGamePage(int page) {
        // No game request is sent until a category is current. A refresh reloads the categories instead.
        if (mCurrentCategory == null) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (page == 1) mPresenter.loadCategories();
            return;
        }
        mPresenter.loadGameList(page, PAGE_SIZE, mCurrentCategory.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.clear();
    }

}
