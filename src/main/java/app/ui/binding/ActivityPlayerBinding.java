/*
 * Maps the player screen's view tree onto typed fields, so callers can reach its views without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or calls bind directly on an existing tree. bind looks up each required
 * child by id in a fixed order and wraps the settings panel in its own nested binding. It fails on
 * the first id it cannot find, so a successfully built instance never holds a null view field.
 * Every field is final and is set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletro.play.api.LightPlayView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.youth.banner.Banner;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

/** Binding for activity_player.xml. */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot. bind casts the passed view to
   * FrameLayout, so a root of any other type fails with a ClassCastException, but only after every
   * child lookup has succeeded.
   */
  private final FrameLayout rootView;

  public final Banner bannerLoading;

  public final CardView btnLoadingLogout;

  public final CardView btnQueueLogout;

  public final LinearLayout btnSettings;

  public final FrameLayout flGame;

  public final FrameLayout flLoading;

  public final FrameLayout flQueueUp;

  public final RadiusImageView ivBall;

  public final ImageView ivLoadProgressRocket;

  public final ImageView ivNetworkDelay;

  public final LightPlayView lightPlayView;

  public final LinearLayout llKeyboard;

  public final LinearLayout llNetworkDelay;

  public final LinearLayout llQueueUpInfo;

  /**
   * A nested binding rather than a view: bind finds the panel's root view and hands it to
   * YtSettingsPanelBinding.bind, so the panel's own children are reached through this object.
   */
  public final YtSettingsPanelBinding panelYtSettings;

  public final TextView tvLoadProgress;

  public final TextView tvNetworkDelay;

  public final TextView tvQueueUpCurrent;

  public final TextView tvQueueUpTitle;

  public final TextView tvQueueUpTotal;

  public final TextView tvQueueUpWaitMin;

  private ActivityPlayerBinding(FrameLayout rootView, Banner bannerLoading,
      CardView btnLoadingLogout, CardView btnQueueLogout,
      LinearLayout btnSettings, FrameLayout flGame,
      FrameLayout flLoading, FrameLayout flQueueUp,
      RadiusImageView ivBall, ImageView ivLoadProgressRocket,
      ImageView ivNetworkDelay, LightPlayView lightPlayView,
      LinearLayout llKeyboard, LinearLayout llNetworkDelay,
      LinearLayout llQueueUpInfo, YtSettingsPanelBinding panelYtSettings,
      TextView tvLoadProgress, TextView tvNetworkDelay,
      TextView tvQueueUpCurrent, TextView tvQueueUpTitle,
      TextView tvQueueUpTotal, TextView tvQueueUpWaitMin) {
    this.rootView = rootView;
    this.bannerLoading = bannerLoading;
    this.btnLoadingLogout = btnLoadingLogout;
    this.btnQueueLogout = btnQueueLogout;
    this.btnSettings = btnSettings;
    this.flGame = flGame;
    this.flLoading = flLoading;
    this.flQueueUp = flQueueUp;
    this.ivBall = ivBall;
    this.ivLoadProgressRocket = ivLoadProgressRocket;
    this.ivNetworkDelay = ivNetworkDelay;
    this.lightPlayView = lightPlayView;
    this.llKeyboard = llKeyboard;
    this.llNetworkDelay = llNetworkDelay;
    this.llQueueUpInfo = llQueueUpInfo;
    this.panelYtSettings = panelYtSettings;
    this.tvLoadProgress = tvLoadProgress;
    this.tvNetworkDelay = tvNetworkDelay;
    this.tvQueueUpCurrent = tvQueueUpCurrent;
    this.tvQueueUpTitle = tvQueueUpTitle;
    this.tvQueueUpTotal = tvQueueUpTotal;
    this.tvQueueUpWaitMin = tvQueueUpWaitMin;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached screen. It passes a null parent and no attaching, so the root
   * gets no parent-supplied layout params and the addView branch is never reached.
   */
  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches it here, so a non-null parent can still supply
    // layout params; attaching is done separately below. parent must be non-null whenever
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerBinding bind(View rootView) {
    // Reassigned before each lookup, so after a break it holds exactly the id whose view was
    // missing.
    int id;
    // Labeled block: the only successful path returns from inside it, so control falls out of it
    // only through a break after a failed lookup.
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

      id = ViewIds.lightPlayView;
      LightPlayView lightPlayView = ViewBindings.findChildViewById(rootView, id);
      if (lightPlayView == null) {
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

      id = ViewIds.panel_yt_settings;
      // Looked up as a plain View because its children are bound by YtSettingsPanelBinding rather
      // than by this method.
      View panelYtSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelYtSettings == null) {
        break missingId;
      }
      // Runs before the remaining text-view lookups, so any exception from this nested bind is
      // raised before those ids are checked.
      YtSettingsPanelBinding binding_panelYtSettings = YtSettingsPanelBinding.bind(panelYtSettings);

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

      // Reached only when every lookup above succeeded. Arguments must follow the constructor's
      // parameter order: three FrameLayouts and six TextViews share types, so a swap would still
      // compile but bind the wrong views.
      return new ActivityPlayerBinding((FrameLayout) rootView, bannerLoading, btnLoadingLogout,
          btnQueueLogout, btnSettings, flGame, flLoading, flQueueUp, ivBall, ivLoadProgressRocket,
          ivNetworkDelay, lightPlayView, llKeyboard, llNetworkDelay, llQueueUpInfo,
          binding_panelYtSettings, tvLoadProgress, tvNetworkDelay, tvQueueUpCurrent, tvQueueUpTitle,
          tvQueueUpTotal, tvQueueUpWaitMin);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
