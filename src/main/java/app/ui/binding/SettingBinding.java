/*
 * Binds activity_setting, a LinearLayout root holding an ImageView, three TextViews and six
 * LinearLayouts, all required. Either inflate overload builds the tree and passes it to bind,
 * which finds the ten children in field order and uses missingId to build the error for the first
 * one absent. Callers then read the public final fields and place getRoot() on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView back;
    public final TextView btnLogout;
    public final LinearLayout llDeactive;
    public final LinearLayout llRealName;
    public final LinearLayout llRechargePrivate;
    public final LinearLayout llServicePrivate;
    public final LinearLayout llUserPrivate;
    public final LinearLayout llVersion;
    public final TextView tvRealNameStatus;
    public final TextView tvVersion;

    private SettingBinding(LinearLayout rootView, ImageView back, TextView btnLogout, LinearLayout llDeactive,
                           LinearLayout llRealName, LinearLayout llRechargePrivate, LinearLayout llServicePrivate,
                           LinearLayout llUserPrivate, LinearLayout llVersion, TextView tvRealNameStatus,
                           TextView tvVersion) {
        this.rootView = rootView;
        this.back = back;
        this.btnLogout = btnLogout;
        this.llDeactive = llDeactive;
        this.llRealName = llRealName;
        this.llRechargePrivate = llRechargePrivate;
        this.llServicePrivate = llServicePrivate;
        this.llUserPrivate = llUserPrivate;
        this.llVersion = llVersion;
        this.tvRealNameStatus = tvRealNameStatus;
        this.tvVersion = tvVersion;
    }

    /**
     * Form with no parent: the root gets no layout parameters from a parent and stays unattached
     * until the caller adds it somewhere.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.activity_setting, parent, false);
        // Attaching is a separate step after an unattached inflate, so parent must be non-null
        // whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Ten lookups run in the order the fields are declared; if both ll_real_name and tv_version
     * are absent, the exception names ll_real_name because it is checked earlier.
     */
    public static SettingBinding bind(View rootView) {
        int id;
        id = com.bralatro.qfyyx.ViewIds.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        // missingId only creates the exception, so the throw has to stay here at the call site for
        // control to leave bind.
        if (back == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.btn_logout;
        TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
        if (btnLogout == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_deactive;
        LinearLayout llDeactive = ViewBindings.findChildViewById(rootView, id);
        if (llDeactive == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_real_name;
        LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
        if (llRealName == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_recharge_private;
        LinearLayout llRechargePrivate = ViewBindings.findChildViewById(rootView, id);
        if (llRechargePrivate == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_service_private;
        LinearLayout llServicePrivate = ViewBindings.findChildViewById(rootView, id);
        if (llServicePrivate == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_user_private;
        LinearLayout llUserPrivate = ViewBindings.findChildViewById(rootView, id);
        if (llUserPrivate == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.ll_version;
        LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
        if (llVersion == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.tv_real_name_status;
        TextView tvRealNameStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvRealNameStatus == null) throw missingId(rootView, id);

        id = com.bralatro.qfyyx.ViewIds.tv_version;
        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvVersion == null) throw missingId(rootView, id);

        // The root cast requires a LinearLayout; another root class ends in a ClassCastException
        // after all ten children were found.
        return new SettingBinding((LinearLayout) rootView, back, btnLogout, llDeactive, llRealName,
                llRechargePrivate, llServicePrivate, llUserPrivate, llVersion, tvRealNameStatus, tvVersion);
    }

    /**
     * Builds, but does not throw, the NullPointerException for a missing child, with the id
     * rendered by getResourceName; if the id is unknown to the resources of rootView,
     * getResourceName throws Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int viewId) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
