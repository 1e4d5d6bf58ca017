/*
 * Shows a centred dialog with a text field for a redeem code, a cancel button and a debounced OK
 * button. OK trims the input. If the result is empty it shows a toast and stops; otherwise it
 * passes the code to the listener without closing the dialog, so the caller decides when to
 * dismiss. About half a second after the view is created, the soft keyboard is requested for the
 * field.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.KeyboardUtils;

import toast.ToastUtils;

import app.ui.binding.ExchangeCodeDialogBinding;

public class ExchangeCodeDialog extends BaseDialog<ExchangeCodeDialogBinding> {
    /**
     * Receives trimmed, non-empty codes; set before show() is called.
     */
    private OnCodeSubmitListener listener;

    private void onCancelClick(View view) {
        dismiss();
    }

    private void showKeyboard() {
        // Failures are ignored, for example requireContext throwing when the fragment is no longer
        // attached by the time the delayed call runs.
        try {
            KeyboardUtils.showKeyboard(requireContext(), mBinding.etCode);
        } catch (Exception ignored) {
        }
    }

    public static ExchangeCodeDialog show(FragmentActivity activity, ExchangeCodeDialog.OnCodeSubmitListener listener) {
        ExchangeCodeDialog dialog = new ExchangeCodeDialog();
        Bundle bundle = new Bundle();
        // An empty Bundle is attached, and no argument is read from it.
        dialog.setArguments(bundle);
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected ExchangeCodeDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExchangeCodeDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(DialogConfig config) {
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        mBinding.btnOk.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Surrounding whitespace is trimmed, so input made only of spaces counts as empty.
                String code = mBinding.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                // The dialog stays open after a submit; only cancel or a cancel gesture closes it
                // here.
                if (listener != null) {
                    listener.onCodeSubmitted(code);
                }
            }
        });
        // The keyboard is requested 500 ms later through the field's own post queue, not straight
        // away.
        mBinding.etCode.postDelayed(() -> showKeyboard(), 500);
    }

    public interface OnCodeSubmitListener {
        void onCodeSubmitted(String code);
    }
}
