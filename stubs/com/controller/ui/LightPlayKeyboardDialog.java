// Stand-in for the Yt gamepad SDK's com.controller.ui.LightPlayKeyboardDialog (not served): the cloud keyboard, a plain grid of
// keys at the bottom of the game screen. A key gives its text and Windows virtual-key code; "删除" and "确认" are delete
// and enter.
package com.controller.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.controller.keyboard.view.OnKeyboardChangedListener;

public class LightPlayKeyboardDialog extends Dialog {
    private static final String[] ROWS = {"1234567890", "QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    private final TextView status;
    private Button firstKey;

    public LightPlayKeyboardDialog(Activity activity, OnKeyboardChangedListener listener) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xE6222222);
        status = new TextView(activity);
        status.setTextColor(Color.WHITE);
        root.addView(status);
        for (String row : ROWS) {
            LinearLayout line = new LinearLayout(activity);
            line.setGravity(Gravity.CENTER_HORIZONTAL);
            for (char c : row.toCharArray()) {
                String text = String.valueOf(c);
                key(line, text).setOnClickListener(v -> listener.onTextKey(text, (byte) c, (byte) 0));
            }
            root.addView(line);
        }
        LinearLayout last = new LinearLayout(activity);
        last.setGravity(Gravity.CENTER_HORIZONTAL);
        key(last, "空格").setOnClickListener(v -> listener.onTextKey(" ", (byte) ' ', (byte) 0));
        key(last, "删除").setOnClickListener(v -> listener.onDeleteKey());
        key(last, "确认").setOnClickListener(v -> listener.onConfirmKey());
        root.addView(last);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The keys give English letters. */
    public void showEnStatus() {
        status.setText("EN");
    }

    /** Focus on the first key, for remote controls. */
    public void showFocus() {
        firstKey.requestFocus();
    }

    private Button key(LinearLayout line, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setFocusable(true);
        line.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (firstKey == null) {
            firstKey = button;
        }
        return button;
    }
}
