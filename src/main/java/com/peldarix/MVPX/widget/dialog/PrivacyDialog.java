/*
 * Shows a modal privacy dialog whose text has two clickable ranges that open agreement pages in
 * CommonWebActivity. The agree button runs the caller's listener and then dismisses the dialog.
 * The exit button calls exitApp instead. show() builds and displays the dialog, and setGravity
 * turns off back-press and outside-touch cancelling, so the user must pick one of the two buttons.
 */
package com.peldarix.MVPX.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.peldarix.MVPX.MVPApp;
import com.peldarix.MVPX.R;
import com.peldarix.MVPX.web.CommonWebActivity;

public class PrivacyDialog extends BaseDialogFragment {
    public PrivacyDialog() {
    }

    public static PrivacyDialog show(FragmentActivity activity, View.OnClickListener listener) {
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.show(activity.getSupportFragmentManager(), "normal");
        // The listener is assigned after show(), but it is only read when agree is tapped, so a
        // tap still sees it.
        dialog.listener = listener;
        return dialog;
    }

    private View.OnClickListener listener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, null);
        CardView agreeBtn = view.findViewById(R.id.btn_agree);
        Button exitBtn = view.findViewById(R.id.btn_logout);
        TextView title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        title.setText(R.string.str_yinsizhengce_title);
        tv_content.setText(R.string.str_yinsizhengce);
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.str_yinsizhengce));
        // Offsets are fixed character indices into str_yinsizhengce with an exclusive end. For
        // example, 16–24 covers characters 16 to 23. If the resource text changes, the links cover
        // different words.
        setClickableSpan(builder, 16, 24, "#0088EE", "https://app.example/userAgreement");
        setClickableSpan(builder, 25, 31, "#0088EE", "https://app.example/privacy");
        tv_content.setText(builder);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener still dismisses the dialog, but nothing proceeds.
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit leaves the dialog shown and asks the application to quit.
                MVPApp.getInstance().exitApp();
            }
        });
        return view;
    }

    @Override
    public DialogSetting setGravity(DialogSetting settings) {
        settings.isCanCancel = false;
        settings.isCanCanceledOnTouchOutside = false;
        settings.isShowDimBg = true;
        return settings;
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled. Color.parseColor
     * throws IllegalArgumentException if hex_color is malformed.
     */
    private void setClickableSpan(SpannableStringBuilder builder, int start, int end, String hex_color, String url) {
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(getActivity(), url, "");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(hex_color));
                // The link is drawn in the given color with no underline.
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A second span applies the same color as plain foreground styling over the same range.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(hex_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
