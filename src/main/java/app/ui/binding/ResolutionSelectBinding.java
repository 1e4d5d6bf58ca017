/*
 * Binds a resolution selection view whose FrameLayout root holds seven TextViews, one per
 * resolution option, plus a plain View named line. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind. bind resolves each child by ID in a fixed order
 * and throws NullPointerException naming the first one it cannot find. flResolution is not looked
 * up; it is the root itself, so getRoot() and flResolution return the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bralatro.qfyyx.ViewIds;

public final class ResolutionSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnResolutionTypeFHD;

  @NonNull
  public final TextView btnResolutionTypeFHDVip;

  @NonNull
  public final TextView btnResolutionTypeHD;

  @NonNull
  public final TextView btnResolutionTypeHDVip;

  @NonNull
  public final TextView btnResolutionTypeHUD;

  @NonNull
  public final TextView btnResolutionTypeHUDSvip;

  @NonNull
  public final TextView btnResolutionTypeSD;

  @NonNull
  public final FrameLayout flResolution;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  private ResolutionSelectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnResolutionTypeFHD, @NonNull TextView btnResolutionTypeFHDVip,
      @NonNull TextView btnResolutionTypeHD, @NonNull TextView btnResolutionTypeHDVip,
      @NonNull TextView btnResolutionTypeHUD, @NonNull TextView btnResolutionTypeHUDSvip,
      @NonNull TextView btnResolutionTypeSD, @NonNull FrameLayout flResolution,
      @NonNull View line) {
    this.rootView = rootView;
    this.btnResolutionTypeFHD = btnResolutionTypeFHD;
    this.btnResolutionTypeFHDVip = btnResolutionTypeFHDVip;
    this.btnResolutionTypeHD = btnResolutionTypeHD;
    this.btnResolutionTypeHDVip = btnResolutionTypeHDVip;
    this.btnResolutionTypeHUD = btnResolutionTypeHUD;
    this.btnResolutionTypeHUDSvip = btnResolutionTypeHUDSvip;
    this.btnResolutionTypeSD = btnResolutionTypeSD;
    this.flResolution = flResolution;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order: FHD, FHD vip, HD, HD vip, HUD, HUD svip, SD, then line. When
      // several are absent, the earliest in this order is the one reported.
      id = ViewIds.btn_resolution_type_FHD;
      TextView btnResolutionTypeFHD = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeFHD == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_FHD_vip;
      TextView btnResolutionTypeFHDVip = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeFHDVip == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_HD;
      TextView btnResolutionTypeHD = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeHD == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_HD_vip;
      TextView btnResolutionTypeHDVip = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeHDVip == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_HUD;
      TextView btnResolutionTypeHUD = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeHUD == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_HUD_svip;
      TextView btnResolutionTypeHUDSvip = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeHUDSvip == null) {
        break missingId;
      }

      id = ViewIds.btn_resolution_type_SD;
      TextView btnResolutionTypeSD = ViewBindings.findChildViewById(rootView, id);
      if (btnResolutionTypeSD == null) {
        break missingId;
      }

      // flResolution is taken from the root rather than looked up, so it can never trigger the
      // missing-ID path and always refers to the same object as rootView.
      FrameLayout flResolution = (FrameLayout) rootView;

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as flResolution.
      return new ResolutionSelectBinding((FrameLayout) rootView, btnResolutionTypeFHD,
          btnResolutionTypeFHDVip, btnResolutionTypeHD, btnResolutionTypeHDVip,
          btnResolutionTypeHUD, btnResolutionTypeHUDSvip, btnResolutionTypeSD, flResolution, line);
    }
    // id holds the ID that just failed; line is checked after the root cast, so a missing line
    // still reports ViewIds.line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
