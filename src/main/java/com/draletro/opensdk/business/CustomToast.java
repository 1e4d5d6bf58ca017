/*
 * Wraps a platform Toast whose view is the inflated custom_toast layout, so the text appears in
 * its toast_text TextView. makeText mirrors Toast.makeText but also takes a gravity and offsets.
 * The remaining methods forward to the wrapped Toast or to that TextView.
 */
package com.draletro.opensdk.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draletro.opensdk.R;

public class CustomToast {
    // 用于短时间显示
    public static final int LENGTH_SHORT = 0;
    // 用于长时间显示
    public static final int LENGTH_LONG = 1;
    /**
     * Set once in the constructor; every method on this wrapper acts on this same Toast and
     * TextView.
     */
    Toast toast;
    Context context;
    TextView tvToastText;


    public CustomToast(Context context) {
        this.context = context;
        toast = new Toast(this.context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the Toast, not a view hierarchy, owns the view.
        View v = inflater.inflate(R.layout.custom_toast, null);
        tvToastText = (TextView) v.findViewById(R.id.toast_text);
        toast.setView(v);
    }

    /**
     * Builds a new Toast for each call; duration goes to Toast.setDuration unchanged, so 0 and 1
     * behave like the platform's short and long lengths.
     */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        CustomToast result = new CustomToast(context);
        result.setText(text);
        result.setDuration(duration);
        result.setGravity(gravity, xOffset, yOffset);
        return result;
    }

    public void cancel() {
        toast.cancel();
    }

    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setText(CharSequence s) {
        tvToastText.setText(s);
    }

    public void show() {
        toast.show();
    }
}
