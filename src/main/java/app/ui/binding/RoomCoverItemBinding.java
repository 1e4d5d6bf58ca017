/*
 * Holds typed references for a room cover item: a LinearLayout root with a RadiusImageView cover
 * and name and description TextViews. Instances come only from bind, because the constructor is
 * private and there is no inflate method. bind takes an already inflated root, finds the three
 * children by ID, and throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bralatro.qfyyx.ViewIds;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public final class RoomCoverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private RoomCoverItemBinding(@NonNull LinearLayout rootView, @NonNull RadiusImageView ivCover,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCoverItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.iv_cover;
      // The result is cast to RadiusImageView on assignment, so a plain ImageView with this ID
      // fails with ClassCastException rather than being reported as a missing ID.
      RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when the cover, description and name are all found; the root must be a
      // LinearLayout or the cast throws.
      return new RoomCoverItemBinding((LinearLayout) rootView, ivCover, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
