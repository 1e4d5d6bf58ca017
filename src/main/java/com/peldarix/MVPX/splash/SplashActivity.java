/*
 * Shows a splash screen, then opens the web page at app_url_address in CommonWebActivity and
 * finishes. If the stored "hasPrivacy" flag is true it waits 2000 ms on a main-thread handler;
 * otherwise it shows PrivacyDialog, whose agree callback saves the flag and navigates. The isIn
 * flag lets toMainActivity run once, and onDestroy clears any pending delayed call.
 */
package com.peldarix.MVPX.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.peldarix.MVPX.R;
import com.peldarix.MVPX.base.BaseActivity;
import com.peldarix.MVPX.utils.SPUtils;
import com.peldarix.MVPX.web.CommonWebActivity;
import com.peldarix.MVPX.widget.dialog.PrivacyDialog;

public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isIn;
    private boolean isLogin = false;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // Activity was only brought to front from an existing task: close the extra splash
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Setting isIn here makes any later toMainActivity call return at once, so this
            // duplicate instance never opens the web page.
            isIn = true;
            finish();
        }


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if ((SPUtils.get(this, "hasPrivacy", false))) {
            // This delayed task is removed in onDestroy, so it cannot fire after the activity is
            // gone.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMainActivity();
                }
            }, 2000);

        } else {
            PrivacyDialog.show(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is saved before navigating, so the next launch takes the 2000 ms
                    // path and skips the dialog.
                    SPUtils.put(SplashActivity.this, "hasPrivacy", true);
                    toMainActivity();
                }
            });


        }
    }

    private void toMainActivity() {
        // The delayed task and the dialog callback both call this method, and the check stops a
        // second start.
        if (isIn) {
            return;
        }
        CommonWebActivity.start(this,getString(R.string.app_url_address),"");
        finish();
        isIn = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
