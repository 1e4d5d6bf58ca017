/*
 * Shows a centred "queue succeeded" dialog that offers to enter the game and gives up by itself
 * after 60 seconds. It reuses the confirm layout, fills its texts in code, and drives the
 * countdown with a main-looper Handler that reposts countdownTick every second. Tapping either
 * button dismisses the dialog and calls the matching listener; reaching zero dismisses it and
 * calls the left listener, just as 放弃 does. onDestroyView removes any pending tick so the
 * countdown stops with the view.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ConfirmDialogBinding;

/**
 * 排队成功页
 */

public class QueueSuccessDialog extends BaseDialog<ConfirmDialogBinding> {
    private ActionListener leftBtnListener;
    private ActionListener rightBtnListener;
    private static final int COUNTDOWN_SECONDS = 60; // 倒计时60秒
    /**
     * Bound to the main looper, so ticks run on the UI thread and can update the views.
     */
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to display; it is decremented each time the text is written.
     */
    private int countdownLeft;

    //左按钮点击
    private void onLeftClick(View view) {
        // Dismiss comes before the listener, the same order as the timeout path in countdownTick.
        dismiss();
        if (leftBtnListener != null) {
            leftBtnListener.onAction();
        }
    }

    //右按钮点击
    private void onRightClick(View view) {
        dismiss();
        if (rightBtnListener != null) {
            rightBtnListener.onAction();
        }
    }

    /**
     * @param dismissListener 左 放弃 被关闭
     */
    public static QueueSuccessDialog show(FragmentActivity activity, ActionListener dismissListener, ActionListener rightBtnListener) {
        // No arguments are set, since all texts are fixed in onViewCreated; dismissListener serves
        // both the 放弃 button and the timeout.
        QueueSuccessDialog dialog = new QueueSuccessDialog();
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.leftBtnListener = dismissListener;
        dialog.rightBtnListener = rightBtnListener;
        return dialog;
    }


    @Override
    protected ConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<ConfirmDialogBinding>.DialogConfig configure(BaseDialog<ConfirmDialogBinding>.DialogConfig config) {
        // Both cancel flags are false here, unlike the other confirm dialogs, so only the buttons
        // or the timeout close it.
        config.isCanCancel = false;
        config.isCanCanceledOnTouchOutside = false;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued tick so the countdown stops with the view.
        countdownHandler.removeCallbacks(countdownTick);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvTitle.setText("排队成功");
        // The first text shows 60, then the count drops to 59, and the first tick 1 s later shows
        // 59. The tick that finds 0 closes the dialog, so the display runs 60 down to 1 and gives
        // up about 60 s after the view is created.
        countdownLeft = COUNTDOWN_SECONDS;
        mBinding.tvContent.setText("是否进入游戏？" + "\n" + countdownLeft + "秒后自动放弃");
        countdownLeft--;
        mBinding.btnLeft.setText("放弃");
        mBinding.btnLeft.setOnClickListener(v -> onLeftClick(v));

        mBinding.btnRight.setText("立即进入");
        mBinding.btnRight.setOnClickListener(v -> onRightClick(v));// 开始倒计时
        countdownHandler.postDelayed(countdownTick, 1000);
    }

    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            if (countdownLeft <= 0) {
                // dismissAllowingStateLoss lets the timeout close the dialog even after the
                // activity state has been saved; the left listener then runs as a give-up.
                dismissAllowingStateLoss(); // 倒计时结束自动关闭
                if (leftBtnListener != null) leftBtnListener.onAction(); // 视为放弃
                return;
            }
            // The text is updated only while mBinding is non-null; the count keeps going either
            // way.
            if (mBinding != null) {
                mBinding.tvContent.setText("是否进入游戏？" + "\n" + countdownLeft + "秒后自动放弃");

            }
            countdownLeft--;
            countdownHandler.postDelayed(this, 1000);
        }
    };

    /**
     * One callback type shared by both buttons and the timeout.
     */
    public interface ActionListener {
        void onAction();
    }

}
