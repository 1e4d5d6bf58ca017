/*
 * A general confirmation dialog with one or two buttons. The preset factories fill in texts and
 * route to newInstance, which stores texts and flags in the arguments and keeps the listeners in
 * fields. onViewCreated builds the buttons: a button with a null label is hidden and gets no click
 * listener. configure reads "cancelable" to decide both back-press and outside-tap cancel. onStart
 * sets the width to 80% of the screen in landscape and 70% in portrait.
 */
package com.bralatro.qfyyx.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ExitGameDialogBinding;

import com.bralatro.qfyyx.utils.ImageLoader;

public class ConfirmDialog extends BaseDialog<ExitGameDialogBinding> {
    /**
     * Kept only in fields, not in the arguments, so a fragment recreated by the system has both
     * set to null and its buttons only auto-close.
     */
    private ConfirmListener rightBtnListener, leftBtnListener;

    /**
     * Exit-game prompt. Only the right button has a callback; with auto-close on, the left one
     * only calls dismiss().
     */
    public static ConfirmDialog showExitGameDialog(FragmentActivity context, final ConfirmListener rightBtnListener) {
        return showTwoButtons(context,
                "提示",
                "退出游戏后，下次进入需重新排队\n确认退出吗？",
                "再玩一会", null, "立即退出", rightBtnListener);
    }

    public static ConfirmDialog showTwoButtons(FragmentActivity context,
                                               String title,
                                               String content,
                                               String btnCancel,
                                               final ConfirmListener leftBtnListener,
                                               String btnSure,
                                               final ConfirmListener rightBtnListener) {
        return showCancelableDialog(context, title, content, btnCancel, leftBtnListener, btnSure, rightBtnListener, true);
    }

    /**
     * The sides are swapped here: the callback is on the left button, and the right one only calls
     * dismiss().
     */
    public static ConfirmDialog showQueueDialog(FragmentActivity context, final ConfirmListener leftBtnListener) {
        return showTwoButtons(context,
                "温馨提示",
                "退出游戏后，下次进入需重新排队\n确认退出吗？",
                "立即退出", leftBtnListener, "继续排队", null);
    }

    /**
     * A single-button dialog: the null left label hides the left button. cancelable false blocks
     * back and outside taps, so only "返回" closes it, and its listener runs after dismiss().
     */
    public static ConfirmDialog showBalanceDialog(FragmentActivity context, final ConfirmListener rightBtnListener) {
        return newInstance(context,
                "提示",
                "余额不足，请点击返回充值",
                null, null, "返回", rightBtnListener, true, false);
    }

    /**
     * Always cancelable. isAutoClose decides whether a button press calls dismiss() before running its
     * listener.
     */
    public static ConfirmDialog showCancelableDialog(FragmentActivity context,
                                                     String title,
                                                     String content,
                                                     String btnCancel,
                                                     final ConfirmListener leftBtnListener,
                                                     String btnSure,
                                                     final ConfirmListener rightBtnListener,
                                                     boolean isAutoClose) {
        return newInstance(context, title, content, btnCancel, leftBtnListener, btnSure, rightBtnListener, isAutoClose, true);
    }

    /**
     * Texts and flags go in the arguments. The listeners are read only when a button is clicked,
     * so setting them right after show() is enough.
     */
    public static ConfirmDialog newInstance(FragmentActivity context,
                                            String title,
                                            String content,
                                            String btnCancel,
                                            final ConfirmListener leftBtnListener,
                                            String btnSure,
                                            final ConfirmListener rightBtnListener,
                                            boolean isAutoClose,
                                            boolean cancelable) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("leftBtn", btnCancel);
        bundle.putString("rightBtn", btnSure);
        bundle.putBoolean("autoClose", isAutoClose);
        bundle.putBoolean("cancelable", cancelable);
        dialog.setArguments(bundle);
        dialog.show(context.getSupportFragmentManager(), "");
        dialog.rightBtnListener = rightBtnListener;
        dialog.leftBtnListener = leftBtnListener;
        return dialog;
    }

    /**
     * With isAutoClose false, the button only runs its listener and dismiss() is left to the caller.
     */
    private void onRightClick(boolean isAutoClose, View view) {
        // dismiss() runs before the listener, so the listener fires while the dialog is already
        // closing.
        if (isAutoClose) dismiss();
        if (rightBtnListener != null)
            rightBtnListener.onClick();
    }

    private void onLeftClick(boolean isAutoClose, View view) {
        if (isAutoClose) dismiss();
        if (leftBtnListener != null)
            leftBtnListener.onClick();
    }

    @Override
    protected ExitGameDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ExitGameDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public DialogConfig configure(BaseDialog.DialogConfig config) {
        boolean isCancelable = true;
        if (getArguments() != null) {
            // configure is called from onCreate, after newInstance has set the arguments. A
            // missing key defaults to cancelable.
            isCancelable = getArguments().getBoolean("cancelable", true);
        }
        config.isCanCancel = isCancelable;
        config.isCanCanceledOnTouchOutside = isCancelable;
        config.isShowDimBg = true;
        config.gravity = Gravity.CENTER;
        return config;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after BaseDialog.onStart, so the width set here replaces the MATCH_PARENT width set
        // there.
        updateWindowSize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        String leftBtn = getArguments().getString("leftBtn");
        String rightBtn = getArguments().getString("rightBtn");
        // A missing "autoClose" key reads as false, which leaves closing to the listener.
        boolean isAutoClose = getArguments().getBoolean("autoClose");
        mBinding.tvTitle.setText(ImageLoader.nullToEmpty(title));
        mBinding.tvContent.setText(ImageLoader.nullToEmpty(content));
        // Example: showBalanceDialog passes a null left label, so btnLeft is GONE and never gets a
        // listener.
        mBinding.btnLeft.setVisibility(leftBtn == null ? View.GONE : View.VISIBLE);
        if (leftBtn != null) {
            mBinding.btnLeft.setText(ImageLoader.nullToEmpty(leftBtn));
            mBinding.btnLeft.setOnClickListener(v -> onLeftClick(isAutoClose, v));
        }
        mBinding.btnRight.setVisibility(rightBtn == null ? View.GONE : View.VISIBLE);
        if (rightBtn != null) {
            mBinding.btnRight.setText(ImageLoader.nullToEmpty(rightBtn));
            mBinding.btnRight.setOnClickListener(v -> onRightClick(isAutoClose, v));
        }
    }


    private void updateWindowSize() {
        Window window = getDialog().getWindow();
        if (null != window) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: 1920x1080 is landscape, so the width is 1536. 1080x1920 is portrait, so the
            // width is (int)(1080*0.7) = 756.
            if (dm.widthPixels > dm.heightPixels) {
                params.width = (int) (dm.widthPixels * 0.8);
            } else {
                params.width = (int) (dm.widthPixels * 0.7);
            }
            // The height stays WRAP_CONTENT, the same as in BaseDialog.onStart.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public interface ConfirmListener {
        void onClick();
    }
}
