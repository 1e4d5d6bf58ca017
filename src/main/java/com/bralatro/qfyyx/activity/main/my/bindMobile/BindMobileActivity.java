/*
 * Lets the logged-in user bind a first mobile number or change the current one. Input is validated
 * here, and BindMobilePresenter then sends the code request or bind request. The presenter calls
 * back onVerifyCodeSent, which starts a 60 s button countdown, or onBindResult, which shows
 * success, failure or a "number already registered" prompt. A bind is first submitted with type
 * "1", and only after the user confirms that prompt is it resubmitted with type "2". isBinding
 * blocks duplicate submissions until a result arrives, and targetMobile keeps the submitted number
 * for the result dialogs and for the stored user profile.
 */
package com.bralatro.qfyyx.activity.main.my.bindMobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import toast.ToastUtils;

import app.ui.binding.BindMobileBinding;

import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.model.UserBean;
import com.bralatro.qfyyx.store.Store;

public class BindMobileActivity extends BaseActivity<BindMobileBinding> implements BindMobileView {

    private static final int VERIFY_CODE_TIMEOUT = 60 * 1000;

    private CountDownTimer verifyCodeTimer;
    private BindMobilePresenter mPresenter;
    private boolean isBinding;
    private String targetMobile;

    private String getLoggedMobile() {
        UserBean userBean = Store.getLoginInfo().userBean;
        return userBean == null ? null : userBean.mobile;
    }

    /**
     * matches() tests the whole string, so an 11-digit number starting with 1 passes. A 10-digit
     * number, or one with a leading +86 or inner spaces, fails.
     */
    private boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGetCodeClick(View view) {
        requestVerifyCode();
    }

    private void onBindClick(View view) {
        submitBind("1");
    }

    private void onConfirmRebind() {
        submitBind("2");
    }

    private void onBindSuccess() {
        // read before the stored mobile is overwritten
        boolean firstBind = TextUtils.isEmpty(getLoggedMobile());
        // The cached user is updated and persisted so that later reads of getLoggedMobile see the
        // new number. With no user stored, nothing is saved, but the dialog still shows.
        UserBean userBean = Store.getLoginInfo().userBean;
        if (userBean != null) {
            userBean.mobile = targetMobile;
            Store.setUserBean(userBean);
        }
        ConfirmDialog2.show(this, "换绑成功",
                "您已经成功" + (firstBind ? "绑定" : "修改") + "手机号：" + targetMobile +
                        "，可通过此手机号和验证码登录此账号", "我知道了", this::finish);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new BindMobilePresenter(this);
        // The button text says "立即绑定" when no mobile is stored yet and "立即修改" otherwise.
        mBinding.tvBindText.setText(TextUtils.isEmpty(getLoggedMobile()) ? "立即绑定" : "立即修改");
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.btnGetCode.setOnClickListener(this::onGetCodeClick);
        mBinding.btnBind.setOnClickListener(this::onBindClick);
    }

    @Override
    protected BindMobileBinding createBinding(LayoutInflater inflater) {
        return BindMobileBinding.inflate(inflater);
    }

    /**
     * The format and same-number checks run before any request. The countdown starts only once the
     * server confirms the code was sent.
     */
    private void requestVerifyCode() {
        String mobile = mBinding.etMobile.getText().toString().trim();
        if (!isValidMobile(mobile)) {
            ToastUtils.showToast("请填写正确手机号");
            return;
        }
        if (mobile.equals(getLoggedMobile())) {
            ToastUtils.showToast("和当前手机号一致，无法换绑");
            return;
        }
        mPresenter.sendVerifyCode(mobile);
    }

    private void startCountDown() {
        // Cancelling the old timer first stops two timers from writing to the button text at once.
        if (verifyCodeTimer != null) verifyCodeTimer.cancel();
        verifyCodeTimer = new CountDownTimer(VERIFY_CODE_TIMEOUT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59 400 ms left shows as "59S".
                mBinding.btnGetCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetCode.setText("获取验证码");
                // Clearing the field lets the next startCountDown and onDestroy skip cancelling a
                // timer that has already finished.
                verifyCodeTimer = null;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the binding's views after the screen is gone.
        if (verifyCodeTimer != null) verifyCodeTimer.cancel();
    }

    private void showMobileRegisteredDialog() {
        // Cancel passes no action, so nothing is sent. Confirming calls onConfirmRebind, which
        // runs every submitBind check again on the current field values.
        ConfirmDialog2.show(this, "手机号已注册",
                "手机号：" + targetMobile + " 已注册过账号，是否删除该号并绑定到此账号？",
                "取消换绑", null, "确定换绑", BindMobileActivity.this::onConfirmRebind);

    }

    /**
     * The checks run in order: request in flight, mobile format, a code length of exactly 6
     * characters (content is not checked, so "12345" is rejected and "abcdef" passes), then the
     * number is not the current one.
     */
    private void submitBind(String type) {
        if (isBinding) {
            ToastUtils.showToast("正在绑定中，请勿重复点击");
            return;
        }
        String mobile = mBinding.etMobile.getText().toString().trim();
        String code = mBinding.etCode.getText().toString().trim();
        if (!isValidMobile(mobile)) {
            ToastUtils.showToast("请填写正确手机号");
            return;
        }
        if (code.length() != 6) {
            ToastUtils.showToast("请填写正确的验证码");
            return;
        }
        if (mobile.equals(getLoggedMobile())) {
            ToastUtils.showToast("和当前手机号一致，无法换绑");
            return;
        }
        isBinding = true;
        // The number is saved before the request so that the result dialogs and onBindSuccess show
        // and store the same number that was sent.
        targetMobile = mobile;
        mPresenter.bindMobile(mobile, code, type);

    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtils.showSuccessToast("验证码发送成功");
        startCountDown();
    }

    @Override
    public void onBindResult(int bindType) {
        // The flag is cleared before branching, so a retry after failure, or the type "2"
        // resubmission after result 3, is not rejected as a duplicate. Other values clear the flag
        // and show nothing.
        isBinding = false;
        if (bindType == 1) {//绑定成功
            onBindSuccess();
        } else if (bindType == 2) {//绑定失败
            ToastUtils.showErrorToast("绑定失败，请重试");
        } else if (bindType == 3) {//手机号已注册
            showMobileRegisteredDialog();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindMobileActivity.class));
    }
}
