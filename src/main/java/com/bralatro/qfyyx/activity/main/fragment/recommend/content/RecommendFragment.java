/*
 * Shows the recommend page, which has a banner carousel with a thumbnail strip kept in step, a
 * horizontal list of latest games and a vertical list of hot games. initData builds the three
 * adapters over the fragment's own lists, then asks RecommendPresenter for all three data sets.
 * The presenter answers through the RecommendView callbacks, which refill the lists in place and
 * notify the adapters. Pull-to-refresh repeats the same three loads, and each callback ends the
 * refresh. Tapping a banner page or a list row opens the game detail screen with that item's id.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.recommend.adapter.BannerCarouselAdapter;
import com.bralatro.qfyyx.activity.main.fragment.recommend.adapter.HBannerAdapter;
import com.bralatro.qfyyx.activity.main.fragment.recommend.adapter.HotGameAdapter;
import com.bralatro.qfyyx.activity.main.fragment.recommend.adapter.LatestGameAdapter;
import com.bralatro.qfyyx.adapter.CenterLayoutManager;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.GameApplyDialog;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.model.HotGameBean;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RecommendContentFragmentBinding;

public class RecommendFragment extends BaseFragment<RecommendContentFragmentBinding>
        implements RecommendView {

    /**
     * Created in initData, which must run before any load or refresh, and cleared in
     * onDestroyView.
     */
    private RecommendPresenter mPresenter;
    /**
     * The lists are final and changed only in place, so each adapter keeps the same reference and
     * notifyDataSetChanged is enough to show new data. bannerList backs both the thumbnail strip
     * and every carousel adapter.
     */
    private final ArrayList<BannerBean> bannerList = new ArrayList<>();
    private final ArrayList<GameListBean> latestGameList = new ArrayList<>();
    private final ArrayList<HotGameBean> hotGameList = new ArrayList<>();

    private HBannerAdapter hBannerAdapter;
    private LatestGameAdapter latestGameAdapter;
    private HotGameAdapter hotGameAdapter;

    @Override
    protected RecommendContentFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return RecommendContentFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapters are set up before the loads start so that the view callbacks never find
        // them null.
        mPresenter = new RecommendPresenter(this);
        setupBanner();
        setupLatestGames();
        setupHotGames();
        mPresenter.loadBanners();
        mPresenter.loadLatestGames();
        mPresenter.loadHotGames();

        // Each load's callback calls finishRefresh, so the first response to come back ends the
        // refresh indicator while the other two may still be pending.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                mPresenter.loadBanners();
                mPresenter.loadLatestGames();
                mPresenter.loadHotGames();
            }
    });

    // Only pull-to-refresh is used, so paging and automatic load-more are turned off.
    mBinding.refreshLayout.setEnableLoadMore(false);
    mBinding.refreshLayout.setEnableAutoLoadMore(false);
}

    @Override
    public void initListeners() {
        mBinding.banner.setOnBannerListener((data, position) -> onBannerClick(data, position));
        mBinding.btnFindGameFeedback.setOnClickListener(v -> onFeedbackClick(v));
        mBinding.tvMoreLastest.setOnClickListener(v -> onMoreLatestClick(v));
    }

    private void onBannerClick(Object data, int position) {
        // Carousel items come from bannerList, so the data is cast straight to BannerBean.
        BannerBean bean = (BannerBean) data;
        GameDetailActivity.launch(requireContext(), bean.zennoRioConfigId);
    }

    private void onFeedbackClick(View v) {
        GameApplyDialog.newInstance(requireActivity(), "");
    }

    private void onMoreLatestClick(View v) {
        // The latest-games tab belongs to the host activity, so the tap does nothing if the
        // fragment sits in another activity.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).showLibraryLatestTab();
        }
    }

    private void setupBanner() {
        hBannerAdapter = new HBannerAdapter(bannerList);
        mBinding.recyclerViewBanner.setLayoutManager(new CenterLayoutManager(getActivity()));
        mBinding.recyclerViewBanner.setAdapter(hBannerAdapter);

        mBinding.banner.addBannerLifecycleObserver(requireActivity());
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Keeps the thumbnail strip in step with the carousel by using the page index as the
            // strip position, highlighting that item and scrolling it into view.
            @Override
            public void onPageSelected(int i) {
                hBannerAdapter.selectItem(i);
                mBinding.recyclerViewBanner.smoothScrollToPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        hBannerAdapter.setOnItemClickListener((adapter, view, position) -> onBannerItemClick(adapter, view, position));
    }

    private void setupHotGames() {
        hotGameAdapter = new HotGameAdapter(hotGameList);
        mBinding.recyclerViewHot.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerViewHot.setAdapter(hotGameAdapter);

        hotGameAdapter.setOnItemClickListener((adapter, view, position) -> onHotGameClick(adapter, view, position));
    }

    private void setupLatestGames() {
        latestGameAdapter = new LatestGameAdapter(latestGameList);
        mBinding.recyclerViewLatest.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mBinding.recyclerViewLatest.setAdapter(latestGameAdapter);

        latestGameAdapter.setOnItemClickListener((adapter, view, position) -> onLatestGameClick(adapter, view, position));
    }

    private void onBannerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // the banner's page index is offset by one from the list position
        mBinding.banner.setCurrentItem(position + 1);
        // This also highlights the tapped thumbnail itself, using the list position without the
        // offset. For example, tapping position 2 pages the carousel to 3 and selects thumbnail 2.
        hBannerAdapter.selectItem(position);
    }

    private void onHotGameClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes hotGameList directly, which stays correct because the adapter was built
        // on that same list.
        GameDetailActivity.launch(requireContext(), hotGameList.get(position).id);
    }

    private void onLatestGameClick(BaseQuickAdapter adapter, View view, int position) {
        GameDetailActivity.launch(requireContext(), latestGameList.get(position).id);
    }

    @Override
    public void showLatestGames(List<GameListBean> latestGames) {
        mBinding.refreshLayout.finishRefresh();
        // A null list, sent on failure, keeps the games already shown, and finishRefresh above
        // still runs so the indicator stops.
        if (latestGames != null) {
            latestGameList.clear();
            latestGameList.addAll(latestGames);
            latestGameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        mBinding.refreshLayout.finishRefresh();
        // banners is not null here because the presenter only calls this when the response data is
        // non-null.
        bannerList.clear();
        bannerList.addAll(banners);

        // A new carousel adapter is made on each load, always over the same bannerList.
        BannerCarouselAdapter adapter = new BannerCarouselAdapter(getActivity(), bannerList);
        mBinding.banner.setAdapter(adapter);
        // Posting defers the auto-loop start until after the current message, so the new adapter
        // is already in place.
        mBinding.banner.post(this::startBannerAutoLoop);
        hBannerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHotGames(List<HotGameBean> hotGames) {
        mBinding.refreshLayout.finishRefresh();

        hotGameList.clear();
        hotGameList.addAll(hotGames);
        hotGameAdapter.notifyDataSetChanged();
    }

    private void startBannerAutoLoop() {
        // Starting the loop resets the strip highlight to the first thumbnail.
        mBinding.banner.isAutoLoop(true);
        hBannerAdapter.selectItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is null if initData never ran. clear is the presenter's hook for the
        // subscriptions it added through addSubscription.
        if (mPresenter != null) {
            mPresenter.clear();
        }
    }
}
