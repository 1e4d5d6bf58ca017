/*
 * Binds a dialog with pay and cancel buttons, a close icon, and text fields for a discount price
 * and a countdown, under a FrameLayout root. The only inflate takes an explicit parent and attach
 * flag, creates the layout and passes its root to bind. bind resolves the five children in turn
 * and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RetainDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiscountCountDown;

  @NonNull
  public final TextView tvDiscountPrice;

  /**
   * Four of the five children are TextViews, so the argument order in bind must match this order
   * exactly; swapped arguments would still compile.
   */
  private RetainDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnPay, @NonNull ImageView ivClose,
      @NonNull TextView tvDiscountCountDown, @NonNull TextView tvDiscountPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.tvDiscountCountDown = tvDiscountCountDown;
    this.tvDiscountPrice = tvDiscountPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater gets parent in both cases to build matching layout params.
   */
  @NonNull
  public static RetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetainDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // For example, if tv_discount_count_down is missing, the break leaves id at that resource and
    // tv_discount_price is never looked up.
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_count_down;
      TextView tvDiscountCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCountDown == null) {
        break missingId;
      }

      id = ViewIds.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      return new RetainDialogBinding((FrameLayout) rootView, btnCancel, btnPay, ivClose,
          tvDiscountCountDown, tvDiscountPrice);
    }
    // getResourceName yields the full resource name for the message, and throws
    // Resources.NotFoundException for an id these resources don't contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
