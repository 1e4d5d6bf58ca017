/*
 * Gives typed access to the time-SKU fragment layout, whose root must be a NestedScrollView and
 * which holds seventeen required children: a pay container, image views, two RadiusImageView user
 * images, a RecyclerView and text views. inflate builds the tree from LayoutIds.fragment_time_sku
 * and passes it to bind. bind looks each child up in declared order and returns a fully populated
 * holder only when all are present; otherwise it throws a NullPointerException naming the first
 * absent ID. All fields are final and assigned once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class TimeSkuFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns that type without a cast at the call site; bind
   * enforces the type with its cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnPay is typed as a LinearLayout, so Button-specific methods are not available on it.
   */
  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final ImageView ivDiscountType;

  @NonNull
  public final ImageView ivHasVip;

  @NonNull
  public final ImageView ivHasVipBig;

  @NonNull
  public final ImageView ivPrivilege;

  /**
   * Both user images are RadiusImageView from the xui library; if the layout declares them as
   * plain ImageView, the casts in bind fail.
   */
  @NonNull
  public final RadiusImageView ivUserBg;

  @NonNull
  public final RadiusImageView ivUserHead;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply them before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDiscountCountDown;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserVipTime;

  @NonNull
  public final TextView tvVipRemark;

  /**
   * Private so instances come only from bind, which guarantees that every argument is non-null.
   */
  private TimeSkuFragmentBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnPay,
      @NonNull ImageView ivDiscountType, @NonNull ImageView ivHasVip,
      @NonNull ImageView ivHasVipBig, @NonNull ImageView ivPrivilege,
      @NonNull RadiusImageView ivUserBg, @NonNull RadiusImageView ivUserHead,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAgreement, @NonNull TextView tvAmount,
      @NonNull TextView tvDiscountCountDown, @NonNull TextView tvDiscountDesc,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountType,
      @NonNull TextView tvUserName, @NonNull TextView tvUserVipTime,
      @NonNull TextView tvVipRemark) {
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attachToRoot false leaves attaching to
    // addView; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_time_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSkuFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on exit from the block it holds exactly the ID that
    // was not found.
    int id;
    missingId: {
      id = ViewIds.btn_pay;
      // Each cast assumes the layout declares that child with a compatible type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      LinearLayout btnPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.iv_discount_type;
      ImageView ivDiscountType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountType == null) {
        break missingId;
      }

      id = ViewIds.iv_has_vip;
      ImageView ivHasVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHasVip == null) {
        break missingId;
      }

      id = ViewIds.iv_has_vip_big;
      ImageView ivHasVipBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHasVipBig == null) {
        break missingId;
      }

      id = ViewIds.iv_privilege;
      ImageView ivPrivilege = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = ViewIds.iv_user_bg;
      RadiusImageView ivUserBg = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = ViewIds.iv_user_head;
      RadiusImageView ivUserHead = (RadiusImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // E.g. if the first seven children resolve but recyclerView is absent, the block exits here
      // and tv_agreement through tv_vip_remark are never queried.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_agreement;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_count_down;
      TextView tvDiscountCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCountDown == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_desc;
      TextView tvDiscountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_price;
      TextView tvDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_type;
      TextView tvDiscountType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.tv_user_vip_time;
      TextView tvUserVipTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserVipTime == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_remark;
      TextView tvVipRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemark == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only after all seventeen
      // children were found.
      return new TimeSkuFragmentBinding((NestedScrollView) rootView, btnPay, ivDiscountType,
          ivHasVip, ivHasVipBig, ivPrivilege, ivUserBg, ivUserHead, recyclerView, tvAgreement,
          tvAmount, tvDiscountCountDown, tvDiscountDesc, tvDiscountPrice, tvDiscountType, tvUserName,
          tvUserVipTime, tvVipRemark);
    }
    // Reached only via break; getResourceName turns the integer ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
