// Stand-in for the Yt gamepad SDK's com.controller.ui.InputTextPcDialog (not served): a text box for PC games; "发送" sends the text to the game.
package com.controller.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputTextPcDialog extends Dialog {
    private final EditText editText;

    public InputTextPcDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        editText = new EditText(activity);
        root.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(v -> {
            InputText.sendText(editText.getText().toString());
            editText.setText("");
        });
        root.addView(send);
        setContentView(root);
    }

    public EditText getEditText() {
        return editText;
    }

    public void requestFocus() {
        editText.requestFocus();
    }
}
