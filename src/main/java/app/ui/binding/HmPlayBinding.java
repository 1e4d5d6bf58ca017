/*
 * Wraps the inflated play-screen layout and resolves its child views once, so callers read typed
 * fields instead of repeating id lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id, wraps the
 * settings panel in a nested GameMenuBinding, and throws with the name of the first id it can't
 * find. The root must be a FrameLayout, because bind casts it to that type. All fields are final
 * and set only by the private constructor, so a binding either holds every view or is never
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilin.hmcp.widgets.HmcpVideoView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class HmPlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; rootLayout below refers
   * to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerLoading;

  @NonNull
  public final CardView btnLoadingLogout;

  @NonNull
  public final CardView btnQueueLogout;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flQueueUp;

  @NonNull
  public final HmcpVideoView hmcpVideoView;

  @NonNull
  public final RadiusImageView ivBall;

  @NonNull
  public final ImageView ivLoadProgressRocket;

  @NonNull
  public final ImageView ivNetworkDelay;

  @NonNull
  public final ImageView ivTextLogo2;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llNetworkDelay;

  @NonNull
  public final LinearLayout llQueueUpInfo;

  /**
   * Held as a nested binding rather than a View, so the settings panel's own children are reached
   * through it, and the panel view itself through its getRoot.
   */
  @NonNull
  public final GameMenuBinding panelSettings;

  /**
   * Same FrameLayout as rootView, taken directly from the root in bind instead of by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvLoadProgress;

  @NonNull
  public final TextView tvNetworkDelay;

  @NonNull
  public final TextView tvQueueUpCurrent;

  @NonNull
  public final TextView tvQueueUpTitle;

  @NonNull
  public final TextView tvQueueUpTotal;

  @NonNull
  public final TextView tvQueueUpWaitMin;

  /**
   * Private, so instances only come from bind, which has already found each argument; the call in
   * bind must follow this parameter order exactly, since many parameters share a type and a swap
   * would still compile.
   */
  private HmPlayBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerLoading,
      @NonNull CardView btnLoadingLogout, @NonNull CardView btnQueueLogout,
      @NonNull LinearLayout btnSettings, @NonNull FrameLayout flGame,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flQueueUp,
      @NonNull HmcpVideoView hmcpVideoView, @NonNull RadiusImageView ivBall,
      @NonNull ImageView ivLoadProgressRocket, @NonNull ImageView ivNetworkDelay,
      @NonNull ImageView ivTextLogo2, @NonNull LinearLayout llKeyboard,
      @NonNull LinearLayout llNetworkDelay, @NonNull LinearLayout llQueueUpInfo,
      @NonNull GameMenuBinding panelSettings, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvLoadProgress, @NonNull TextView tvNetworkDelay,
      @NonNull TextView tvQueueUpCurrent, @NonNull TextView tvQueueUpTitle,
      @NonNull TextView tvQueueUpTotal, @NonNull TextView tvQueueUpWaitMin) {
    this.rootView = rootView;
    this.bannerLoading = bannerLoading;
    this.btnLoadingLogout = btnLoadingLogout;
    this.btnQueueLogout = btnQueueLogout;
    this.btnSettings = btnSettings;
    this.flGame = flGame;
    this.flLoading = flLoading;
    this.flQueueUp = flQueueUp;
    this.hmcpVideoView = hmcpVideoView;
    this.ivBall = ivBall;
    this.ivLoadProgressRocket = ivLoadProgressRocket;
    this.ivNetworkDelay = ivNetworkDelay;
    this.ivTextLogo2 = ivTextLogo2;
    this.llKeyboard = llKeyboard;
    this.llNetworkDelay = llNetworkDelay;
    this.llQueueUpInfo = llQueueUpInfo;
    this.panelSettings = panelSettings;
    this.rootLayout = rootLayout;
    this.tvLoadProgress = tvLoadProgress;
    this.tvNetworkDelay = tvNetworkDelay;
    this.tvQueueUpCurrent = tvQueueUpCurrent;
    this.tvQueueUpTitle = tvQueueUpTitle;
    this.tvQueueUpTotal = tvQueueUpTotal;
    this.tvQueueUpWaitMin = tvQueueUpWaitMin;
  }

  /**
   * Returns the FrameLayout root, narrowing the ViewBinding return type so callers can use it as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not resolved
   * against any container.
   */
  @NonNull
  public static HmPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params for that container;
   * attaching is a separate step. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static HmPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind must search from and cast.
    View root = inflater.inflate(LayoutIds.activity_hm_play, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root with the layout params that were built from parent
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already has this layout's structure, including one inflated elsewhere.
   * It throws NullPointerException naming the resource when a child is absent, and
   * ClassCastException if the root or a child has a different class than its field.
   */
  @NonNull
  public static HmPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Each break skips the return at the end of this block and lands on the error code after it,
    // with id still holding the id that failed. For example, if fl_game is absent, the first four
    // lookups succeed and the message names fl_game.
    missingId: {
      id = ViewIds.banner_loading;
      Banner bannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoading == null) {
        break missingId;
      }

      id = ViewIds.btn_loading_logout;
      CardView btnLoadingLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingLogout == null) {
        break missingId;
      }

      id = ViewIds.btn_queue_logout;
      CardView btnQueueLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnQueueLogout == null) {
        break missingId;
      }

      id = ViewIds.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = ViewIds.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = ViewIds.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = ViewIds.fl_queue_up;
      FrameLayout flQueueUp = ViewBindings.findChildViewById(rootView, id);
      if (flQueueUp == null) {
        break missingId;
      }

      id = ViewIds.hmcpVideoView;
      HmcpVideoView hmcpVideoView = ViewBindings.findChildViewById(rootView, id);
      if (hmcpVideoView == null) {
        break missingId;
      }

      id = ViewIds.iv_ball;
      RadiusImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = ViewIds.iv_load_progress_rocket;
      ImageView ivLoadProgressRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadProgressRocket == null) {
        break missingId;
      }

      id = ViewIds.iv_network_delay;
      ImageView ivNetworkDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkDelay == null) {
        break missingId;
      }

      id = ViewIds.iv_text_logo_2;
      ImageView ivTextLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTextLogo2 == null) {
        break missingId;
      }

      id = ViewIds.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = ViewIds.ll_network_delay;
      LinearLayout llNetworkDelay = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkDelay == null) {
        break missingId;
      }

      id = ViewIds.ll_queue_up_info;
      LinearLayout llQueueUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (llQueueUpInfo == null) {
        break missingId;
      }

      // The panel is fetched as a plain View, and GameMenuBinding.bind then resolves its inner
      // children; any exception from that call propagates as is, not through the message below.
      id = ViewIds.panel_settings;
      View panelSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelSettings == null) {
        break missingId;
      }
      GameMenuBinding binding_panelSettings = GameMenuBinding.bind(panelSettings);

      // The root fills rootLayout without a lookup, so this step cannot break out; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.tv_load_progress;
      TextView tvLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_network_delay;
      TextView tvNetworkDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDelay == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_up_current;
      TextView tvQueueUpCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueUpCurrent == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_up_title;
      TextView tvQueueUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueUpTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_up_total;
      TextView tvQueueUpTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueUpTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_up_wait_min;
      TextView tvQueueUpWaitMin = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueUpWaitMin == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the same root is passed twice, as
      // rootView and as rootLayout.
      return new HmPlayBinding((FrameLayout) rootView, bannerLoading, btnLoadingLogout,
          btnQueueLogout, btnSettings, flGame, flLoading, flQueueUp, hmcpVideoView, ivBall,
          ivLoadProgressRocket, ivNetworkDelay, ivTextLogo2, llKeyboard, llNetworkDelay,
          llQueueUpInfo, binding_panelSettings, rootLayout, tvLoadProgress, tvNetworkDelay,
          tvQueueUpCurrent, tvQueueUpTitle, tvQueueUpTotal, tvQueueUpWaitMin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; for an id unknown to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
