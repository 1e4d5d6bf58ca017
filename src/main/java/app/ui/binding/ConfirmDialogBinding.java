/*
 * Binds the four views of the common confirm dialog. inflate creates the layout without attaching
 * it, adds it to the parent when asked, and passes the root to bind. bind checks each id in field
 * order and throws a NullPointerException for the first one missing. Unlike the bind-mobile
 * binding there is no one-argument inflate, so callers must pass a parent or null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * dialog_common.xml 的 viewBinding: title, content and two buttons under a LinearLayout root, the
 * same views as dialog_exit_game.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * Set from the root passed to bind, which must be a LinearLayout or the cast fails.
     */
    private final LinearLayout rootView;

    public final TextView btnLeft;
    public final TextView btnRight;
    public final TextView tvContent;
    public final TextView tvTitle;

    private ConfirmDialogBinding(LinearLayout rootView, TextView btnLeft, TextView btnRight,
            TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true with a null parent fails at addView.
     */
    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmDialogBinding bind(View rootView) {
        TextView btnLeft = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_left);
        if (btnLeft == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_left);

        TextView btnRight = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.btn_right);
        if (btnRight == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.btn_right);

        TextView tvContent = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_content);
        if (tvContent == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_content);

        TextView tvTitle = ViewBindings.findChildViewById(rootView, com.bralatro.qfyyx.ViewIds.tv_title);
        if (tvTitle == null) throw missing(rootView, com.bralatro.qfyyx.ViewIds.tv_title);

        // The constructor takes four TextViews in a row, so the argument order here must match its
        // parameter order; a swap would still compile.
        return new ConfirmDialogBinding((LinearLayout) rootView, btnLeft, btnRight, tvContent, tvTitle);
    }

    /**
     * Builds the message from the full resource name of idRes.
     */
    private static NullPointerException missing(View v, int idRes) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(idRes));
    }
}
