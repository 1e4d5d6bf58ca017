// Stand-in for the Yt gamepad SDK's com.controller.ui.DialogUtils (not served): a two-button confirm dialog built in steps.
package com.controller.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    private Context context;
    private String title;
    private String positive;
    private String negative;
    private OnClickCallBack onPositive;
    private OnClickCallBack onNegative;
    private AlertDialog dialog;

    public interface OnClickCallBack {
        void onClick(DialogInterface dialog, int which);
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public DialogUtils setContext(Context context) {
        this.context = context;
        return this;
    }

    public DialogUtils setTitleMsg(String title) {
        this.title = title;
        return this;
    }

    public DialogUtils setPositiveMsg(String positive) {
        this.positive = positive;
        return this;
    }

    public DialogUtils setNegativemMsg(String negative) {
        this.negative = negative;
        return this;
    }

    public DialogUtils setOnClickCallBack_posive(OnClickCallBack callBack) {
        onPositive = callBack;
        return this;
    }

    public DialogUtils setOnClickCallBack_negative(OnClickCallBack callBack) {
        onNegative = callBack;
        return this;
    }

    public void shown() {
        OnClickCallBack positiveCallBack = onPositive;
        OnClickCallBack negativeCallBack = onNegative;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(positive, (d, which) -> {
                    if (positiveCallBack != null) {
                        positiveCallBack.onClick(d, which);
                    }
                })
                .setNegativeButton(negative, (d, which) -> {
                    if (negativeCallBack != null) {
                        negativeCallBack.onClick(d, which);
                    }
                })
                .show();
    }

    /** Closes a dialog that is still showing and forgets the context. */
    public void clear() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        context = null;
    }
}
