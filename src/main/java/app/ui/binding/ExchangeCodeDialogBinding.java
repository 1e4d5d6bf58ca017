/*
 * Binds the cancel and OK buttons and the code field of the exchange dialog. inflate creates the
 * layout unattached, adds it to the parent when asked, and calls bind. bind finds each id under
 * the root and throws a NullPointerException for the first missing one, so a returned binding has
 * all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * dialog_exchange.xml 的 viewBinding: the code input and its two buttons.
 */
public final class ExchangeCodeDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnCancel;
    public final TextView btnOk;
    public final EditText etCode;

    private ExchangeCodeDialogBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk, EditText etCode) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etCode = etCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToParent true fails at addView.
     */
    public static ExchangeCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.dialog_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * et_code is the same id name the bind-mobile layout uses; lookups are scoped to this root, so
     * the two do not clash.
     */
    public static ExchangeCodeDialogBinding bind(View rootView) {
        TextView btnCancel = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_cancel);
        if (btnCancel == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_cancel);

        TextView btnOk = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_ok);
        if (btnOk == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_ok);

        EditText etCode = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.et_code);
        if (etCode == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.et_code);

        // The root cast requires a LinearLayout root.
        return new ExchangeCodeDialogBinding((LinearLayout) rootView, btnCancel, btnOk, etCode);
    }

    /**
     * getResourceName supplies the id's full name for the message.
     */
    private static NullPointerException missing(View v, int idRes) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(idRes));
    }
}
