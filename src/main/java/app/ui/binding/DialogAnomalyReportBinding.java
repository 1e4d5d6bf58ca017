/*
 * Binds the anomaly-report dialog, whose root is a ScrollView, to its cancel and submit TextViews
 * and its description EditText. Callers either inflate dialog_anomaly_report through inflate or
 * pass an existing tree to bind. Both paths end in bind, which checks each id in order and returns
 * a populated, immutable instance or throws naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogAnomalyReportBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView btnCancel;

  public final TextView btnSubmit;

  public final EditText etDescription;

  private DialogAnomalyReportBinding(ScrollView rootView, TextView btnCancel, TextView btnSubmit,
      EditText etDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The return casts rootView to ScrollView, so the tree passed in must have a ScrollView at its
   * root.
   */
  public static DialogAnomalyReportBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.et_description;
      // The lookup is generic, so the declared EditText type determines the cast. A view with id
      // et_description but of another class fails with ClassCastException instead of the
      // missing-view error.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      return new DialogAnomalyReportBinding((ScrollView) rootView, btnCancel, btnSubmit,
          etDescription);
    }
    // Reports only the first absent id in lookup order. For example, it names btn_submit when both
    // btn_submit and et_description are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogAnomalyReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that it gets the parent's layout params. addView attaches
    // it only when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_anomaly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
