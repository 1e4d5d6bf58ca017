/*
 * Shows a centered, cancelable dialog for editing a room's name and password and hands the trimmed
 * values to a caller-supplied listener. showEditDialog stores the initial values in the fragment
 * arguments and keeps the listener in a field. onViewCreated then fills the two inputs and wires
 * the buttons. Confirm reports both fields and closes the dialog; cancel only closes it.
 */
package com.bralatro.qfyyx.activity.team.roomDetail.roomInfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.RoomUpdateDialogBinding;

import com.bralatro.qfyyx.dialog.BaseDialog;
import com.bralatro.qfyyx.utils.DebouncedClickListener;

public class RoomInfoEditDialog extends BaseDialog<RoomUpdateDialogBinding> {

    /**
     * 房间信息确认监听器
     */
    public interface InfoConfirmListener {
        void onConfirm(String title, String password);
    }

    /**
     * Not saved in the arguments, so an instance rebuilt by the fragment manager after recreation
     * has this as null.
     */
    private InfoConfirmListener listener;

    /**
     * 显示信息编辑弹窗
     *
     * @param activity  Activity
     * @param title     房间名称
     * @param pswd      房间密码
     * @param listener  确认监听器
     */
    public static RoomInfoEditDialog showEditDialog(FragmentActivity activity, String title, String pswd, InfoConfirmListener listener) {
        RoomInfoEditDialog dialog = new RoomInfoEditDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("pswd", pswd);
        // The initial values go through the arguments Bundle so they are still there when
        // onViewCreated runs on a recreated dialog.
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "");
        return dialog;
    }

    @Override
    protected RoomUpdateDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomUpdateDialogBinding.inflate(inflater, parent, false);
    }

    /**
     * Back press and outside touch both dismiss the dialog, with a dimmed background behind it.
     */
    @Override
    public BaseDialog<RoomUpdateDialogBinding>.DialogConfig configure(BaseDialog<RoomUpdateDialogBinding>.DialogConfig c) {
        c.isCanCancel = true;
        c.isCanCanceledOnTouchOutside = true;
        c.isShowDimBg = true;
        c.gravity = Gravity.CENTER;
        return c;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // 设置初始值
        mBinding.etTitle.setText(getArguments().getString("title"));
        mBinding.etPswd.setText(getArguments().getString("pswd"));

        mBinding.btnCancel.setOnClickListener(this::onCancelClicked);

        mBinding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both values are trimmed, so "  room 1 " is reported as "room 1" and a blank
                // field as an empty string.
                String title = mBinding.etTitle.getText().toString().trim();
                String password = mBinding.etPswd.getText().toString().trim();

                // A null listener, as after recreation, skips the callback but the dialog still
                // closes.
                if (listener != null) {
                    listener.onConfirm(title, password);
                }
                // Dismisses only after the listener has returned, so the listener still runs while
                // the dialog is showing.
                dismiss();
            }
        });
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
