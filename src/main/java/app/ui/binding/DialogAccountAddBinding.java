/*
 * Gives typed access to the views of one dialog layout. inflate() creates the layout and passes
 * its root to bind(), which finds nine required children by id and keeps them, with the root, as
 * final fields. bind() either returns a complete instance or throws a NullPointerException naming
 * the first id it could not find, so a caller never holds a half-filled binding. Nothing changes
 * after construction, so an instance always refers to the views found when bind() ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogAccountAddBinding implements ViewBinding {
  /**
   * The view bind() received, kept so getRoot() can return it; bind() casts it to FrameLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final CardView btnSave;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flTitleAdd;

  @NonNull
  public final FrameLayout flTitleEdit;

  /**
   * Private, so bind() is the only way to build an instance, and each field is set only after its
   * lookup succeeded.
   */
  private DialogAccountAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnDel, @NonNull CardView btnSave,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull EditText etRemark,
      @NonNull FrameLayout flTitleAdd, @NonNull FrameLayout flTitleEdit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etRemark = etRemark;
    this.flTitleAdd = flTitleAdd;
    this.flTitleEdit = flTitleEdit;
  }

  @NonNull
  public static DialogAccountAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A break skips the return and lands on the throw below, with id still holding the id that was
    // just looked up and not found.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = ViewIds.btn_save;
      CardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = ViewIds.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.fl_title_add;
      FrameLayout flTitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (flTitleAdd == null) {
        break missingId;
      }

      id = ViewIds.fl_title_edit;
      FrameLayout flTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (flTitleEdit == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogAccountAddBinding((FrameLayout) rootView, btnBack, btnClose, btnDel, btnSave,
          etAccount, etPassword, etRemark, flTitleAdd, flTitleEdit);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // btn_del is absent the message names btn_del, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params for the root;
    // attaching, when asked, is done by hand just below.
    View root = inflater.inflate(LayoutIds.dialog_account_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
