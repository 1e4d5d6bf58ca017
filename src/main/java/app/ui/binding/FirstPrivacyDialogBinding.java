/*
 * Wraps the first-run privacy dialog layout in a holder of typed child views whose root must be a
 * LinearLayout. inflate builds the tree from LayoutIds.dialog_first_privacy and hands it to bind.
 * bind resolves five children in order and fails on the first missing one with a
 * NullPointerException naming its resource. Fields are final and set once in the private
 * constructor, so each instance reflects one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class FirstPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnAgree;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private FirstPrivacyDialogBinding(@NonNull LinearLayout rootView, @NonNull CardView btnAgree,
      @NonNull Button btnLogout, @NonNull LinearLayout llBottom, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnLogout = btnLogout;
    this.llBottom = llBottom;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_first_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and falls through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = ViewIds.btn_agree;
      CardView btnAgree = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = ViewIds.btn_logout;
      Button btnLogout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if a root of another type is
      // passed, even when all five children were found.
      return new FirstPrivacyDialogBinding((LinearLayout) rootView, btnAgree, btnLogout, llBottom,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
