/*
 * Runs the game search screen, which has four lists: search history, two game charts and search
 * results. It also switches between a hot-search panel, a result panel and a no-data panel.
 * initData creates the presenter and adapters, then requests history (only for a logged-in user)
 * and both charts. The presenter replies through the show* callbacks, which refill each adapter's
 * backing list and notify it. Typing is debounced on a main-looper Handler into doSearch.
 * searchKeyword is shared state read by doSearch, refreshVisibility and the apply-game dialog.
 */
package com.bralatro.qfyyx.activity.search;

import app.ui.binding.SearchBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.search.adapter.ChartAdapter;
import com.bralatro.qfyyx.activity.search.adapter.HotSearchWordAdapter;
import com.bralatro.qfyyx.activity.search.adapter.SearchListAdapter;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.GameApplyDialog;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchBinding> implements SearchView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    private SearchPresenter mPresenter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so the first refreshVisibility call shows the hot-search panel; always holds
     * the trimmed text of the search box.
     */
    private String searchKeyword = "";
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and drop the previously
     * posted search.
     */
    private final Runnable searchRunnable = this::doSearch;

    private HotSearchWordAdapter historyAdapter;
    /**
     * Each final list is handed to its adapter once in initRecyclerViews and afterwards only
     * cleared and refilled in place, so the adapter and activity keep seeing the same list.
     */
    private final ArrayList<String> historyList = new ArrayList<>();

    private ChartAdapter peopleAdapter;
    private final ArrayList<GameListBean> peopleList = new ArrayList<>();

    private ChartAdapter lastestAdapter;
    private final ArrayList<GameListBean> lastestList = new ArrayList<>();

    private SearchListAdapter searchResultAdapter;
    private final ArrayList<GameListBean> searchResultList = new ArrayList<>();

    @Override
    protected SearchBinding createBinding(LayoutInflater inflater) {
        return SearchBinding.inflate(inflater);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter must exist before the load calls below and before any text change can
        // reach doSearch.
        mPresenter = new SearchPresenter(this);

        initRecyclerViews();
        addSearchTextWatcher();

        // searchKeyword is still empty here, so only the hot-search panel becomes visible.
        refreshVisibility();

        // History is requested only for a logged-in user; otherwise historyAdapter stays on its
        // empty list.
        if (Store.getLoginInfo().isLogin()) {
            mPresenter.loadHistory();
        }
        mPresenter.loadPeople();
        mPresenter.loadLatest();
    }

    @Override
    public void initListeners() {
        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
        mBinding.btnClear.setOnClickListener(this::onClearClick);
        mBinding.btnApplyGame.setOnClickListener(this::onApplyGameClick);
    }

    private void initRecyclerViews() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mBinding.recyclerViewHistory.setLayoutManager(layoutManager);
        // Wrapped history chips are capped at 70 dp of height.
        mBinding.recyclerViewHistory.setMaxHeightDp(70);
        historyAdapter = new HotSearchWordAdapter(historyList);
        mBinding.recyclerViewHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);

        mBinding.recyclerViewPeople.setLayoutManager(new LinearLayoutManager(this));
        peopleAdapter = new ChartAdapter(peopleList);
        mBinding.recyclerViewPeople.setAdapter(peopleAdapter);
        peopleAdapter.setOnItemClickListener(this::onPeopleItemClick);

        mBinding.recyclerViewLastest.setLayoutManager(new LinearLayoutManager(this));
        lastestAdapter = new ChartAdapter(lastestList);
        mBinding.recyclerViewLastest.setAdapter(lastestAdapter);
        lastestAdapter.setOnItemClickListener(this::onLatestItemClick);

        mBinding.recyclerViewSearchResul.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter = new SearchListAdapter(searchResultList);
        mBinding.recyclerViewSearchResul.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this::onSearchResultItemClick);
    }

    private void addSearchTextWatcher() {
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: search 300 ms after the last edit
                searchKeyword = s.toString().trim();
                // Removing before posting restarts the timer: typing "a" then "ab" within 300 ms
                // runs a single search, for "ab".
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 300);
            }
        });
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a stale position after the list was refilled.
        if (position >= 0 && position < historyList.size()) {
            // setText fires the text watcher, so picking a history word searches for it after the
            // debounce; the next line moves the cursor to the end.
            mBinding.etSearch.setText(historyList.get(position));
            mBinding.etSearch.setSelection(mBinding.etSearch.getText().length());
        }
    }

    private void onPeopleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < peopleList.size()) {
            GameDetailActivity.launch(this, peopleList.get(position).id);
        }
    }

    private void onLatestItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < lastestList.size()) {
            GameDetailActivity.launch(this, lastestList.get(position).id);
        }
    }

    private void onSearchResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < searchResultList.size()) {
            GameDetailActivity.launch(this, searchResultList.get(position).id);
        }
    }

    /**
     * Reads searchKeyword when the timer fires, so it always searches the latest text.
     */
    private void doSearch() {
        mPresenter.searchGames(searchKeyword);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onClearClick(View view) {
        // Clearing the text also fires the watcher, which posts an empty search; the presenter
        // answers that with an empty list without a request.
        searchKeyword = "";
        mBinding.etSearch.setText("");
        // Shows the hot-search panel at once rather than waiting for the debounced empty search.
        refreshVisibility();
    }

    private void onApplyGameClick(View view) {
        // Passes the current trimmed text, which may be newer than the shown results if a search
        // is still pending.
        GameApplyDialog.newInstance(this, searchKeyword);
    }

    /**
     * Hides all three panels, then shows exactly one: an empty keyword gives hot search, a keyword
     * with results gives results, and a keyword with no results gives no-data.
     */
    private void refreshVisibility() {
        ImageLoader.setVisible(false,
                mBinding.llHotSearch,
                mBinding.llSearchResult,
                mBinding.llNoData);

        if (searchKeyword.isEmpty()) {
            ImageLoader.setVisible(true, mBinding.llHotSearch);
        } else if (!searchResultList.isEmpty()) {
            ImageLoader.setVisible(true, mBinding.llSearchResult);
        } else {
            ImageLoader.setVisible(true, mBinding.llNoData);
        }
    }

    @Override
    public void showHistory(List<String> list) {
        historyList.clear();
        if (list != null) {
            // Keeps at most the first 15 words; for example, 20 returned words become 15.
            historyList.addAll(list.subList(0, Math.min(list.size(), 15)));
        }

        // The history title and list are hidden together when there are no words.
        boolean showHistory = !historyList.isEmpty();
        mBinding.tvHistoryTitle.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        mBinding.recyclerViewHistory.setVisibility(showHistory ? View.VISIBLE : View.GONE);

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPeople(List<GameListBean> list) {
        peopleList.clear();
        if (list != null) {
            peopleList.addAll(list);
        }
        peopleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLatest(List<GameListBean> list) {
        lastestList.clear();
        if (list != null) {
            lastestList.addAll(list);
        }
        lastestAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResult(List<GameListBean> list) {
        searchResultList.clear();
        if (list != null) {
            searchResultList.addAll(list);
        }
        searchResultAdapter.notifyDataSetChanged();

        // Each search reply re-decides which panel is visible, including the empty reply for a
        // cleared box.
        refreshVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so doSearch cannot reach the presenter after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
