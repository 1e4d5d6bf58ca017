/*
 * Binds the apply-game dialog: a FrameLayout root holding a close ImageView, a submit CardView and
 * two EditTexts for the game name and the reason. inflate expands dialog_apply_game and calls
 * bind. bind fetches the four children by id in declaration order and constructs an immutable
 * instance only when all of them are present. Otherwise it throws with the resource name of the
 * first id that resolved to nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogApplyGameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView btnClose;

  public final CardView btnSubmit;

  public final EditText etGameName;

  public final EditText etReason;

  private DialogApplyGameBinding(FrameLayout rootView, ImageView btnClose, CardView btnSubmit,
      EditText etGameName, EditText etReason) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etGameName = etGameName;
    this.etReason = etReason;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: the root must be a FrameLayout. Each looked-up view must also match its declared
   * class (ImageView, CardView, EditText), or the assignment fails with ClassCastException.
   */
  public static DialogApplyGameBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      CardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.et_game_name;
      EditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = ViewIds.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      return new DialogApplyGameBinding((FrameLayout) rootView, btnClose, btnSubmit, etGameName,
          etReason);
    }
    // If btn_close is present but btn_submit and et_reason are both missing, the message names
    // btn_submit, the second id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogApplyGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the root's layout params without
    // attaching it. addView then attaches it only if attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(LayoutIds.dialog_apply_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
