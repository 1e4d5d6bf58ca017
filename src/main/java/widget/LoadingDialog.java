/*
 * Builds the whole dialog in onCreate. A vertical, centred, padded panel is painted with a rounded
 * translucent black shape and holds a ProgressBar, plus a white TextView only when the message is
 * non-empty. The window then gets no background and no dimming, so only the panel shows.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：a spinner on a dark rounded panel, with the message below it when one is given.
 * Built in code, so it needs no layout.
 */
public class LoadingDialog extends Dialog {
    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, which comes further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // In ARGB this is black at alpha 0xCC, about 80 % opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(8));
        panel.setBackground(bg);
        panel.addView(new ProgressBar(getContext()));
        // An empty message shows the spinner alone.
        if (!TextUtils.isEmpty(message)) {
            TextView tv = new TextView(getContext());
            tv.setText(message);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, dp(10), 0, 0);
            panel.addView(tv);
        }
        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 leaves the screen behind at full brightness.
            window.setDimAmount(0f);
        }
    }

    /**
     * Converts dp to whole pixels for this screen, rounding to the nearest. At density 2.0, dp(20)
     * is 40 px, and at density 1.5, dp(10) is 15 px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }
}
