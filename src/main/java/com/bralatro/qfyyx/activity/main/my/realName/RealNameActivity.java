/*
 * Collects a real name and an ID card number, checks them locally and submits them through
 * RealNamePresenter. The authentication type arrives as an intent extra written by startWithType
 * and defaults to 1. It is passed unchanged with each submission. On success the presenter calls
 * onRealNameSuccess, which shows a toast and closes the screen.
 */
package com.bralatro.qfyyx.activity.main.my.realName;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.TextHelper;

import app.ui.binding.RealNameBinding;

import toast.ToastUtils;

public class RealNameActivity extends BaseActivity<RealNameBinding> implements RealNameView {
    private RealNamePresenter mPresenter;
    /**
     * Overwritten in initData from the launching intent.
     */
    private int realAuthType = 1;

    private static final String EXTRA_REAL_AUTH_TYPE = "realAuthType";

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Checks run in order and stop at the first failure: an empty name, then an empty ID number,
     * then a length over 18. So a 19-character number is rejected, while an 18-character one
     * passes.
     */
    private void submit() {
        String name = mBinding.etName.getText().toString().trim();
        String idcard = mBinding.etCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWarning("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.showWarning("请填写身份证号");
            return;
        }
        if (idcard.length() > 18) {
            ToastUtils.showWarning("身份证号码不能超过18位数");
            return;
        }
        mPresenter.submitRealName(name, idcard, realAuthType);
    }

    // ==================== 页面跳转 ====================

    public static void start(Context context) {
        // Uses type 1, the same value initData falls back to when the extra is missing.
        startWithType(context, 1);
    }

    public static void startWithType(Context context, int realAuthType) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra(EXTRA_REAL_AUTH_TYPE, realAuthType);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new RealNamePresenter(this);
        realAuthType = getIntent().getIntExtra(EXTRA_REAL_AUTH_TYPE, 1);
        // The ID field gets TextHelper's input filter, and the 18-character limit is enforced only
        // in submit.
        mBinding.etCardNumber.setFilters(new InputFilter[]{TextHelper.alphanumericInputFilter()});
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.btnSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected RealNameBinding createBinding(LayoutInflater inflater) {
        return RealNameBinding.inflate(inflater);
    }

    @Override
    public void onRealNameSuccess() {
        ToastUtils.showSuccess("认证成功");
        // Closes only on success; a rejected submission leaves the entered values in place.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Calls clear on the presenter's SubscriptionManager base, where the submission was
            // registered.
            mPresenter.clear();
        }
    }
}
