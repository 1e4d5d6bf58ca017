/*
 * Shows a centered, cancelable consent prompt whose subtitle comes from
 * TextHelper.buildAgreementText and uses LinkMovementMethod. Cancel only dismisses. OK calls
 * AgreeListener.onAgree and then dismisses. The listener is set by newInstance, or in onAttach it
 * is taken from a host activity that implements AgreeListener.
 */
package com.bralatro.qfyyx.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DialogAgreePrivateBinding;

import com.bralatro.qfyyx.utils.TextHelper;

public class AgreementDialog extends BaseDialog<DialogAgreePrivateBinding> {
    /**
     * Null until newInstance assigns it or onAttach picks up the host; onOkClick checks for null,
     * so a missing listener just closes the dialog.
     */
    private AgreeListener listener;

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        // The callback runs before dismiss().
        if (listener != null)
            listener.onAgree();
        dismiss();
    }

    public static AgreementDialog newInstance(FragmentActivity context, AgreeListener listener) {
        AgreementDialog dialog = new AgreementDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "");
        // Assigned after show(). It is not stored in the arguments: a dialog that the system
        // restores takes its host screen as the listener in onAttach, when the host is one.
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The add transaction from show() runs asynchronously, so onAttach comes after newInstance
        // has set the listener; a listener passed in therefore takes priority over the host.
        if (listener == null && context instanceof AgreeListener) {
            listener = (AgreeListener) context;
        }
    }

    @Override
    protected DialogAgreePrivateBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAgreePrivateBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(BaseDialog.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
        mBinding.btnOk.setOnClickListener(this::onOkClick);
        String text = "请先阅读并同意《平台服务协议》和《隐私政策》才可以继续体验哦~";
        mBinding.tvSubTitle.setText(TextHelper.buildAgreementText(getActivity(), text));
        // Without LinkMovementMethod, any clickable spans in the built text would not react to
        // taps.
        mBinding.tvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface AgreeListener {
        void onAgree();
    }
}
