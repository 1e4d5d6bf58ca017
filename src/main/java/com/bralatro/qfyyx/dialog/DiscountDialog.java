/*
 * Shows a centred offer dialog with a discounted price, a pay button labelled with the full price,
 * a live expiry countdown and a pulsing pay button. show puts the price, the discount and the
 * remaining seconds into the arguments. onViewCreated reads them, fills the texts and starts both
 * the CountDownTimer and the ValueAnimator, and onDestroyView cancels both so neither keeps
 * writing to the views. Tapping pay notifies the listener and then closes; the close and cancel
 * buttons only close.
 */
package com.bralatro.qfyyx.dialog;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bralatro.qfyyx.utils.TextHelper;

import app.ui.binding.RetainDialogBinding;

public class DiscountDialog extends BaseDialog<RetainDialogBinding> {
    /**
     * Set after show() and read only when pay is tapped.
     */
    private OnBuyListener listener;
    /**
     * Kept so that onDestroyView can stop the timer and startCountdown can replace it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Filled only by the assignment in onViewCreated, because startPulseAnimation declares a local
     * variable with the same name.
     */
    private ValueAnimator animator;

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onPayClick(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
        if (null != listener) {
            listener.onBuy();
        }
        dismiss();
    }

    /**
     * 显示优惠弹窗
     *
     * @param activity  Activity
     * @param price     支付金额
     * @param discount  优惠价格
     * @param remainSec 倒计时秒数
     * @param listener  回调监听
     */
    public static DiscountDialog show(FragmentActivity activity, double price, double discount, int remainSec, OnBuyListener listener) {
        DiscountDialog dialog = new DiscountDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        bundle.putDouble("discountPrice", discount);
        bundle.putInt("remainTime", remainSec);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.listener = listener;
        return dialog;
    }

    /**
     * “DD天HH:MM:SS后失效”格式倒计时
     *
     * @param remainMillis 剩余毫秒
     */
    private void startCountdown(long remainMillis) {
        // Cancels any running timer so that two timers never write to the same text view.
        if (countDownTimer != null) countDownTimer.cancel();
        // Ticks every 1000 ms; onTick receives the milliseconds left before remainMillis runs out.
        countDownTimer = new CountDownTimer(remainMillis, 1000) {
            @Override
            public void onTick(long millis) {
                // Splits the time left into days, hours, minutes and seconds using division and
                // remainder. For example, 90061000 ms gives 1 day (86400000 ms), then 1 hour, 1
                // minute and 1 second, shown as 01天01:01:01后失效.
                long days = millis / (1000 * 60 * 60 * 24);
                long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = (millis % (1000 * 60)) / 1000;

                // %02d pads each field to at least two digits, so day counts above 99 print with
                // more digits.
                String text = String.format("%02d天%02d:%02d:%02d后失效", days, hours, minutes, seconds);
                mBinding.tvDiscountCountDown.setText(text);
            }

            @Override
            public void onFinish() {
                // Replaces the countdown text when time runs out; nothing else in the dialog
                // changes.
                mBinding.tvDiscountCountDown.setText("活动已结束");
            }
        }.start();
    }

    /**
     * 按钮缩放动画：1.0 -> 1.1 -> 1.0，无限循环
     *
     * @param view 目标 View（如按钮）
     */
    public ValueAnimator startPulseAnimation(View view) {
        // Returns the started animator because with INFINITE repeats it never ends by itself;
        // onDestroyView cancels it through the field.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        animator.setDuration(1000); // 单次动画时长 1 秒
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限重复
        animator.setRepeatMode(ValueAnimator.RESTART); // 重新播放（也可选 REVERSE）
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        animator.start();
        return animator;
    }

    @Override
    protected RetainDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return RetainDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<RetainDialogBinding>.DialogConfig configure(BaseDialog<RetainDialogBinding>.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endless animation and the timer so their callbacks end with the view, and
        // clears the fields so a later view starts fresh.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.ivClose.setOnClickListener(v -> onCloseClick(v));
        mBinding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        mBinding.btnPay.setOnClickListener(v -> onPayClick(v));

        // Any exception from reading the arguments, formatting or starting the timer and animation
        // is printed and swallowed, leaving whatever was set before the failure.
        try {
            Bundle bundle = getArguments();
            double price = bundle.getDouble("price");
            double discount = bundle.getDouble("discountPrice");
            int remain = bundle.getInt("remainTime");
            mBinding.tvDiscountPrice.setText(TextHelper.formatNumber(discount));
            mBinding.btnPay.setText("立即支付￥" + TextHelper.formatNumber(price));
            // Converts seconds to milliseconds as a long, so 3000000 s becomes 3000000000 ms
            // without going past the int range.
            startCountdown(remain * 1000L);
            animator = startPulseAnimation(mBinding.btnPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the pay button; it carries no price, so callers keep their own.
     */
    public interface OnBuyListener {
        void onBuy();
    }
}
