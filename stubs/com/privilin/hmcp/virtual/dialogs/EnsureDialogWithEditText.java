// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.dialogs.EnsureDialogWithEditText (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A confirm dialog: a message, or a title over a text field, with cancel and OK; OK hands on the field's text. */
public class EnsureDialogWithEditText extends Dialog {

    /** Where the message sits. */
    public enum ContentGravity {
        CENTER(Gravity.CENTER),
        CENTER_VERTICAL_LEFT(Gravity.CENTER_VERTICAL | Gravity.START);

        final int gravity;

        ContentGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface OnSureClickListener {
        void onSureClick(View view, String text);
    }

    public EnsureDialogWithEditText(Context context, String content, OnSureClickListener listener) {
        this(context, content, ContentGravity.CENTER, false, null, listener);
    }

    public EnsureDialogWithEditText(Context context, String content, ContentGravity gravity, boolean withEditText,
                                    String text, OnSureClickListener listener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor("#2B2E33"));
        TextView message = new TextView(context);
        message.setText(content);
        message.setTextColor(Color.WHITE);
        message.setGravity(gravity.gravity);
        root.addView(message, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        input.setTextColor(Color.WHITE);
        input.setVisibility(withEditText ? View.VISIBLE : View.GONE);
        root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.addView(button(context, "取消", pad, v -> dismiss()));
        buttons.addView(button(context, "确定", pad, v -> {
            if (listener != null) {
                listener.onSureClick(v, withEditText ? input.getText().toString() : null);
            }
            dismiss();
        }));
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView button(Context context, String text, int pad, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#4DA3FF"));
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(onClick);
        return button;
    }
}
