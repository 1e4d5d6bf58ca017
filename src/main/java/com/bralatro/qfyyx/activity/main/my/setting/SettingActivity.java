/*
 * Settings screen offering a version check, agreement pages, real-name verification, account
 * deactivation and logout. Rows that need an account are shown only while logged in. That state is
 * read from Store on every onResume, which also asks MVPApp to fetch user info again. The click
 * handlers for those rows check Store's login state again before acting. The real-name status text
 * comes from the user bean held in Store.
 */
package com.bralatro.qfyyx.activity.main.my.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.activity.main.my.deactive.DeactiveActivity;
import com.bralatro.qfyyx.activity.main.my.realName.RealNameActivity;
import com.bralatro.qfyyx.activity.web.WebViewActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.AppUpdateManager;

import setting.SettingPresenter;
import setting.SettingView;

import app.ui.binding.SettingBinding;

public class SettingActivity extends BaseActivity<SettingBinding> implements SettingView {
    private SettingPresenter mPresenter;

    // ==================== 页面跳转 ====================

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    // ==================== 初始化方法 ====================

    private void initNothing() {

    }

    // ==================== 点击事件处理 ====================

    private void onBackClick(View v) {
        finish();
    }

    private void onVersionClick(View v) {
        AppUpdateManager.checkUpdateWithToast(this, true);
    }

    private void onUserAgreementClick(View v) {
        // Agreement pages open in WebViewActivity with a path and a title; the three handlers
        // differ only in these two values.
        WebViewActivity.start(this, "/userAgreement", "用户服务协议");
    }

    private void onPrivacyClick(View v) {
        WebViewActivity.start(this, "/privacy", "隐私政策");
    }

    private void onRechargeAgreementClick(View v) {
        WebViewActivity.start(this, "/rechargeAgreement", "充值协议");
    }

    private void onRealNameClick(View v) {
        // Opens verification only when the user is logged in, a user bean is present and
        // authenticateStatus is 0. A verified user (1), or any other status, gets no response.
        if(!Store.getLoginInfo().isLogin()) return;
        if(Store.getLoginInfo().userBean != null && Store.getLoginInfo().userBean.authenticateStatus == 0) {
            RealNameActivity.start(this);
        }
    }

    private void onDeactivateClick(View v) {
        if(!Store.getLoginInfo().isLogin()) return;
        DeactiveActivity.start(this);
    }

    private void onLogoutClick(View v) {
        // When logged out, the button just leaves the screen. When logged in, logout waits for the
        // confirmation dialog to call logout.
        if (!Store.getLoginInfo().isLogin()) {
            finish();
            return;
        }
        ConfirmDialog2.showLogoutConfirm(this, this::logout);
    }

    private void logout() {
        // Reached only from the confirmation callback; stored login info is cleared first, then
        // the screen closes.
        Store.clearLoginInfo();
        finish();
    }

    // ==================== Lifecycle ====================

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new SettingPresenter(this);
        initNothing();
        // The version label is a fixed string set each time the screen is created.
        mBinding.tvVersion.setText("v1.2.9");
        // Fills the status from whatever user bean Store holds at this moment, before onResume
        // asks for fresh data.
        refreshRealNameStatus();
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.llVersion.setOnClickListener(this::onVersionClick);
        mBinding.llUserPrivate.setOnClickListener(this::onUserAgreementClick);
        mBinding.llServicePrivate.setOnClickListener(this::onPrivacyClick);
        mBinding.llRechargePrivate.setOnClickListener(this::onRechargeAgreementClick);
        mBinding.llRealName.setOnClickListener(this::onRealNameClick);
        mBinding.llDeactive.setOnClickListener(this::onDeactivateClick);
        mBinding.btnLogout.setOnClickListener(this::onLogoutClick);
    }

    @Override
    protected SettingBinding createBinding(LayoutInflater inflater) {
        return SettingBinding.inflate(inflater);
    }

    /**
     * Status 1 reads as verified and every other value as unverified. Without a userBean the text
     * keeps its layout value. It is called from initData and after every user-info reply, which
     * onResume asks for.
     */
    public void refreshRealNameStatus() {
        if(Store.getLoginInfo().userBean == null) return;
        mBinding.tvRealNameStatus.setText(Store.getLoginInfo().userBean.authenticateStatus == 1 ? "已认证" : "未认证");
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean isLogin = Store.getLoginInfo().isLogin();
        // All three login-only rows follow the same flag, which is recomputed each time the screen
        // resumes, so a login change made on another screen shows on return.
        mBinding.llRealName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.llDeactive.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.btnLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // Asks for fresh user info on every resume, after the rows have been set from the stored
        // login state.
        MVPApp.getInstance().fetchUserInfo();
    }
}
