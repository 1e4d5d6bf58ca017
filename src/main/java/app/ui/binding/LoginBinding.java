/*
 * Binds the login screen's input fields, buttons, back icon and checkbox row. inflate creates the
 * layout and hands its root to bind, which resolves each child in turn and throws with the
 * resource name of the first one it cannot find. The root is cast to FrameLayout, so the layout's
 * top element must be one. Fields are final, so a returned binding always refers to the same
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as TextView, so the layout element must be a TextView or a subclass of it, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView btnGetAuthCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvPrivateText;

  /**
   * Only bind calls this, after all eight children were found. The argument order must follow this
   * parameter order, since the two EditText, three TextView and two ImageView parameters would
   * swap silently.
   */
  private LoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnGetAuthCode, @NonNull TextView btnLogin, @NonNull EditText etAuthCode,
      @NonNull EditText etPhone, @NonNull ImageView ivCheck, @NonNull LinearLayout llCheck,
      @NonNull TextView tvPrivateText) {
    this.rootView = rootView;
    this.back = back;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnLogin = btnLogin;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.llCheck = llCheck;
    this.tvPrivateText = tvPrivateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; passing
   * parent with false still lets the inflater build layout params for that container.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // For example, if only et_phone is missing, back through et_auth_code resolve, the break
    // leaves id as et_phone, and the message names it.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.btn_get_auth_code;
      TextView btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }

      id = ViewIds.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ViewIds.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_private_text;
      TextView tvPrivateText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateText == null) {
        break missingId;
      }

      return new LoginBinding((FrameLayout) rootView, back, btnGetAuthCode, btnLogin, etAuthCode,
          etPhone, ivCheck, llCheck, tvPrivateText);
    }
    // getResourceName gives the full package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
