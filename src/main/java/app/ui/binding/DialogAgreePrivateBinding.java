/*
 * Binds the agree-private dialog layout: a LinearLayout root holding two button TextViews plus
 * title and subtitle TextViews. inflate expands dialog_agree_private and passes the root to bind.
 * bind resolves the four ids in order and builds an immutable instance, or throws with the
 * resource name of the first id it could not resolve.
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

public final class DialogAgreePrivateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOk;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  private DialogAgreePrivateBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
      TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout for the cast in the return. Because the lookups run first, a
   * missing child is reported before a wrong root type would be.
   */
  public static DialogAgreePrivateBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAgreePrivateBinding((LinearLayout) rootView, btnCancel, btnOk, tvSubTitle,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message. If
    // btn_cancel and tv_title are both absent, only btn_cancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogAgreePrivateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params on root
    // while letting the caller choose whether to attach it. A null parent with attachToParent set
    // to true fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_agree_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
