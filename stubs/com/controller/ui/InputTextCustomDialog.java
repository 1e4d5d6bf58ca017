// Stand-in for the Yt gamepad SDK's com.controller.ui.InputTextCustomDialog (not served): a text box for mobile games, filled with the game's
// text; "确定" sends the text to the game and closes it.
package com.controller.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputTextCustomDialog extends Dialog {

    /** With hideOnSend the box closes after sending; content is the text to start from. */
    public InputTextCustomDialog(Activity activity, boolean hideOnSend, String content) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        EditText editText = new EditText(activity);
        editText.setText(content);
        root.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener((View v) -> {
            InputText.sendText(editText.getText().toString());
            if (hideOnSend) {
                dismiss();
            } else {
                editText.setText("");
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
