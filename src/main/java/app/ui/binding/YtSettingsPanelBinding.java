/*
 * Binds the views of a settings panel whose root is a FrameLayout: seven btn* TextViews, three
 * SwitchButtons from the XUI library, the strategy RecyclerView with its title and empty texts,
 * the remaining-time views and three LinearLayout areas. Only bind is offered, so the caller
 * supplies a view already inflated from the matching layout. bind resolves the children in
 * declaration order and uses the root itself for panelYtSettings. It either returns a complete
 * binding or throws naming the first child id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.ViewIds;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class YtSettingsPanelBinding implements ViewBinding{
  /**
   * Same object as panelYtSettings; getRoot returns it typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView btnRecharge;

  public final TextView btnResBlue;

  public final TextView btnResHd;

  public final TextView btnResSd;

  public final TextView btnYtCustom;

  public final TextView btnYtExit;

  public final TextView btnYtFix;

  public final ImageView ivRemainTime;

  public final LinearLayout llPanelLeft;

  public final LinearLayout llPanelRight;

  public final LinearLayout llTimeArea;

  /**
   * Holds the root view itself rather than a child, so it is never looked up by id.
   */
  public final FrameLayout panelYtSettings;

  public final RecyclerView rvStrategyList;

  public final SwitchButton swYtHideHandle;

  public final SwitchButton swYtNetwork;

  public final SwitchButton swYtVibrate;

  public final TextView tvRemainTime;

  public final TextView tvStrategyEmpty;

  public final TextView tvStrategyTitle;

  /**
   * Private, reached only from bind; rootView and panelYtSettings receive the same FrameLayout.
   */
  private YtSettingsPanelBinding(FrameLayout rootView, TextView btnRecharge, TextView btnResBlue,
      TextView btnResHd, TextView btnResSd, TextView btnYtCustom, TextView btnYtExit,
      TextView btnYtFix, ImageView ivRemainTime, LinearLayout llPanelLeft,
      LinearLayout llPanelRight, LinearLayout llTimeArea, FrameLayout panelYtSettings,
      RecyclerView rvStrategyList, SwitchButton swYtHideHandle, SwitchButton swYtNetwork,
      SwitchButton swYtVibrate, TextView tvRemainTime, TextView tvStrategyEmpty,
      TextView tvStrategyTitle) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.btnResBlue = btnResBlue;
    this.btnResHd = btnResHd;
    this.btnResSd = btnResSd;
    this.btnYtCustom = btnYtCustom;
    this.btnYtExit = btnYtExit;
    this.btnYtFix = btnYtFix;
    this.ivRemainTime = ivRemainTime;
    this.llPanelLeft = llPanelLeft;
    this.llPanelRight = llPanelRight;
    this.llTimeArea = llTimeArea;
    this.panelYtSettings = panelYtSettings;
    this.rvStrategyList = rvStrategyList;
    this.swYtHideHandle = swYtHideHandle;
    this.swYtNetwork = swYtNetwork;
    this.swYtVibrate = swYtVibrate;
    this.tvRemainTime = tvRemainTime;
    this.tvStrategyEmpty = tvStrategyEmpty;
    this.tvStrategyTitle = tvStrategyTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Eighteen children are looked up; the nineteenth view field, panelYtSettings, comes from the
   * root. A non-ViewGroup rootView makes the first lookup return null, so btn_recharge would be
   * reported.
   */
  public static YtSettingsPanelBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = ViewIds.btn_res_blue;
      TextView btnResBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnResBlue == null) {
        break missingId;
      }

      id = ViewIds.btn_res_hd;
      TextView btnResHd = ViewBindings.findChildViewById(rootView, id);
      if (btnResHd == null) {
        break missingId;
      }

      id = ViewIds.btn_res_sd;
      TextView btnResSd = ViewBindings.findChildViewById(rootView, id);
      if (btnResSd == null) {
        break missingId;
      }

      id = ViewIds.btn_yt_custom;
      TextView btnYtCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnYtCustom == null) {
        break missingId;
      }

      id = ViewIds.btn_yt_exit;
      TextView btnYtExit = ViewBindings.findChildViewById(rootView, id);
      if (btnYtExit == null) {
        break missingId;
      }

      id = ViewIds.btn_yt_fix;
      TextView btnYtFix = ViewBindings.findChildViewById(rootView, id);
      if (btnYtFix == null) {
        break missingId;
      }

      id = ViewIds.iv_remain_time;
      ImageView ivRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemainTime == null) {
        break missingId;
      }

      id = ViewIds.ll_panel_left;
      LinearLayout llPanelLeft = ViewBindings.findChildViewById(rootView, id);
      if (llPanelLeft == null) {
        break missingId;
      }

      id = ViewIds.ll_panel_right;
      LinearLayout llPanelRight = ViewBindings.findChildViewById(rootView, id);
      if (llPanelRight == null) {
        break missingId;
      }

      id = ViewIds.ll_time_area;
      LinearLayout llTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (llTimeArea == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and never matches rootView itself, so the
      // panel, being the root, is taken by casting. A root that is not a FrameLayout throws
      // ClassCastException here, before rv_strategy_list and the later ids are checked.
      FrameLayout panelYtSettings = (FrameLayout) rootView;

      // First lookup after the cast, so it is reached only when the root is a FrameLayout.
      id = ViewIds.rv_strategy_list;
      RecyclerView rvStrategyList = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategyList == null) {
        break missingId;
      }

      // Each SwitchButton lookup needs the view under its id to be that XUI class; another class
      // fails with ClassCastException rather than the missing-view message.
      id = ViewIds.sw_yt_hide_handle;
      SwitchButton swYtHideHandle = ViewBindings.findChildViewById(rootView, id);
      if (swYtHideHandle == null) {
        break missingId;
      }

      id = ViewIds.sw_yt_network;
      SwitchButton swYtNetwork = ViewBindings.findChildViewById(rootView, id);
      if (swYtNetwork == null) {
        break missingId;
      }

      id = ViewIds.sw_yt_vibrate;
      SwitchButton swYtVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swYtVibrate == null) {
        break missingId;
      }

      id = ViewIds.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = ViewIds.tv_strategy_empty;
      TextView tvStrategyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_strategy_title;
      TextView tvStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields refer to one object.
      return new YtSettingsPanelBinding((FrameLayout) rootView, btnRecharge, btnResBlue, btnResHd,
          btnResSd, btnYtCustom, btnYtExit, btnYtFix, ivRemainTime, llPanelLeft, llPanelRight,
          llTimeArea, panelYtSettings, rvStrategyList, swYtHideHandle, swYtNetwork, swYtVibrate,
          tvRemainTime, tvStrategyEmpty, tvStrategyTitle);
    }
    // Example: if only tv_strategy_title is absent, all seventeen earlier lookups pass, id holds
    // ViewIds.tv_strategy_title, and the NullPointerException message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
