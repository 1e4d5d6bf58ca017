/*
 * Binds the LayoutIds.dialog_room_password layout, a LinearLayout holding a title TextView, a
 * password EditText, and cancel and confirm TextViews. Only the three-argument inflate is offered,
 * so every caller must choose a parent and whether to attach. It inflates without attaching,
 * attaches if asked, and then delegates to bind. bind looks up the four children in order and
 * returns a complete binding or throws NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RoomPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as EditText, the only editable child held by this binding.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvTitle;

  private RoomPasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; attachToParent is handled by the explicit
    // addView below, so bind always receives the inflated view.
    View root = inflater.inflate(LayoutIds.dialog_room_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPasswordDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is btn_cancel, btn_confirm, et_password, tv_title; for example, if both
      // et_password and tv_title are missing, the message names et_password.
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RoomPasswordDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etPassword, tvTitle);
    }
    // id is the ID whose lookup just returned null, converted to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
