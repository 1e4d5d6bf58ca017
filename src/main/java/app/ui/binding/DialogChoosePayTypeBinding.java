/*
 * Binds the pay-type chooser dialog: a FrameLayout root with two LinearLayout payment options,
 * their check ImageViews, a divider, a close icon, a price TextView and a pay TextView. inflate
 * expands dialog_choose_pay_type and passes the root to bind. bind resolves the eight ids in order
 * and returns an immutable instance, or throws naming the first one that is absent. Every field is
 * a required view, so a layout that drops any of them, even the divider, fails to bind instead of
 * leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogChoosePayTypeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout btnAliPay;

  public final TextView btnPay;

  public final LinearLayout btnWechat;

  /**
   * Typed as plain View, so any view class carrying the divider_wechat id satisfies the lookup.
   */
  public final View dividerWechat;

  public final ImageView ivAlipayCheck;

  public final ImageView ivClose;

  public final ImageView ivWechatCheck;

  public final TextView tvPrice;

  private DialogChoosePayTypeBinding(FrameLayout rootView, LinearLayout btnAliPay, TextView btnPay,
      LinearLayout btnWechat, View dividerWechat, ImageView ivAlipayCheck, ImageView ivClose,
      ImageView ivWechatCheck, TextView tvPrice) {
    this.rootView = rootView;
    this.btnAliPay = btnAliPay;
    this.btnPay = btnPay;
    this.btnWechat = btnWechat;
    this.dividerWechat = dividerWechat;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivClose = ivClose;
    this.ivWechatCheck = ivWechatCheck;
    this.tvPrice = tvPrice;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, from btn_aliPay first to tv_price last, and stop at the first
   * null. The FrameLayout cast on the root is applied only once all eight views are found.
   */
  public static DialogChoosePayTypeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_aliPay;
      LinearLayout btnAliPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAliPay == null) {
        break missingId;
      }

      id = ViewIds.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = ViewIds.divider_wechat;
      View dividerWechat = ViewBindings.findChildViewById(rootView, id);
      if (dividerWechat == null) {
        break missingId;
      }

      id = ViewIds.iv_alipay_check;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new DialogChoosePayTypeBinding((FrameLayout) rootView, btnAliPay, btnPay, btnWechat,
          dividerWechat, ivAlipayCheck, ivClose, ivWechatCheck, tvPrice);
    }
    // With iv_close and tv_price both absent, the exception names iv_close, since the block exits
    // at the sixth check and never reaches the eighth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogChoosePayTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so it still receives the parent's layout params. addView
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_choose_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
