/*
 * Holds typed references into the game queue dialog layout, rooted at a FrameLayout. inflate
 * creates the tree from LayoutIds.dialog_game_queue and delegates to bind. bind resolves the two
 * CardView buttons, the dismiss image and two text views in declared order. It returns a holder
 * only when all five exist, and otherwise throws a NullPointerException naming the first absent
 * ID.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class GameQueueDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btnExitQueue;

  @NonNull
  public final CardView btnSpeed;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvTitle;

  private GameQueueDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView btnExitQueue,
      @NonNull CardView btnSpeed, @NonNull ImageView ivDismiss, @NonNull TextView tvCurrentIndex,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExitQueue = btnExitQueue;
    this.btnSpeed = btnSpeed;
    this.ivDismiss = ivDismiss;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameQueueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // while leaving insertion to addView; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.dialog_game_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameQueueDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; e.g. if btn_exit_queue and btn_speed are found but iv_dismiss
    // is not, the block exits there and getResourceName(id) produces the message for iv_dismiss.
    int id;
    missingId: {
      id = ViewIds.btn_exit_queue;
      CardView btnExitQueue = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnExitQueue == null) {
        break missingId;
      }

      id = ViewIds.btn_speed;
      CardView btnSpeed = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = ViewIds.iv_dismiss;
      ImageView ivDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = ViewIds.tv_current_index;
      TextView tvCurrentIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GameQueueDialogBinding((FrameLayout) rootView, btnExitQueue, btnSpeed, ivDismiss,
          tvCurrentIndex, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // layout ID by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
