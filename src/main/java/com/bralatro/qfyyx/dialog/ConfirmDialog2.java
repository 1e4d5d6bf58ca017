/*
 * Shows a centred confirm dialog with a title, a message and one or two buttons. The static create
 * method puts the texts and the autoClose flag into the fragment arguments, shows the dialog, then
 * stores the click listeners on the instance. onViewCreated reads the arguments back to fill the
 * views and wire the buttons, and hides the right button when no right text was given. Preset
 * helpers such as showSwitchGame and showExitZennoRio call the two-button show with fixed texts
 * and a null left listener, so their left button only closes the dialog.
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

import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.utils.ImageLoader;

import app.ui.binding.ConfirmDialogBinding;

public class ConfirmDialog2 extends BaseDialog<ConfirmDialogBinding> {
    /**
     * Called when the left button is tapped; when it is null, a tap with autoClose on only closes
     * the dialog.
     */
    private OnConfirmListener leftBtnListener;
    private OnConfirmListener rightBtnListener;

    //左按钮点击
    private void onLeftClick(boolean autoClose, View view) {
        // With autoClose on, the dialog is dismissed before the listener runs; with it off, the
        // dialog stays open and the listener has to close it.
        if (autoClose) dismiss();
        if (leftBtnListener != null) {
            leftBtnListener.onConfirm();
        }
    }

    //右按钮点击
    private void onRightClick(boolean autoClose, View view) {
        // Same order as the left button: dismiss first if autoClose is set, then notify the right
        // listener if there is one.
        if (autoClose) dismiss();
        if (rightBtnListener != null) {
            rightBtnListener.onConfirm();
        }
    }

    /**
     * Ends every activity the app tracks. Used as the confirm action of showExitZennoRio.
     */
    private static void quitZennoRio() {
        MVPApp.getInstance().finishAllActivities();
    }

    /**
     * @param message 提示内容 非空
     */
    public static ConfirmDialog2 show(FragmentActivity activity, @NonNull String title, @NonNull String message, @NonNull String leftBtnText, OnConfirmListener leftBtnListener) {
        // Single-button form: the right text is null, so onViewCreated hides the right button, and
        // autoClose is on.
        return create(activity, title, message, leftBtnText, leftBtnListener, null, null, true);
    }

    /**
     * @param message 提示内容 非空
     */
    public static ConfirmDialog2 show(FragmentActivity activity, @NonNull String title, @NonNull String message, @NonNull String leftBtnText, OnConfirmListener leftBtnListener, String rightBtnText, OnConfirmListener rightBtnListener) {
        // Two-button form with autoClose on, so either tap closes the dialog before its listener
        // runs.
        return create(activity, title, message, leftBtnText, leftBtnListener, rightBtnText, rightBtnListener, true);
    }

    /**
     * Only the texts and the flag go into the arguments; the listeners are plain fields set after
     * show(), which works because they are read only when a button is clicked.
     */
    public static ConfirmDialog2 create(FragmentActivity activity, @NonNull String title, @NonNull String message, @NonNull String leftBtnText, OnConfirmListener leftBtnListener, String rightBtnText, OnConfirmListener rightBtnListener, boolean autoClose) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", message);
        bundle.putString("leftBtn", leftBtnText);
        // A null rightBtnText is stored as null, and onViewCreated treats that as "no right
        // button".
        bundle.putString("rightBtn", rightBtnText);
        bundle.putBoolean("autoClose", autoClose);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "");
        dialog.leftBtnListener = leftBtnListener;
        dialog.rightBtnListener = rightBtnListener;
        return dialog;
    }

    public static ConfirmDialog2 showSwitchGame(FragmentActivity activity, OnConfirmListener listener) {
        // The left 取消 button has a null listener, so it only closes the dialog; the given listener
        // runs on 确定.
        return show(activity, "切换游戏", "当前在游戏中，是否继续切换其他游戏？", "取消", null, "确定", listener);
    }

    public static ConfirmDialog2 showDeleteAccount(FragmentActivity activity, OnConfirmListener listener) {
        return show(activity, "温馨提示", "确定删除该账号么？", "取消", null, "确定", listener);
    }

    public static ConfirmDialog2 showExitZennoRio(FragmentActivity activity) {
        return show(activity, "温馨提示", "确定要退出起飞云游吗？", "取消", null, "确定", () -> quitZennoRio());
    }

    public static ConfirmDialog2 showLogoutConfirm(FragmentActivity activity, ConfirmDialog2.OnConfirmListener listener) {
        return show(activity, "温馨提示", "退出登录将清除掉全部个人信息，是否继续执行该操作？", "取消", null, "确定", listener);
    }

    @Override
    protected ConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public BaseDialog<ConfirmDialogBinding>.DialogConfig configure(BaseDialog<ConfirmDialogBinding>.DialogConfig config) {
        // All cancel and dim flags are true and the dialog is centred; closing it this way calls
        // neither listener in this class.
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
        // Relies on create having set the arguments; a dialog built without them would throw here.
        Bundle arg = getArguments();
        String title = arg.getString("title");
        String content = arg.getString("content");
        String leftBtn = arg.getString("leftBtn");
        String rightBtn = arg.getString("rightBtn");
        boolean autoClose = arg.getBoolean("autoClose");
        mBinding.tvTitle.setText(ImageLoader.nullToEmpty(title));
        mBinding.tvContent.setText(ImageLoader.nullToEmpty(content));
        mBinding.btnLeft.setText(ImageLoader.nullToEmpty(leftBtn));
        // autoClose is captured from the arguments, so the click handlers use the value create
        // stored.
        mBinding.btnLeft.setOnClickListener(v -> onLeftClick(autoClose, v));

        // A null right text, as from the single-button show, hides the right button and leaves it
        // without a click handler.
        mBinding.btnRight.setVisibility(rightBtn == null ? View.GONE : View.VISIBLE);
        if (rightBtn != null) {
            mBinding.btnRight.setText(ImageLoader.nullToEmpty(rightBtn));
            mBinding.btnRight.setOnClickListener(v -> onRightClick(autoClose, v));
        }
    }

    /**
     * Callback with no arguments; the dialog keeps one per button.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

}
