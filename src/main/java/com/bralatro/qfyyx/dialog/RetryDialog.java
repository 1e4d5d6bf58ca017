/*
 * A centered dialog with retry and confirm buttons that report through RetryListener. Each button
 * dismisses first and then calls its callback. Outside taps do nothing, but a back press cancels
 * the dialog and counts as a retry through onCancel.
 */
package com.bralatro.qfyyx.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.PayConfirmDialogBinding;

public class RetryDialog extends BaseDialog<PayConfirmDialogBinding> {
    private RetryListener listener;

    /**
     * No arguments Bundle is set; the listener lives only in a field, so a recreated dialog has
     * none.
     */
    public static RetryDialog newInstance(FragmentActivity context,
                                          RetryListener listener) {
        RetryDialog dialog = new RetryDialog();
        dialog.listener = listener;
        dialog.show(context.getSupportFragmentManager(), "");
        return dialog;
    }

    private void onRetryClick(View view) {
        // Both buttons call dismiss() before their listener.
        dismiss();
        if (listener != null)
            listener.onRetry();
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null)
            listener.onConfirm();
    }

    @Override
    protected PayConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return PayConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(BaseDialog.DialogConfig config) {
        config.isCanCancel = true;
        // Outside taps are ignored, but back still cancels the dialog and reaches onCancel.
        config.isCanCanceledOnTouchOutside = false;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        // onCancel fires for back-press cancellation and not for dismiss() from the buttons, so
        // onRetry is not reported twice.
        super.onCancel(dialog);
        if (listener != null)
            listener.onRetry();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnConfirm.setOnClickListener(this::onConfirmClick);
        mBinding.btnRetry.setOnClickListener(this::onRetryClick);
    }

    public interface RetryListener {
        void onRetry();

        void onConfirm();
    }
}
