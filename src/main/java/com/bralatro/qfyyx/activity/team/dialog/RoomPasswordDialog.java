/*
 * Shows a centered, cancelable dialog that asks for a locked room's password. newInstance puts the
 * room id into the fragment arguments, keeps the listener in a field, and shows the dialog.
 * onViewCreated then writes the title from those arguments and wires up the buttons. Confirm trims
 * the input, refuses blank text with a toast, and otherwise hands the password to the listener
 * before dismissing.
 */
package com.bralatro.qfyyx.activity.team.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.RoomPasswordDialogBinding;

import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.utils.DebouncedClickListener;

import toast.ToastUtils;

/**
 * Asks for the password of a locked room before joining it.
 */
public class RoomPasswordDialog extends BaseDialog<RoomPasswordDialogBinding> {

    /**
     * 房间密码确认监听器
     */
    public interface PasswordConfirmListener {
        void onConfirm(String pswd);
    }

    /**
     * Not stored in the arguments, so a dialog recreated by the fragment manager has a null
     * listener, and confirming only dismisses it.
     */
    private PasswordConfirmListener listener;

    /**
     * 显示房间密码弹窗
     *
     * @param activity Activity
     * @param roomId   房间ID
     * @param listener 确认监听器，收到输入的密码
     */
    public static RoomPasswordDialog newInstance(FragmentActivity activity, int roomId, PasswordConfirmListener listener) {
        RoomPasswordDialog dialog = new RoomPasswordDialog();
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        dialog.setArguments(args);
        dialog.listener = listener;
        // show commits the fragment transaction and the view is created afterwards, so the
        // listener and arguments are already set when onViewCreated runs.
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected RoomPasswordDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomPasswordDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public DialogConfig configure(DialogConfig c) {
        c.isCanCancel = true;
        c.isCanCanceledOnTouchOutside = true;
        c.isShowDimBg = true;
        c.gravity = Gravity.CENTER;
        return c;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // getArguments is filled only by newInstance; roomId 15 gives 房间ID：15 需要密码.
        mBinding.tvTitle.setText("房间ID：" + getArguments().getInt("roomId") + " 需要密码");
        mBinding.btnCancel.setOnClickListener(this::onCancelClicked);

        mBinding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String password = mBinding.etPassword.getText().toString().trim();
                // Blank input gets a toast and keeps the dialog open.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入房间密码");
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(password);
                }
                dismiss();
            }
        });
    }

    /**
     * Cancel, a back press and an outside touch all close the dialog without calling the listener.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }
}
