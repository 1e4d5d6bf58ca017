/*
 * Shows a centred privacy-agreement dialog with both cancel flags off, so the user must agree or
 * leave. Its text joins a welcome line containing the app name with the policy string.
 * TextHelper.buildAgreementText turns that into content whose clickable parts respond to taps only
 * because LinkMovementMethod is set. Agree runs the caller's listener and closes; the other button
 * ends every tracked activity.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.StringIds;
import com.bralatro.qfyyx.utils.TextHelper;

import app.ui.binding.FirstPrivacyDialogBinding;

public class PrivacyDialog extends BaseDialog<FirstPrivacyDialogBinding> {
    private View.OnClickListener listener;

    public static PrivacyDialog show(FragmentActivity activity, View.OnClickListener listener) {
        PrivacyDialog dialog = new PrivacyDialog();
        // No arguments are set; all texts come from resources in onViewCreated.
        dialog.show(activity.getSupportFragmentManager(), "normal");
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected FirstPrivacyDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FirstPrivacyDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<FirstPrivacyDialogBinding>.DialogConfig configure(BaseDialog<FirstPrivacyDialogBinding>.DialogConfig config) {
        // Both cancel flags are false, so the caller's listener is reached only through the agree
        // button.
        config.isCanCancel = false;
        config.isCanCanceledOnTouchOutside = false ;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvTitle.setText(StringIds.str_yinsizhengce_title);
        String appName = getString(StringIds.app_name);
        String privacy = getString(StringIds.str_yinsizhengce);
        String text = "欢迎来到" + appName + "\n" + privacy;
        mBinding.tvContent.setText(TextHelper.buildAgreementText(getActivity(), text));
        // Without this movement method, clickable spans in the text do not react to taps.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the agree button view and runs before dismiss.
                if (listener != null) listener.onClick(v);
                dismiss();
            }
        });
        mBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog showing and ends all activities through the app instance, the
                // same exit that ConfirmDialog2's quit action uses.
                MVPApp.getInstance().finishAllActivities();
            }
        });
    }
}
