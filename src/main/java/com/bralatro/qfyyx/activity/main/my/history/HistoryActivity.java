/*
 * Hosts three record tabs (orders, games, exchanges) in a ViewPager. initData builds one fragment
 * per tab and keeps them in the fragments list, which the anonymous adapter serves by index. The
 * tab strip is then linked to the pager with matching titles, and the back button closes the
 * screen.
 */
package com.bralatro.qfyyx.activity.main.my.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.HistoryActivityBinding;

import com.bralatro.qfyyx.activity.main.my.history.exchange.ExchangeHistoryFragment;
import com.bralatro.qfyyx.activity.main.my.history.game.GameHistoryFragment;
import com.bralatro.qfyyx.activity.main.my.history.order.OrderHistoryFragment;
import com.bralatro.qfyyx.adapter.RegisteredFragmentPagerAdapter;
import com.bralatro.qfyyx.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的-订单、游戏、兑换记录
 *
 */
public class HistoryActivity extends BaseActivity<HistoryActivityBinding> {

  //********************************* action *********************************

  private void onBackClick(View view) {
    finish();
  }

   private void initPager() {
    // Tab titles are matched to pages by index, so this order must match the order in which the
    // fragments are added below.
    String[] tabs = new String[]{"订单记录", "游戏记录", "兑换记录"};
    // Clearing first means a repeated call replaces the three fragments instead of adding a second
    // set.
    fragments.clear();
    fragments.add(new OrderHistoryFragment()); // 订单
    fragments.add(new GameHistoryFragment()); // 游戏
    fragments.add(new ExchangeHistoryFragment()); // 兑换
    mBinding.viewPager.setAdapter(
        new RegisteredFragmentPagerAdapter(getSupportFragmentManager()) {
          @Override
          public Fragment getItem(int position) {
            // Returns the instance stored in the list rather than creating one, so each page keeps
            // the fragment built in initPager.
            return fragments.get(position);
          }

          @Override
          public int getCount() {
            return fragments.size();
          }
        });
    // The strip takes its labels from tabs, so the array needs exactly one title per adapter page
    // (three here).
    mBinding.slidingTabLayout.setViewPager(mBinding.viewPager, tabs);
  }

  //********************************* super *********************************

  public static void start(Context context) {
    Intent intent = new Intent(context, HistoryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    // 初始化pager
    initPager();
  }

  @Override
  public void initListeners() {
    mBinding.back.setOnClickListener(this::onBackClick);
  }

  @Override
  protected HistoryActivityBinding createBinding(LayoutInflater inflater) {
    return HistoryActivityBinding.inflate(inflater);
  }

  //********************************* pager *********************************
  private final ArrayList<Fragment> fragments = new ArrayList<>();
}
