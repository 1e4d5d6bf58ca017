/*
 * Base DialogFragment in which each subclass fills a DialogConfig and supplies a view binding. In
 * onCreate, configure is called and its result is copied by applyConfig into fields, and the
 * animation style is set. onCreateDialog applies the cancel flags. onCreateView sets window
 * gravity and full width, then inflates the binding. onStart sets the final window size, a
 * transparent background and slide transitions, and adds inset padding for bottom dialogs.
 * AutoSize density conversion follows the host activity's CustomAdapt values.
 */
package com.bralatro.qfyyx.dialog;

import androidx.viewbinding.ViewBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bralatro.qfyyx.StyleIds;
import com.bralatro.qfyyx.utils.WindowInsetsUtils;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseDialog<T extends ViewBinding> extends DialogFragment implements CustomAdapt {
    /**
     * Set in onCreateView and cleared in onDestroyView. Subclasses may only touch it between those
     * two points, such as in onViewCreated or in click handlers.
     */
    public T mBinding;
    /**
     * Copied from DialogConfig in onCreate, then read by onCreateDialog, onCreateView and onStart,
     * all of which run later.
     */
    private int mGravity, mStyle;
    private boolean mIsCanCancel, mIsCanceledOnTouchOutside;

    /**
     * Replaces DialogFragment.show. Committing with state loss allowed keeps it from throwing
     * after the host saved its state. The add runs asynchronously, so subclasses can still assign
     * fields after calling show.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Once the host has saved its state (a reply that comes in the background), super.dismiss()
        // would throw after marking the dialog dismissed, and nothing would remove the fragment.
        if (isStateSaved()) {
            dismissAllowingStateLoss();
            return;
        }
        // If super.dismiss() throws, the exception is swallowed and dismissAllowingStateLoss() is called instead, so callers
        // never see it.
        try {
            super.dismiss();
        } catch (Exception ignored) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 让使用AutoSize适配的Dialog在{@link Dialog}创建完成时也依然保持适配
     */
    private void applyAutoSize(Dialog dialog) {
        // Called from onCreateDialog and again from onStart; a dialog or context that is not there
        // yet is skipped.
        if (dialog == null || dialog.getContext() == null) {
            return;
        }

        try {
            // Any exception is swallowed, and the dialog keeps whatever density its resources
            // already had.
            AutoSizeCompat.autoConvertDensityOfCustomAdapt(dialog.getContext().getResources(), this);
        } catch (Exception e) {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        applyAutoSize(dialog);
        // These flags come from applyConfig, which onCreate has already run, because the fragment
        // lifecycle calls onCreate before onCreateDialog.
        dialog.setCancelable(mIsCanCancel);
        dialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
        if (!mIsCanCancel) {
            // For a non-cancelable dialog, onKey returns true only for KEYCODE_BACK, so back
            // presses are consumed and every other key passes through.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
        return dialog;
    }

    /**
     * A null config falls back to centered, cancelable, cancel-on-outside and no dim.
     */
    public void applyConfig(DialogConfig config) {

        int gravity = Gravity.CENTER;
        boolean isCanCancel = true;
        boolean isCanceledOnTouchOutside = true;
        boolean isShowDimBg = false;
        if (config != null) {
            gravity = config.gravity;
            isCanCancel = config.isCanCancel;
            isCanceledOnTouchOutside = config.isCanCanceledOnTouchOutside;
            isShowDimBg = config.isShowDimBg;
        }
        mGravity = gravity;
        // Example: configure sets isShowDimBg true, so mStyle becomes
        // StyleIds.DarkDialogAnimation, which onCreate passes to setStyle.
        mStyle = isShowDimBg ? StyleIds.DarkDialogAnimation : StyleIds.DialogAnimation;
        mIsCanCancel = isCanCancel;
        mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    @Override
    public float getSizeInDp() {
        // Used by AutoSize: the dialog follows the host's design size when the host is a
        // CustomAdapt, and otherwise returns 0.
        if (getActivity() instanceof CustomAdapt) {
            return ((CustomAdapt) getActivity()).getSizeInDp();
        }
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        if (getActivity() instanceof CustomAdapt) {
            return ((CustomAdapt) getActivity()).isBaseOnWidth();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogConfig config = new DialogConfig();
        applyConfig(configure(config));
        // setStyle must happen before the dialog is built, and onCreate comes before
        // onCreateDialog. A style of 0 is DialogFragment.STYLE_NORMAL.
        setStyle(0, mStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is set, and onCreateView runs
        // before DialogFragment places the view into the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = mGravity;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        mBinding = createBinding(inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyAutoSize(getDialog());
        // This runs after onCreateView's attributes and fixes the window at full width and
        // wrap-content height. Subclasses can override it in their own onStart after calling
        // super.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setEnterTransition(new Slide(Gravity.BOTTOM));
            window.setExitTransition(new Slide(Gravity.BOTTOM));
        }
        // Only BOTTOM-gravity dialogs with a live binding get the root padding from
        // WindowInsetsUtils.applyBottomPaddingInset.
        if (mGravity == Gravity.BOTTOM && mBinding != null) {
            WindowInsetsUtils.applyBottomPaddingInset(mBinding.getRoot(), 0);
        }
    }

    public abstract DialogConfig configure(DialogConfig config);

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Non-static inner class, created fresh in onCreate, so its fields start at 0 and false until
     * configure sets them. A gravity left at 0 means no gravity.
     */
    public class DialogConfig {
        public int gravity;
        public boolean isCanCancel;
        public boolean isCanCanceledOnTouchOutside;
        public boolean isShowDimBg;
    }
}
