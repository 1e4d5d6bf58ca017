/*
 * Hosts a three-tab shop screen whose tabs map one to one, by index, onto the fragments list, and
 * starts purchases on behalf of those tabs. startPay runs a real-name check before handing the
 * order to ShopCenterPresenter, which also serves as the base pay activity's payFlow. On payment
 * success the user info is fetched again and every tab refreshes its user display. Back navigation
 * is first offered to the current fragment when it is one of the two membership tabs.
 */
package com.bralatro.qfyyx.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import log.Logger;
import toast.ToastUtils;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.shop.child.TimeSkuFragment;
import com.bralatro.qfyyx.activity.shop.child.VipFragment;
import com.bralatro.qfyyx.activity.shop.child.VipSkuFragment;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BasePayActivity;
import com.bralatro.qfyyx.model.SubmitOrderBean;
import com.bralatro.qfyyx.utils.ImageLoader;
import com.bralatro.qfyyx.utils.RealNameChecker;

import java.util.ArrayList;

import app.ui.binding.ShopBinding;

public class ShopCenterActivity extends BasePayActivity<ShopBinding> implements ShopView {

    /**
     * Index i holds the fragment for tab i. getCurrentFragment, the pager adapter and
     * refreshFragments all rely on this order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private ShopCenterPresenter mPresenter;
    private int type;

    /**
     * Returns null when the list is empty or the tab index is out of range. Callers treat null
     * like any other tab and close the screen.
     */
    private Fragment getCurrentFragment() {
        if (fragments.isEmpty()) return null;
        int pos = mBinding.slidingTabLayout.getCurrentTab();
        return (pos >= 0 && pos < fragments.size()) ? fragments.get(pos) : null;
    }

    private void initTabs() {
        // Titles must stay in the same order as the fragments added below, because the tab layout
        // pairs them with pager pages by index.
        String[] tabTitles = {"包天会员", "普通会员", "时长"};
        fragments.clear();
        // When the activity is recreated, restoredOr reuses the instances the fragment manager
        // already holds, so the list refers to those instances and not to new copies.
        fragments.add(restoredOr(new VipFragment()));
        fragments.add(restoredOr(new VipSkuFragment()));
        fragments.add(restoredOr(new TimeSkuFragment()));

        mBinding.viewPager.setAdapter(new RegisteredFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, tabTitles);
    }

    /**
     * Returns the tab fragment of the same class that the fragment manager restored, else fresh.
     */
    private Fragment restoredOr(Fragment fresh) {
        // Matching is by exact class, and the first match wins. Because each tab has a distinct
        // class, each tab gets at most one restored instance, and subclasses are not matched.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fresh.getClass()) return f;
        }
        return fresh;
    }

    /**
     * Follows the same rule as onBackPressed, except that for other tabs it calls finish()
     * directly.
     */
    private void onBackClick(View v) {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof VipFragment) {
            ((VipFragment) currentFragment).handleBack();
        } else if (currentFragment instanceof VipSkuFragment) {
            ((VipSkuFragment) currentFragment).handleBack();
        } else {
            finish();
        }
    }

    private void payOrder(String shelvesId, int payType, String orderType) {
        mPresenter.createOrder(shelvesId, payType, orderType);
    }

    /**
     * type is the tab index that initData selects: 0, 1 or 2 for the three tabs.
     */
    public static void start(Context context, int type) {
        Intent it = new Intent(context, ShopCenterActivity.class);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new ShopCenterPresenter(this);
        this.payFlow = mPresenter;
        // A missing extra falls back to 0, which selects the first tab.
        type = getIntent().getIntExtra("type", 0);
        // Tabs are built on every start; the requested tab is selected only on a fresh start.
        initTabs();
        if (savedInstanceState == null) {
            mBinding.slidingTabLayout.setCurrentTab(type);
        }
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
    }

    @Override
    protected ShopBinding createBinding(LayoutInflater layoutInflater) {
        return ShopBinding.inflate(layoutInflater);
    }

    /**
     * Refreshes all three tabs, not only the visible one, so every tab shows the same user state
     * after a purchase.
     */
    public void refreshFragments() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof VipFragment) {
                ((VipFragment) fragment).refreshUserInfo();
            } else if (fragment instanceof VipSkuFragment) {
                ((VipSkuFragment) fragment).refreshUserInfo();
            } else if (fragment instanceof TimeSkuFragment) {
                ((TimeSkuFragment) fragment).refreshUserInfo();
            }
        }
    }

    /**
     * payOrder runs only from the checker's callback, so no order is submitted unless that
     * callback is invoked.
     */
    public void startPay(String shelvesId, int payType, String orderType) {
        RealNameChecker.checkRealAuth(this, 2,
                () -> payOrder(shelvesId, payType, orderType));
    }

    @Override
    public void onPaySuccess(SubmitOrderBean orderBean) {
        // A null order or a null goods name gives an empty name, so the toast reads only "购买成功".
        String goodsName = orderBean == null ? "" : ImageLoader.nullToEmpty(orderBean.goodsName);
        Logger.info("支付","【支付】⑤ 结束-会员购买成功 goodsName=" + goodsName);
        ToastUtils.showSuccess(goodsName + "购买成功");
        MVPApp.getInstance().fetchUserInfo();
        refreshFragments();
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof VipFragment) {
            ((VipFragment) currentFragment).handleBack();
        } else if (currentFragment instanceof VipSkuFragment) {
            ((VipSkuFragment) currentFragment).handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MVPApp.getInstance().postNotifyMainShopSetting();
    }
}
