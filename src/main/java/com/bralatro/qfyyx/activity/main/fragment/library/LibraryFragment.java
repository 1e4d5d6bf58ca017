/*
 * Shows two child game lists, comprehensive sort and latest online, in a view pager whose tabs
 * come from a sort tab layout, with a search bar that opens the search screen. initData fills the
 * page list and sets the adapter first, then binds the tab layout to the pager, so tab indices 0
 * and 1 used by the public select methods match the page order. The select methods do nothing
 * while the binding is null.
 */
package com.bralatro.qfyyx.activity.main.fragment.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.binding.LibraryBinding;

import com.bralatro.qfyyx.activity.main.fragment.library.comprehensiveGame.ComprehensiveGameFragment;
import com.bralatro.qfyyx.activity.main.fragment.library.latestGame.LatestGameFragment;
import com.bralatro.qfyyx.activity.search.SearchActivity;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BaseFragment;

import java.util.ArrayList;

public class LibraryFragment extends BaseFragment<LibraryBinding> {

    /**
     * Owned page list whose order defines tab order: index 0 is the comprehensive page, index 1
     * the latest page.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected LibraryBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        return LibraryBinding.inflate(inflater, container, false);
    }

    /**
     * 外部调用：切换到综合排序Tab
     */
    public void selectComprehensiveTab() {
        if (mBinding != null) {
            mBinding.sortTabLayout.setCurrentTab(0);
        }
    }

    /**
     * 外部调用：切换到最新上线Tab
     */
    public void selectLatestTab() {
        if (mBinding != null) {
            mBinding.sortTabLayout.setCurrentTab(1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViewPager();
        initSortTabs();
    }

    @Override
    public void initListeners() {
        mBinding.searchBar.setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View view) {
        SearchActivity.start(requireContext());
    }

    private void initViewPager() {
        // Clearing first keeps exactly two pages if initData runs again for a recreated view.
        mFragments.clear();
        mFragments.add(new ComprehensiveGameFragment());
        mFragments.add(new LatestGameFragment());

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mBinding.viewPager.setAdapter(new RegisteredFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

    private void initSortTabs() {
        String[] sortTitles = {"综合排序", "最新上线"};
        // The two titles line up with the adapter's two pages; initViewPager runs before this, so
        // the pager already has its adapter when it is bound here.
        mBinding.sortTabLayout.setViewPager(mBinding.viewPager, sortTitles);
    }

}
