/*
 * Opens the app's first screen and sends the user to MainActivity, after privacy consent is given
 * or after a one-second wait. Until the stored FIRST_PRIVACY value is "1", initData only shows
 * PrivacyDialog, and agreeing saves "1" and navigates at once. Otherwise a one-second timer runs;
 * onStop cancels it and onRestart posts a new full second while splashPending is still true.
 */
package com.bralatro.qfyyx.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.PrivacyDialog;
import com.bralatro.qfyyx.store.MMKVHelper;

import app.ui.binding.SplashBinding;

public class SplashActivity extends BaseActivity<SplashBinding> {

    private final Handler splashHandler = new Handler();
    /**
     * Kept as one instance so removeCallbacks in onStop can find and cancel exactly what was
     * posted.
     */
    private final Runnable splashTimeoutRunnable = this::onSplashTimeout;
    /**
     * True from the moment the timer is scheduled until it fires; onRestart reads it to decide
     * whether to post the timer again.
     */
    private boolean splashPending;

    @Override
    public void initListeners() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String firstPrivacy = MMKVHelper.getValueByKey("FIRST_PRIVACY");
        // The privacy dialog is shown until the user has agreed once
        if (TextUtils.isEmpty(firstPrivacy) || !"1".equals(firstPrivacy)) {
            PrivacyDialog.show(this, this::onPrivacyAgreed);
            return;
        }
        splashPending = true;
        splashHandler.postDelayed(splashTimeoutRunnable, 1000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (splashPending) {
            splashHandler.postDelayed(splashTimeoutRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        // Cancelling here stops navigation from firing while the screen is not visible.
        splashHandler.removeCallbacks(splashTimeoutRunnable);
        super.onStop();
    }

    private void onPrivacyAgreed(View view) {
        MMKVHelper.setKeyAndValue("FIRST_PRIVACY", "1");
        navigateToMain();
    }

    private void onSplashTimeout() {
        splashPending = false;
        navigateToMain();
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected SplashBinding createBinding(LayoutInflater inflater) {
        return SplashBinding.inflate(inflater);
    }

}
