/*
 * Shows the home screen with four bottom tabs whose fragments are hosted in the flLayout
 * container. initData first removes every fragment the manager holds, then builds the tabs, then
 * schedules an update check one second later. currentTab remembers the selected index so that
 * onResume can reapply it. The public refresh and showLibrary methods let other code drive a
 * particular fragment. Back press opens an exit confirmation instead of finishing.
 */
package com.bralatro.qfyyx.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.activity.gamePlay.GameLaunchHelper;
import com.bralatro.qfyyx.activity.main.fragment.library.LibraryFragment;
import com.bralatro.qfyyx.activity.main.fragment.my.MyFragment;
import com.bralatro.qfyyx.activity.main.fragment.recommend.RecommendFragment;
import com.bralatro.qfyyx.activity.team.TeamFragment;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.TabEntity;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.AppUpdateManager;
import com.bralatro.qfyyx.utils.WindowInsetsUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.MainActivityBinding;

public class MainActivity extends BaseActivity<MainActivityBinding> implements MainView {
    private MainPresenter mPresenter;
    private RecommendFragment recommendFragment;
    private LibraryFragment libraryFragment;
    private TeamFragment teamFragment;
    private MyFragment myFragment;
    /**
     * Indexed like the tab entries: 0 recommend, 1 library, 2 team, 3 my; the two lists must stay
     * in the same order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Selected tab index, updated on selection and reapplied in onResume.
     */
    private int currentTab = 0;


    // 清除当前所有的Fragment
    private void clearFragments() {
        // Starts initTabs from an empty manager, so fragments the system restored are not shown
        // beneath newly created ones.
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction t = m.beginTransaction();
        List<Fragment> fs = m.getFragments();
        for(Fragment f : fs) {
            if (f != null) {
                t.remove(f);
            }
        }
        // commit() is asynchronous; the removals run on a later pass of the main thread.
        t.commit();
    }

    private void checkUpdate() {
        AppUpdateManager.checkUpdate(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new MainPresenter(this);
        clearFragments();
        initTabs();
        WindowInsetsUtils.applyBottomMarginInset(mBinding.commonTabLayout, 20);
        // A Handler built without a looper uses the calling thread's looper; the update check runs
        // 1000 ms later.
        new Handler().postDelayed(this::checkUpdate, 1000);
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected MainActivityBinding createBinding(LayoutInflater inflater) {
        return MainActivityBinding.inflate(inflater);
    }


    public void initTabs() {
        //填充数据
        final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> entityList = new ArrayList<>();
        entityList.add(new TabEntity("首页", DrawableIds.tab_home_s, DrawableIds.tab_home_n));
        entityList.add(new TabEntity("游戏库", DrawableIds.tab_game_s, DrawableIds.tab_game_n));
        entityList.add(new TabEntity("组队玩", DrawableIds.tab_team_s, DrawableIds.tab_team_n));
        entityList.add(new TabEntity("我的", DrawableIds.tab_me_s, DrawableIds.tab_me_n));
        // Each fragment is created only if this activity instance does not already hold one.
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        if (libraryFragment == null) {
            libraryFragment = new LibraryFragment();
        }
        if (teamFragment == null) {
            teamFragment = new TeamFragment();
        }
        if (myFragment == null) {
            myFragment = new MyFragment();
        }

        fragments.add(recommendFragment);
        fragments.add(libraryFragment);
        fragments.add(teamFragment);
        fragments.add(myFragment);
        //底部Tab设置
        mBinding.commonTabLayout.setTabData(entityList, this, mBinding.flLayout.getId(), fragments);
        mBinding.commonTabLayout.setCurrentTab(currentTab);
        mBinding.commonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                currentTab = i;
                Fragment fragment = fragments.get(i);
                // A direct call, not a lifecycle change, so the fragment can refresh each time its
                // tab is picked.
                fragment.onResume();
            }
        });
    }

    public void refreshRecommend() {
        if (recommendFragment != null) {
            recommendFragment.refreshDragBall();
        }
    }

    public void refreshMy() {
        if (myFragment != null) {
            myFragment.refreshUserInfo();
        }
    }

    public void showLibraryLatestTab() {
        // Index 1 is the library tab in the fragments order.
        currentTab = 1;
        mBinding.commonTabLayout.setCurrentTab(1);
        if (libraryFragment != null) {
            libraryFragment.selectLatestTab();
        }
    }

    public void showLibraryComprehensiveTab() {
        currentTab = 1;
        mBinding.commonTabLayout.setCurrentTab(1);
        if (libraryFragment != null) {
            libraryFragment.selectComprehensiveTab();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the dialog.
        ConfirmDialog2.showExitZennoRio(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // User info and the game ball are refreshed on every return, but only for a logged-in
        // user.
        if (Store.getLoginInfo().isLogin()) {
            MVPApp.getInstance().fetchUserInfo();
            GameLaunchHelper.refreshGameBall();
        }
        // Reapplies the saved tab.
        mBinding.commonTabLayout.setCurrentTab(currentTab);
        if (recommendFragment != null) {
            recommendFragment.onResume();
        }
    }
}
