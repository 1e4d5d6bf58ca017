/*
 * Shows a centred confirm dialog for leaving either a queue or a game. show stores an int type in
 * the arguments and onViewCreated picks the subtitle from it. OK notifies the listener and then
 * closes; cancel only closes.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ExitQueueUpDialogBinding;

/**
 * 确认退出排队弹窗
 */
public class QueueExitDialog extends BaseDialog<ExitQueueUpDialogBinding> {
    /**
     * Set before show() and called only from the OK button.
     */
    private OnExitConfirmListener listener;

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOkClick(View view) {
        // Listener first, then dismiss, so the callback runs while the dialog is still attached.
        if (null != listener) {
            listener.onExitConfirmed();
        }
        dismiss();
    }

    /**
     * 显示退出确认弹窗
     *
     * @param activity Activity
     * @param type     退出排队=1 退出游戏=2
     * @param listener 回调监听
     */
    public static QueueExitDialog show(FragmentActivity activity, int type, OnExitConfirmListener listener) {
        QueueExitDialog dialog = new QueueExitDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected ExitQueueUpDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExitQueueUpDialogBinding.inflate(inflater, container, false);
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
        Bundle bundle = getArguments();
        // The default of 1 applies only when the key is missing, and show always writes it. Any
        // value other than 1 shows the game text, not just 2: type 3 gives 确定退出游戏？.
        int type = bundle.getInt("type", 1);//1 是排队退出 2 是游戏退出
        mBinding.tvSubTitle.setText(type == 1 ? "确定退出排队？" : "确定退出游戏？");
        mBinding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        mBinding.btnOk.setOnClickListener(v -> onOkClick(v));
    }

    /**
     * Callback without arguments; the caller already knows which type it asked for.
     */
    public interface OnExitConfirmListener {
        void onExitConfirmed();
    }
}
