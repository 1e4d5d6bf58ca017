/*
 * Wraps the account-info dialog's view tree, whose root is a LinearLayout, and exposes six
 * TextViews found under it by id. inflate builds the tree from the dialog_account_info layout and
 * hands the root to bind. bind looks up each required child in a fixed order and then either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is set once in the private constructor, so callers can only obtain an instance through bind or
 * inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogAccountInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnOk;

  public final TextView tvAccount;

  public final TextView tvEmailAccount;

  public final TextView tvEmailPassword;

  public final TextView tvEmailUrl;

  public final TextView tvPassword;

  private DialogAccountInfoBinding(LinearLayout rootView, TextView btnOk, TextView tvAccount,
      TextView tvEmailAccount, TextView tvEmailPassword, TextView tvEmailUrl,
      TextView tvPassword) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvAccount = tvAccount;
    this.tvEmailAccount = tvEmailAccount;
    this.tvEmailPassword = tvEmailPassword;
    this.tvEmailUrl = tvEmailUrl;
    this.tvPassword = tvPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout. The final cast is unchecked, so any other root
   * type fails with ClassCastException, and only after all six lookups have succeeded.
   */
  public static DialogAccountInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_email_account;
      TextView tvEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_email_password;
      TextView tvEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_email_url;
      TextView tvEmailUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUrl == null) {
        break missingId;
      }

      id = ViewIds.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new DialogAccountInfoBinding((LinearLayout) rootView, btnOk, tvAccount,
          tvEmailAccount, tvEmailPassword, tvEmailUrl, tvPassword);
    }
    // Only the first missing id in lookup order is reported. For example, if tv_account and
    // tv_password are both absent, the message names tv_account, because the block exits at the
    // second check and never reaches the sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogAccountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent still supplies layout params
    // to the root without the root being added to it. The separate addView then attaches the root
    // only when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
