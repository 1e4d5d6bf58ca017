/*
 * Gives typed access to the views of the fragment_day_vip layout: a NestedScrollView root holding
 * a LinearLayout, four ImageViews, two RadiusImageViews, a RecyclerView and nine TextViews, all
 * required. inflate builds the view tree, optionally adds it to a parent, and hands it to bind.
 * bind looks up all seventeen children by id and fails on the first one that is absent; only when
 * every lookup succeeds does the private constructor store them. Callers keep the returned
 * instance, read its public final fields and use getRoot to place the tree on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class DayVipBinding implements ViewBinding {
    /**
     * The scroll container that bind received as its argument; it is never looked up by id, so its
     * own id plays no part in binding.
     */
    private final NestedScrollView rootView;
    /**
     * Each public view field below is final and non-null once construction succeeds, because bind
     * throws before the constructor runs if any lookup fails, so callers can read them without
     * null checks for the life of this binding.
     */
    public final LinearLayout btnPay;
    public final ImageView ivDiscountType;
    public final ImageView ivHasVip;
    public final ImageView ivHasVipBig;
    public final ImageView ivPrivilege;
    public final RadiusImageView ivUserBg;
    public final RadiusImageView ivUserHead;
    public final RecyclerView recyclerView;
    public final TextView tvAgreement;
    public final TextView tvAmount;
    public final TextView tvDiscountCountDown;
    public final TextView tvDiscountDesc;
    public final TextView tvDiscountPrice;
    public final TextView tvDiscountType;
    public final TextView tvUserName;
    public final TextView tvUserVipTime;
    public final TextView tvVipRemark;

    /**
     * Private so that instances come only from bind, which has already found and checked every
     * argument; the constructor itself does no validation.
     */
    private DayVipBinding(NestedScrollView rootView, LinearLayout btnPay, ImageView ivDiscountType,
                          ImageView ivHasVip, ImageView ivHasVipBig, ImageView ivPrivilege,
                          RadiusImageView ivUserBg, RadiusImageView ivUserHead, RecyclerView recyclerView,
                          TextView tvAgreement, TextView tvAmount, TextView tvDiscountCountDown,
                          TextView tvDiscountDesc, TextView tvDiscountPrice, TextView tvDiscountType,
                          TextView tvUserName, TextView tvUserVipTime, TextView tvVipRemark) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ivDiscountType = ivDiscountType;
        this.ivHasVip = ivHasVip;
        this.ivHasVipBig = ivHasVipBig;
        this.ivPrivilege = ivPrivilege;
        this.ivUserBg = ivUserBg;
        this.ivUserHead = ivUserHead;
        this.recyclerView = recyclerView;
        this.tvAgreement = tvAgreement;
        this.tvAmount = tvAmount;
        this.tvDiscountCountDown = tvDiscountCountDown;
        this.tvDiscountDesc = tvDiscountDesc;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountType = tvDiscountType;
        this.tvUserName = tvUserName;
        this.tvUserVipTime = tvUserVipTime;
        this.tvVipRemark = tvVipRemark;
    }

    /**
     * Inflates fragment_day_vip and binds it; parent may be null only when attachToParent is
     * false, since with true and a null parent the addView call throws a NullPointerException.
     */
    public static DayVipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout parameters for the new root, but
        // attachment is always false here; the explicit addView below does the attaching, so view
        // is the layout root rather than parent.
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_day_vip, parent, false);
        if (attachToParent) parent.addView(view);
        // bind runs after attaching, so a missing child view throws while the root is already
        // inside parent.
        return bind(view);
    }

    /**
     * Resolves the seventeen children in field order, each by a search among the descendants of
     * view; the first id that yields null ends the method with a NullPointerException naming that
     * resource, e.g. a layout lacking tv_amount fails after the nine earlier views were found, and
     * no binding is created.
     */
    public static DayVipBinding bind(View view) {
        // Reused for each lookup so the exception message names the id that was just searched for.
        int viewId;
        viewId = com.bralatro.qfyyx.ViewIds.btn_pay;
        LinearLayout btnPay = ViewBindings.findChildViewById(view, viewId);
        // getResourceName turns the numeric id into its resource name for the message, and the
        // message is built only on failure.
        if (btnPay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_discount_type;
        ImageView ivDiscountType = ViewBindings.findChildViewById(view, viewId);
        if (ivDiscountType == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_has_vip;
        ImageView ivHasVip = ViewBindings.findChildViewById(view, viewId);
        if (ivHasVip == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_has_vip_big;
        ImageView ivHasVipBig = ViewBindings.findChildViewById(view, viewId);
        if (ivHasVipBig == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_privilege;
        ImageView ivPrivilege = ViewBindings.findChildViewById(view, viewId);
        if (ivPrivilege == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_user_bg;
        // findChildViewById is generic, so the result is assigned as RadiusImageView with no
        // written cast; if the view with this id is of another class, a ClassCastException is
        // thrown at this assignment.
        RadiusImageView ivUserBg = ViewBindings.findChildViewById(view, viewId);
        if (ivUserBg == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.iv_user_head;
        RadiusImageView ivUserHead = ViewBindings.findChildViewById(view, viewId);
        if (ivUserHead == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, viewId);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_agreement;
        TextView tvAgreement = ViewBindings.findChildViewById(view, viewId);
        if (tvAgreement == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_amount;
        TextView tvAmount = ViewBindings.findChildViewById(view, viewId);
        if (tvAmount == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_discount_count_down;
        TextView tvDiscountCountDown = ViewBindings.findChildViewById(view, viewId);
        if (tvDiscountCountDown == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_discount_desc;
        TextView tvDiscountDesc = ViewBindings.findChildViewById(view, viewId);
        if (tvDiscountDesc == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_discount_price;
        TextView tvDiscountPrice = ViewBindings.findChildViewById(view, viewId);
        if (tvDiscountPrice == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_discount_type;
        TextView tvDiscountType = ViewBindings.findChildViewById(view, viewId);
        if (tvDiscountType == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_user_name;
        TextView tvUserName = ViewBindings.findChildViewById(view, viewId);
        if (tvUserName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_user_vip_time;
        TextView tvUserVipTime = ViewBindings.findChildViewById(view, viewId);
        if (tvUserVipTime == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        viewId = com.bralatro.qfyyx.ViewIds.tv_vip_remark;
        TextView tvVipRemark = ViewBindings.findChildViewById(view, viewId);
        if (tvVipRemark == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(viewId));

        // The root itself is cast, so bind accepts only a NestedScrollView; any other root class
        // throws a ClassCastException even after all children were found.
        return new DayVipBinding((NestedScrollView) view, btnPay, ivDiscountType,
            ivHasVip, ivHasVipBig, ivPrivilege, ivUserBg, ivUserHead, recyclerView,
            tvAgreement, tvAmount, tvDiscountCountDown, tvDiscountDesc, tvDiscountPrice,
            tvDiscountType, tvUserName, tvUserVipTime, tvVipRemark);
    }

    @Override
    public NestedScrollView getRoot() {
        // Returns the same root that was passed to bind, typed as NestedScrollView rather than
        // View.
        return rootView;
    }
}
