/*
 * Shows a bottom sheet where the user picks Alipay or WeChat Pay and confirms payment of the shown
 * price. The choice is kept in payType, which starts as WeChat. updatePayCheck is the only place
 * that changes it, and it swaps the two check icons to match. The debounced pay button passes the
 * current payType to the listener and closes the dialog; the close icon closes without a callback.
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

import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.utils.DebouncedClickListener;
import com.bralatro.qfyyx.utils.TextHelper;

import pay.PayType;

import app.ui.binding.DialogChoosePayTypeBinding;

public class PayTypeDialog extends BaseDialog<DialogChoosePayTypeBinding> {
    private OnPaySelectedListener listener;
    /**
     * Starts as WeChat and changes only through updatePayCheck.
     */
    private int payType = PayType.PAY_TYPE_WX;

    private void updatePayCheck(int type) {
        // The field and both icons change together; a type that matches neither constant leaves
        // both icons unchecked.
        payType = type;
        mBinding.ivAlipayCheck.setImageResource(type == PayType.PAY_TYPE_ALIPAY ? DrawableIds.pay_check_s : DrawableIds.pay_uncheck);
        mBinding.ivWechatCheck.setImageResource(type == PayType.PAY_TYPE_WX ? DrawableIds.pay_check_s : DrawableIds.pay_uncheck);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onAliPayClick(View view) {
        updatePayCheck(PayType.PAY_TYPE_ALIPAY);
    }

    private void onWechatClick(View view) {
        updatePayCheck(PayType.PAY_TYPE_WX);
    }

    /**
     * 显示支付方式选择弹窗
     *
     * @param activity Activity
     * @param price    支付金额
     * @param listener 回调监听
     */
    public static PayTypeDialog show(FragmentActivity activity, double price, OnPaySelectedListener listener) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putDouble("price", price);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected DialogChoosePayTypeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogChoosePayTypeBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<DialogChoosePayTypeBinding>.DialogConfig configure(BaseDialog<DialogChoosePayTypeBinding>.DialogConfig config) {
        config.isCanCancel = true;
        config.isCanCanceledOnTouchOutside = true;
        config.isShowDimBg = true;
        config.gravity = Gravity.BOTTOM;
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
        // getArguments() must be non-null; show always provides a Bundle holding the price.
        double price = bundle.getDouble("price");
        mBinding.tvPrice.setText(TextHelper.formatNumber(price));

        mBinding.ivClose.setOnClickListener(v -> onCloseClick(v));
        mBinding.btnAliPay.setOnClickListener(v -> onAliPayClick(v));
        mBinding.btnWechat.setOnClickListener(v -> onWechatClick(v));
        mBinding.btnPay.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The selection is sent first, then the dialog closes; with no listener the tap
                // only closes it.
                if (null != listener) {
                    listener.onPaySelected(payType);
                }
                dismiss();
            }
        });
    }

    /**
     * payType is one of the two PayType constants that updatePayCheck sets.
     */
    public interface OnPaySelectedListener {
        void onPaySelected(int payType);
    }
}
