/*
 * Runs the phone-and-SMS-code login screen. The user enters a phone number, ticks the agreement,
 * and requests a code. LoginPresenter sends the code, and onVerifyCodeSent starts a 60-second
 * countdown on the code button. The button's label also blocks repeat requests until the countdown
 * ends. Login checks the phone, a 6-character code and the agreement before calling the presenter.
 * onLoginSuccess accepts the result only if the returned token matches one computed from the
 * returned random value; then it saves the login, refreshes user info and closes.
 */
package com.bralatro.qfyyx.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import security.TokenUtils;
import toast.ToastUtils;

import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.AgreementDialog;
import com.bralatro.qfyyx.model.LoginBean;
import com.bralatro.qfyyx.store.Store;
import com.bralatro.qfyyx.utils.PhoneValidator;
import com.bralatro.qfyyx.utils.TextHelper;
import com.bralatro.qfyyx.utils.WindowInsetsUtils;

import app.ui.binding.LoginBinding;

public class LoginActivity extends BaseActivity<LoginBinding> implements LoginView, AgreementDialog.AgreeListener {
    /**
     * 60,000 ms; with a 1000 ms tick, the button label counts down from about 60S to 1S before
     * resetting.
     */
    private static final int VERIFY_CODE_TIMEOUT = 60 * 1000;
    /**
     * Agreement state: the row toggles it, agreeing in the dialog forces it true, and while it is
     * false, both a code request and login are blocked.
     */
    private boolean isCheck = false;
    private LoginPresenter mPresenter;
    private CountDownTimer verifyCodeTimer;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task is reused and the
        // activities above it are closed, rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter = new LoginPresenter(this);
        mBinding.tvPrivateText.setText(TextHelper.buildAgreementText(this,"已阅读并同意《平台服务协议》和《隐私政策》"));
        // Without LinkMovementMethod, clickable spans in the agreement text would not respond to
        // taps.
        mBinding.tvPrivateText.setMovementMethod(LinkMovementMethod.getInstance());
        WindowInsetsUtils.applyBottomPaddingInset(mBinding.getRoot(), 0);
    }

    @Override
    public void initListeners() {
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.llCheck.setOnClickListener(this::onCheckClick);
        mBinding.btnGetAuthCode.setOnClickListener(this::onGetAuthCodeClick);
        mBinding.btnLogin.setOnClickListener(this::onLoginClick);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onCheckClick(View view) {
        isCheck = !isCheck;
        mBinding.ivCheck.setImageResource(isCheck ? DrawableIds.check_point_s : DrawableIds.check_point_n);
    }

    /** Agreement given in the dialog, also in one that the system restored: sends the code to the typed phone. */
    @Override
    public void onAgree() {
        onAgreeAndSendCode(mBinding.etPhone.getText().toString().trim());
    }

    private void onAgreeAndSendCode(String phone) {
        // Also ticks the checkbox, so a later login passes the agreement check without another
        // tap.
        isCheck = true;
        mBinding.ivCheck.setImageResource(DrawableIds.check_point_s);
        mPresenter.sendVerifyCode(phone);
    }

    private void onGetAuthCodeClick(View view) {
        // only while no countdown is running
        if ("获取验证码".equals(mBinding.btnGetAuthCode.getText().toString().trim())) {
            String phone = mBinding.etPhone.getText().toString().trim();
            if (!PhoneValidator.isValidPhone(phone)) {
                ToastUtils.showWarning("请填写正确手机号");
                return;
            }
            if (!isCheck) {
                // The request continues from onAgree once the user accepts, not from here.
                AgreementDialog.newInstance(this, this);
                return;
            }
            mPresenter.sendVerifyCode(phone);
        }
    }

    private void onLoginClick(View view) {
        String phone = mBinding.etPhone.getText().toString().trim();
        String authCode = mBinding.etAuthCode.getText().toString().trim();
        if (!PhoneValidator.isValidPhone(phone)) {
            ToastUtils.showWarning("请填写正确手机号");
            return;
        }
        // The code must be exactly 6 characters after trimming; for example, "12345" or "1234567"
        // is rejected.
        if (TextUtils.isEmpty(authCode) || authCode.length() != 6) {
            ToastUtils.showWarning("请填写正确验证码");
            return;
        }
        // Checked after both fields, so field warnings take precedence over the agreement warning.
        if (!isCheck) {
            ToastUtils.showWarning("请勾选用户协议");
            return;
        }
        mPresenter.login(phone, authCode);
    }


    @Override
    protected LoginBinding createBinding(LayoutInflater inflater) {
        return LoginBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from writing to the button after the activity is gone.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtils.showSuccess("验证码发送成功");
        // Cancels any earlier countdown so two timers never write the label at once.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        verifyCodeTimer = new CountDownTimer(VERIFY_CODE_TIMEOUT, 1000) {

            @Override
            public void onFinish() {
                mBinding.btnGetAuthCode.setText("获取验证码");
                // Cleared so that onDestroy and the next successful send skip cancelling a
                // finished timer.
                verifyCodeTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 59,400 ms left shows "59S".
                int s = (int) (millisUntilFinished / 1000);
                mBinding.btnGetAuthCode.setText(s + "S");
            }
        };
        verifyCodeTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // the token must match the one derived from the returned random value
        String token = TokenUtils.computeToken(bean.random);
        // A blank computed token is rejected as well as a mismatch; in both cases nothing is
        // stored and the screen stays open.
        if (!(TextHelper.hasText(token) && TextHelper.isEqual(token, bean.token))) {
            ToastUtils.showWarning("登录验证失败，请重试");
            return;
        }
        ToastUtils.showSuccess("登录成功");
        // The bean is stored and persisted before user info is fetched and the screen closes.
        Store.getLoginInfo().loginBean = bean;
        Store.saveLoginInfo();
        MVPApp.getInstance().fetchUserInfo();
        finish();
    }
}
