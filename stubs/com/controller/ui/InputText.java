// Stand-in for the Yt gamepad SDK's com.controller.ui.InputText (not served): a text field on the game screen whose typing goes to the game as
// text packets, unless its callback is switched off.
package com.controller.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.controller.manager.MouseSendEventManager;
import com.controller.manager.ResourceManager;

public class InputText {
    /** Packet type of typed text: the code points follow. */
    public static final byte PACKET_TEXT = 7;

    private final EditText editText;
    private boolean disableCallback;

    public InputText(Context context) {
        editText = new EditText(context);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!disableCallback && count > 0) {
                    sendText(s.subSequence(start, start + count).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Activity activity = ResourceManager.getActivity();
        if (activity != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(editText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setDisableCallback(boolean disable) {
        disableCallback = disable;
    }

    static void sendText(String text) {
        MouseSendEventManager.sendPacket(PACKET_TEXT, text.codePoints().toArray());
    }
}
