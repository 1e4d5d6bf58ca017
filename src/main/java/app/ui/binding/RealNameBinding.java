/*
 * Holds typed references to the four required views of the real-name form. An instance is created
 * either by inflating activity_real_name or from an existing root through bind. Both inflate
 * methods end in bind, which checks each ID and builds the binding only when all four views are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_real_name.xml 的 viewBinding。
 */
public final class RealNameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView back;
    public final CardView btnSubmit;
    public final EditText etCardNumber;
    public final EditText etName;

    private RealNameBinding(
        LinearLayout rootView,
        ImageView back,
        CardView btnSubmit,
        EditText etCardNumber,
        EditText etName
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnSubmit = btnSubmit;
        this.etCardNumber = etCardNumber;
        this.etName = etName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a parent and is not
     * attached.
     */
    public static RealNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so bind receives the new root rather than the
     * parent; when attachToParent is true, addView attaches it afterward, and parent must then be
     * non-null.
     */
    public static RealNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws at the first missing ID in the order back, btn_submit, et_card_number, et_name; the
     * root is cast to LinearLayout, so a different root type throws ClassCastException.
     */
    public static RealNameBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.back);
        if (back == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.back);

        CardView btnSubmit = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_submit);
        if (btnSubmit == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_submit);

        EditText etCardNumber = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.et_card_number);
        if (etCardNumber == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.et_card_number);

        EditText etName = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.et_name);
        if (etName == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.et_name);

        return new RealNameBinding((LinearLayout) rootView, back, btnSubmit, etCardNumber, etName);
    }

    /**
     * Builds but does not throw the exception; each check in bind throws the returned value, so
     * all four share one message format.
     */
    private static NullPointerException missing(View v, int idRes) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(idRes));
    }
}
