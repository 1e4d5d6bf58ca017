/*
 * Binds the LayoutIds.activity_pay_account layout: a LinearLayout root with a back ImageView, two
 * payment option LinearLayouts each paired with a check ImageView, a buy TextView, a RecyclerView,
 * and price and remark TextViews. The inflate overloads inflate the layout and hand the root to
 * bind, and bind can also be called directly on an existing view. bind checks the nine children
 * one after another and builds the binding only when every one is present. As a result, all public
 * fields of an instance are non-null views under the same root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class PayAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as LinearLayout, so it is a container rather than a Button widget; the check image for
   * this option is held separately in ivAlipayCheck.
   */
  @NonNull
  public final LinearLayout btnAliPay;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkuRemark;

  private PayAccountActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout btnAliPay, @NonNull TextView btnBuy, @NonNull LinearLayout btnWechat,
      @NonNull ImageView ivAlipayCheck, @NonNull ImageView ivWechatCheck,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrice,
      @NonNull TextView tvSkuRemark) {
    this.rootView = rootView;
    this.back = back;
    this.btnAliPay = btnAliPay;
    this.btnBuy = btnBuy;
    this.btnWechat = btnWechat;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivWechatCheck = ivWechatCheck;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.tvSkuRemark = tvSkuRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens separately, so bind
    // always receives the inflated layout root and never the parent.
    View root = inflater.inflate(LayoutIds.activity_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAccountActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order from back to tv_sku_remark, and this order decides which ID is
      // reported when several children are missing.
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.btn_aliPay;
      LinearLayout btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = ViewIds.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = ViewIds.iv_alipay_check;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = ViewIds.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      // findChildViewById is generic, so its result is cast to RecyclerView on assignment; a view
      // with this ID but of another type throws ClassCastException instead of taking the
      // missing-ID path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_sku_remark;
      TextView tvSkuRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuRemark == null) {
        break missingId;
      }

      return new PayAccountActivityBinding((LinearLayout) rootView, back, btnAliPay, btnBuy,
          btnWechat, ivAlipayCheck, ivWechatCheck, recyclerView, tvPrice, tvSkuRemark);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null;
    // getResourceName converts it to its full resource name, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
