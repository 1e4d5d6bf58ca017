/*
 * Gives typed references to the views of the bind-mobile screen. inflate creates the layout
 * without attaching it, adds it to the parent when asked, and hands the root to bind. bind looks
 * up each required id under that root and throws a NullPointerException naming the first one that
 * is absent. Only bind calls the private constructor, so every instance has all six views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_bind_mobile.xml 的 viewBinding。tv_bind_text is the label inside the btn_bind card.
 */
public final class BindMobileBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with any other root type fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * Public final fields, set once in the constructor and never null after bind succeeds.
     */
    public final ImageView back;
    public final CardView btnBind;
    public final TextView btnGetCode;
    public final EditText etCode;
    public final EditText etMobile;
    public final TextView tvBindText;

    private BindMobileBinding(
        LinearLayout rootView,
        ImageView back,
        CardView btnBind,
        TextView btnGetCode,
        EditText etCode,
        EditText etMobile,
        TextView tvBindText
    ) {
        this.rootView = rootView;
        this.back = back;
        this.btnBind = btnBind;
        this.btnGetCode = btnGetCode;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.tvBindText = tvBindText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater generates no layout params for the root.
     */
    public static BindMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Even when not attached, the parent lets LayoutInflater build layout params for the root;
     * passing attachToParent true with a null parent fails at addView.
     */
    public static BindMobileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so inflate returns the layout root; it is added to parent
        // by hand when asked.
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six required views in order and stops at the first missing one.
     */
    public static BindMobileBinding bind(View rootView) {
        // findChildViewById searches the views under rootView by id and returns null when none
        // matches.
        ImageView back = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.back);
        if (back == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.back);

        CardView btnBind = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_bind);
        if (btnBind == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_bind);

        TextView btnGetCode = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_get_code);
        if (btnGetCode == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_get_code);

        EditText etCode = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.et_code);
        if (etCode == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.et_code);

        EditText etMobile = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.et_mobile);
        if (etMobile == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.et_mobile);

        TextView tvBindText = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_bind_text);
        if (tvBindText == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_bind_text);

        return new BindMobileBinding((LinearLayout) rootView, back, btnBind, btnGetCode, etCode, etMobile, tvBindText);
    }

    /**
     * getResourceName turns the id into its full resource name for the message; an id unknown to
     * these resources makes it throw Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View v, int idRes) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(idRes));
    }
}
