/*
 * Builds a full-screen, undimmed, non-cancelable two-button alert from the dlg_custom_alert
 * layout. Callers create it with createDlg, store content and button listeners through the chained
 * setters, then call show. The first show triggers onCreate, which calls init to inflate the
 * layout and copy the stored strings into the views. Each button runs its listener and then
 * dismisses the dialog; because back presses and outside touches are disabled, the buttons are the
 * user's only way to close it.
 */
package com.draletro.opensdk.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draletro.opensdk.R;

public class CustomAlertDialog extends Dialog {

    private View leftBtn;
    private TextView tvLeft;
    private View rightBtn;
    private TextView tvRight;
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Optional; when null, the matching button only dismisses the dialog.
     */
    private View.OnClickListener leftBtnClickListener;
    private View.OnClickListener rightBtnClickListener;
    /**
     * These strings are copied into the views only in init, and a null or empty value leaves the
     * layout's own text in place.
     */
    private String sLeftText;
    private String sRightText;
    private String sTitle;
    private String sContent;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns a new, not yet shown dialog each time, so settings never carry over between alerts.
     */
    public static CustomAlertDialog createDlg(Context context) {
        return new CustomAlertDialog(context);
    }

    private void init() {
        // Window features must be requested before setContentView below, otherwise the platform
        // throws, so this step has to stay first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with no color is transparent, so only the layout's own background is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A dim amount of 0 keeps the content behind the dialog at full brightness.
        getWindow().setDimAmount(0.f);
        setCanceledOnTouchOutside(false);
        // Together with the previous line this blocks both back-key and outside-touch
        // cancellation.
        setCancelable(false);
        setContentView(R.layout.dlg_custom_alert);
        leftBtn = findViewById(R.id.btn_left);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftBtnClickListener != null) {
                    // The listener runs before dismiss, so it still sees the dialog as showing.
                    leftBtnClickListener.onClick(leftBtn);
                }
                CustomAlertDialog.this.dismiss();
            }
        });
        if (!TextUtils.isEmpty(sLeftText)) {
            tvLeft.setText(sLeftText);
        }
        rightBtn = findViewById(R.id.btn_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightBtnClickListener != null) {
                    rightBtnClickListener.onClick(rightBtn);
                }
                CustomAlertDialog.this.dismiss();
            }
        });
        if (!TextUtils.isEmpty(sRightText)) {
            tvRight.setText(sRightText);
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(sTitle)) {
            tvTitle.setText(sTitle);
        }
        tvContent = (TextView) findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(sContent)) {
            tvContent.setText(sContent);
        }
    }

    /**
     * Must be called before the first show, because init reads sContent only once, when onCreate
     * runs.
     */
    public CustomAlertDialog content(String content) {
        sContent = content;
        return this;
    }

    public CustomAlertDialog leftClickListener(View.OnClickListener clickListener) {
        leftBtnClickListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform calls onCreate once, on the first show, so the views and listeners are
        // wired a single time per dialog.
        super.onCreate(savedInstanceState);
        init();
    }

    public CustomAlertDialog rightClickListener(View.OnClickListener clickListener) {
        rightBtnClickListener = clickListener;
        return this;
    }
}
