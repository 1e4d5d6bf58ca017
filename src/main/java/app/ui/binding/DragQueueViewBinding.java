/*
 * Binds an already inflated drag-queue view tree to typed fields, one per required child. bind
 * looks up each child ID in a fixed order, stops at the first one that is absent, and either
 * builds the immutable holder or throws a NullPointerException naming that ID. There is no inflate
 * entry point, so callers must supply a view they obtained elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralatro.qfyyx.widgets.DraggableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.ViewIds;

public final class DragQueueViewBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dragCover;

  @NonNull
  public final DraggableView dragView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDragQueue;

  private DragQueueViewBinding(@NonNull View rootView, @NonNull ImageView dragCover,
      @NonNull DraggableView dragView, @NonNull ImageView ivClose, @NonNull TextView tvDragQueue) {
    this.rootView = rootView;
    this.dragCover = dragCover;
    this.dragView = dragView;
    this.ivClose = ivClose;
    this.tvDragQueue = tvDragQueue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DragQueueViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the missing
    // child; e.g. if drag_cover is found but dragView is not, the error reports dragView's
    // resource name and the later lookups never run.
    int id;
    missingId: {
      id = ViewIds.drag_cover;
      ImageView dragCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragCover == null) {
        break missingId;
      }

      id = ViewIds.dragView;
      DraggableView dragView = (DraggableView) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tv_drag_queue;
      TextView tvDragQueue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDragQueue == null) {
        break missingId;
      }

      return new DragQueueViewBinding(rootView, dragCover, dragView, ivClose, tvDragQueue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
