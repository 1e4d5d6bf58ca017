/*
 * Hosts the home tab: a two-page pager holding the recommended content and the recently played
 * list, a tab bar whose third tab hands off to the main activity, a search bar, and a draggable
 * floating ball for the user's current game queue. initData binds the drag-ball views, builds the
 * pager and wires the tabs; initListeners then uses that drag binding, so it must run afterwards.
 * Tab clicks and page swipes both go through setTabSelected, which keeps the indicators and
 * top-bar colour in step with the page. The ball's visibility is driven by the shared MVPApp flag
 * and current ball, and refreshDragBall re-reads both each time.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.gameDetail.model.GameBallBean;
import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.activity.main.fragment.recommend.recently.RecentlyFragment;
import com.bralatro.qfyyx.activity.search.SearchActivity;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BaseFragment;
import com.bralatro.qfyyx.dialog.GameQueueDialog;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.ArrayList;

import app.ui.binding.DragQueueViewBinding;
import app.ui.binding.RecommendFragmentBinding;

public class RecommendFragment extends BaseFragment<RecommendFragmentBinding> {

    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private com.bralatro.qfyyx.activity.main.fragment.recommend.content.RecommendFragment contentFragment;
    private RecentlyFragment recentlyPlayedFragment;
    private MainActivity activity;
    /**
     * Tab index, not page index: 0 is the recommend tab and 2 the recent tab, while their pages
     * are 0 and 1.
     */
    private int currentTab = 0;
    private DragQueueViewBinding mIncludeDraggableBinding;

    private void onDragCoverClick(View view) {
        GameQueueDialog.newInstance(activity);
    }

    /**
     * Only positions 0 and 2 are passed in; any non-zero value is treated as the recent tab.
     */
    private void setTabSelected(int pos) {
        currentTab = pos;
        boolean isHome = pos == 0;
        mBinding.indicatorRecommend.setVisibility(isHome ? View.VISIBLE : View.INVISIBLE);
        mBinding.indicatorRecent.setVisibility(isHome ? View.INVISIBLE : View.VISIBLE);

        // ARGB with alpha 0x80 gives a half-see-through black bar over the home page, against
        // opaque black on the recent page.
        int transparent = Color.parseColor("#80000000");
        int black = Color.parseColor("#FF000000");

        mBinding.llTopBar.setBackgroundColor(isHome ? transparent : black);
    }

    private void initTabListeners() {
        mBinding.tabRecommend.setOnClickListener(this::onTabRecommendClick);
        mBinding.tabAll.setOnClickListener(this::onTabAllClick);
        mBinding.tabRecent.setOnClickListener(this::onTabRecentClick);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps page 1 to tab 2, so a swipe lands on the same tab state as tapping the
                // recent tab.
                setTabSelected(position == 0 ? 0 : 2);
            }
        });
        // Sets the initial look to match page 0, which the pager shows first.
        setTabSelected(0);
    }

    private void initViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        mFragments.clear();
        contentFragment = new com.bralatro.qfyyx.activity.main.fragment.recommend.content.RecommendFragment();
        recentlyPlayedFragment = new RecentlyFragment();
        mFragments.add(contentFragment);
        mFragments.add(recentlyPlayedFragment);

        mBinding.viewPager.setAdapter(new RegisteredFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter reads the shared list live, so page order is the insertion order
                // above: content first, recent second.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    private void onTabRecommendClick(View view) {
        setTabSelected(0);
        mBinding.viewPager.setCurrentItem(0);
    }

    private void onTabAllClick(View view) {
        // The all tab has no page of its own; it asks the host activity to switch tabs, and does
        // nothing if the fragment is detached.
        if (activity != null) {
            activity.showLibraryComprehensiveTab();
        }
    }

    private void onTabRecentClick(View view) {
        setTabSelected(2);
        mBinding.viewPager.setCurrentItem(1);
    }


    private void onSearchClick(View view) {
        SearchActivity.start(getActivity());
    }

    private void onCloseBallClick(View view) {
        // Clears the app-wide flag, so the ball stays hidden on later refreshes until something
        // sets the flag again.
        MVPApp.getInstance().isMainShowBall = false;
        refreshDragBall();
    }

    /**
     * Public so the host can call it when queue state changes; it needs initData to have bound the
     * drag views first.
     */
    public void refreshDragBall() {
        if (!MVPApp.getInstance().isMainShowBall) {
            if (mIncludeDraggableBinding.dragView.getVisibility() != View.GONE){
                mIncludeDraggableBinding.dragView.setVisibility(View.GONE);
            }
            return;
        }

        GameBallBean ball = MVPApp.getInstance().getCurrentBall();
        // status 1: waiting in queue, 2: playing
        boolean shouldShow = ball != null
                && (ball.zennoRioUserStatus == 1 || ball.zennoRioUserStatus == 2);

        mIncludeDraggableBinding.dragView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (!shouldShow) {
            return;
        }
        ImageLoader.loadImage(mIncludeDraggableBinding.dragCover, ball.mainImg);

        if (ball.zennoRioUserStatus == 1) {
            // Channel type 2 reads queueNum and any other type reads freeQueueNum; Math.max keeps
            // the shown position at least 1, so a queueNum of 0 is shown as 1.
            int queueNum = ball.channelType == 2 ? ball.queueNum : ball.freeQueueNum;
            mIncludeDraggableBinding.tvDragQueue.setText("排" + Math.max(1, queueNum) + "位");
        } else {
            mIncludeDraggableBinding.tvDragQueue.setText("游戏中");
        }
    }

    @Override
    protected RecommendFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return RecommendFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binds the included drag-ball layout from this fragment's root, so both bindings share
        // one view tree.
        mIncludeDraggableBinding = DragQueueViewBinding.bind(mBinding.getRoot());
        // The cast assumes the host is MainActivity; any other host throws here.
        activity = (MainActivity) getActivity();
        initViewPager();
        initTabListeners();

    }

    @Override
    public void initListeners() {
        mBinding.searchBar.setOnClickListener(this::onSearchClick);
        mIncludeDraggableBinding.ivClose.setOnClickListener(this::onCloseBallClick);
        mIncludeDraggableBinding.dragCover.setOnClickListener(this::onDragCoverClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the recent page whenever this fragment resumes, whichever page is on
        // screen.
        if (recentlyPlayedFragment != null) {
            recentlyPlayedFragment.onResume();
        }
    }
}
