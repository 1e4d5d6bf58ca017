/*
 * Shows a centered, cancelable dialog listing account and mailbox credentials, taken from a
 * Parcelable stored under the "bean" argument key. newInstance puts the bean in the arguments,
 * attaches the fragment through BaseDialog.show, and returns it. onViewCreated then reads the bean
 * back and fills five labels. Each label is a fixed Chinese prefix followed by the field passed
 * through ImageLoader.nullToEmpty. The OK button only closes the dialog.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.DialogAccountInfoBinding;

import com.bralatro.qfyyx.activity.main.my.bean.AccountInfoBean;
import com.bralatro.qfyyx.utils.ImageLoader;

public class AccountInfoDialog extends BaseDialog<DialogAccountInfoBinding> {

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The dialog has already been added when this returns. The bean goes in the arguments Bundle
     * rather than a field, so a recreated fragment can read it again.
     */
    public static AccountInfoDialog newInstance(FragmentActivity context,
                                                AccountInfoBean bean) {
        AccountInfoDialog dialog = new AccountInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected DialogAccountInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAccountInfoBinding.inflate(inflater, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments this returns before the OK button is wired, so the labels keep their
        // layout text.
        if (getArguments() == null)
            return;
        AccountInfoBean bean = getArguments().getParcelable("bean");
        // A null bean skips all five labels, but the OK button below is still wired.
        if (bean != null) {
            String text = "账号：" + ImageLoader.nullToEmpty(bean.account);
            mBinding.tvAccount.setText(text);
            text = "密码：" + ImageLoader.nullToEmpty(bean.password);
            mBinding.tvPassword.setText(text);
            text = "邮箱账号：" + ImageLoader.nullToEmpty(bean.emailAccount);
            mBinding.tvEmailAccount.setText(text);
            text = "邮箱密码：" + ImageLoader.nullToEmpty(bean.emailPassword);
            mBinding.tvEmailPassword.setText(text);
            text = "邮箱地址：" + ImageLoader.nullToEmpty(bean.emailUrl);
            mBinding.tvEmailUrl.setText(text);
        }
        mBinding.btnOk.setOnClickListener(this::onCloseClick);
    }
}
