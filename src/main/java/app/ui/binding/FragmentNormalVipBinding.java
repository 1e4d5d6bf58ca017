/*
 * Gives typed access to a scrolling fragment layout whose root is a NestedScrollView, with
 * seventeen required children such as image views, a RecyclerView, a LinearLayout and many
 * TextViews. inflate() creates the layout and passes its root to bind(). bind() finds each child
 * by id in a fixed order, from btn_pay to tv_vip_remark, and builds an instance only when every
 * one exists. Otherwise it throws, naming the first missing id. getRoot() narrows the ViewBinding
 * return type to NestedScrollView, so callers get the scroll container without a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class FragmentNormalVipBinding implements ViewBinding {
  /**
   * Kept from bind(), where the root is cast to NestedScrollView; a root of any other type makes
   * bind() fail.
   */
  @NonNull
  private final NestedScrollView rootView;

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
   * Both ivUserBg and ivUserHead are declared as RadiusImageView, so the views under iv_user_bg
   * and iv_user_head must be of that type.
   */
  @NonNull
  public final RadiusImageView ivUserBg;

  @NonNull
  public final RadiusImageView ivUserHead;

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
   * Private and free of checks: bind() is the only caller and has already made sure every argument
   * is non-null.
   */
  private FragmentNormalVipBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnPay, @NonNull ImageView ivDiscountType,
      @NonNull ImageView ivHasVip, @NonNull ImageView ivHasVipBig, @NonNull ImageView ivPrivilege,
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

  @NonNull
  public static FragmentNormalVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only when some
    // lookup came back null, and id then holds that lookup's id.
    missingId: {
      id = ViewIds.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.iv_discount_type;
      ImageView ivDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountType == null) {
        break missingId;
      }

      id = ViewIds.iv_has_vip;
      ImageView ivHasVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHasVip == null) {
        break missingId;
      }

      id = ViewIds.iv_has_vip_big;
      ImageView ivHasVipBig = ViewBindings.findChildViewById(rootView, id);
      if (ivHasVipBig == null) {
        break missingId;
      }

      id = ViewIds.iv_privilege;
      ImageView ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = ViewIds.iv_user_bg;
      RadiusImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = ViewIds.iv_user_head;
      RadiusImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // Lookups run top to bottom, and the first failure ends them. For example, if
      // tv_discount_count_down and tv_vip_remark are both absent, only tv_discount_count_down is
      // reported.
      id = ViewIds.tv_discount_count_down;
      TextView tvDiscountCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCountDown == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_type;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = ViewIds.tv_user_vip_time;
      TextView tvUserVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserVipTime == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_remark;
      TextView tvVipRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRemark == null) {
        break missingId;
      }

      // Reached after all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentNormalVipBinding((NestedScrollView) rootView, btnPay, ivDiscountType,
          ivHasVip, ivHasVipBig, ivPrivilege, ivUserBg, ivUserHead, recyclerView, tvAgreement,
          tvAmount, tvDiscountCountDown, tvDiscountDesc, tvDiscountPrice, tvDiscountType,
          tvUserName, tvUserVipTime, tvVipRemark);
    }
    // Converts the failed numeric id into its resource name, so the exception message names the
    // missing child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentNormalVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, while
    // leaving the attach decision to the check below.
    View root = inflater.inflate(LayoutIds.fragment_normal_vip, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Covariant override of ViewBinding.getRoot(); returns the NestedScrollView stored at
    // construction.
    return rootView;
  }
}
